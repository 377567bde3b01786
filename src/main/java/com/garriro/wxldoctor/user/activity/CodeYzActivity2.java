/*
 * Lets the user pick one gallery image, upload it through InfoSavePresenter, and submit the
 * returned URL as the practising certificate. With no "type" extra the URL goes to
 * practCertifyValidate; with one, it goes to changeWorkUnitInfoY along with the stored user's id.
 * init restores the user from the "UserBean" JSON in SPUtils and attaches the presenter. Tapping
 * the image opens the cropping gallery, onActivityResult uploads the pick, onUploadFileSuccess
 * keeps the URL and shows it, and tv_send submits it. When the UserBean update arrives, a status
 * of "3" opens BaseInfofillinActivity, and this screen always closes.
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

public class CodeYzActivity2 extends BaseActivity implements InfoSaveView {
    @BindView(R.id.iv_code)
    ImageView iv_code;

    InfoSavePresenter infoSavePresenter;
    /**
     * Stays null until an upload succeeds, and send is refused while it is empty.
     */
    String practCertifyUrl;
    /**
     * Cleared before each upload, so only the newest pick is sent.
     */
    List<ImageUploadBean> imageList=new ArrayList<>();
    UserBean userBean;
    /**
     * Set in init from the intent extra, which is null after start(context).
     */
    String type="";
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CodeYzActivity2.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, CodeYzActivity2.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        type=getIntent().getStringExtra("type");
        // Reads the bean that CodeYzActivity1 saves before opening this screen. Its id is needed
        // only on the work-unit branch.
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
                if(TextUtils.isEmpty(practCertifyUrl)){
                    ToastUtil.toastLongMessage("请上传医师执业证明");
                    return;
                }

                // Example: a null or "" type sends practCertifyValidate(url). Any other value
                // sends changeWorkUnitInfoY(id, url).
                if(TextUtils.isEmpty(type)){
                    infoSavePresenter.practCertifyValidate(practCertifyUrl);
                }else {
                    infoSavePresenter.changeWorkUnitInfoY(userBean.getId(),practCertifyUrl);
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
                // Uses the cropped file if there is one, and the original path otherwise.
                String realPath = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
                imageList.clear();
                ImageUploadBean bean = new ImageUploadBean();
                bean.setLocalUrl(realPath);
                imageList.add(bean);
                //上传图片
                infoSavePresenter.uploadFile(imageList);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_codeyz2;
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
        // A later successful upload replaces this URL.
        practCertifyUrl=bean.getFileUrl();
        GlideEngine.createGlideEngine().loadRoundImage(
                mContext,
                bean.getFileUrl(),
                iv_code
        );
    }

    @Override
    public void onUpdateSuccess(UserBean bean) {
        // Unlike CodeYzActivity1, this callback stores nothing in SPUtils; it only uses the status
        // to decide the next screen.
        if ("3".equals(bean.getStatus())){
            BaseInfofillinActivity.start(this);
        }
        // The screen closes whatever the status is.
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
