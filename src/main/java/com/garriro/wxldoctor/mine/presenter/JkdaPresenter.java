/*
 * Loads one page of a patient's health archive entries for the attached view. The caller passes
 * the patient id and the page number. healthArchiveList sends them with a fixed size of ten, Gson
 * turns data.list into JkdaBaen objects, and the view receives them together with totalPages. Only
 * attachView sets mView, so it has to come before any request.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.mine.bean.JkdaBaen;
import com.garriro.wxldoctor.mine.view.JkdaView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class JkdaPresenter extends BasePresenter {

    public JkdaPresenter(Context context) {
        super(context);
    }

    JkdaView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        mView = (JkdaView) baseView;
    }

    //获取健康档案
    public void healthArchiveList(String id, int page) {
        try {
            JSONObject json = new JSONObject();
            json.put("page", "" + page);
            json.put("size", "10");
            // The patient id is sent under the key patientId, while the patient health info
            // request in this package uses id.
            json.put("patientId", id);

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/patient/healthArchiveList";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<JkdaBaen>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<JkdaBaen> archives = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // A missing or non-numeric totalPages reaches the view as 1.
                    mView.onGetListSuccess(archives, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // optString returns an empty string when the reply has no msg, so the view may
                    // receive an empty failure text.
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or submitting the request land here; they are
            // printed, and the view is not notified.
            e.printStackTrace();
        }
    }


}
