/*
 * Builds Retrofit clients of ApiService against either the app or the ad base URL, creating a new
 * instance on every call.
 */
package com.telvomex.manipurisong.service;

import com.telvomex.manipurisong.util.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    public static ApiService getApiService() {
        // The api.url system property, when set, overrides the built-in base URL; ApiServiceTest
        // sets it to its local stub server.
        return create(System.getProperty("api.url", Util.BASE_URL));
    }

    public static ApiService getAdService() {
        return create(System.getProperty("ad.url", Util.BASE_URL_FOR_AD));
    }

    private static ApiService create(String baseUrl) {
        // Retrofit tries converters in order, so the scalars converter keeps String responses as
        // raw text and Gson handles the JSON model types.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }
}
