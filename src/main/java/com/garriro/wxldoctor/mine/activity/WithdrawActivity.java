/*
 * Withdrawal screen: takes an amount, checks it against the available income passed in at start,
 * then pays out through either the Alipay screen or a WeChat payout. start puts the income in as a
 * string extra. init parses it into doctorIncome and shows it as the hint. The send button
 * validates the amount before choosing the channel from the two check boxes. The WeChat route
 * first fetches the user's WeChat profile through UMShareAPI, then calls
 * WithdrawPresenter.withdraw with its openid; success closes the screen.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.presenter.WithdrawPresenter;
import com.garriro.wxldoctor.mine.view.WithdrawView;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WithdrawActivity extends BaseActivity implements WithdrawView {

    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.et_amount)
    EditText et_amount;

    WithdrawPresenter withdrawPresenter;
    /**
     * Upper limit for a withdrawal. It stays 0 when the extra is missing or empty, so in that case
     * any positive amount is refused.
     */
    double doctorIncome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian;
    }


    /**
     * The income travels as text. init parses it with Double.parseDouble, so it must be a plain
     * decimal such as "120.5".
     */
    public static void start(Context context,String doctorIncome){
        Intent intent = new Intent();
        intent.setClass(context, WithdrawActivity.class);
        intent.putExtra("doctorIncome",doctorIncome);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctorIncome"))) {
            doctorIncome = Double.parseDouble(getIntent().getStringExtra("doctorIncome"));
            et_amount.setHint(doctorIncome+"");
        }

        withdrawPresenter = new WithdrawPresenter(this);
        withdrawPresenter.attachView(this);
    }

    @OnClick({R.id.tv_back,R.id.ll_wechat,R.id.ll_zfb,R.id.tv_send})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            // The two rows act like radio buttons: tapping one checks its box and clears the
            // other.
            case R.id.ll_wechat:
                cb_alipay.setChecked(false);
                cb_wechat.setChecked(true);
                break;
            case R.id.ll_zfb:
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            case R.id.tv_send:
                // Checks run in this order: empty text, text that cannot be parsed, then an amount
                // above doctorIncome. For example, with an income of 120.5, the input "150" gets
                // the over-limit toast and "100" passes.
                if ("".equals(getTextStr(et_amount))) {
                    ToastUtil.toastShortMessage("请输入提现金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(getTextStr(et_amount));
                } catch (NumberFormatException e) {
                    // a lone "." or other text is no amount
                    ToastUtil.toastShortMessage("请输入提现金额");
                    return;
                }
                if (!"".equals(getTextStr(et_amount)) && amount > doctorIncome) {
                    ToastUtil.toastShortMessage("提现金额超过可提现金额");
                    return;
                }
                // With neither box checked, nothing happens. Both channels receive the raw text,
                // not the parsed double.
                if (cb_alipay.isChecked()) {
                    AlipayActivity.start(this, getTextStr(et_amount));
                } else if (cb_wechat.isChecked()){
                    // WeChat authorization starts only when Utils.isFastClick() returns true.
                    if (Utils.isFastClick())
                        authorization(SHARE_MEDIA.WEIXIN);
                }
                break;
        }
    }

    /**
     * 授权
     *
     * @param share_media SHARE_MEDIA
     */
    private void authorization(SHARE_MEDIA share_media) {
        // Asks UMShareAPI for the WeChat user info. The outcome arrives in onComplete; errors and
        // cancellation are ignored.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Sends channel "WX" with the current amount text and the openid; the other
                // arguments are empty strings.
                if (!"".equals(map.get("openid"))) {
                    withdrawPresenter.withdraw("WX",getTextStr(et_amount),"",map.get("openid"),"","");
                } else {
                    ToastUtil.toastLongMessage("微信登录授权失败，无法提现");
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    @Override
    public void onWithdrawSuccess() {
        ToastUtil.toastLongMessage("提现成功");
        finish();
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
