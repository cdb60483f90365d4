package app.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Retrofit retrofit = null;

    /**
     * Built on the first call and reused afterwards. The base URL ends in '/' so that relative
     * endpoint paths resolve beneath it; the system property portal.api.url can set another one.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("portal.api.url", "https://city-portal.example/"))
                    .client(createClientBuilder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    // Relies on the platform's default certificate and hostname verification.
    public static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

}
