/*
 * Submits a withdrawal request. withdraw puts payWay, the amount, a code and the openid and alipay
 * account fields into one JSON body, posts it through ApiHelper.generalApi, and reports the
 * outcome to the WithdrawView that attachView stores, which must be attached before withdraw is
 * called.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.mine.view.WithdrawView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import okhttp3.Call;

import org.json.JSONObject;

public class WithdrawPresenter extends BasePresenter {
    WithdrawView mView;

    public WithdrawPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException if the view does not implement WithdrawView.
        mView = (WithdrawView) view;
    }

    /**
     * All six keys are written whatever payWay holds. A null argument leaves its key out, because
     * JSONObject.put with null removes the key.
     */
    public void withdraw(String payWay, String amount, String code, String openid, String alipayAccount,String alipayRealName) {
        try {
            JSONObject object = new JSONObject();
            object.put("payWay", payWay);
            object.put("amount", amount);
            object.put("code", code);
            object.put("openid", openid);
            object.put("alipayAccount", alipayAccount);
            object.put("alipayRealName", alipayRealName);
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/order/withdrawAdd", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Success requires the status string "200"; any other status in this callback
                    // ends without a view call.
                    if ("200".equals(jsonObject.optString("status"))) {
                        mView.onWithdrawSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    // A missing "msg" reaches the view as an empty string.
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
