/*
 * Shows one doctor's profile, loaded by id when a DoctorBean is passed in, or looked up by the
 * username extra otherwise. init reads the stored user and the intent, attaches a DoctorPresenter
 * and asks it for the doctor. onGetDoctorSuccess then fills the views and replaces doctorBean with
 * the loaded one. Every click action except back needs doctorBean, so a screen opened by username
 * ignores them until the load succeeds.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.home.bean.SendCharBean;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.maillist.presenter.DoctorPresenter;
import com.garriro.wxldoctor.maillist.view.DoctorView;
import com.garriro.wxldoctor.mine.activity.ZyscActivity1;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.StarBarView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class DoctorActivity extends BaseActivity implements DoctorView {

    /**
     * Starts as the intent's bean, or null when opened by username, and is replaced by each loaded
     * result that the click actions read.
     */
    DoctorBean doctorBean;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_outpatientAmount)
    TextView tv_outpatientAmount;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_xlNo)
    TextView tv_xlNo;

    @BindView(R.id.tv_fansQuantity)
    TextView tv_fansQuantity;

    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_follow)
    TextView tv_follow;

    @BindView(R.id.tv_sendMsg)
    TextView tv_sendMsg;
    /**
     * The user parsed from the JSON stored under "UserBean"; onGetDoctorSuccess compares its id
     * with the doctor's id.
     */
    UserBean userBean;
    private String doctorId;
    private DoctorPresenter doctorPresenter;

    String username;

    /**
     * REORDER_TO_FRONT brings an existing instance of this screen forward instead of stacking a
     * new one; that instance then reloads through onNewIntent.
     */
    public static void start(Context context, DoctorBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorActivity.class);
        intent.putExtra("doctorBean", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void start(Context context, String username) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorActivity.class);
        intent.putExtra("username", username);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor;
    }

    @Override
    protected void init() {
        setWhiteBar();
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        doctorBean = (DoctorBean) getIntent().getSerializableExtra("doctorBean");
        username = getIntent().getStringExtra("username");
        doctorPresenter = new DoctorPresenter(this);
        doctorPresenter.attachView(this);
        // A passed bean takes priority and its id is loaded; without one, the username extra is
        // looked up instead.
        if (doctorBean != null) {
            doctorPresenter.getDoctorHomePage(doctorBean.getId());
        } else {
            doctorPresenter.doctorInfoByXlNo(username);
        }
    }


    /**
     * The intent of a start that brought this screen forward: its doctor is read and loaded
     * again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init, because init reads getIntent and would otherwise load
        // the first intent's doctor again.
        setIntent(intent);
        init();
    }

    /**
     * Each case except back does nothing while doctorBean is null. ll_zysc and ll_zyjl open
     * ZyscActivity1 with "1" and the good-at text or "2" and the practice experience. ll_xlq opens
     * XlqListActivity for the doctor's id.
     */
    @OnClick({R.id.ll_zysc, R.id.tv_back, R.id.tv_sendMsg, R.id.ll_zyjl, R.id.ll_xlq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zysc:
                if (doctorBean != null) {
                    ZyscActivity1.start(this, "1", doctorBean.getBeGoodAt());
                }
                break;
            case R.id.ll_zyjl:
                if (doctorBean != null) {
                    ZyscActivity1.start(this, "2", doctorBean.getPractExp());
                }

                break;
            case R.id.ll_xlq:
                if (doctorBean != null) {
                    XlqListActivity.start(this, doctorBean.getId());
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sendMsg:
                if (doctorBean != null) {
                    // The recipient's id, avatar and name are stored under the doctor's xlNo, and
                    // ChatActivity is then opened with that same xlNo.
                    doctorPresenter.scanQRCode(doctorBean.getXlNo());
                    SendCharBean sendCharBean = new SendCharBean();
                    sendCharBean.setToId(doctorBean.getId());
                    sendCharBean.setToHead(doctorBean.getLogo());
                    sendCharBean.setToName(doctorBean.getRealName());
                    SPUtils.putSendCharBean(doctorBean.getXlNo(), sendCharBean);
                    ChatActivity.actionStart(mContext, doctorBean.getXlNo(), 1);
                }
                break;
        }
    }

    /**
     * Keeping the loaded bean makes later clicks use server data. A missing order or fan count
     * prints as "0": null orders and "12" fans give counts 0 and 12.
     */
    @Override
    public void onGetDoctorSuccess(DoctorBean doctorBean) {
        this.doctorBean = doctorBean;
        tv_realName.setText(doctorBean.getRealName());
        tv_titleName.setText(doctorBean.getTitleName());
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, doctorBean.getLogo(), iv_head);
        tv_outpatientAmount.setText("¥" + doctorBean.getOutpatientAmount());
        tv_hospitalName.setText(doctorBean.getHospitalName() + " | " + doctorBean.getDepartmentName());
        tv_xlNo.setText("杏林号：" + doctorBean.getXlNo());
        String orderQuantity = "0";
        if (doctorBean.getOrderQuantity() != null) {
            orderQuantity = doctorBean.getOrderQuantity();
        }
        String fansQuantity = "0";
        if (doctorBean.getFansQuantity() != null) {
            fansQuantity = doctorBean.getFansQuantity();
        }
        tv_fansQuantity.setText("会诊次数：" + orderQuantity + "  关注人数：" + fansQuantity);
        starBar.setEnable(false);
        starBar.setStarMark(doctorBean.getGrade());
        tv_grade.setText(doctorBean.getGrade() + "分");
        // Hides the message button when the stored user is viewing their own profile, and shows
        // it again for another doctor's.
        if (userBean.getId().equals(doctorBean.getId())) {
            tv_sendMsg.setVisibility(View.GONE);
        } else {
            tv_sendMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: this screen shows no list.
     */
    @Override
    public void onGetListSuccess(List<DoctorBean> doctorBeanList, int allPage) {

    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
