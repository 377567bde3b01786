/*
 * Looks up the doctors tied to an xlNo through the common API and passes the result to an attached
 * GroupView. The view must be attached first, because every callback reports through mView.
 */
package com.garriro.wxldoctor.section.group.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.section.group.view.GroupView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupPresenter extends BasePresenter {

    /**
     * Stays null until attachView runs, so calling doctorInfoListByXlNo before attaching would
     * fail inside the callbacks.
     */
    GroupView mView ;
    public GroupPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Throws ClassCastException if the view does not implement GroupView.
        this.mView = (GroupView)view ;
    }

    public void doctorInfoListByXlNo(String xlNo){
        try {
            JSONObject params = new JSONObject();
            params.put("xlNo", xlNo);
            // The request is asynchronous, so the result arrives later through onSuccess, onError
            // or onOtherStatus.
            ApiHelper.generalApi("https://api.example/app-api/api/app/common/doctorInfoListByXlNo", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject jsonObject = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<DoctorBean>>() {}.getType();
                    // A missing "data" or "list" (no doctor matches) gives an empty list.
                    JSONArray list = jsonObject == null ? null : jsonObject.optJSONArray("list");
                    // Gson turns the array's JSON text into DoctorBean objects using the
                    // collection type token.
                    List<DoctorBean> datas = list == null ? new ArrayList<>() : new Gson().fromJson(list.toString(), type);
                    mView.onDoctorInfoListByXlNo(datas);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // A non-success status passes the server's "msg" text to the view.
                    mView.onFailed(response.optString("msg"));
                }
            });
        }catch (Exception e){
            // A failure while building or sending the request is only logged, and the view is
            // never told.
            e.printStackTrace();
        }
    }
}
