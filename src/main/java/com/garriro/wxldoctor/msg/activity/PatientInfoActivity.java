/*
 * Shows one patient's profile to the doctor. init reads the patient id, and an optional
 * consultation status and record id, from the launching intent. It then asks MsgPresenter for the
 * patient, and onGetPatientInfoSuccess fills in the name line, avatar, health number and location.
 * The status drives the tv_hz button: with "0", a tap starts the consultation through the
 * presenter, and the success callback moves the screen to "1". Other taps open chat, basic health
 * data, health record or family-member screens. The MsgView callbacks for lists and treatment
 * cards are left empty here.
 */
package com.garriro.wxldoctor.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.home.bean.SendCharBean;
import com.garriro.wxldoctor.mine.activity.BaseJkzlActivity;
import com.garriro.wxldoctor.mine.activity.JkdaActivity;
import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.msg.bean.TreatCardBean;
import com.garriro.wxldoctor.msg.presenter.MsgPresenter;
import com.garriro.wxldoctor.msg.view.MsgView;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class PatientInfoActivity extends BaseActivity implements MsgView {

    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_jkno)
    TextView tv_jkno;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_hz)
    TextView tv_hz;
    /**
     * Read from intent extras in init; getStringExtra gives null for a missing extra, so the
     * two-argument start leaves status and id null.
     */
    String patientId, id, status;
    MsgPresenter msgPresenter;
    PatientBean patient;

    /**
     * Launches without status or id, so init hides tv_hz and a tap on it does nothing.
     */
    public static void start(Context context, String patientId) {
        Intent intent = new Intent();
        intent.setClass(context, PatientInfoActivity.class);
        // An existing instance is moved to the front instead of a new one being created, which is
        // why the extras must be re-read in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    /**
     * status "0" labels tv_hz as accept-consultation and "1" as in-consultation; id is only used
     * as the argument to startConsultationSquare.
     */
    public static void start(Context context, String patientId, String status, String id) {
        Intent intent = new Intent();
        intent.setClass(context, PatientInfoActivity.class);
        intent.putExtra("patientId", patientId);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("status", status);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patientinfo;
    }

    @Override
    protected void init() {
        setWhiteBar();
        // Every field is overwritten from the current intent, because init also runs again from
        // onNewIntent.
        patientId = getIntent().getStringExtra("patientId");
        status = getIntent().getStringExtra("status");
        id = getIntent().getStringExtra("id");
        msgPresenter = new MsgPresenter(this);
        msgPresenter.attachView(this);
        // patient stays null until onGetPatientInfoSuccess runs, and the send-message and family
        // clicks do nothing until then.
        msgPresenter.patientInfo(patientId);
        // Any non-empty status shows tv_hz, but only "0" and "1" set its text; other values keep
        // the layout's text.
        if (!TextUtils.isEmpty(status)) {
            tv_hz.setVisibility(View.VISIBLE);
            if ("0".equals(status)) {
                tv_hz.setText("接受问诊");
            } else if ("1".equals(status)) {
                tv_hz.setText("问诊中");
            }
        } else {
            tv_hz.setVisibility(View.GONE);
        }
    }

    /**
     * A start for another patient brings this screen forward (REORDER_TO_FRONT), so the new
     * extras are read and the patient loaded again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        init();
    }

    @OnClick({R.id.ll_jbjkzl, R.id.ll_jkda, R.id.ll_jtcy, R.id.tv_back, R.id.tv_hz, R.id.tv_sendMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_hz:
                // Only status "0" starts a consultation; after success status becomes "1", so
                // later taps are ignored.
                if ("0".equals(status)) {
                    msgPresenter.startConsultationSquare(id);
                }
                break;
            case R.id.tv_sendMsg:
                if (patient == null) {
                    return;
                }
                // The chat target's id, avatar and name are stored in SPUtils under the patient's
                // health number, the same key handed to ChatActivity.actionStart.
                SendCharBean sendCharBean = new SendCharBean();
                sendCharBean.setToId(patient.getId());
                sendCharBean.setToHead(patient.getLogo());
                sendCharBean.setToName(patient.getRealName());
                SPUtils.putSendCharBean(patient.getJkNo(), sendCharBean);
                ChatActivity.actionStart(mContext, patient.getJkNo(), 1);
                break;
            case R.id.ll_jbjkzl:
                // These two use patientId from the intent, so they work before the load finishes,
                // unlike send-message and family, which need the loaded patient's id.
                BaseJkzlActivity.start(this, patientId);
                break;
            case R.id.ll_jkda:
                JkdaActivity.start(this, patientId);
                break;
            case R.id.ll_jtcy:
                if (patient == null) {
                    return;
                }
                FamilyListActivity.start(this, patient.getId());
                break;
        }
    }

    /**
     * Left empty: this screen only requests patient info and consultation start.
     */
    @Override
    public void onPatientListSuccess(List<PatientBean> mList, int page) {

    }

    @Override
    public void onOutHospitalizationSuccess() {

    }

    @Override
    public void onFailed(String message) {
        // Failures from either request are shown as a long toast.
        ToastUtil.toastLongMessage(message);
    }

    @Override
    public void onTreatCardMaxNoSuccess(String maxNo) {

    }

    @Override
    public void onAddTreatCardSuccess() {

    }

    @Override
    public void onGetTreatCardListSuccess(List<TreatCardBean> mList, int page) {

    }

    @Override
    public void onGetPatientInfoSuccess(PatientBean patientBean) {
        this.patient = patientBean;
        // Only "1" maps to 男; any other value, including null, shows 女.
        String sex = "1".equals(patientBean.getSex()) ? "男" : "女";
        // Example: name "Li", sex "1", age "35" gives "Li 男 35岁"; an empty or null age drops the
        // age part.
        if (!TextUtils.isEmpty(patientBean.getAge())) {
            tv_realName.setText(patientBean.getRealName() + " " + sex + " " + patientBean.getAge() + "岁");
        } else {
            tv_realName.setText(patientBean.getRealName() + " " + sex);
        }
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, patientBean.getLogo(), iv_head);
        tv_jkno.setText("健康号：" + patientBean.getJkNo());
        // Province and city are joined with no separator.
        tv_city.setText("所在地：" + patientBean.getProvinceName() + patientBean.getCityName());
    }

    @Override
    public void onStartConsultationSquareSuccess() {
        // Status is updated locally as well as the label, so the tv_hz click branch stops calling
        // startConsultationSquare.
        status = "1";
        tv_hz.setText("问诊中");
    }
}
