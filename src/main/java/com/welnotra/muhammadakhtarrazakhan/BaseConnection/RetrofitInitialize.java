package com.welnotra.muhammadakhtarrazakhan.BaseConnection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily builds one shared Retrofit instance; later calls return that same object, so these
 * settings apply only before the first request. The system property api_base_url, when set,
 * replaces the base URL.
 */
public class RetrofitInitialize {
    private static Retrofit retrofit = null;

    public static Retrofit getApiClient(){

        if(retrofit == null){
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Connect, read and write each allow up to 180 seconds.
            OkHttpClient.Builder client = new OkHttpClient().newBuilder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).addInterceptor(logger).writeTimeout(180, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api_base_url", "https://www.app-api.example/")).client(client.build()).addConverterFactory(GsonConverterFactory.create()).build();
        }

        return retrofit;
    }
}
