/*
 * Builds and sends a meeting notice through NoticePresenter. Clicks open a scope picker, a subject
 * picker or the image cropper, and their results come back through onActivityResult. That method
 * fills the scope fields (isAll, provinceId, hospitalId, hospitalName) and the subject fields, and
 * uploads a cropped image whose returned URL is kept in headUrl. Sending checks the inputs in
 * order and passes all of this state to addMeeting. The presenter answers through the NoticeView
 * callbacks, and only the upload, add and failure callbacks do anything here.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class FbNoticeActivity extends BaseActivity implements NoticeView {

    NoticePresenter noticePresenter;

    @BindView(R.id.et_title)
    ClearEditText et_title;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_fw)
    TextView tv_fw;
    @BindView(R.id.tv_zy)
    TextView tv_zy;

    /**
     * Scope state written by onActivityResult. Sending needs at least one of provinceId,
     * hospitalId and isAll to be non-empty; hospitalId and isAll start as null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String provinceId = "";
    String hospitalId;
    String isAll;
    String subjectId;
    private String hospitalName;
    private String subjectName;

    /**
     * URL of the uploaded header image. It stays null until onUploadFileSuccess, and addMeeting
     * receives it either way.
     */
    String headUrl;

    /**
     * Upload batch, cleared before each pick, so it holds exactly one image whenever uploadFile is
     * called.
     */
    List<ImageUploadBean> imageList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, FbNoticeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Attaching this activity as the view is how uploadFile and addMeeting results reach the
        // callbacks below.
        noticePresenter = new NoticePresenter(this);
        noticePresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fbnotice;
    }

    @OnClick({R.id.tv_back, R.id.tv_wdfb, R.id.tv_send, R.id.iv_add, R.id.rl_fw, R.id.rl_zy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_wdfb:
                MyNoticeListActivity.start(this);
                break;
            case R.id.rl_fw:
                SelectProvinceHospitalActivity.start(this);
                break;
            case R.id.rl_zy:
                SelectDepartmentActivity1.start(this);
                break;
            case R.id.tv_send:
                // Checks run in order and stop at the first failure, each with its own toast; for
                // example, an empty title and an empty content only report the title.
                if (TextUtils.isEmpty(getTextStr(et_title))) {
                    ToastUtil.toastLongMessage("请输入会议标题");
                } else if (TextUtils.isEmpty(getTextStr(et_content))) {
                    ToastUtil.toastLongMessage("请输入通知详情");
                } else if (TextUtils.isEmpty(hospitalId) && TextUtils.isEmpty(provinceId) && TextUtils.isEmpty(isAll)) {
                    // Reached only when all three scope fields are empty, so a nationwide choice
                    // (isAll "1") passes with empty ids.
                    ToastUtil.toastLongMessage("请选择通知范围");
                } else if (TextUtils.isEmpty(subjectId)) {
                    ToastUtil.toastLongMessage("请选择专业");
                } else {
                    // Title and content are read straight from the fields, and headUrl may still
                    // be null if no image was uploaded.
                    noticePresenter.addMeeting(et_title.getText().toString(), headUrl, et_content.getText().toString(),
                            isAll, provinceId, hospitalId, subjectId, hospitalName, subjectName);
                }
                break;
            case R.id.iv_add:
                PictureTools.galleryCrop(FbNoticeActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//获取系统图片
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used; a cropped item supplies its crop path,
                    // otherwise its original file path is used.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    String path;
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getRealPath();
                    }
                    // Clearing first keeps one image per upload, and the uploaded URL comes back
                    // in onUploadFileSuccess.
                    imageList.clear();
                    ImageUploadBean imageBean = new ImageUploadBean();
                    imageBean.setLocalUrl(path);
                    imageList.add(imageBean);
                    noticePresenter.uploadFile(imageList);
                    break;
            }
        }
        // The pickers answer with the custom codes 2, 7 and 8 rather than RESULT_OK, so this chain
        // runs apart from the image branch above.
        if (resultCode == 2) {//选择医院
            // One hospital replaces any earlier scope; its id ends with a comma like the ids of
            // result 7, since addMeeting drops the last character.
            isAll = "";
            provinceId = "";
            hospitalId = data.getStringExtra("id") + ",";
            hospitalName = data.getStringExtra("name");
            tv_fw.setText(hospitalName);
        } else if (resultCode == 7) {//选择全国，省份，医院
            if (!TextUtils.isEmpty(data.getStringExtra("isAll"))) {//全国
                // Nationwide replaces an earlier province or hospital choice and its name.
                isAll = "1";
                provinceId = "";
                hospitalId = "";
                hospitalName = null;
                tv_fw.setText("全国");
            } else {
                // For a province or a hospital, the ids come straight from the extras, and a
                // missing extra becomes null. If neither id is returned, the label and
                // hospitalName keep their old values while the ids are emptied, so sending asks
                // for a scope again.
                isAll = "";
                provinceId = data.getStringExtra("provinceId");
                hospitalId = data.getStringExtra("hospitalId");
                if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(hospitalId)) {//选择了某个医院
                    // Labels drop the last character of the returned name. With both a province
                    // and a hospital, the full province name is put in front; for example,
                    // province "P" and hospital "H1x" give "PH1".
                    hospitalName = data.getStringExtra("provinceName") + data.getStringExtra("hospitalName").substring(0, data.getStringExtra("hospitalName").length() - 1);
                    tv_fw.setText(hospitalName);
                } else if (!TextUtils.isEmpty(provinceId)) {//选择了省份
                    hospitalName = data.getStringExtra("provinceName").substring(0, data.getStringExtra("provinceName").length() - 1);
                    tv_fw.setText(hospitalName);
                } else if (!TextUtils.isEmpty(hospitalId)) {//选择了医院
                    hospitalName = data.getStringExtra("hospitalName").substring(0, data.getStringExtra("hospitalName").length() - 1);
                    tv_fw.setText(hospitalName);
                }

            }
        } else if (resultCode == 8) {//专业
            // The subject name loses its last character like the scope names, so a 4-character
            // extra shows its first 3.
            subjectId = data.getStringExtra("subjectId");
            subjectName = data.getStringExtra("subjectName").substring(0, data.getStringExtra("subjectName").length() - 1);
            tv_zy.setText(subjectName);
        }

    }

    /**
     * This screen never shows scope lists or edits meetings, so these NoticeView callbacks are
     * left empty.
     */
    @Override
    public void getHospitalList(String provinceId, List<Hospital> hospitalList) {

    }

    @Override
    public void getSelectPosition(List<City> cityList) {

    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onDeleteMeetingSuccess() {

    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageBean) {
        // Keeps the returned URL for addMeeting and shows the image, rounded, in place of the add
        // button.
        headUrl = imageBean.getFileUrl();
        GlideEngine.createGlideEngine().loadRoundImage(mContext, imageBean.getFileUrl(), iv_add);
    }

    @Override
    public void onAddMeetingSuccess() {
        // On success the form closes and returns to the caller; on failure it stays open and
        // onFailed shows the message.
        ToastUtil.toastLongMessage("发布成功");
        finish();
    }

    @Override
    public void onMeetingBeanListSuccess(List<MeetingBean> meetingBeanList, int pageCount) {

    }

    @Override
    public void onUpdateMeetingSuccess() {

    }
}
