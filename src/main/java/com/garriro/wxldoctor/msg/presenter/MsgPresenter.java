/*
 * Issues the doctor's patient requests: paged in-hospital, discharged and outpatient-pending
 * lists, one patient's details, discharge, and accepting a consultation. Each public method builds
 * a JSON body and hands it to post, which joins HOST with a relative path and sends both error
 * kinds to one shared onFailed. Only the success handling differs per call, supplied as a Success
 * lambda. attachView must run first, since every callback goes through mView.
 */
package com.garriro.wxldoctor.msg.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.msg.view.MsgView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Patient lists, patient info, discharge and consultation start; results go to the attached MsgView.
 */
public class MsgPresenter extends BasePresenter {
    /**
     * Ends with a slash, so paths passed to post must not start with one.
     */
    private static final String HOST = "https://www.clinic-app.example/vx-lin-api/api/app/";

    public MsgPresenter(Context context) {
        super(context);
    }

    MsgView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        mView = (MsgView) baseView;
    }

    //在院患者
    public void getInHospitalPatientList(int page) {
        patientList("doctor/patient/inHospitalPatientList", page);
    }

    //出院患者
    public void getLeaveHospitalPatientList(int page) {
        patientList("doctor/patient/leaveHospitalPatientList", page);
    }

    //门诊待诊患者
    public void getOutPatientPendingList(int page) {
        patientList("doctor/patient/outPatientPendingList", page);
    }

    /**
     * Shared by the three list methods, which differ only in path. All three report to
     * onPatientListSuccess, so the view cannot tell which list a result belongs to unless it
     * tracks its own last request.
     */
    private void patientList(String path, int page) {
        try {
            JSONObject json = new JSONObject();
            json.put("page", "" + page);
            // Fixed page size of 10; the totalPages value in the response tells the caller when to
            // stop paging.
            json.put("size", "10");
            post(path, json, response -> {
                JSONObject data = response.optJSONObject("data");
                Type type = new TypeToken<Collection<PatientBean>>() {
                }.getType();
                List<PatientBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                // totalPages falls back to 1 when missing, so a single page is assumed.
                mView.onPatientListSuccess(list, data.optInt("totalPages", 1));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //患者信息
    public void patientInfo(String patientId) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", patientId);
            // The whole data object maps to one PatientBean, and fields it lacks stay null.
            post("doctor/patient/patientInfo", json, response ->
                    mView.onGetPatientInfoSuccess(new Gson().fromJson(response.optJSONObject("data").toString(), PatientBean.class)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //出院
    public void outHospitalization(String patientId, String doctorId) {
        try {
            JSONObject json = new JSONObject();
            json.put("patientId", patientId);
            json.put("doctorId", doctorId);
            // The success callback carries no data; the view only learns that the call worked.
            post("doctor/patient/outHospitalization", json, response -> mView.onOutHospitalizationSuccess());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //接受问诊
    public void startConsultationSquare(String id) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            post("doctor/circle/startConsultationSquare", json, response -> mView.onStartConsultationSquareSuccess());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets each request supply only its success handling while post supplies the shared error
     * paths.
     */
    interface Success {
        void on(JSONObject response);
    }

    private void post(String path, JSONObject json, Success success) {
        ApiHelper.generalApi(HOST + path, json, new JsonCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                success.on(response);
            }

            @Override
            public void onError(Call call, Exception e, JSONObject response) {
                // Transport errors pass the exception's toString to the view, not a message
                // written for users.
                mView.onFailed(e.toString());
            }

            @Override
            public void onOtherStatus(int code, JSONObject response) {
                mView.onFailed(response.optString("msg"));
            }
        });
    }
}
