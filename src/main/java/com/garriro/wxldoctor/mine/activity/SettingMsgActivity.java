/*
 * Shows three message-setting switches, seeds them from the shared model held by DemoHelper, and
 * writes every later toggle straight back to that model. The notification switch also shows or
 * hides the rows that hold the sound and vibrate switches.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.DemoHelper;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.common.model.DemoModel;

public class SettingMsgActivity extends BaseActivity {

    @BindView(R.id.switch_notification)
    Switch switch_notification;
    @BindView(R.id.switch_sound)
    Switch switch_sound;
    @BindView(R.id.switch_vibrate)
    Switch switch_vibrate;
    @BindView(R.id.rl_sound)
    RelativeLayout rl_sound;
    @BindView(R.id.rl_vibrate)
    RelativeLayout rl_vibrate;
    /**
     * Fetched in init before any listener is attached; the listeners reach it through the outer
     * instance.
     */
    private DemoModel model;

    public static void start(Context mContext) {
        Intent starter = new Intent();
        starter.setClass(mContext, SettingMsgActivity.class);
        mContext.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        model = DemoHelper.getInstance().getModel();
        // The switches are set before their listeners are attached, so loading the stored values
        // does not write them back to the model. For the same reason setSwitchVisible is called by
        // hand here, since no listener would fire yet.
        switch_notification.setChecked(model.getSettingMsgNotification());
        setSwitchVisible(switch_notification.isChecked());
        switch_sound.setChecked(model.getSettingMsgSound());
        switch_vibrate.setChecked(model.getSettingMsgVibrate());
        switch_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning notification off only hides the sound and vibrate rows; their stored
                // values stay as they were and show again when notification is turned back on.
                SettingMsgActivity.this.setSwitchVisible(isChecked);
                SettingMsgActivity.this.model.setSettingMsgNotification(isChecked);
            }
        });

        switch_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SettingMsgActivity.this.model.setSettingMsgSound(isChecked);
            }
        });

        switch_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SettingMsgActivity.this.model.setSettingMsgVibrate(isChecked);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingmsg;
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * true makes both rows VISIBLE; false makes them GONE, so they also give up their layout space
     * rather than leaving a blank gap.
     */
    private void setSwitchVisible(boolean isChecked) {
        if (isChecked) {
            rl_sound.setVisibility(View.VISIBLE);
            rl_vibrate.setVisibility(View.VISIBLE);
        } else {
            rl_sound.setVisibility(View.GONE);
            rl_vibrate.setVisibility(View.GONE);
        }
    }
}
