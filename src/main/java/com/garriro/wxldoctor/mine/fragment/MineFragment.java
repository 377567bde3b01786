/*
 * Shows the logged-in doctor's profile card and the entry points to the related screens. On each
 * resume it first draws the profile from the UserBean JSON cached in SPUtils, then asks
 * PersonalPresenter for fresh data. The success callback writes the new data back to the same
 * cache key and redraws, so the cache is both the display source and the shared state between the
 * two steps. The presenter must be created and attached in onViewCreated before onResume calls it.
 */
package com.garriro.wxldoctor.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.activity.CollectionActivity;
import com.garriro.wxldoctor.mine.activity.MyProfitActivity;
import com.garriro.wxldoctor.mine.activity.PersonalActivity;
import com.garriro.wxldoctor.mine.activity.SettingActivity;
import com.garriro.wxldoctor.mine.activity.WdEwmActivity;
import com.garriro.wxldoctor.mine.activity.WdrzActivity;
import com.garriro.wxldoctor.mine.activity.ZyscActivity;
import com.garriro.wxldoctor.mine.activity.ysz.WdyszListActivity;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.PersonalPresenter;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

/**
 * 描述: 我的界面
 */
public class MineFragment extends BaseFragment implements PersonalView {
    @BindView(R.id.tv_topview)
    TextView tvTopview;
    @Override
    public int getlayoutId() {
        return R.layout.fragment_mine;
    }

    @BindView(R.id.img_head)
    RoundImageView img_head;//头像
    @BindView(R.id.tv_name)
    FontResizeView tv_name;
    @BindView(R.id.tv_jkno)
    FontResizeView tv_jkno;
    @BindView(R.id.tv_yy)
    FontResizeView tv_yy;
    @BindView(R.id.tv_ks)
    FontResizeView tv_ks;
    @BindView(R.id.tv_hzcs)
    FontResizeView tv_hzcs;
    @BindView(R.id.tv_gzrs)
    FontResizeView tv_gzrs;
    @BindView(R.id.tv_myd)
    FontResizeView tv_myd;
    /**
     * The presenter is created once per view in onViewCreated. onResume dereferences it, so that
     * order must be kept.
     */
    PersonalPresenter personalPresenter;
    /**
     * Holds the last profile drawn. initViews overwrites it from storage, and onGetUserSuccess
     * overwrites it from the server.
     */
    UserBean userBean;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMineNavigationBar();
        personalPresenter = new PersonalPresenter(getContext());
        personalPresenter.attachView(this);
    }

    /**
     * Requires UserBean JSON to be saved already under the key "UserBean". The parsed object is
     * used at once with no null check, so a missing or empty value leaves userBean null at the
     * next line.
     */
    private void initViews(){
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, userBean.getLogo(), img_head);
        tv_name.setFontText(userBean.getRealName());
        tv_jkno.setFontText("杏林号：" + userBean.getXlNo());
        tv_yy.setFontText("医院：" + userBean.getHospitalName());
        tv_ks.setFontText("科室：" + userBean.getDepartmentName());
        // Prefixing "" turns the order quantity into text, so a value of 12 displays as "12".
        tv_hzcs.setFontText("" + userBean.getOrderQuantity());
        tv_gzrs.setFontText(userBean.getFansQuantity());
        // Appends the score unit, so a grade of 4.8 displays as "4.8分".
        tv_myd.setFontText(userBean.getGrade() + "分");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached profile is drawn first so the card is filled before the network reply
        // arrives. The presenter call then refreshes it through onGetUserSuccess.
        initViews();
        personalPresenter.doctorInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment does not rerun onViewCreated, so the navigation bar is set
        // again here each time the fragment becomes visible.
        if (!hidden) {
            setMineNavigationBar();
        }
    }

    @OnClick({R.id.tv_name, R.id.img_head, R.id.iv_ewm, R.id.ll_zysc, R.id.ll_zyjl, R.id.ll_wdysz, R.id.ll_wdsy, R.id.ll_sc, R.id.ll_wdrz, R.id.ll_setting, R.id.ll_item})
    public void onClick(View view) {

        // img_head and ll_item fall through to the same case and both open the personal page.
        switch (view.getId()) {
            case R.id.img_head:
            case R.id.ll_item:
                PersonalActivity.start(getContext());
                break;
            case R.id.iv_ewm://二维码
                WdEwmActivity.start(getContext());
                break;
            case R.id.ll_sc://收藏
                CollectionActivity.start(getContext());
                break;
            case R.id.ll_setting://设置
                SettingActivity.start(getContext());
                break;
            case R.id.ll_wdrz://我的认证
                WdrzActivity.start(getContext());
                break;
            case R.id.ll_wdsy://我的收益
                MyProfitActivity.start(getContext());
                break;
            case R.id.ll_wdysz:
                WdyszListActivity.start(getContext());
                break;
            case R.id.ll_zyjl://执业经历
                // The two entries open the same ZyscActivity and differ only in the string
                // argument: "2" here and "1" for ll_zysc below.
                ZyscActivity.start(getContext(), "2");
                break;
            case R.id.ll_zysc:
                ZyscActivity.start(getContext(), "1");
                break;
        }
    }

    @Override
    public void onGetUserSuccess(UserBean userBean) {
            // Updates the field, then stores the same object as JSON under the key initViews
            // reads. initViews therefore redraws from the copy just written, and the next onResume
            // starts from this data.
            this.userBean = userBean;
        SPUtils.saveString("UserBean",new Gson().toJson(userBean));
        initViews();
    }

    /**
     * The remaining PersonalView callbacks are left empty because this screen only asks the
     * presenter for doctorInfo.
     */
    @Override
    public void onDictListSuccess(List<Dict> dictList) {
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean uploadBean) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> bean) {

    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> bean) {

    }

    @Override
    public void onFailed(String msg) {
        // On failure the cached profile stays on screen and only a long toast shows the message.
        ToastUtil.toastLongMessage(msg);
    }

}
