/*
 * Backs the doctor's personal profile screens: fetching and editing the doctor record, uploading
 * an image, loading title, duty and dictionary lists, changing the work unit and changing the
 * password. Each method posts through ApiHelper (uploadFile for images, generalApi for the rest)
 * and turns the reply into a PersonalView callback. Failures go to onFailed with either the
 * exception text or the server's msg. Every callback reads mView, which only attachView sets, so a
 * view must be attached before any request. Some callbacks serve several requests:
 * onGetUserSuccess, onDictListSuccess and onUpdateSuccess are each reached from more than one
 * method.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.ZcBean;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class PersonalPresenter extends BasePresenter {

    public PersonalPresenter(Context context) {
        super(context);
    }

    PersonalView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // The cast means only a PersonalView can be attached; any other BaseView throws
        // ClassCastException.
        mView = (PersonalView) baseView;
    }

    //上传图片
    public void uploadFile(List<ImageUploadBean> list) {
        try {


            // The upload passes the image list to ApiHelper.uploadFile instead of a JSON body, so
            // no JSONObject is built here.
            String url = "https://www.clinic-app.example/vx-lin-api/api/app/common/uploadFile";

            ApiHelper.uploadFile(url, list, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The reply's data.list holds the uploaded files, and each is parsed into an
                    // ImageUploadBean.
                    List<ImageUploadBean> files = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // Only the first returned file reaches the view. An empty list produces no
                    // callback at all.
                    if (files != null && files.size() > 0) {
                        mView.onUploadFileSuccess(files.get(0));
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // As elsewhere, a reply without msg gives onFailed an empty string.
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //医生信息
    public void doctorInfo() {
        try {
            // The body is empty, so no doctor id is named in the request.
            JSONObject json = new JSONObject();

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/personal/doctorInfo";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Gson gson = new Gson();
                    // Gson copies every key of data that matches a UserBean field and ignores the
                    // other keys.
                    UserBean user = gson.fromJson(data.toString(), UserBean.class);

                    // changeWorkUnit() without arguments also delivers through this callback, so
                    // the view gets a UserBean from either request.
                    mView.onGetUserSuccess(user);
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

    //修改个人资料
    public void updatePatientInfo(String id, String beGoodAt, String realName, String practExp, String titleCode, String dutyCode,
                                  String logo, String jobNatureId, String amStartTime, String amEndTime, String pmStartTime, String pmEndTime) {
        try {
            JSONObject json = new JSONObject();
            // Each argument is stored under its own key, and a null argument removes that key from
            // the body instead of sending null.
            json.put("id", id);
            json.put("beGoodAt", beGoodAt);
            json.put("realName", realName);
            json.put("practExp", practExp);
            // The signature lists titleCode before dutyCode, and both are Strings, so swapping
            // them at a call site still compiles. The keys here are set by name, so the order of
            // the puts does not matter.
            json.put("dutyCode", dutyCode);
            json.put("titleCode", titleCode);
            json.put("logo", logo);
            json.put("jobNatureId", jobNatureId);
            json.put("pmStartTime", pmStartTime);
            json.put("pmEndTime", pmEndTime);
            json.put("amStartTime", amStartTime);
            json.put("amEndTime", amEndTime);

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/personal/editDoctorInfo";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Success requires status "200" (a numeric 200 also matches through
                    // optString); any other status on this path gives no callback.
                    if ("200".equals(response.optString("status"))) {
                        mView.onUpdateSuccess();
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


    //获取职称列表
    public void titleList() {
        try {
            // The title list needs no parameters, so an empty body is posted.
            JSONObject json = new JSONObject();

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/common/titleList";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<ZcBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Titles and duties share the ZcBean shape; this list goes to
                    // onZcBeanListSuccess.
                    List<ZcBean> titles = gson.fromJson(data.optJSONArray("list").toString(), type);

                    mView.onZcBeanListSuccess(titles);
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

    //获取职务列表
    public void dutyList() {
        try {
            JSONObject json = new JSONObject();

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/common/dutyList";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<ZcBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<ZcBean> duties = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // Duties reuse ZcBean but go to the separate onZwBeanListSuccess callback,
                    // which keeps them apart from titles in the view.
                    mView.onZwBeanListSuccess(duties);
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

    //按名称查询字典列表
    public void selectDict(String name) {
        try {
            JSONObject json = new JSONObject();
            // name is the only field sent, and the reply's data.list is parsed into Dict entries.
            json.put("name", name);

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/common/selectDict";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<Dict>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<Dict> dicts = gson.fromJson(data.optJSONArray("list").toString(), type);

                    mView.onDictListSuccess(dicts);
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

    //查询单位字典列表
    public void changeWorkUnit(String hospitalId) {
        try {
            JSONObject json = new JSONObject();
            // The hospitalId argument is sent under the key name, the same key selectDict uses.
            json.put("name", hospitalId);

            // This overload and changeWorkUnit() without arguments call the same endpoint but read
            // the reply differently: here data.list becomes a Dict list, while there the whole
            // data object becomes a UserBean.
            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/personal/changeWorkUnit";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<Dict>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<Dict> dicts = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // The results share onDictListSuccess with selectDict, so both requests feed
                    // the same view callback.
                    mView.onDictListSuccess(dicts);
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


    //更改医生所在单位信息
    public void changeWorkUnitInfo(String id, String hospitalId, String deptId, String titleCode) {
        try {
            JSONObject json = new JSONObject();
            // id goes out as doctorId and deptId as departmentId, so the server keys differ from
            // the parameter names.
            json.put("doctorId", id);
            json.put("hospitalId", hospitalId);
            json.put("departmentId", deptId);
            json.put("titleCode", titleCode);

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/personal/changeWorkUnitInfo";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // Success is judged by data.result, not by status. optString turns a boolean
                    // true into "true", so both true and "true" pass, and any other value gives no
                    // callback.
                    if ("true".equals(data.optString("result"))) {
                        mView.onUpdateSuccess();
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

    //获取医生所在单位信息
    public void changeWorkUnit() {
        try {
            // The body is empty. The reply's data is parsed whole as a UserBean and passed to
            // onGetUserSuccess, the same callback doctorInfo uses.
            JSONObject json = new JSONObject();

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/personal/changeWorkUnit";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Gson gson = new Gson();
                    UserBean user = gson.fromJson(data.toString(), UserBean.class);

                    mView.onGetUserSuccess(user);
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

    //修改密码
    public void updatePassword(String oldPassword, String password) {
        try {
            JSONObject json = new JSONObject();
            json.put("oldPassword", oldPassword);
            // Both passwords are sent as given; no local check compares them or tests their
            // format.
            json.put("password", password);

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/doctor/personal/updatePassword";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Unlike the edit calls, this success path reports onUpdateSuccess without
                    // checking status or data.
                    mView.onUpdateSuccess();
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
            // As in every method here, exceptions caught at this level are only printed, and the
            // view receives no callback.
            e.printStackTrace();
        }
    }

}
