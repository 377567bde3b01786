/*
 * Drives the task-setting screen. Each public method packs its arguments into a JSONObject, passes
 * it with an endpoint to ApiHelper.generalApi, and turns the callback into a call on the attached
 * TaskSettingView. The only shared state is the view stored by attachView, and every callback
 * dereferences it, so attachView must run before any request method is called. Failures reach the
 * view as onFailed text: the exception's toString on transport errors, or the response's "msg"
 * field on other statuses.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.bean.DoctorConfig;
import com.garriro.wxldoctor.mine.view.TaskSettingView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TaskSettingPresenter extends BasePresenter {
    /**
     * Null until attachView runs; all four request callbacks call through it.
     */
    TaskSettingView mView;

    public TaskSettingPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The superclass gets the view first, then the cast throws ClassCastException if the view
        // does not implement TaskSettingView.
        mView = (TaskSettingView) view;
    }

    /**
     * The four config values go out as the unparsed strings the caller passes, and the key
     * spelling hospitalizationAmout is sent exactly as written.
     */
    public void updateDoctorConfig(String doctorId, String appointmentCount, String hospitalizationAmout, String outpatientAmount, String returnVisit) {
        try {
            JSONObject object = new JSONObject();
            // Concatenating with "" turns a null doctorId into the text "null"; without it,
            // JSONObject.put with a null value would remove the key instead.
            object.put("doctorId", "" + doctorId);
            object.put("appointmentCount", appointmentCount);
            object.put("hospitalizationAmout", hospitalizationAmout);
            object.put("outpatientAmount", outpatientAmount);
            object.put("returnVisit", returnVisit);
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/doctor/personal/updateDoctorConfig", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // The view hears success only when the body's status string is "200"; any
                    // other status arriving in this callback produces no view call.
                    if ("200".equals(jsonObject.optString("status"))) {
                        mView.onSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    // toString gives the exception class name followed by its message, for example
                    // "java.net.SocketTimeoutException: timeout".
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    // optString returns an empty string when the response has no "msg", so the
                    // view can receive "".
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the body is built or while generalApi is being called
            // land here; they are printed and the view is not called.
            e.printStackTrace();
        }
    }

    public void doctorConfigInfo() {
        try {
            JSONObject object = new JSONObject();
            // The request body is an empty object, so nothing passed in here selects which config
            // comes back.
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/doctor/personal/doctorConfigInfo", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    // The "data" object is turned back into JSON text so Gson can map its fields
                    // onto DoctorConfig.
                    DoctorConfig doctorConfig = new Gson().fromJson(object.toString(), DoctorConfig.class);
                    mView.onDoctorConfigSuccess(doctorConfig);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doctorList(String search, String departmentId, String hospitalId) {
        try {
            JSONObject object = new JSONObject();
            object.put("search", search);
            object.put("departmentId", departmentId);
            object.put("hospitalId", hospitalId);
            // Page and size are sent as strings, and only the first page of 20 is ever requested;
            // the view gets no page count.
            object.put("page", "1");
            object.put("size", "20");
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/doctor/personal/doctorInfoList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the generic type
                    // Collection<DoctorBean> at runtime. Gson builds an ArrayList for a
                    // Collection, which is why the result can be held as a List.
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    // Only the "list" array inside "data" is parsed; any paging fields next to it
                    // are ignored.
                    List<DoctorBean> doctorBeans = new Gson().fromJson(object.optJSONArray("list").toString(), type);
                    mView.onGetDoctorListSuccess(doctorBeans);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This call shares the onSuccess view callback with updateDoctorConfig, so the view cannot
     * tell from that callback alone which request finished.
     */
    public void authorityTransfer(String doctorId) {
        try {
            JSONObject object = new JSONObject();
            object.put("doctorId", doctorId);
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/doctor/personal/authorityTransfer", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if ("200".equals(jsonObject.optString("status"))) {
                        mView.onSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
