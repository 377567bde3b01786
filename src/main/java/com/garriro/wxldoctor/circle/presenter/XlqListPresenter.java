/*
 * Sends paged list queries, post creation, post deletion and file uploads through ApiHelper, and
 * reports each outcome to the attached XlqListView. attachView must run before any request,
 * because every callback calls mView directly. The three list queries share one success path: take
 * the response's "data" object, let Gson turn its "list" array into XlqBean items, and pass them
 * on with "totalPages". Transport errors go to onFailed with the exception text, and other server
 * statuses go to onFailed with the server's "msg". An exception thrown while building the
 * parameters or starting the call is only printed, so the view hears nothing.
 */
package com.garriro.wxldoctor.circle.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.circle.view.XlqListView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class XlqListPresenter extends BasePresenter {
    /**
     * Holds the attached view, already cast; it stays null until attachView runs.
     */
    XlqListView mView;

    public XlqListPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException if the attached view does not implement XlqListView.
        mView = (XlqListView) view;
    }

    //查询形临区
    public void xlCircleList(int page) {
        try {
            JSONObject params = new JSONObject();
            // The page number is sent as a string, and the page size is fixed at ten items.
            params.put("page", "" + page);
            params.put("size", "10");
            ApiHelper.generalApi("https://www.clinic.example/app-api/api/app/doctor/circle/xlCircleList", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject object) {
                    JSONObject data = object.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the generic element type for Gson;
                    // for a Collection type Gson builds an ArrayList, so the result can be
                    // assigned to List.
                    Type type = new TypeToken<Collection<XlqBean>>() {
                    }.getType();
                    // Assumes the response has a "data" object with a "list" array; without them
                    // this line fails inside the callback.
                    List<XlqBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // totalPages falls back to 1 when it is missing or not numeric, so a reply
                    // without it reads as a single page.
                    mView.onGetListSuccess(list, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject object) {
                    // Uses the exception's toString, which gives its class name followed by its
                    // message.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject object) {
                    // optString returns an empty string when the reply has no "msg".
                    mView.onFailed(object.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Catches JSONException from put and anything generalApi throws while starting the
            // call.
            e.printStackTrace();
        }
    }

    //查询医生的形临区
    public void xlCircleList(String id, int page) {
        try {
            JSONObject params = new JSONObject();
            params.put("page", "" + page);
            // String concatenation turns a null id into the text "null" rather than leaving the
            // field out.
            params.put("doctorId", "" + id);
            params.put("size", "10");
            ApiHelper.generalApi("https://www.clinic.example/app-api/api/app/doctor/circle/doctorXLCircleList", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject object) {
                    // Parsed the same way as the general list, so the same "data.list" rule
                    // applies.
                    JSONObject data = object.optJSONObject("data");
                    Type type = new TypeToken<Collection<XlqBean>>() {
                    }.getType();
                    List<XlqBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    mView.onGetListSuccess(list, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject object) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject object) {
                    mView.onFailed(object.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询我的形临区
    public void myXlCircleList(int page) {
        try {
            JSONObject params = new JSONObject();
            params.put("page", "" + page);
            params.put("size", "10");
            ApiHelper.generalApi("https://www.clinic.example/app-api/api/app/doctor/circle/myXlCircleList", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject object) {
                    JSONObject data = object.optJSONObject("data");
                    Type type = new TypeToken<Collection<XlqBean>>() {
                    }.getType();
                    List<XlqBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // Reports the page to the same onGetListSuccess callback as the other list
                    // queries, so the view cannot tell which query answered.
                    mView.onGetListSuccess(list, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject object) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject object) {
                    mView.onFailed(object.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发表形临区
    public void addXLCircle(String userDoctorId, String content, String img) {
        try {
            JSONObject params = new JSONObject();
            params.put("userDoctorId", "" + userDoctorId);
            params.put("content", content);
            params.put("img", img);
            ApiHelper.generalApi("https://www.clinic.example/app-api/api/app/doctor/circle/addXLCircle", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject object) {
                    // The success callback is sent only when the status reads "200"; optString
                    // also turns a numeric 200 into "200". Any other status here is dropped
                    // without a callback.
                    if ("200".equals(object.optString("status")))
                        mView.onAddSuccess();
                }

                @Override
                public void onError(Call call, Exception e, JSONObject object) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject object) {
                    mView.onFailed(object.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除形临区
    public void deleteXLCircle(String id) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", "" + id);
            ApiHelper.generalApi("https://www.clinic.example/app-api/api/app/doctor/circle/deleteXLCircle", params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject object) {
                    // Uses the same "200" check as adding: a body with another status ends with no
                    // callback.
                    if ("200".equals(object.optString("status")))
                        mView.onDeleteSuccess();
                }

                @Override
                public void onError(Call call, Exception e, JSONObject object) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject object) {
                    mView.onFailed(object.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadFile(List<ImageUploadBean> fileList) {
        try {
            // Uploads go to a separate ApiHelper method that takes the beans directly rather than
            // JSON parameters.
            ApiHelper.uploadFile("https://www.clinic.example/app-api/api/app/common/uploadFile", fileList, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject object) {
                    JSONObject data = object.optJSONObject("data");
                    Type type = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    List<ImageUploadBean> list = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // Passes on the whole list the server returned, which may differ from the list
                    // that was sent.
                    mView.onUploadFileSuccess(list);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject object) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject object) {
                    mView.onFailed(object.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
