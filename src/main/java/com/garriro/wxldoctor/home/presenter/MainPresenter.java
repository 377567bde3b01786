/*
 * Sends a nearby-doctor request with the location and an id as a JSON body, and reports failures
 * to a MainView that must first be attached through attachView.
 */
package com.garriro.wxldoctor.home.presenter;

import android.content.Context;

import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.home.view.MainView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import okhttp3.Call;

import org.json.JSONObject;

public class MainPresenter extends BasePresenter {
    MainView mView;
    public MainPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView basView) {
        super.attachView(basView);
        // Casts the view to MainView; attachView must run before nearByDoctor because the
        // callbacks use mView.
        mView = (MainView) basView;
    }
//附近的医生
    public void nearByDoctor(String longitude, String latitude, String id) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Coordinates are sent as the strings passed in, with no parsing or range check.
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("id", id);

            String url = "https://api.example/app-api/api/app/doctor/personal/nearByDoctor";
            // onSuccess is empty, so a successful response reaches no view; only transport errors
            // and non-success statuses are reported, through onFailed.
            ApiHelper.generalApi(url, jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {

                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
