/*
 * Password-change screen that takes the old password and the new one entered twice, checks them
 * locally and sends the change through PersonalPresenter. Only onUpdateSuccess and onFailed act.
 * The other PersonalView callbacks are empty, since this screen makes no other request.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.PersonalPresenter;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.ClearEditText;

import java.util.List;

/**
 * Changing the password: the old one and the new one twice.
 */
public class UpdatePwdActivity extends BaseActivity implements PersonalView {
    @BindView(R.id.et_oldPwd)
    ClearEditText et_oldPwd;
    @BindView(R.id.et_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.et_pwd1)
    ClearEditText et_pwd1;
    /**
     * Created and attached in init, before any click reaches updatePassword.
     */
    PersonalPresenter personalPresenter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpdatePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        personalPresenter = new PersonalPresenter(this);
        personalPresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // Checks run in order and stop at the first failure: old password present, new one
                // 6 to 18 characters long, and both new entries equal. For example, "abc12"
                // entered twice fails the length check.
                if ("".equals(getTextStr(et_oldPwd))) {
                    ToastUtil.toastLongMessage("请输入原密码");
                } else if (getTextStr(et_pwd).length() < 6 || getTextStr(et_pwd).length() > 18) {
                    ToastUtil.toastLongMessage("请输入6-18位密码");
                } else if (!getTextStr(et_pwd).equals(getTextStr(et_pwd1))) {
                    ToastUtil.toastLongMessage("密码不一致");
                } else {
                    // Only the first new entry is sent; the second serves only for the comparison.
                    personalPresenter.updatePassword(getTextStr(et_oldPwd), getTextStr(et_pwd));
                }
                break;
        }
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.toastLongMessage("修改成功");
        // Closes only after success is reported; a failure leaves the screen open with the message
        // shown.
        finish();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onGetUserSuccess(UserBean userBean) {
    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeans) {
    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zcBeans) {
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {
    }

    @Override
    public void onDictListSuccess(List<Dict> dictList) {
    }
}
