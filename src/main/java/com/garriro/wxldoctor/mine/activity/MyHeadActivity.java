/*
 * Lets the user change their head image. It reads the stored UserBean from SPUtils and shows the
 * current logo. Tapping tv_send opens a gallery crop, and the chosen image is uploaded through
 * PersonalPresenter. Once the upload returns a URL, the profile is sent back with only the head
 * image replaced. Leaving by back, tv_back or tv_quxiao sets result code 1 for the screen that
 * started it.
 */
package com.garriro.wxldoctor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.PersonalPresenter;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.PictureTools;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyHeadActivity extends BaseActivity implements PersonalView {

    @BindView(R.id.img_head)
    RoundImageView img_head;
    PersonalPresenter personalPresenter;
    /**
     * Profile decoded once in init; its other fields are resent unchanged when the head image is
     * updated.
     */
    UserBean userBean;

    /**
     * Holds the single image being uploaded; it is cleared before each new pick.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();
    String headUrl;

    /**
     * Started for a result with request code 1, so the caller receives the result code set here in
     * its onActivityResult; an Activity is needed rather than any Context.
     */
    public static void start(Activity context){
        Intent intent = new Intent();
        intent.setClass(context, MyHeadActivity.class);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The profile is decoded from the JSON string saved under "UserBean", and all later reads
        // use this copy.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        personalPresenter = new PersonalPresenter(this);
        personalPresenter.attachView(this);

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, userBean.getLogo(), img_head);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myhead;
    }

    @OnClick({R.id.tv_back, R.id.tv_quxiao, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Result code 1 is set on every exit path, including the back button, even when no
                // image was changed.
                setResult(1);
                finish();
                break;
            case R.id.tv_quxiao:
                setResult(1);
                finish();
                break;
            case R.id.tv_send:
                // The picked and cropped image comes back through onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureTools.galleryCrop(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finishing to reach the caller
        setResult(1);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer is handled, so a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String url = "";
                    // The cropped file is used when cropping took place; otherwise the original
                    // file's path is uploaded.
                    if (selectList.get(0).isCut()) {
                        url = selectList.get(0).getCutPath();
                    } else {
                        url = selectList.get(0).getRealPath();
                    }
                    // Clearing first means the upload sends only the latest pick.
                    imageList.clear();
                    ImageUploadBean bean = new ImageUploadBean();
                    bean.setLocalUrl(url);
                    imageList.add(bean);
                    personalPresenter.uploadFile(imageList);
                    break;
            }
        }
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.toastLongMessage("修改成功");
    }

    @Override
    public void onGetUserSuccess(UserBean userBean) {

    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onDictListSuccess(List<Dict> statusList) {

    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean uploadImage) {
        // The uploaded URL is shown at once and passed to updatePatientInfo as the new head image,
        // while every other argument comes from the stored profile; onUpdateSuccess then shows the
        // toast.
        headUrl = uploadImage.getFileUrl();
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, uploadImage.getFileUrl(), img_head);
        personalPresenter.updatePatientInfo(userBean.getId(), userBean.getBeGoodAt(),
                userBean.getRealName(), userBean.getPractExp(),
                userBean.getTitleCode(), userBean.getDutyCode(),
                headUrl, userBean.getJobNatureId(),
                userBean.getAmStartTime(), userBean.getAmEndTime(), userBean.getPmStartTime(),
                userBean.getPmEndTime());
    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> duty) {

    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> titles) {

    }
}
