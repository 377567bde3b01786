/*
 * Edits an existing meeting notice passed in as a serialized MeetingBean. init fills the title,
 * the content and the rounded cover image from that bean. Picking a new image uploads it at once
 * through NoticePresenter, and onUploadFileSuccess swaps headUrl to the returned server URL.
 * Tapping send checks that the title and content are not empty, then calls updateMeeting with the
 * bean's id, and onUpdateMeetingSuccess closes the screen.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.circle.presenter.NoticePresenter;
import com.garriro.wxldoctor.circle.view.NoticeView;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.PictureTools;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.ClearEditText;

import java.util.Collections;
import java.util.List;

public class EditNoticeActivity extends BaseActivity implements NoticeView {

    @BindView(R.id.et_title)
    ClearEditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.iv_add)
    ImageView iv_add;

    NoticePresenter noticePresenter;
    MeetingBean meetingBean;
    /**
     * Always a server URL, either the bean's original image or the last uploaded one; it is what
     * updateMeeting sends.
     */
    String headUrl;

    public static void start(Context context, MeetingBean meetingBean) {
        Intent intent = new Intent();
        intent.setClass(context, EditNoticeActivity.class);
        intent.putExtra("meetingBean",meetingBean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Set by start under "meetingBean"; initViews reads it at once, so the activity must be
        // opened with that extra.
        meetingBean = (MeetingBean) getIntent().getSerializableExtra("meetingBean");
        noticePresenter = new NoticePresenter(this);
        noticePresenter.attachView(this);
        initViews();
    }

    private void initViews() {
        et_title.setText(meetingBean.getTitle());
        et_content.setText(meetingBean.getContent());
        headUrl = meetingBean.getImg();
        GlideEngine.createGlideEngine().loadRoundImage(mContext, headUrl, iv_add);
    }

    @OnClick({R.id.tv_back, R.id.tv_send, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // Validation goes through getTextStr, while the values sent below are the raw
                // getText() strings.
                if (TextUtils.isEmpty(getTextStr(et_title))) {
                    ToastUtil.toastLongMessage("请输入会议标题");
                    return;
                }
                if (TextUtils.isEmpty(getTextStr(et_content))) {
                    ToastUtil.toastLongMessage("请输入通知详情");
                    return;
                }
                // If an image upload is still pending, the previous headUrl is sent.
                noticePresenter.updateMeeting(meetingBean.getId(), et_title.getText().toString(), headUrl, et_content.getText().toString());
                break;
            case R.id.iv_add:
                PictureTools.galleryCrop(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first selected item is used; galleryCrop is the call that starts this
            // request.
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            ImageUploadBean imageBean = new ImageUploadBean();
            imageBean.setLocalUrl(media.isCut() ? media.getCutPath() : media.getRealPath());
            // Uploads one image immediately rather than on send, so the notice is saved with a
            // URL, not a local path.
            noticePresenter.uploadFile(Collections.singletonList(imageBean));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editnotice;
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {
        // Replaced only on success; a failed upload keeps the old image and reports through
        // onFailed.
        headUrl = imageUploadBean.getFileUrl();
        GlideEngine.createGlideEngine().loadRoundImage(mContext, imageUploadBean.getFileUrl(), iv_add);
    }

    @Override
    public void onUpdateMeetingSuccess() {
        ToastUtil.toastLongMessage("发布成功");
        finish();
    }

    /**
     * This screen only edits an existing meeting, so the add, list, delete, hospital and city
     * callbacks of NoticeView do nothing here.
     */
    @Override
    public void onAddMeetingSuccess() {

    }

    @Override
    public void onMeetingBeanListSuccess(List<MeetingBean> list, int page) {

    }

    @Override
    public void onDeleteMeetingSuccess() {

    }

    @Override
    public void getHospitalList(String provinceId, List<Hospital> list) {

    }

    @Override
    public void getSelectPosition(List<City> list) {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
