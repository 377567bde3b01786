/*
 * Sends doctor-side requests for the home screen and passes their outcomes to a HomeView. Each
 * method builds a JSON body and posts it through ApiHelper.generalApi. The JsonCallBack has three
 * outcomes: onSuccess parses the data or checks the status, onError reports the exception text,
 * and onOtherStatus reports the response's msg field. Every callback writes to mView, so
 * attachView with a HomeView must come before any request. Exceptions thrown while building the
 * body or starting the call are only printed, and the view then gets no callback.
 */
package com.garriro.wxldoctor.home.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter {
    /**
     * The same object as the attached base view, narrowed to HomeView; it stays null until
     * attachView runs.
     */
    HomeView mView;

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * Throws ClassCastException if it is given a BaseView that is not a HomeView.
     */
    @Override
    public void attachView(BaseView basView) {
        super.attachView(basView);
        mView = (HomeView) basView;
    }


    /**
     * 查询医生科室关系列表
     *
     */

    public void getMyDepartmentList(int page) {
        // Page and size are sent as strings; for example, page 2 gives {"page":"2","size":"10"}.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("size",  "10");
            String url = "https://api.example/app-api/api/app/doctor/chat/getMyDepartmentList";
            ApiHelper.generalApi(url, jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {

                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    // The anonymous TypeToken subclass keeps the DoctorBean element type that
                    // erasure would drop, so Gson builds DoctorBean objects rather than maps.
                    Type tlist = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> data = new Gson().fromJson(jsonObject1.optJSONArray("list").toString(), tlist);
                    // totalPages falls back to 1 when it is absent or not numeric, so a caller
                    // paging on it stops after one page.
                    mView.onDoctorBeanListSuccess(data, jsonObject1.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 查询医生好友关系列表
     *
     */

    public void getMyFriendList(int page) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("size", "10");
            String url = "https://api.example/app-api/api/app/doctor/chat/getMyFriendList";
            ApiHelper.generalApi(url, jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    Type tlist = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> data = new Gson().fromJson(jsonObject1.optJSONArray("list").toString(), tlist);
                    mView.onDoctorBeanListSuccess(data, jsonObject1.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same endpoint and handling as getMyFriendList, but with size 1000, so it asks for up to 1000
     * friends in a single page.
     */
    public void getMyFriendList1(int page) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("size",  "1000");
            String url = "https://api.example/app-api/api/app/doctor/chat/getMyFriendList";
            ApiHelper.generalApi(url, jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    Type tlist = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    List<DoctorBean> data = new Gson().fromJson(jsonObject1.optJSONArray("list").toString(), tlist);
                    mView.onDoctorBeanListSuccess(data, jsonObject1.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
//医生扫码添加病人
    public void scanQRCode(String xlNo) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("xlNo", xlNo);

            String url = "https://api.example/app-api/api/app/doctor/personal/scanQRCode";
            ApiHelper.generalApi(url, jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {

                    // optString turns a numeric status into text too, so both 200 and "200" match;
                    // any other status reaching onSuccess produces no callback at all.
                    if ("200".equals(jsonObject.optString("status"))) {
                       mView.onScanQRCodeSuccess();
                    }

                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
//住院登记
    public void hospitalization(String jkNo, String doctorId, String bedNo, String hospitalizationTime,String departmentId) {
        // Registers an admission, sending the five arguments unchanged as strings;
        // hospitalizationTime is not formatted or checked here.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("jkNo", jkNo);
            jsonObject.put("doctorId", doctorId);
            jsonObject.put("bedNo", bedNo);
            jsonObject.put("hospitalizationTime", hospitalizationTime);
            jsonObject.put("departmentId", departmentId);

            String url = "https://api.example/app-api/api/app/doctor/personal/hospitalization";
            ApiHelper.generalApi(url, jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if ("200".equals(jsonObject.optString("status"))) {
                        // Success is reported through onScanQRCodeSuccess, so the home fragment
                        // shows the same success toast as for a scan.
                        mView.onScanQRCodeSuccess();
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject jsonObject) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject jsonObject) {
                    mView.onFailed(jsonObject.optString("msg"));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
