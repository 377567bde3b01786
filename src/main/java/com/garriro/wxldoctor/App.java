/*
 * Application subclass that, at process start, publishes itself as the static instance,
 * initialises SPUtils and gives OkHttpUtils a client with 10 000 ms connect and read timeouts.
 */
package com.garriro.wxldoctor;

import android.app.Application;

import com.garriro.wxldoctor.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Null until onCreate runs; set before any activity starts.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
    }
}
