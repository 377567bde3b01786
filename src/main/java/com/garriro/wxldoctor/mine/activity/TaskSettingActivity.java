/*
 * Loads and saves four configuration values for the stored user. init parses the saved user
 * record, then asks TaskSettingPresenter for the current config; when it arrives through
 * onDoctorConfigSuccess, the four edit fields are filled. Send checks that no field is empty and
 * passes the values with the user's id to the presenter. Its onSuccess shows a toast and closes
 * the screen.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.bean.DoctorConfig;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.TaskSettingPresenter;
import com.garriro.wxldoctor.mine.view.TaskSettingView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.List;

public class TaskSettingActivity extends BaseActivity implements TaskSettingView {

    @BindView(R.id.et_outpatientAmount)
    EditText et_outpatientAmount;
    @BindView(R.id.et_hospitalizationAmout)
    EditText et_hospitalizationAmout;
    @BindView(R.id.et_appointmentCount)
    EditText et_appointmentCount;
    @BindView(R.id.et_returnVisit)
    EditText et_returnVisit;

    TaskSettingPresenter taskSettingPresenter;
    /**
     * Stays null until the config request succeeds; initViews reads it, so initViews must be
     * called only from that callback.
     */
    DoctorConfig doctorConfig;
    UserBean userBean;

    public static void start(Context mContext) {
        Intent starter = new Intent();
        starter.setClass(mContext, TaskSettingActivity.class);
        mContext.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The user record is stored as JSON text under the "UserBean" key and parsed here with
        // Gson; send later needs its id.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        taskSettingPresenter = new TaskSettingPresenter(this);
        taskSettingPresenter.attachView(this);
        taskSettingPresenter.doctorConfigInfo();
    }

    private void initViews() {
        et_outpatientAmount.setText(doctorConfig.getOutpatientAmount());
        et_hospitalizationAmout.setText(doctorConfig.getHospitalizationAmout());
        et_appointmentCount.setText(doctorConfig.getAppointmentCount());
        et_returnVisit.setText(doctorConfig.getReturnVisit());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tasksetting;
    }

    @OnClick({R.id.tv_back, R.id.rl_zbqx, R.id.rl_hf, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_zbqx:
                ZbqxActivity.start(this);
                break;
            case R.id.tv_send:
                send();
                break;
            case R.id.rl_hf:
                // This case matches but does nothing, so a click on rl_hf is consumed without any
                // effect.
                break;
        }
    }

    private void send() {
        // The fields are checked in screen order and only the first empty one is reported. For
        // example, with the first two both empty, only the outpatient prompt appears.
        if ("".equals(getTextStr(et_outpatientAmount))) {
            ToastUtil.toastLongMessage("请输入门诊咨询费用");
        } else if ("".equals(getTextStr(et_hospitalizationAmout))) {
            ToastUtil.toastLongMessage("请输入住院咨询费用");
        } else if ("".equals(getTextStr(et_appointmentCount))) {
            ToastUtil.toastLongMessage("请输入门诊预约人数");
        } else if ("".equals(getTextStr(et_returnVisit))) {
            ToastUtil.toastLongMessage("请输入回访设置");
        } else {
            // The argument order here is appointment count, hospitalization, outpatient, then
            // return visit, which differs from the order of the checks above. Keep it aligned with
            // the presenter's parameter list when editing.
            taskSettingPresenter.updateDoctorConfig(userBean.getId(), et_appointmentCount.getText().toString(),
                    et_hospitalizationAmout.getText().toString(), et_outpatientAmount.getText().toString(),
                    et_returnVisit.getText().toString());
        }
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastLongMessage("保存成功");
        // The screen closes only after the presenter reports success. On failure, onFailed shows
        // the message and the entered values remain for another try.
        finish();
    }

    @Override
    public void onDoctorConfigSuccess(DoctorConfig doctorConfig) {
        this.doctorConfig = doctorConfig;
        initViews();
    }

    @Override
    public void onGetDoctorListSuccess(List<DoctorBean> doctorList) {

    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
