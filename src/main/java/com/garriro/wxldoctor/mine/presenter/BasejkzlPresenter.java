/*
 * Loads one patient's basic health record and hands it to the attached view. attachView has to run
 * first, because every callback reads mView. patientHealthInfo posts the patient id through
 * ApiHelper.generalApi, and the reply then takes one of three JsonCallBack paths: the parsed bean
 * on success, the exception text on error, or the server's msg on any other status.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.mine.bean.BaseJkzlBean;
import com.garriro.wxldoctor.mine.view.BaseJkzlView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import okhttp3.Call;

import org.json.JSONObject;

public class BasejkzlPresenter extends BasePresenter {

    public BasejkzlPresenter(Context context) {
        super(context);
    }

    BaseJkzlView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // The cast ties this presenter to BaseJkzlView, so attaching any other BaseView throws
        // ClassCastException.
        mView = (BaseJkzlView) baseView;
    }

    //患者基础信息
    public void patientHealthInfo(String patientId) {
        try {
            JSONObject json = new JSONObject();
            // A null patientId makes put remove the id key instead of sending a null value.
            json.put("id", patientId);

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/patient/patientHealthInfo";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Gson gson = new Gson();
                    // The whole data object maps onto one BaseJkzlBean, so fields absent from the
                    // JSON keep their Java defaults. No data object gives null, which the view
                    // replaces with an empty bean.
                    BaseJkzlBean bean = data == null ? null : gson.fromJson(data.toString(), BaseJkzlBean.class);
                    mView.onPatientHealthInfoSuccess(bean);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    // e.toString() gives the exception class name followed by its message, not the
                    // message alone.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Failures caught here, such as a JSONException from put, are only printed, and the
            // view gets no callback.
            e.printStackTrace();
        }
    }
}
