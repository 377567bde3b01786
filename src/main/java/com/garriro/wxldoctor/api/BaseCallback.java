/*
 * Adapter between the OkHttpUtils callback and subclasses: parseNetworkResponse hands the raw
 * response body to convertData, and the id-based onError is forwarded to the three-argument
 * onError without data.
 */
package com.garriro.wxldoctor.api;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttpUtils callback that converts the body with convertData and reports through onSuccess,
 * onOtherStatus or onError(call, e, data).
 */
public abstract class BaseCallback<T> extends Callback<T> {

    public abstract T convertData(ResponseBody response);

    public abstract void onSuccess(T data) throws org.json.JSONException;

    public abstract void onError(Call call, Exception e, T data);

    public abstract void onOtherStatus(int status, T data);

    @Override
    public T parseNetworkResponse(Response response, int id) {
        return convertData(response.body());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Subclasses must accept a null data in this overload.
        onError(call, e, null);
    }
}
