package com.eltevio.api;

import com.eltevio.dgc.MainApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import selnotia.xingchenjiaoliu.R;

/**
 * The one Retrofit client of the app. Both accessors hand out the same {@link ApiService}; the
 * base URL is the api_base_url string resource.
 */
public final class ApiClient {
    private static ApiService apiService;

    private ApiClient() {
    }

    /**
     * Built on the first call only. It is synchronized so that two first calls build a single
     * service. It needs MainApplication.onCreate to have run, because the base URL is read from
     * the app context.
     */
    public static synchronized ApiService getInstance() {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MainApplication.getAppContext().getString(R.string.api_base_url))
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Another name for getInstance(); both return the same service.
     */
    public static ApiService service() {
        return getInstance();
    }
}
