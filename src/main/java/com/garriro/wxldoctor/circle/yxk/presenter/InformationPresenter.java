/*
 * Sends doctor-circle information requests and passes their results to an attached
 * InformationView. Each public method builds a JSONObject of string fields and posts it through
 * ApiHelper.generalApi with an anonymous JsonCallBack. That callback turns the reply into view
 * calls: parsed beans or a success signal when the call works, and onFailed with the exception
 * text or the server "msg" when it does not. All callbacks share the one view reference, and it is
 * set only in attachView, so attachView must run before any reply arrives. Likes, unlikes and
 * forwards all post to the same updateInformationCount endpoint and differ only in the counter
 * field and its value.
 */
package com.garriro.wxldoctor.circle.yxk.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.circle.yxk.view.InformationView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class InformationPresenter extends BasePresenter {

    /**
     * Set by attachView and read by every callback; it stays null until attachView runs.
     */
    InformationView mView;

    public InformationPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException for any view that is not an InformationView, so this
        // presenter works only with that view type.
        mView = (InformationView) view;
    }


    public void informationTypeList( String category) {
        try {
            JSONObject json = new JSONObject();

            // String concatenation sends the value as text, so a null category goes out as the
            // string "null" instead of being left out.
            json.put("category", "" + category);

            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/informationTypeList", json, new JsonCallBack() {


                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");

                    Type listType = new TypeToken<Collection<Category>>() {
                    }.getType();
                    Gson gson = new Gson();

                    // The "list" array under "data" is written back to a string so Gson can map
                    // it. The anonymous TypeToken subclass keeps the Category element type, which
                    // erasure would otherwise drop at runtime.
                    List<Category> categories = gson.fromJson(json.optJSONArray("list").toString(), listType);
                    mView.onGetListSuccess(categories);

                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());

                }

                @Override
                public void onOtherStatus(int status, JSONObject response) {
                    mView.onFailed(response.optString("msg"));

                }
            });
        } catch (Exception e) {
            // JSONObject.put declares JSONException. Anything thrown while building or sending the
            // request is only printed here, so the view gets no callback in that case.
            e.printStackTrace();
        }
    }

    public void informationList(String infoType, String type, int selectPage) {
        try {
            JSONObject json = new JSONObject();
            // The infoType argument is sent as "type" and the type argument as "infoType", so
            // callers must pass them in that order; for example, selectPage 3 is sent as
            // "page":"3".
            json.put("type", infoType + "");
            json.put("page", selectPage + "");
            // The page size is fixed at ten, so the view pages by asking for selectPage 1, 2 and
            // so on, up to the totalPages it was given.
            json.put("size", "10");
            json.put("infoType", type);

            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/informationList", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");

                    Type listType = new TypeToken<Collection<YxkArticleBean>>() {
                    }.getType();
                    Gson gson = new Gson();

                    List<YxkArticleBean> articles = gson.fromJson(json.optJSONArray("list").toString(), listType);
                    // optInt falls back to 1 when "totalPages" is missing or not a number, so the
                    // view then sees a single page rather than zero.
                    mView.onGetYxkArticleListSuccess(articles, json.optInt("totalPages", 1));


                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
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


    public void addCollect(String userId, String id, String infoType, String shouChangTitle) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("infoId", id);
            json.put("infoType", infoType);
            json.put("content", shouChangTitle);
            // doctorName is always sent empty from this call.
            json.put("doctorName", "");
            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/addCollect", json, new JsonCallBack() {


                @Override
                public void onSuccess(JSONObject json) {
                    // The view is told of success only when the reply's status reads "200". Any
                    // other status that reaches onSuccess causes no view call at all, neither
                    // success nor failure.
                    if ("200".equals(json.optString("status"))) {
                        mView.onAddCollectSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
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


    public void informationDetail(String informationId, String infoType) {
        try {
            JSONObject json = new JSONObject();
            json.put("infoId", informationId);
            json.put("infoType", infoType);
            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/informationDetail", json, new JsonCallBack() {


                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject json = response.optJSONObject("data");

                    // Unlike the list calls, the whole "data" object is one article, so it maps
                    // straight to YxkArticleBean without a TypeToken.
                    YxkArticleBean article =new Gson().fromJson(json.toString(),YxkArticleBean.class);
                    mView.onYxkArticleBeanSuccess(article);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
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


    public void removeCollect(String id, String infoType) {
        try {
            JSONObject json = new JSONObject();
            // Removal is keyed only by info id and type; unlike addCollect, no user id is sent.
            json.put("infoId", id);
            json.put("infoType", infoType);
            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/removeCollect", json, new JsonCallBack() {


                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        mView.onRemoveCollectSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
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


    public void updateInformationCount(String id, String infoType) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            // A giveCount of "1" adds one like. cancelInformationCount posts "-1" to the same
            // endpoint.
            json.put("giveCount", "1");
            json.put("infoType", infoType);
            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/updateInformationCount", json, new JsonCallBack() {


                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        mView.onUpdateInformationCountSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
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

    // A giveCount of -1 withdraws a previous like
    public void cancelInformationCount(String id, String infoType) {
        // The endpoint and body match updateInformationCount except for the counter value. Success
        // goes to onCancelLikeSuccess, so the view can tell the two replies apart.
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("giveCount", "-1");
            json.put("infoType", infoType);
            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/updateInformationCount", json, new JsonCallBack() {


                @Override
                public void onSuccess(JSONObject json) {
                    if ("200".equals(json.optString("status"))) {
                        mView.onCancelLikeSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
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


    public void forwardCount(String id, String infoType) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            // Only forwardCount is sent, not giveCount, so this raises the forward counter through
            // the shared updateInformationCount endpoint.
            json.put("forwardCount", "1");
            json.put("infoType", infoType);
            ApiHelper.generalApi("https://api.doctor-circle.example/app-api/api/app/doctor/circle/updateInformationCount", json, new JsonCallBack() {


                // A successful reply is ignored, so the view hears about a forward only when it
                // fails.
                @Override
                public void onSuccess(JSONObject json) {

                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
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
