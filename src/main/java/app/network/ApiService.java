package app.network;

import app.city.portal.model.SearchResponse;

import l.a0.d_2;
import l.a0.p;
import retrofit2.Call;

public interface ApiService {
    /**
     * Each method returns an unsent Call; nothing is sent until it is executed or enqueued.
     */
    @d_2("everything")
    Call<SearchResponse> searchEverything(@p("q") String query,
                                          @p("languange") String languange,
                                          @p("sortBy") String sort);

    @d_2("api")
    Call<SearchResponse> fetchApi();


}
