/*
 * Creates one Retrofit client lazily on the first getInstance call, using Gson conversion and
 * delivering callbacks on the main looper. JSONAppApi proxies are handed out from that client.
 */
package com.selrevik.svaeboj;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService {
    private static NetworkService mInstance;
    private final Retrofit mRetrofit;

    private NetworkService() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(MainActivity.SERVER_ADDRESS)
                .addConverterFactory(GsonConverterFactory.create())
                // answers on the main thread, as the screens expect
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static NetworkService getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkService();
        }
        return mInstance;
    }

    /**
     * Each call creates a new proxy over the same client.
     */
    public JSONAppApi getJSONApi() {
        return mRetrofit.create(JSONAppApi.class);
    }
}
