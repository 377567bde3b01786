/*
 * Sends doctor-related requests through ApiHelper.generalApi and passes the parsed results to the
 * attached DoctorView. Each public method builds a JSONObject request body and posts it with an
 * anonymous JsonCallBack. Success goes to onGetDoctorSuccess for a single doctor or
 * onGetListSuccess for a page; errors and other statuses go to onFailed. attachView must be called
 * with a DoctorView before any request, because every callback reads mView. Single doctors are
 * read with Gson from the "data" object, and lists from the "list" array inside it.
 */
package com.garriro.wxldoctor.maillist.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.maillist.view.DoctorView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class DoctorPresenter extends BasePresenter {
    public DoctorPresenter(Context context) {
        super(context);
    }

    /**
     * Set only by attachView; it stays null until then, and every callback below uses it.
     */
    DoctorView mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Any BaseView that is not a DoctorView makes this cast throw ClassCastException.
        mView = (DoctorView) view;
    }

    /**
     * 获取医生详情
     */
    public void getDoctorHomePage(String doctorId) {
        // An exception thrown while building the body or starting the request is only printed, so
        // in that case the view gets neither a success nor a failure callback.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("doctorId", doctorId);
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/doctor/chat/getDoctorHomePage", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    JSONObject data = res.optJSONObject("data");
                    // Only a status of "200" updates the view; optString returns "" when the
                    // status key is missing, which fails this comparison, so nothing is shown.
                    if ("200".equals(res.optString("status"))) {
                        // Gson maps the keys of data onto DoctorBean fields by name; keys with no
                        // matching field are skipped.
                        DoctorBean doctorBean = new Gson().fromJson(data.toString(), DoctorBean.class);
                        mView.onGetDoctorSuccess(doctorBean);
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject res) {
                    // toString on the exception gives its class name followed by its message, and
                    // that text is shown to the user.
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject res) {
                    // The server's "msg" text is passed through; optString gives "" when the key
                    // is absent.
                    mView.onFailed(res.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据xlNo获取医生的信息
     */
    public void doctorInfoByXlNo(String xlNo) {
        // Same flow as getDoctorHomePage but keyed by xlNo; both report through
        // onGetDoctorSuccess, so the view receives the same callback from either request.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xlNo", xlNo);
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/common/doctorInfoByXlNo", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    JSONObject data = res.optJSONObject("data");
                    if ("200".equals(res.optString("status"))) {
                        DoctorBean doctorBean = new Gson().fromJson(data.toString(), DoctorBean.class);
                        mView.onGetDoctorSuccess(doctorBean);

                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject res) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject res) {
                    mView.onFailed(res.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 附近的医生
     */
    public void nearByDoctorList(String jingdu, String weidu, String search, int page) {
        try {
            JSONObject jsonObject = new JSONObject();

            // Appending "" turns a null argument into the text "null", so the key is always sent;
            // weidu and search are put as they are, and org.json's put with a null value removes
            // the key instead.
            jsonObject.put("longitude", jingdu + "");
            jsonObject.put("latitude", weidu);
            jsonObject.put("search", search);
            // page and size travel as strings, with a fixed size of 10 per request.
            jsonObject.put("page", page + "");
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/patient/doctor/nearByDoctorList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    // Unlike the single-doctor requests, this handler does not check status before
                    // parsing the list.
                    JSONObject data = res.optJSONObject("data");
                    //列表方法
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    Collection<DoctorBean> itemList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // optInt falls back to 1 when totalPages is missing or not numeric, so the
                    // view always gets a page count.
                    mView.onGetListSuccess((List<DoctorBean>) itemList, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject res) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject res) {
                    mView.onFailed(res.optString("msg"));
                }
            });
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 扫一扫
     */
    public void scanQRCode(String xlNo) {
        // Sends the given xlNo to the server; only errors and other statuses reach the view,
        // through onFailed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xlNo", xlNo);
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/doctor/personal/scanQRCode", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    if ("200".equals(res.optString("status"))) {
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject res) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int status, JSONObject res) {
                    mView.onFailed(res.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
