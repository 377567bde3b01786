/*
 * Fetches one page of the doctor's collected articles and passes the parsed list and the page
 * count to the attached view. attachView must be called before myCollectList, because the response
 * callbacks read mView. The request body carries the page number and a fixed page size. Gson
 * converts the reply's data.list into YxkArticleBean objects.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.mine.view.CollectView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class CollectPresenter extends BasePresenter {

    public CollectPresenter(Context context) {
        super(context);
    }

    CollectView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        mView = (CollectView) baseView;
    }

    public void myCollectList(int page) {
        try {
            JSONObject json = new JSONObject();
            // Both values go out as strings: page 3 becomes "3", and size is fixed at "10".
            json.put("page", "" + page);
            json.put("size", "10");

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/circle/myCollectList";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<YxkArticleBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Gson builds an ArrayList for a Collection type, so assigning the result to
                    // List holds at runtime.
                    List<YxkArticleBean> articles = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // optInt falls back to 1 when totalPages is missing or not a number, and it
                    // parses a numeric string such as "4" to 4.
                    mView.onYxkArticleBeanListSuccess(articles, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // optString returns an empty string when the reply has no msg, so the failure
                    // text can be empty.
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
