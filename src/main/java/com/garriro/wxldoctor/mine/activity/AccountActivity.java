/*
 * Shows the signed-in user's account details and opens the phone and password screens. init reads
 * the UserBean JSON stored in SPUtils under "UserBean", parses it with Gson and fills the three
 * text views. Clicks then either finish the screen, open PhoneActivity, or open one of two
 * password screens, depending on whether a password is already set. userBean is read once in init
 * and is not refreshed while the activity stays open.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.activity.UpdatePwdActivity;
import com.garriro.wxldoctor.user.activity.UpdatePwdPhoneCodeActivity;
import com.garriro.wxldoctor.util.SPUtils;

public class AccountActivity extends BaseActivity {
    @BindView(R.id.tv_jkno)
    TextView tv_jkno;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_mima)
    TextView tv_mima;
    /**
     * Parsed copy of the stored user record, read by initDatas and by the password branch of
     * onClick.
     */
    UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        // Runs after parsing, because it reads userBean.
        initDatas();
    }

    private void initDatas() {
        tv_jkno.setText(userBean.getXlNo());
        // TextUtils.isEmpty treats null and "" the same way, so both show the fixed not-bound
        // label instead of a number.
        tv_phone.setText((TextUtils.isEmpty(userBean.getPhoneNo()) ? "未绑定" : userBean.getPhoneNo()));
        // The isSetPassword flag chooses between the two fixed status labels.
        tv_mima.setText((userBean.isSetPassword() ? "已设置" : "未设置"));
    }

    @OnClick({R.id.rl_phone, R.id.rl_pwd, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_pwd:
                // Without a password set, the phone-code screen opens; with one, the
                // update-password screen opens.
                if (!userBean.isSetPassword()) {
                    UpdatePwdPhoneCodeActivity.start(this);
                } else {
                    UpdatePwdActivity.start(this);
                }
                break;
            case R.id.rl_phone:
          PhoneActivity.start(this);
                break;
            default:
                break;
        }
    }
}
