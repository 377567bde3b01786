/*
 * Shows the user's review status and four document images. init parses the cached "UserBean" JSON
 * from SPUtils into userBean, attaches a PersonalPresenter and calls changeWorkUnit. The presenter
 * answers through onGetUserSuccess, which stores the fresh bean in reUserBean and fills the views.
 * For each value shown, the fresh bean wins when its value is non-empty; otherwise the cached bean
 * is used. onRestart repeats the request, so the screen refreshes after the user comes back from
 * any screen it opens.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.PersonalPresenter;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.user.activity.CodeYzActivity;
import com.garriro.wxldoctor.user.activity.CodeYzActivity1;
import com.garriro.wxldoctor.user.activity.CodeYzActivity2;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.FontResizeView;

import java.util.List;

public class WdrzActivity extends BaseActivity implements PersonalView {

    @BindView(R.id.iv_sfzz)
    ImageView iv_sfzz;
    @BindView(R.id.iv_sfzf)
    ImageView iv_sfzf;
    @BindView(R.id.iv_zyzm)
    ImageView iv_zyzm;
    @BindView(R.id.iv_yszyz)
    ImageView iv_yszyz;
    @BindView(R.id.tv_zt)
    FontResizeView tv_zt;

    /**
     * Created in init and reused by onRestart; it is attached to this activity before any request
     * is made.
     */
    PersonalPresenter personalPresenter;
    /**
     * Snapshot parsed from SPUtils in init. It is read only as the fallback when the fresh bean
     * leaves a field empty.
     */
    UserBean userBean;
    /**
     * Bean delivered by the latest onGetUserSuccess. initViews reads it and runs only after it has
     * been set.
     */
    UserBean reUserBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wdrz;
    }

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, WdrzActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        userBean= new Gson().fromJson(SPUtils.getString("UserBean"),UserBean.class);

        personalPresenter = new PersonalPresenter(this);
        personalPresenter.attachView(this);
        // The reply arrives in onGetUserSuccess or onFailed.
        personalPresenter.changeWorkUnit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks again each time the user returns to this activity, so changes made in the screens
        // opened from onClick show up.
        personalPresenter.changeWorkUnit();
    }

    /**
     * Fills the status text and the four images, preferring reUserBean and falling back to
     * userBean field by field.
     */
    private void initViews(){
        // A non-empty fresh status decides on its own. For example, a fresh "" with a cached "1"
        // shows the approved text, while a fresh "3" matches no branch and leaves the text as it
        // was.
        if (!TextUtils.isEmpty(reUserBean.getStatus())) {
            if ("0".equals(reUserBean.getStatus())) {
                tv_zt.setFontText("审核状态：待审核");
            } else if ("1".equals(reUserBean.getStatus())) {
                tv_zt.setFontText("审核状态：审核通过");
            } else if ("2".equals(reUserBean.getStatus())) {
                tv_zt.setFontText("审核状态：审核驳回");
            }
        } else {
            if ("0".equals(userBean.getStatus())) {
                tv_zt.setFontText("审核状态：待审核");
            } else if ("1".equals(userBean.getStatus())) {
                tv_zt.setFontText("审核状态：审核通过");
            } else if ("2".equals(userBean.getStatus())) {
                tv_zt.setFontText("审核状态：审核驳回");
            }
        }

        // Each image is chosen separately, so the ID card front may come from the fresh bean while
        // the back comes from the cache.
        if (!TextUtils.isEmpty(reUserBean.getIdCardFrontUrl())) {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, reUserBean.getIdCardFrontUrl(), iv_sfzz);
        }else {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, userBean.getIdCardFrontUrl(), iv_sfzz);
        }
        if (!TextUtils.isEmpty(reUserBean.getIdCardRearUrl())) {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, reUserBean.getIdCardRearUrl(), iv_sfzf);
        }else {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, userBean.getIdCardRearUrl(), iv_sfzf);
        }
        if (!TextUtils.isEmpty(reUserBean.getJobCardUrl())) {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, reUserBean.getJobCardUrl(), iv_zyzm);
        }else {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, userBean.getJobCardUrl(), iv_zyzm);
        }
        if (!TextUtils.isEmpty(reUserBean.getPractCertifyUrl())) {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, reUserBean.getPractCertifyUrl(), iv_yszyz);
        }else {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, userBean.getPractCertifyUrl(), iv_yszyz);
        }
    }

    /**
     * Each document row opens its own screen with the "update" argument; tv_reUpdate opens
     * ReUploadActivity instead.
     */
    @OnClick({R.id.tv_back,R.id.tv_sfz,R.id.tv_zyzm,R.id.tv_yszyz,R.id.tv_reUpdate})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sfz:
                CodeYzActivity.start(this,"update");
                break;
            case R.id.tv_zyzm:
                CodeYzActivity1.start(this,"update");
                break;
            case R.id.tv_yszyz:
                CodeYzActivity2.start(this,"update");
                break;
            case R.id.tv_reUpdate:
                ReUploadActivity.start(this);
                break;
        }
    }

    @Override
    public void onGetUserSuccess(UserBean userBean) {
        this.reUserBean = userBean;
        initViews();
    }

    /**
     * This callback and the ones after it belong to PersonalView and have no work to do on this
     * screen.
     */
    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onDictListSuccess(List<Dict> dictBeanList) {

    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {

    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zwBeanList) {

    }

    /**
     * Shows the presenter's error text as a long toast; the views keep their previous content.
     */
    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
