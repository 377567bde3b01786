/*
 * Sends the verification, basic-information and picker-list requests and hands each parsed answer
 * to one InfoSaveView callback. All of them except uploadFile go through UserApi.post with
 * alternating key/value params, so any failure reaches mView.onFailed. The four submissions share
 * validate, which parses the whole data object as a UserBean. The three re-uploads share change,
 * which posts to one endpoint and differs only in the fields sent. attachView must be called
 * first, because every request reads mView when it is made.
 */
package com.garriro.wxldoctor.user.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.maillist.bean.KsBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.user.view.InfoSaveView;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Identity verification (ID card, job card, practice certificate), their re-upload, the
 * basic-information form and the lists its pickers show.
 */
public class InfoSavePresenter extends BasePresenter {

    public InfoSavePresenter(Context context) {
        super(context);
    }

    /**
     * Set only by attachView; if it is null, every request throws as soon as mView::onFailed is
     * evaluated.
     */
    InfoSaveView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // The view passed in must implement InfoSaveView, or this cast throws.
        mView = (InfoSaveView) baseView;
    }

    //上传图片
    public void uploadFile(List<ImageUploadBean> list) {
        // A file upload uses ApiHelper.uploadFile directly, so it handles its three outcomes
        // itself instead of through UserApi.
        ApiHelper.uploadFile(UserApi.URL + "common/uploadFile", list, new JsonCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                List<ImageUploadBean> files = list(response.optJSONObject("data"), new TypeToken<List<ImageUploadBean>>() {
                }.getType());
                // Only the first file is reported, and a null or empty list reports nothing,
                // neither success nor failure.
                if (files != null && files.size() > 0) {
                    mView.onUploadFileSuccess(files.get(0));
                }
            }

            @Override
            public void onError(Call call, Exception e, JSONObject response) {
                // String.valueOf turns a null exception into the text "null" rather than throwing.
                mView.onFailed(String.valueOf(e));
            }

            @Override
            public void onOtherStatus(int code, JSONObject response) {
                mView.onFailed(response.optString("msg"));
            }
        });
    }

    //身份证认证
    public void idCardValidate(String idCardFrontUrl, String idCardRearUrl) {
        // The array alternates key and value, and each pair becomes one field of the JSON body.
        validate("doctor/user/idCardValidate", new Object[]{"idCardFrontUrl", idCardFrontUrl, "idCardRearUrl", idCardRearUrl});
    }

    //工作证认证
    public void jobCardValidate(String jobCardUrl) {
        // For example {"jobCardUrl", url} is posted as {"jobCardUrl": url}.
        validate("doctor/user/jobCardValidate", new Object[]{"jobCardUrl", jobCardUrl});
    }

    //执业证认证
    public void practCertifyValidate(String practCertifyUrl) {
        validate("doctor/user/practCertifyValidate", new Object[]{"practCertifyUrl", practCertifyUrl});
    }

    //基本信息
    public void baseInfoSubmit(String realName, String sex, String hospitalId, String departmentId, String titleCode, String dutyCode, String subjectId) {
        // Fourteen entries, seven key/value pairs; each key must sit directly before its value.
        validate("doctor/user/baseInfoSubmit", new Object[]{"realName", realName, "sex", sex, "hospitalId", hospitalId,
                "departmentId", departmentId, "titleCode", titleCode, "dutyCode", dutyCode, "subjectId", subjectId});
    }

    //重新上传身份证
    public void changeWorkUnitInfo(String id, String idCardFrontUrl, String idCardRearUrl) {
        // All three re-uploads post to the same changeWorkUnitInfo endpoint; doctorId picks the
        // doctor, and the fields present say which document changes.
        change(new Object[]{"doctorId", id, "idCardFrontUrl", idCardFrontUrl, "idCardRearUrl", idCardRearUrl});
    }

    //重新上传工作证
    public void changeWorkUnitInfoZ(String id, String jobCardUrl) {
        change(new Object[]{"doctorId", id, "jobCardUrl", jobCardUrl});
    }

    //重新上传执业证
    public void changeWorkUnitInfoY(String id, String practCertifyUrl) {
        change(new Object[]{"doctorId", id, "practCertifyUrl", practCertifyUrl});
    }

    //获取职称列表
    public void titleList() {
        // An empty array posts an empty JSON object.
        UserApi.post("common/titleList", new Object[0], mView::onFailed,
                data -> mView.onZcBeanListSuccess(list(data, new TypeToken<List<ZcBean>>() {
                }.getType())));
    }

    //获取职务列表
    public void dutyList() {
        // Duty entries reuse ZcBean but go to onZwBeanListSuccess, so the view tells them from
        // titles only by the callback.
        UserApi.post("common/dutyList", new Object[0], mView::onFailed,
                data -> mView.onZwBeanListSuccess(list(data, new TypeToken<List<ZcBean>>() {
                }.getType())));
    }

    //医院列表
    public void hospitalList(String search) {
        UserApi.post("doctor/user/hospitalList", new Object[]{"search", search}, mView::onFailed,
                data -> mView.onHospitalListSuccess(list(data, new TypeToken<List<Hospital>>() {
                }.getType())));
    }

    //医院的科室列表
    public void departmentList(String hospitalId) {
        UserApi.post("doctor/user/departmentList", new Object[]{"hospitalId", hospitalId}, mView::onFailed,
                data -> mView.onKsBeanListSuccess(list(data, new TypeToken<List<KsBean>>() {
                }.getType())));
    }

    //专业列表
    public void treatmentSubjectList() {
        // Subjects reuse KsBean like departments and are told apart only by going to
        // onZyBeanListSuccess.
        UserApi.post("doctor/user/treatmentSubjectList", new Object[0], mView::onFailed,
                data -> mView.onZyBeanListSuccess(list(data, new TypeToken<List<KsBean>>() {
                }.getType())));
    }

    private void validate(String path, Object[] params) {
        // The whole data object becomes the UserBean passed to onUpdateSuccess.
        UserApi.post(path, params, mView::onFailed,
                data -> mView.onUpdateSuccess(new Gson().fromJson(data.toString(), UserBean.class)));
    }

    private void change(Object[] params) {
        UserApi.post("doctor/personal/changeWorkUnitInfo", params, mView::onFailed, data -> {
            // optString turns a boolean true into "true" as well; any other result, or none, calls
            // no callback at all.
            if ("true".equals(data.optString("result"))) {
                mView.onUpdateSuccess();
            }
        });
    }

    private static <T> List<T> list(JSONObject data, Type type) {
        // The data must hold a "list" array. If it is missing, optJSONArray gives null and
        // toString throws, and UserApi.post reports that exception through onFailed. An empty
        // array yields an empty list.
        return new Gson().fromJson(data.optJSONArray("list").toString(), type);
    }
}
