/*
 * Drives the message screens: two paged lists, of pending applications and of system messages,
 * plus the answer to an application. Each method builds a small JSON body, posts it through
 * ApiHelper.generalApi and turns the reply into a MessageView callback. The list calls report the
 * parsed items and totalPages, while agreeHospitalization reports only a bare success. Every
 * callback reads mView, so attachView has to run before any request is sent.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.mine.bean.ApproveBean;
import com.garriro.wxldoctor.mine.bean.SystemMsg;
import com.garriro.wxldoctor.mine.view.MessageView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MessagePresenter extends BasePresenter {

    public MessagePresenter(Context context) {
        super(context);
    }

    MessageView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // Because of this cast, only a MessageView may be attached; any other BaseView throws
        // ClassCastException.
        mView = (MessageView) baseView;
    }

    //获取申请列表
    public void getApproveList(int page) {
        try {
            JSONObject json = new JSONObject();
            // The page number goes out as text (2 becomes "2"), and the page size is fixed at
            // "10".
            json.put("page", "" + page);
            json.put("size", "10");

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/msg/getApproveList";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<ApproveBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type ApproveBean available at runtime, which
                    // Gson needs in order to build typed items instead of generic maps.
                    List<ApproveBean> approveBeans = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // A missing or non-numeric totalPages is reported as 1.
                    mView.onGetApproveListSuccess(approveBeans, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取系统消息列表
    public void getSystemMsgList(int page) {
        try {
            JSONObject json = new JSONObject();
            json.put("page", "" + page);
            json.put("size", "10");

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/msg/getSystemMsgList";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<SystemMsg>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<SystemMsg> systemMsgs = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // System messages use the same paging contract as the application list: items
                    // come from data.list, and totalPages defaults to 1.
                    mView.onGetSystemMsgListSuccess(systemMsgs, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //同意申请
    public void agreeHospitalization(String id, String isApproval) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            // The caller's isApproval text is sent as given; this method does not check it.
            json.put("isApproval", isApproval);

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/patient/agreeHospitalization";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // optString turns a numeric status 200 into "200", so both the number and the
                    // string form match. Any other status on this path produces no view callback.
                    if ("200".equals(response.optString("status"))) {
                        mView.onSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // Non-success statuses arrive here with the server's msg text, which is empty
                    // if the key is absent.
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Errors caught here are only printed through printStackTrace, and the view hears
            // nothing.
            e.printStackTrace();
        }
    }
}
