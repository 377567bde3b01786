/*
 * Supports a doctor directory screen. It loads paged doctor lists filtered by region, department,
 * hospital and search text, the child regions for two separate region pickers, and the hospitals
 * in a region. Each result goes to the attached MailListView. Every method posts a JSONObject
 * through ApiHelper.generalApi with an anonymous JsonCallBack; success handlers parse data.list
 * with Gson into typed lists, and errors or other statuses go to onFailed. attachView must run
 * with a MailListView first, since the callbacks dereference mView.
 */
package com.garriro.wxldoctor.maillist.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.maillist.view.MailListView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.Hospital;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MailListPresenter extends BasePresenter {
    public MailListPresenter(Context context) {
        super(context);
    }

    /**
     * Set only in attachView and used by every callback in this class.
     */
    MailListView mView;
    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Throws ClassCastException for any view that does not implement MailListView.
        mView = (MailListView) view;
    }
    /**
     * 医生列表
     */
    public void doctorList(String provinceName,String cityName,String countyName,String departmentId,String hospitalId, String search, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The three region names are appended to "", so a null name is sent as the text "null"
            // and the key is always present; departmentId, hospitalId and search are put as they
            // are, and a null value removes that key.
            jsonObject.put("provinceName", provinceName + "");
            jsonObject.put("cityName", cityName +"");
            jsonObject.put("countyName", countyName + "");
            jsonObject.put("departmentId", departmentId);
            jsonObject.put("hospitalId", hospitalId);
            jsonObject.put("search", search);
            // Page number and size are sent as strings, with a fixed size of 10 per page.
            jsonObject.put("page", page + "");
            jsonObject.put("size", "10");
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/doctor/personal/doctorInfoList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    // No status check is made here; the list is parsed whenever onSuccess fires.
                    JSONObject data = res.optJSONObject("data");
                    //列表方法
                    Type type = new TypeToken<Collection<DoctorBean>>() {
                    }.getType();
                    Collection<DoctorBean> itemList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // totalPages falls back to 1 when it is absent or not numeric.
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
            // Failures while building or sending the request are only printed, and no view
            // callback follows.
            e.printStackTrace();
        }
    }
    /**
     * Only type and pid go into the request; ptype is not sent, but is handed back unchanged with
     * the parsed cities to getSelectPosition.
     */
    public void selectPosition(String type,String pid,String ptype) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("pid", pid);
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/common/selectPosition", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    JSONObject data = res.optJSONObject("data");
                    Type itemType = new TypeToken<Collection<City>>() {
                    }.getType();
                    Collection<City> itemList = new Gson().fromJson(data.optJSONArray("list").toString(), itemType);
                    mView.getSelectPosition((List<City>)itemList,ptype);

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
     * Same request and parsing as selectPosition, but the result goes to getSelectPosition1, so
     * two pickers can use one endpoint with separate view callbacks.
     */
    public void selectPosition1(String type,String pid,String ptype) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("pid", pid);
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/common/selectPosition", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    JSONObject data = res.optJSONObject("data");
                    Type itemType = new TypeToken<Collection<City>>() {
                    }.getType();
                    Collection<City> itemList = new Gson().fromJson(data.optJSONArray("list").toString(), itemType);
                    mView.getSelectPosition1((List<City>)itemList,ptype);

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
    public void hospitalListByLocal(String provinceName,String cityName,String countyName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("provinceName", provinceName + "");
            jsonObject.put("cityName", cityName +"");
            jsonObject.put("countyName", countyName + "");
            // Requests page 1 only, with size 100; no later page is fetched here, although
            // totalPages is still passed on to the view.
            jsonObject.put("page", "1");
            jsonObject.put("size", "100");
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/common/hospitalListByLocal", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject res) {
                    JSONObject data = res.optJSONObject("data");
                    //列表方法
                    Type type = new TypeToken<Collection<Hospital>>() {
                    }.getType();
                    Collection<Hospital> itemList = new Gson().fromJson(data.optJSONArray("list").toString(), type);
                    // The page count defaults to 1 when missing, the same as in doctorList.
                    mView.getHospitalListSuccess((List<Hospital>) itemList, data.optInt("totalPages", 1));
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
