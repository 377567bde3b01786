/*
 * Builds a JSON body from the params, posts it to URL plus the path through ApiHelper.generalApi,
 * and turns each outcome into exactly one callback, unless building the body itself fails.
 */
package com.garriro.wxldoctor.user.presenter;

import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The user presenters' one way to post: params are key/value pairs, data goes to onData, any
 * failure's message to onFailed.
 */
class UserApi {
    /**
     * Ends with a slash, so paths are given without a leading one.
     */
    static final String URL = "https://www.clinic-app.example/vx-lin-api/api/app/";

    interface OnData {
        /**
         * May throw, so callers can parse inline with Gson or org.json; anything thrown goes to
         * onFailed.
         */
        void onData(JSONObject data) throws Exception;
    }

    interface OnFailed {
        void onFailed(String message);
    }

    static void post(String path, Object[] params, OnFailed failed, OnData onData) {
        try {
            JSONObject json = new JSONObject();
            // Steps by two: {"phoneNo", p, "code", c} puts phoneNo, then code. An odd length or a
            // non-String key throws, and the outer catch only prints it, so neither callback runs.
            for (int i = 0; i < params.length; i += 2) {
                json.put((String) params[i], params[i + 1]);
            }
            ApiHelper.generalApi(URL + path, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // A missing or non-object "data" arrives as null; a handler that reads it
                        // throws, and that message goes to onFailed.
                        onData.onData(response.optJSONObject("data"));
                    } catch (Exception e) {
                        failed.onFailed(e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    failed.onFailed(String.valueOf(e));
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // The server's "msg" text, or an empty string when it has none.
                    failed.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
