/*
 * Builds one Retrofit-backed ApiService lazily and hands the same instance to every caller. Gson
 * parses the responses and RxJava Observables wrap them.
 */
package com.draderix.predit.api;

import com.draderix.predit.R;
import com.draderix.predit.global.MyApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service against the server named by the base_url setting.
 */
public class Api {
    private static ApiService service;

    /**
     * Synchronized so that two first callers cannot both see null and build two services. The
     * first call needs MyApplication.context to be set already.
     */
    public static synchronized ApiService getDefault() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(MyApplication.context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
