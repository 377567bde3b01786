/*
 * Collects a name and account for an ALIPAY withdrawal of an amount passed in the launching
 * intent, and submits it through WithdrawPresenter. init rejects an empty amount by showing a
 * toast and finishing; otherwise it creates the presenter and attaches this activity as its
 * WithdrawView. Submitting checks both fields, shows progressDialog, then calls withdraw. Success
 * shows a toast and finishes; failure shows a toast and dismisses the dialog.
 */
package com.garriro.wxldoctor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.presenter.WithdrawPresenter;
import com.garriro.wxldoctor.mine.view.WithdrawView;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.ClearEditText;

public class AlipayActivity extends BaseActivity implements WithdrawView {
    WithdrawPresenter withdrawPresenter;
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.et_account)
    ClearEditText et_account;
    /**
     * Replaced in init by the "amount" intent extra.
     */
    String amount = "";
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay_withdraw;
    }

    public static void start(Activity activity, String amount) {
        Intent intent = new Intent();
        intent.setClass(activity, AlipayActivity.class);
        intent.putExtra("amount", amount);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        amount = getIntent().getStringExtra("amount");
        // Only the exact empty string is rejected; getStringExtra returns null when the extra is
        // absent, which this comparison does not match, so the presenter is still created.
        if ("".equals(amount)) {
            ToastUtil.toastShortMessage("参数异常");
            finish();
        } else {
            withdrawPresenter = new WithdrawPresenter(AlipayActivity.this);
            withdrawPresenter.attachView(this);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The name is checked before the account; the first empty field shows its toast
                // and returns before the dialog opens or a request is sent.
                if ("".equals(getTextStr(et_name))) {
                    ToastUtil.toastShortMessage("请输入姓名");
                    return;
                } else if ("".equals(getTextStr(et_account))) {
                    ToastUtil.toastShortMessage("请输入支付宝账号");
                    return;
                }
                // The dialog opens before the request; onFailed dismisses it, and on success the
                // activity finishes.
                progressDialog.show();
                withdrawPresenter.withdraw("ALIPAY", amount, "", "", getTextStr(et_account), getTextStr(et_name));
                break;
        }
    }

    @Override
    public void onWithdrawSuccess() {
        ToastUtil.toastLongMessage("申请成功，请等待审核！");
        finish();
    }

    @Override
    public void onFailed(String error) {
        ToastUtil.toastShortMessage(error);
        // Dismissing the dialog returns control to the form, so the user can edit the fields and
        // submit again.
        progressDialog.dismiss();
    }
}
