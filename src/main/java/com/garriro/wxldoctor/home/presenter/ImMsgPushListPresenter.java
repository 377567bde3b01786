/*
 * Loads one page of pushed IM messages for an IM number from the server and hands the parsed list
 * and page count to the attached view. attachView must run before getImMsgPushPage, because every
 * callback calls mView directly. Status "200" passes data.list, parsed by Gson into ImMsgPushBean
 * objects, to onGetListSuccess. Transport errors go to onFailed with the exception text, and
 * statuses routed to onOtherStatus go to onFailed with the server's msg.
 */
package com.garriro.wxldoctor.home.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.home.bean.ImMsgPushBean;
import com.garriro.wxldoctor.home.view.ImMsgPushView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 获取消息列表
 */
public class ImMsgPushListPresenter extends BasePresenter {

    ImMsgPushView mView;

    public ImMsgPushListPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(BaseView mView) {
        super.attachView(mView);
        // The cast throws ClassCastException unless the view implements ImMsgPushView.
        this.mView = (ImMsgPushView) mView;
    }


    //app/doctor/msg/getImMsgList
    public void getImMsgPushPage(String imNo,int page) {
        try {
            Log.d("getImMsgPushPage", "getImMsgPushPage: " + imNo);
            JSONObject object = new JSONObject();
            // Every field is sent as a string, so page 2 becomes "2", and the page size is fixed
            // at ten.
            object.put("page", page+"");
            object.put("size", "10");
            object.put("imNo", imNo);
            ApiHelper.generalApi("https://api.example/app-api/api/app/doctor/msg/getImMsgList", object, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject data) {
                    JSONObject object = data.optJSONObject("data");
                    String code = data.optString("status");
                    if ("200".equals(code)) {
                        Type type = new TypeToken<Collection<ImMsgPushBean>>() {}.getType();
                        // The TypeToken targets Collection, for which Gson builds a list, so
                        // assigning the result to List works.
                        List<ImMsgPushBean> datas = new Gson().fromJson(object.optJSONArray("list").toString(), type);
                        // If the response lacks totalPages, the view is told there is one page.
                        mView.onGetListSuccess(datas,object.optInt("totalPages",1));
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject data) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
