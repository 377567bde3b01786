/*
 * Acts as a settings hub. Each row click in onClick opens another settings or information screen.
 * Logout runs behind a confirmation dialog. The notification row sends the user to the system page
 * for one notification channel. Apart from the bound tv_zhyaq view, the screen keeps no state, and
 * init only styles the navigation bar.
 */
package com.garriro.wxldoctor.mine.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.ActivityManager;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.user.activity.LoginCodeActivity;
import com.garriro.wxldoctor.util.SPUtils;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_zhyaq)
    TextView tv_zhyaq;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_back, R.id.rl_zhaq, R.id.rl_zbqx, R.id.rl_xy, R.id.rl_about, R.id.tv_outlogin,R.id.rl_sp,R.id.rl_msg,R.id.rl_textsize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_zhaq:
                AccountActivity.start(this);
                break;
            case R.id.rl_zbqx:
                TaskSettingActivity.start(this);
                break;
            case R.id.rl_xy:
                ProtocolActivity.start(this,"2");
                break;
            case R.id.rl_about:
                AboutActivity.start(this);
                break;
            case R.id.tv_outlogin:
                // Building the dialog changes nothing. Only the confirm button in insure acts.
                // Touches outside are disabled below, so the dialog closes only through one of its
                // buttons.
                PromptTxDialog promptDialog = new PromptTxDialog(this, 0, "提示", "是否确认退出登录！", "确认", "取消");
                promptDialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        // Logout runs in this order: remove MainActivity from the app's activity
                        // stack, clear the is_login flag, open the login screen, sign out of the
                        // chat client, then finish this screen. The flag is cleared before the
                        // login screen starts.
                        ActivityManager.getScreenManager().popActivity(MainActivity.class);
                        SPUtils.setBoolean(SettingActivity.this, "is_login", false);
                        LoginCodeActivity.start(SettingActivity.this);
                        EMClient.getInstance().logout(true);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Without this, a tap outside the dialog would close it without calling either
                // listener method.
                promptDialog.setCanceledOnTouchOutside(false);
                promptDialog.show();
                break;
            case R.id.rl_sp:
                // Opens the system notification page instead of changing any setting inside the
                // app.
                openPush();
                break;
            case R.id.rl_msg:
                SettingMsgActivity.start(this);
                break;
            case R.id.rl_textsize:
                TextSizeActivity.start(this);
                break;
        }
    }


    /**
     * Acts only on API 26 and above, because notification channels and their per-channel settings
     * page exist only from that level. On older versions the click does nothing.
     */
    public void openPush() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.getNotificationChannel("hyphenate_chatuidemo_notification");
                // Open the system settings page of this app's chat notification channel
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                // This settings action needs both the package name and the channel id to find the
                // right app and channel. The id here matches the one passed to
                // getNotificationChannel above.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "hyphenate_chatuidemo_notification");
                startActivity(intent);
            }
        }
    }

}
