/*
 * Carries out actions on a single circle post for an XlqDetailView: liking and unliking, adding
 * and removing a favourite, and deleting the post. Each method posts a small JSONObject to its
 * endpoint. When the reply's status is the string "200", it calls the matching success method on
 * the view; transport errors and other statuses go to onFailed. Like and unlike share one endpoint
 * and differ only in the giveCount delta. attachView must run before any action, because the
 * callbacks dereference mView.
 */
package com.garriro.wxldoctor.circle.presenter;

import android.content.Context;

import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.circle.view.XlqDetailView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import okhttp3.Call;

import org.json.JSONObject;

public class XlqDetailPresenter extends BasePresenter {

    XlqDetailView mView;

    public XlqDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView mView) {
        super.attachView(mView);
        // Throws ClassCastException unless the view implements XlqDetailView; mView stays null
        // until this runs.
        this.mView = (XlqDetailView) mView;
    }

    // 信乐圈点赞
    public void updateInformationCount(String id) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            // giveCount is a delta: "1" adds a like here, and cancelInformationCount sends "-1" to
            // the same endpoint. infoType is fixed at "3" for both.
            params.put("giveCount", "1");
            params.put("infoType", "3");

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/updateInformationCount";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // A reply with any status other than "200" on this path triggers no view
                    // callback at all.
                    if ("200".equals(response.optString("status"))) {
                        mView.onUpdateInformationCountSuccess();
                    }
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

    // 将信乐圈内容添加到收藏
    public void addCollect(String userId, String infoId, String infoType, String content) {
        try {
            JSONObject params = new JSONObject();
            // userId, infoId and infoType all come from the caller; the presenter keeps no user
            // state of its own.
            params.put("userId", userId);
            params.put("infoId", infoId);
            params.put("infoType", infoType);
            params.put("content", content);
            // doctorName is always sent as an empty string.
            params.put("doctorName", "");

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/addCollect";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("200".equals(response.optString("status"))) {
                        mView.onAddCollectSuccess();
                    }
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

    // 取消收藏
    public void removeCollect(String infoId, String infoType) {
        try {
            JSONObject params = new JSONObject();
            // Removal is keyed only by infoId and infoType; unlike addCollect, no userId is sent.
            params.put("infoId", infoId);
            params.put("infoType", infoType);

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/removeCollect";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("200".equals(response.optString("status"))) {
                        mView.onRemoveCollectSuccess();
                    }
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

    // 信乐圈取消赞
    public void cancelInformationCount(String id) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            // Same endpoint and infoType as updateInformationCount; only the -1 delta and the
            // onCancelLikeSuccess callback differ. The two methods must stay in step if that
            // endpoint or infoType changes.
            params.put("giveCount", "-1");
            params.put("infoType", "3");

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/updateInformationCount";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("200".equals(response.optString("status"))) {
                        mView.onCancelLikeSuccess();
                    }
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

    // 信乐圈删除
    public void deleteXLCircle(String id) {
        try {
            JSONObject params = new JSONObject();
            // Concatenating with "" turns a null id into the text "null" rather than leaving the
            // key out.
            params.put("id", id + "");

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/deleteXLCircle";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("200".equals(response.optString("status"))) {
                        // Only a "200" status reaches onDeleteSuccess; other statuses arriving in
                        // onSuccess are dropped without telling the view.
                        mView.onDeleteSuccess();
                    }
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
