/*
 * Lets the user change the app's text size multiple with a seek bar and previews it on three
 * sample texts. init remembers the stored multiple, then each seek bar change saves the new
 * multiple to preferences and rebuilds the samples. Leaving by the back view or the back key goes
 * through myFinish, which posts a TextSizeEvent saying whether the value now differs from the one
 * read at start.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.event.TextSizeEvent;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.util.UIUtils;
import com.garriro.wxldoctor.view.CustomSeekBar;

import org.greenrobot.eventbus.EventBus;

public class TextSizeActivity extends BaseActivity {

    @BindView(R.id.seekBar)
    CustomSeekBar seekBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    /**
     * The multiple stored when the page opened; each seek bar change is compared with it, not with
     * the previous change.
     */
    String oldSize = "";
    boolean isChange = false;//记录字体大小是否有改变

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TextSizeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();

        oldSize = SPUtils.getString("textSizeMultiple");

        tv1.setText(UIUtils.setTextSpan(getTextStr(tv1)));
        tv2.setText(UIUtils.setTextSpan(getTextStr(tv2)));
        tv3.setText(UIUtils.setTextSpan(getTextStr(tv3)));

        seekBar.setOnTextSizeChangeListener(new CustomSeekBar.OnTextSizeChangeListener() {
            @Override
            public void onTextSizeChange(String multiple) {
                // Comparing with oldSize means moving away and then back to the starting value
                // resets isChange to false. Both branches store the value just reported, since in
                // the else branch it equals oldSize.
                if (!oldSize.equals(multiple)) {
                    isChange = true;
                    SPUtils.saveString("textSizeMultiple", multiple);
                } else {
                    isChange = false;
                    SPUtils.saveString("textSizeMultiple", oldSize);
                }

                // Rebuilt after the save, so any lookup of the stored multiple inside setTextSpan
                // sees the new value.
                tv1.setText(UIUtils.setTextSpan(getTextStr(tv1)));
                tv2.setText(UIUtils.setTextSpan(getTextStr(tv2)));
                tv3.setText(UIUtils.setTextSpan(getTextStr(tv3)));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_size;
    }

    private void myFinish() {
        // The event and the toast are sent whether or not isChange is true; subscribers must read
        // the flag to tell the cases apart.
        EventBus.getDefault().post(new TextSizeEvent(isChange));
        ToastUtil.toastLongMessage("设置成功，重启应用生效");
        finish();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                myFinish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the page through myFinish. The super call still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
