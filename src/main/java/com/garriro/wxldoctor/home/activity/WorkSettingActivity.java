/*
 * Lets the user submit a hospitalization request for the jkNo passed in the start intent. init
 * reads jkNo and a UserBean parsed from the stored "UserBean" JSON, attaches a HomePresenter and
 * fills the header labels. The date row opens DateSelectActivity, and onActivityResult copies a
 * returned "date" extra into tv_date. send requires non-empty et_ch and tv_date before it calls
 * homePresenter.hospitalization. The presenter answers through the HomeView callbacks:
 * onScanQRCodeSuccess closes the screen with a toast, and onFailed shows the message.
 */
package com.garriro.wxldoctor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.home.presenter.HomePresenter;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.activity.DateSelectActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.List;

public class WorkSettingActivity extends BaseActivity implements HomeView {

    @BindView(R.id.tv_jkno)
    TextView tv_jkno;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_ks)
    TextView tv_ks;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_ch)
    EditText et_ch;

    /**
     * Set once in init from the launching intent, then shown in tv_jkno and sent with the request.
     */
    String jkNo;
    UserBean userBean;
    HomePresenter homePresenter;

    public static void start(Context context, String jkNo) {
        Intent intent = new Intent();
        intent.setClass(context, WorkSettingActivity.class);
        intent.putExtra("jkNo", jkNo);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        jkNo = getIntent().getStringExtra("jkNo");
        // userBean is parsed only here and reused by send for the user id and department id, so
        // both the header and the request depend on this stored JSON.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        homePresenter = new HomePresenter(this);
        // The presenter is built with this activity and attached as its view, so its results come
        // back to the HomeView methods below.
        homePresenter.attachView(this);
        tv_jkno.setText(jkNo);
        tv_hospitalName.setText(userBean.getHospitalName());
        tv_ks.setText(userBean.getDepartmentName());
    }

    @OnClick({R.id.tv_back, R.id.tv_send, R.id.rl_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                send();
                break;
            case R.id.rl_date:
                DateSelectActivity.start(this);
                break;
        }
    }

    private void send() {
        // The checks run in order and each one shows a toast and returns. If both fields are
        // empty, only the first message appears, and no request is sent.
        if ("".equals(getTextStr(et_ch))) {
            ToastUtil.toastLongMessage("请输入床号");
            return;
        }
        if ("".equals(getTextStr(tv_date))) {
            ToastUtil.toastLongMessage("请输入入院日期");
            return;
        }
        // The request sends the text exactly as shown in the two fields, together with the user's
        // id and department id.
        homePresenter.hospitalization(jkNo, userBean.getId(), et_ch.getText().toString(), tv_date.getText().toString(), userBean.getDepartmentId());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 counts as a picked date, and requestCode is not checked.
        if (resultCode == 2) {
            tv_date.setText(data.getStringExtra("date"));
        }
    }

    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> doctorBeanList, int count) {

    }

    @Override
    public void onScanQRCodeSuccess() {
        // A successful request closes the screen and then shows the success toast.
        finish();
        ToastUtil.toastLongMessage("操作成功");
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_worksetting;
    }
}
