/*
 * Read-only detail screen: start packs a MeetingBean into the Intent and init reads it back to
 * fill the title, the creation date, the content and the image.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;

/**
 * One meeting notice, passed in as a serializable extra.
 */
public class NoticeDetailsActivity extends BaseActivity {

    public static void start(Context context, MeetingBean meetingBean) {
        Intent intent = new Intent();
        intent.setClass(context, NoticeDetailsActivity.class);
        intent.putExtra("meetingBean", meetingBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Must be opened through start; without the extra this is null and the lines below throw.
        MeetingBean meetingBean = (MeetingBean) getIntent().getSerializableExtra("meetingBean");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(meetingBean.getTitle());
        ((TextView) findViewById(R.id.tv_date)).setText(DateTimeHelper.getStrTime(meetingBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_content)).setText(meetingBean.getContent());
        // The image is loaded with mContext, which BaseActivity sets to this activity before init
        // runs.
        GlideEngine.createGlideEngine().loadImage(mContext, meetingBean.getImg(), (ImageView) findViewById(R.id.iv_img));
    }
}
