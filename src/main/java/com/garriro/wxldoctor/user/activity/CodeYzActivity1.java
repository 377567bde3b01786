/*
 * Lets the user pick one gallery image, upload it through InfoSavePresenter, and submit the
 * returned file URL. With no "type" extra the URL goes to jobCardValidate; with one, it goes to
 * changeWorkUnitInfoZ along with the stored user's id. init restores the user from the "UserBean"
 * JSON in SPUtils and attaches the presenter. Tapping the image opens the cropping gallery,
 * onActivityResult uploads the pick, onUploadFileSuccess keeps the URL and shows it, and tv_send
 * submits it. When the UserBean update arrives, the login data is saved again, a status of "4"
 * opens CodeYzActivity2, and this screen closes.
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

public class CodeYzActivity1 extends BaseActivity implements InfoSaveView {
    @BindView(R.id.iv_code)
    ImageView iv_code;

    InfoSavePresenter infoSavePresenter;
    /**
     * Remote URL of the last uploaded image. It stays null until onUploadFileSuccess runs, and
     * send is refused while it is empty.
     */
    String jobCardUrl;
    /**
     * Reused for every upload and cleared first, so the presenter receives exactly one image per
     * call.
     */
    List<ImageUploadBean> imageList=new ArrayList<>();
    UserBean userBean;
    /**
     * Overwritten in init by the intent extra, which is null when the one-argument start was used.
     */
    String type="";
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CodeYzActivity1.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, CodeYzActivity1.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        type=getIntent().getStringExtra("type");
        // Must be restored before send is pressed, because the work-unit branch reads
        // userBean.getId().
        userBean=new Gson().fromJson(SPUtils.getString("UserBean"),UserBean.class);
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
    }

    @OnClick({R.id.iv_code, R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                if(TextUtils.isEmpty(jobCardUrl)){
                    ToastUtil.toastLongMessage("请上传医师执业证证明");
                    return;
                }

                // Example: start(context) leaves type null, and isEmpty(null) is true, so the
                // validation request is sent. start(context, "x") instead takes the work-unit
                // branch with the user id.
                if(TextUtils.isEmpty(type)){
                    infoSavePresenter.jobCardValidate(jobCardUrl);
                }else {
                    infoSavePresenter.changeWorkUnitInfoZ(userBean.getId(),jobCardUrl);
                }
                break;
            case R.id.iv_code:
                //启动相册并获取图片
                PictureTools.galleryCrop(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//是否选择，没选择就不会继续
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used.
                LocalMedia localMedia = resultList.get(0);
                // If the image was cropped, the cropped file is uploaded; otherwise the original
                // file path is used.
                String realPath = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
                imageList.clear();
                ImageUploadBean bean = new ImageUploadBean();
                bean.setLocalUrl(realPath);
                // Only the local path is filled in; the upload result comes back through
                // onUploadFileSuccess.
                imageList.add(bean);
                //上传图片
                infoSavePresenter.uploadFile(imageList);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_codeyz1;
    }


    @Override
    public void onZcBeanListSuccess(List<ZcBean> data) {

    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> data) {

    }


    @Override
    public void onKsBeanListSuccess(List<KsBean> data) {

    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> data) {

    }

    @Override
    public void onHospitalListSuccess(List<Hospital> data) {

    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean bean) {
        // Picking and uploading again replaces this URL, so send always submits the most recent
        // upload.
        jobCardUrl=bean.getFileUrl();
        GlideEngine.createGlideEngine().loadRoundImage(
                mContext,
                bean.getFileUrl(),
                iv_code
        );
    }

    @Override
    public void onUpdateSuccess(UserBean bean) {
        // These are saved before CodeYzActivity2 starts because its init reads "UserBean" from
        // SPUtils, so it sees this updated bean.
        SPUtils.setBoolean(this, "is_login", true);
        SPUtils.saveString("token", bean.getToken());
        SPUtils.saveString("userId", bean.getId());
        SPUtils.saveString("UserBean", new Gson().toJson(bean));
        if ("4".equals(bean.getStatus())){
            CodeYzActivity2.start(this);
        }
        // The screen closes on both outcomes, whether or not the next step was opened.
        finish();
    }

    @Override
    public void onUpdateSuccess() {
        finish();
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
