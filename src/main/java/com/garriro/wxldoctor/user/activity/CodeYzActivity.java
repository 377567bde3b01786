/*
 * Lets the user upload front and back ID-card photos and then submit them. Tapping either image
 * records the pending side in updateType ("1" for front, "2" for back) and opens the gallery
 * through PictureTools. The picked image arrives in onActivityResult and is uploaded through
 * InfoSavePresenter. onUploadFileSuccess then stores the returned URL for the side named by
 * updateType and shows it. Submitting needs both URLs: with no "type" extra it calls
 * idCardValidate, and otherwise it calls changeWorkUnitInfo with the stored user's id.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.maillist.bean.KsBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.user.presenter.InfoSavePresenter;
import com.garriro.wxldoctor.user.view.InfoSaveView;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.PictureTools;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CodeYzActivity extends BaseActivity implements InfoSaveView {
    @BindView(R.id.iv_codez)
    ImageView iv_codez;
    @BindView(R.id.iv_codef)
    ImageView iv_codef;
    /**
     * Server URLs returned by uploads. Each stays null until its side has uploaded successfully.
     */
    String idCardFrontUrl, idCardRearUrl;
    /**
     * Defaults to "1", so an upload that finishes before either image is tapped fills the front
     * side.
     */
    String updateType = "1";
    InfoSavePresenter infoSavePresenter;
    UserBean userBean;
    /**
     * init overwrites this with the intent extra. When the screen is opened through start(Context)
     * the extra is null, and TextUtils.isEmpty treats that like an empty string.
     */
    String type = "";
    /**
     * The list is reused and cleared before each upload, so the presenter always receives exactly
     * one bean.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CodeYzActivity.class);
        context.startActivity(intent);
    }
    /**
     * Passing a type makes submit take the changeWorkUnitInfo path instead of idCardValidate.
     */
    public static void start(Context context,String type) {
        Intent intent = new Intent();
        intent.setClass(context, CodeYzActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        type=getIntent().getStringExtra("type");
        String Json = SPUtils.getString("UserBean");
        // userBean comes from the stored JSON and supplies getId for the changeWorkUnitInfo call.
        userBean = new Gson().fromJson(Json, UserBean.class);
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.iv_codef, R.id.iv_codez, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_codef:
                // updateType is set before the gallery opens because onUploadFileSuccess reads it
                // later to decide which side the URL belongs to.
                updateType = "2";
                PictureTools.gallery(this);
                break;
            case R.id.iv_codez:
                updateType = "1";
                PictureTools.gallery(this);
                break;
            case R.id.tv_send:
                if (TextUtils.isEmpty(idCardFrontUrl)) {
                    ToastUtil.toastLongMessage("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(idCardRearUrl)) {
                    ToastUtil.toastLongMessage("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(type)){
                    infoSavePresenter.idCardValidate(idCardFrontUrl, idCardRearUrl);
                }else{
                    infoSavePresenter.changeWorkUnitInfo(userBean.getId(),idCardFrontUrl, idCardRearUrl);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> images;
        // Only a successful result from the picture chooser is handled; a cancelled result or any
        // other request is ignored.
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            images = PictureSelector.obtainMultipleResult(data);
            // only the first selected image is uploaded
            LocalMedia media = images.get(0);
            String path;
            // A cropped image is uploaded from its crop output path, and an uncropped one from its
            // real path.
            if (media.isCut()) {
                path = media.getCutPath();
            } else {
                path = media.getRealPath();
            }
            imageList.clear();
            ImageUploadBean bean = new ImageUploadBean();
            bean.setLocalUrl(path);
            imageList.add(bean);
            infoSavePresenter.uploadFile(imageList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_codeyz;
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean bean) {
        // The side is decided by updateType at the time the callback runs, not at the time the
        // upload started.
        if ("1".equals(updateType)) {
            idCardFrontUrl = bean.getFileUrl();
            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.getFileUrl(), iv_codez);
        } else if ("2".equals(updateType)) {
            idCardRearUrl = bean.getFileUrl();
            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.getFileUrl(), iv_codef);
        }
    }

    /**
     * This overload only closes the screen and saves nothing locally.
     */
    @Override
    public void onUpdateSuccess() {
        finish();
    }

    @Override
    public void onUpdateSuccess(UserBean bean) {
        // Saves the login flag, token, user id and the whole bean as JSON, so later screens that
        // read "UserBean" see the updated state. Status "5" goes on to CodeYzActivity1, and the
        // screen finishes in every case.
        SPUtils.setBoolean(this, "is_login", true);
        SPUtils.saveString("token", bean.getToken());
        SPUtils.saveString("userId", bean.getId());
        SPUtils.saveString("UserBean", new Gson().toJson(bean));
        if ("5".equals(bean.getStatus())){
            CodeYzActivity1.start(this);
        }
        finish();
    }

    @Override
    public void onHospitalListSuccess(List<Hospital> hospitalList) {

    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> ksBeanList) {

    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> ksBeanList) {

    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {

    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zcBeanList) {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
