/*
 * Loads and edits doctor groups for a screen. doctorGroupList fetches a chosen page of DoctorList
 * entries, doctorList fetches the first page of DoctorBean entries, and addDoctorGroup links a
 * doctor to a group. Each method builds a JSON body, calls ApiHelper.generalApi, and reports back
 * through the WdyszView stored by attachView, which must be attached before requests are sent.
 * Both list calls pass the server's totalPages alongside the list, falling back to 1.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.activity.ysz.DoctorList;
import com.garriro.wxldoctor.mine.view.WdyszView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class WdyszPresenter extends BasePresenter {
    /**
     * Assigned in attachView; every callback below dereferences it.
     */
    WdyszView mView;

    public WdyszPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException if the view does not implement WdyszView.
        mView = (WdyszView) view;
    }

    public void doctorGroupList(int page) {
        try {
            JSONObject object = new JSONObject();
            // The page number is sent as a decimal string, so page 2 becomes "2"; the size is
            // fixed at "20".
            object.put("page", "" + page);
            object.put("size", "20");
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/doctor/personal/doctorGroupList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    // The TypeToken keeps Collection<DoctorList> at runtime; Gson fills a
                    // Collection with an ArrayList, so the result fits a List.
                    Type type = new TypeToken<Collection<DoctorList>>() {
                    }.getType();
                    List<DoctorList> doctorGroups = new Gson().fromJson(object.optJSONArray("list").toString(), type);
                    // optInt falls back to 1 when totalPages is absent or not numeric, and it
                    // reads a numeric string such as "3" as 3.
                    mView.onDoctorListSuccess(doctorGroups, object.optInt("totalPages", 1));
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
     * Takes no page argument, so it always asks for page "1" of size "20", though the view still
     * receives totalPages.
     */
    public void doctorList() {
        try {
            JSONObject object = new JSONObject();
            object.put("page", "1");
            object.put("size", "20");
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/doctor/personal/doctorList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> doctorBeans = new Gson().fromJson(object.optJSONArray("list").toString(), type);
                    // totalPages is read with the same fallback to 1 as in doctorGroupList.
                    mView.onDoctorBeanSuccess(doctorBeans, object.optInt("totalPages", 1));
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
     * Unlike the other calls, success here is judged by data.result rather than by the status
     * field.
     */
    public void addDoctorGroup(String doctorId, String groupId) {
        try {
            JSONObject object = new JSONObject();
            object.put("doctorId", doctorId);
            object.put("groupId", groupId);
            ApiHelper.generalApi("https://www.doctorapp.example/app-api/api/app/doctor/personal/addDoctorGroup", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    // optString renders a JSON boolean true as "true", so both the boolean and the
                    // string "true" pass. False, a missing key or any other value produces no view
                    // call.
                    if ("true".equals(object.optString("result"))) {
                        mView.onAddDoctorGroupSuccess();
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
