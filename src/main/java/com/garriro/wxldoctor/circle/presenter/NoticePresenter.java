/*
 * Sends meeting, file-upload and region/hospital lookup requests through ApiHelper and passes each
 * outcome to the attached NoticeView. Each public method builds a JSONObject of parameters, posts
 * it to a fixed endpoint and supplies a JsonCallBack. That callback's onSuccess reads the data
 * object, while onError and onOtherStatus both go to onFailed with the exception text or the
 * reply's msg field. attachView must be called before any request, because the callbacks read
 * mView and it stays null until then. Exceptions raised while building parameters or starting a
 * request are only printed, so the view then gets no callback at all.
 */
package com.garriro.wxldoctor.circle.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.circle.view.NoticeView;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.Hospital;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class NoticePresenter extends BasePresenter {

    /**
     * Same view object that attachView receives, kept under its NoticeView type so the callbacks
     * can reach the meeting-specific methods; null until attachView has run.
     */
    NoticeView mView;

    public NoticePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BaseView mView) {
        super.attachView(mView);
        // The cast throws ClassCastException if the view does not implement NoticeView, and by
        // then the superclass has already stored it.
        this.mView = (NoticeView) mView;
    }

    // 上传文件
    public void uploadFile(List<ImageUploadBean> mList) {
        try {
            String url = "https://www.clinic.example/app-api/api/app/common/uploadFile";
            // The reply describes the uploaded files in data.list, and only the first entry
            // reaches the view. An empty list therefore produces neither a success nor a failure
            // callback.
            ApiHelper.uploadFile(url, mList, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject mJson = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<ImageUploadBean>>() {
                    }.getType();
                    // This local list shadows the mList parameter: it holds the server's reply,
                    // not the files that were sent.
                    List<ImageUploadBean> mList = new Gson().fromJson(mJson.optJSONArray("list")
                            .toString(), type);

                    if (mList != null && mList.size() > 0) {
                        mView.onUploadFileSuccess(mList.get(0));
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

    // 添加会议安排
    public void addMeeting(String title, String img, String content, String isAll, String provinceId,
                           String hospitalId, String subjectId, String hospitalName, String subjectName) {
        try {
            JSONObject params = new JSONObject();
            params.put("title", title);
            params.put("img", img);
            params.put("hospitalName", hospitalName);
            params.put("subjectName", subjectName);
            params.put("content", content);
            params.put("isAll", isAll);

            // The province and hospital filters are sent only when isAll is null or empty. Any
            // non-empty isAll leaves both keys out of the request.
            if (TextUtils.isEmpty(isAll)) {
                if (!TextUtils.isEmpty(provinceId)) {
                    // The last character is dropped, e.g. "12,15," becomes "12,15", so callers
                    // must pass the value with one extra trailing character. The same trim applies
                    // to hospitalId below.
                    params.put("provinceId", provinceId.substring(0, provinceId.length() - 1));
                }
                if (!TextUtils.isEmpty(hospitalId)) {
                    params.put("hospitalId", hospitalId.substring(0, hospitalId.length() - 1));
                }
            }

            // subjectId is trimmed the same way but without an emptiness check. An empty string
            // makes substring(0, -1) throw and null throws NullPointerException. Both land in the
            // catch below, so no request is sent and the view is not told.
            params.put("subjectId", subjectId.substring(0, subjectId.length() - 1));

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/addMeeting";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // status is compared as text. If it is anything other than "200" here, neither
                    // onAddMeetingSuccess nor onFailed is called.
                    if ("200".equals(response.optString("status"))) {
                        mView.onAddMeetingSuccess();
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

    public void meetingList(int page) {
        try {
            JSONObject params = new JSONObject();
            // Pages are requested ten at a time; page goes out as a number and size as the string
            // "10".
            params.put("page", page);
            params.put("size", "10");

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/meetingList";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject mJson = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<MeetingBean>>() {
                    }.getType();
                    List<MeetingBean> mList = new Gson().fromJson(mJson.optJSONArray("list")
                            .toString(), type);

                    // totalPages falls back to 1 when the reply omits it, which lets the view
                    // treat the result as a single page. The lines above assume data and data.list
                    // are present in the reply.
                    mView.onMeetingBeanListSuccess(mList, mJson.optInt("totalPages", 1));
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

    // 我的会议安排列表
    public void myMeetingList(int page) {
        try {
            JSONObject params = new JSONObject();
            params.put("page", page);
            params.put("size", "10");

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/myMeetingList";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject mJson = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<MeetingBean>>() {
                    }.getType();
                    List<MeetingBean> mList = new Gson().fromJson(mJson.optJSONArray("list")
                            .toString(), type);

                    // Reports through the same onMeetingBeanListSuccess as meetingList. A view
                    // that issues both requests must remember which one it last made, because the
                    // callback does not say.
                    mView.onMeetingBeanListSuccess(mList, mJson.optInt("totalPages", 1));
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

    // 删除会议安排
    public void deleteMeeting(String id) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/deleteMeeting";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Deletion is confirmed to the view only on a "200" status; the id is sent
                    // exactly as given.
                    if ("200".equals(response.optString("status"))) {
                        mView.onDeleteMeetingSuccess();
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

    // 修改会议安排
    public void updateMeeting(String id, String title, String img, String content) {
        try {
            JSONObject params = new JSONObject();
            // Only id, title, img and content are sent. The hospital, subject and region fields
            // that addMeeting sets are not part of an update.
            params.put("id", id);
            params.put("title", title);
            params.put("img", img);
            params.put("content", content);

            String url = "https://www.clinic.example/app-api/api/app/doctor/circle/updateMeeting";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("200".equals(response.optString("status"))) {
                        mView.onUpdateMeetingSuccess();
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

    // 获取地区省份
    public void selectPosition(String type, String pid, String page) {
        try {
            JSONObject params = new JSONObject();
            params.put("type", type);
            // type and pid are written into the request unchanged.
            params.put("pid", pid);

            String url = "https://www.clinic.example/app-api/api/app/common/selectPosition";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject mJson = response.optJSONObject("data");
                    // This local Type shadows the type parameter, which has already been copied
                    // into params.
                    Type type = new TypeToken<Collection<City>>() {
                    }.getType();
                    List<City> mList = new Gson().fromJson(mJson.optJSONArray("list")
                            .toString(), type);

                    // The parsed City list goes to getSelectPosition with no paging information.
                    mView.getSelectPosition(mList);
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

    public void hospitalListByProvince(String provinceId) {
        try {
            JSONObject params = new JSONObject();
            params.put("provinceId", provinceId);

            String url = "https://www.clinic.example/app-api/api/app/common/hospitalListByProvince";

            ApiHelper.generalApi(url, params, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject mJson = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<Hospital>>() {
                    }.getType();
                    List<Hospital> mList = new Gson().fromJson(mJson.optJSONArray("list")
                            .toString(), type);
                    // provinceId is handed back with the list, which ties each reply to the
                    // province it was requested for.
                    mView.getHospitalList(provinceId, mList);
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
