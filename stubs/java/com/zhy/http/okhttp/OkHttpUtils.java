/* Stand-in for the okhttputils library (com.zhy.http.okhttp, not served here), built on the real okhttp3:
 * only the members this app calls. Callbacks are delivered on the main thread. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mOkHttpClient = client == null ? new OkHttpClient() : client;
    }

    /** Sets the client every request goes through (the run and test harness hands in one aimed at its server). */
    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            mInstance = new OkHttpUtils(client);
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            initClient(null);
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public void execute(final RequestCall requestCall, final Callback callback) {
        final Callback cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final int id = requestCall.getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), cb, id);
                        return;
                    }
                    // Any status outside 2xx fails here by a direct isSuccessful test; the library
                    // instead asks the callback's validateReponse, whose default is that same
                    // test, so overriding it has no effect with this stub.
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), cb, id);
                        return;
                    }
                    final Object o = cb.parseNetworkResponse(response, id);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(o, id);
                            cb.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(call, e, cb, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final Callback cb, final int id) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, id);
                cb.onAfter(id);
            }
        });
    }
}
