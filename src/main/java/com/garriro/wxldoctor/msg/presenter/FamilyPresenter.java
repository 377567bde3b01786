/*
 * Fetches one page of a patient's family members from the server and hands the parsed list to the
 * attached FamilyView. attachView must be called before userList, because every callback reports
 * through mView. A transport error or a non-success status becomes a single onFailed message.
 */
package com.garriro.wxldoctor.msg.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.mine.bean.PatientBean;
import com.garriro.wxldoctor.msg.view.FamilyView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * A patient's family members, reported to the attached FamilyView.
 */
public class FamilyPresenter extends BasePresenter {

    public FamilyPresenter(Context context) {
        super(context);
    }

    /**
     * Set by attachView from the same view object that is also passed to the base class.
     */
    FamilyView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        mView = (FamilyView) baseView;
    }

    //家庭成员
    public void userList(String patientId, int page) {
        try {
            JSONObject json = new JSONObject();
            json.put("patientId", patientId);
            // Page and size are sent as strings; for example, page 2 goes out as "2".
            json.put("page", "" + page);
            json.put("size", "10");
            ApiHelper.generalApi("https://www.clinic-app.example/vx-lin-api/api/app/doctor/patient/familyList", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // The Collection type token makes Gson build a list, which is then assigned to
                    // a List.
                    Type type = new TypeToken<Collection<PatientBean>>() {
                    }.getType();
                    List<PatientBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // totalPages falls back to 1 when the key is absent.
                    mView.onUserListSuccess(list, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // Non-success statuses pass on the server's msg text, or an empty string if
                    // there is none.
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Anything thrown while building or sending the request is only printed, and the view
            // gets no callback.
            e.printStackTrace();
        }
    }
}
