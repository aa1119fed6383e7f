/*
 * Builds, on first use, the single ApiService that all requests go through. It uses an OkHttp
 * client with 10-second connect and 20-second read timeouts, Gson for bodies, and RxJava 2 call
 * adapters so service methods can return observables.
 */
package com.drabevo.jcairlines.dao.retrofit;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.dao.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the system property "jcairlines.api.url", or the
 * string resource api_base_url when that is not set.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final ApiService apiService;

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("jcairlines.api.url", App.getInstance().getString(R.string.api_base_url)))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
