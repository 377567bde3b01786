/*
 * Serves as the circle tab: six entry rows open their screens, and one of them starts a QR scan
 * whose result comes back through onActivityResult. homePresenter is created and attached in
 * onViewCreated; scanned text without "ap" goes to it, and its success callback shows a toast. The
 * white navigation bar is set when the view is created and again each time the fragment is shown.
 */
package com.garriro.wxldoctor.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.circle.activity.NoticeListActivity;
import com.garriro.wxldoctor.circle.activity.WzgcListActivity;
import com.garriro.wxldoctor.circle.activity.XlqListActivity1;
import com.garriro.wxldoctor.circle.yxk.fragment.YxkHomeActivity;
import com.garriro.wxldoctor.home.activity.CustomCaptureActivity;
import com.garriro.wxldoctor.home.activity.WorkSettingActivity;
import com.garriro.wxldoctor.home.presenter.HomePresenter;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.List;

/**
 * 医圈
 */
public class CircleFragment extends BaseFragment implements HomeView {

    /**
     * Null until onViewCreated, which onActivityResult relies on when it passes scan text on.
     */
    HomePresenter homePresenter;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteNavigationBar();
        homePresenter = new HomePresenter(getContext());
        homePresenter.attachView(this);
    }

    /**
     * ll_yxk and ll_kzx open the same screen, told apart only by the type string "2" or "1".
     */
    @OnClick({R.id.ll_hytz, R.id.ll_yxk, R.id.ll_kzx, R.id.ll_xlq, R.id.ll_wzgc, R.id.ll_sys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hytz:
                NoticeListActivity.start(getContext());
                break;
            case R.id.ll_yxk:
                YxkHomeActivity.start(getContext(), "2");
                break;
            case R.id.ll_kzx:
                YxkHomeActivity.start(getContext(), "1");
                break;
            case R.id.ll_xlq:
                XlqListActivity1.start(getContext());
                break;

            case R.id.ll_wzgc:
                WzgcListActivity.start(getContext());
                break;
            case R.id.ll_sys:
                // Request code 1 is the value onActivityResult checks to recognise this scan.
                CustomCaptureActivity.start(this, 1);
                break;
        }
    }

    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> list, int allListCount) {

    }

    @Override
    public void onScanQRCodeSuccess() {
        ToastUtil.toastLongMessage("添加成功");
    }

    @Override
    public void onFailed(String desc) {

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan with request code 1 that ended with RESULT_OK is handled; a null bundle
        // ends it with no message.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_data");
                Log.e("扫码结果", result);
                // Any text containing "ap" anywhere, for example "xapx", opens WorkSettingActivity
                // with it; every other text is sent to the presenter.
                if (result.contains("ap")) {
                    WorkSettingActivity.start(getContext(), result);
                } else {
                    homePresenter.scanQRCode(result);
                }
            } else if (bundle.getInt("result_type") == 2) {
                // result_type 2 reports a failed decode; values other than 1 and 2 are ignored.
                ToastUtil.toastShortMessage("解析二维码失败");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the white navigation bar when the fragment is shown again, since
        // onViewCreated does not run on show or hide.
        if (!hidden) {
            setWhiteNavigationBar();
        }
    }
}
