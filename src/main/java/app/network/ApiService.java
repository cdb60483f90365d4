/*
 * Declares two Retrofit GET calls that return SearchResponse: searchEverything sends q, languange
 * and sortBy query parameters, and fetchApi sends none.
 */
package app.network;

import app.shared.core.model.SearchResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

public interface ApiService {
    @GET("everything")
    Call<SearchResponse> searchEverything(@Query("q") String query,
                                          @Query("languange") String languange,
                                          @Query("sortBy") String sort);

    @GET("api")
    Call<SearchResponse> fetchApi();


}
