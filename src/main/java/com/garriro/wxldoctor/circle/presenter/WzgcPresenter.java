/*
 * Loads pages of the consultation-square list for a WzgcView. consultationSquareList posts the
 * page number with a fixed size of ten and parses data.list into ConsultationSquare objects. It
 * reports them together with data.totalPages, while transport errors and other statuses go to
 * onFailed. attachView must run first, since the callback reads mView.
 */
package com.garriro.wxldoctor.circle.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.circle.bean.ConsultationSquare;
import com.garriro.wxldoctor.circle.view.WzgcView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class WzgcPresenter extends BasePresenter {

    WzgcView mView;

    public WzgcPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView mView) {
        super.attachView(mView);
        // Throws ClassCastException unless the view implements WzgcView.
        this.mView = (WzgcView) mView;
    }

    public void consultationSquareList(int page) {
        try {
            JSONObject params = new JSONObject();
            // The page is sent as a string here, e.g. 3 becomes "3", unlike the numeric page that
            // NoticePresenter's list requests send.
            params.put("page", page + "");
            params.put("size", "10");

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/consultationSquareList";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject mJson = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<ConsultationSquare>>() {
                    }.getType();
                    List<ConsultationSquare> mList = new Gson().fromJson(mJson.optJSONArray("list")
                            .toString(), type);

                    // When totalPages is missing, the view is told there is exactly one page; a
                    // reply without data or data.list would make the lines above throw.
                    mView.onGetConsultationSquareListSuccess(mList, mJson.optInt("totalPages", 1));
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
}
