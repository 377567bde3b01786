/*
 * Parses each response body into a JSONObject and routes it by its status field to onSuccess, a
 * token-expiry handler, onOtherStatus or onError.
 */
package com.garriro.wxldoctor.api;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.garriro.wxldoctor.util.SystemUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class JsonCallBack extends BaseCallback<JSONObject> {

    @Override
    public JSONObject convertData(ResponseBody response) {
        try {
            String body = response.string();
            Log.e("返回数据", body);
            return new JSONObject(body);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        // A body that cannot be read or parsed gives null, which onResponse reports as onError
        // with all arguments null.
        return null;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        try {
            if (response == null) {
                onError(null, null, null);
                return;
            }
            // optInt gives 0 when status is missing, so such replies go to onOtherStatus.
            int status = response.optInt("status"); //200:成功;401:token过期
            switch (status){
                case 200:
                    onSuccess(response);
                    break;
                case 401:
                    // A 401 reply calls no subclass callback; SystemUtil.tokenFail alone handles
                    // it.
                    SystemUtil.tokenFail();
                    break;
                default:
                    onOtherStatus(response.optInt("code"), response);
            }
        } catch (Exception e) {
            // Also catches exceptions thrown from inside a subclass's onSuccess or onOtherStatus.
            onError(null, e, response);
            return;
        }
    }


}
