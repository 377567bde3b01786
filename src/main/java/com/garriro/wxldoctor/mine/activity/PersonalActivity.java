/*
 * Shows the doctor's profile and lets the user edit title, duty, job nature and working hours,
 * then saves them all in one request. init asks the presenter for the profile, and
 * onGetUserSuccess stores it, caches it as JSON under "UserBean" and fills the views through
 * initDatas. The title, duty and job-nature rows request option lists, and each list callback
 * opens a picker that writes the chosen value into titleCode, dutyCode or jobNatureId. Hours come
 * back through onActivityResult. tv_confirm sends these pending values along with unchanged
 * profile fields, and onUpdateSuccess asks for a reload and closes the screen. Other rows open
 * separate screens.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.PersonalPresenter;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.CircleImageView;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.dialog.InfoSelectEditDialog;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity implements PersonalView {

    @BindView(R.id.img_head)
    CircleImageView img_head;
    @BindView(R.id.tv_name)
    FontResizeView tv_name;
    @BindView(R.id.tv_xlno)
    FontResizeView tv_xlno;
    @BindView(R.id.tv_phone)
    FontResizeView tv_phone;
    @BindView(R.id.tv_yy)
    FontResizeView tv_yy;
    @BindView(R.id.tv_ks)
    FontResizeView tv_ks;
    @BindView(R.id.tv_zw)
    FontResizeView tv_zw;
    @BindView(R.id.tv_zc)
    FontResizeView tv_zc;
    @BindView(R.id.tv_gzxz)
    FontResizeView tv_gzxz;

    @BindView(R.id.tv_gzTime)
    FontResizeView tv_gzTime;

    UserBean userBean;

    PersonalPresenter personalPresenter;

    /**
     * Pending edits sent by tv_confirm. All but jobNatureId are seeded from the profile in
     * initDatas; jobNatureId is set only by a job-nature picker choice, so it stays null until one
     * is made.
     */
    String titleCode, dutyCode, jobNatureId, amStartTime, amEndTime, pmStartTime, pmEndTime;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gray_F5F5F5)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        personalPresenter = new PersonalPresenter(this);
        personalPresenter.attachView(this);
        // The profile loads asynchronously. userBean stays null until onGetUserSuccess, and both
        // initDatas and the tv_confirm branch read it; tv_confirm does nothing until then.
        personalPresenter.doctorInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    private void initDatas() {
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, userBean.getLogo(), img_head);
        tv_name.setText(userBean.getRealName());
        tv_xlno.setFontText(userBean.getXlNo());
        // The placeholder label is used only for an exactly empty string; a null phone number is
        // passed straight to setFontText.
        tv_phone.setFontText("".equals(userBean.getPhoneNo()) ? "未绑定" : userBean.getPhoneNo());
        tv_yy.setFontText(userBean.getHospitalName());
        tv_ks.setFontText(userBean.getDepartmentName());
        tv_zw.setFontText(userBean.getDutyName());
        tv_zc.setFontText(userBean.getTitleName());
        tv_gzxz.setFontText(userBean.getJobNatureName());

        // Reseeding here overwrites earlier picker or time choices, so any profile reload resets
        // the pending values to the stored ones.
        titleCode = userBean.getTitleCode();
        dutyCode = userBean.getDutyCode();
        amStartTime = userBean.getAmStartTime();
        amEndTime = userBean.getAmEndTime();
        pmStartTime = userBean.getPmStartTime();
        pmEndTime = userBean.getPmEndTime();

        // Hours are shown only when amStartTime is present and is not the literal text "null". The
        // pairs are joined by '-' and separated by two spaces, so 08:00, 12:00, 14:00 and 18:00
        // give "08:00-12:00  14:00-18:00".
        if (!TextUtils.isEmpty(amStartTime) && !"null".equals(amStartTime)){
            tv_gzTime.setFontText(amStartTime+"-"+amEndTime+"  "+pmStartTime+"-"+pmEndTime);
        }
        // The keys are prefixed with the xlNo, so an xlNo of "A1" stores "A1LOGO" and "A1NAME".
        SPUtils.saveString(userBean.getXlNo() + "LOGO", userBean.getLogo());
        SPUtils.saveString(userBean.getXlNo() + "NAME", userBean.getRealName());
    }

    @OnClick({R.id.tv_back, R.id.rl_phone, R.id.rl_zw, R.id.rl_zc, R.id.rl_gzxz, R.id.rl_gzTime, R.id.tv_confirm, R.id.rl_head,
            R.id.rl_ewm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_gzTime:
                TaskTimeActivity.start(this);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_head:
                MyHeadActivity.start(this);
                break;
            case R.id.rl_phone:
                PhoneActivity.start(this);
                break;
            case R.id.rl_ewm:
                WdEwmActivity.start(this);
                break;
            case R.id.rl_zc:
                personalPresenter.titleList();
                break;
            case R.id.rl_zw:
                personalPresenter.dutyList();
                break;
            case R.id.rl_gzxz:
                personalPresenter.selectDict("job_nature");
                break;
            case R.id.tv_confirm:
                if (userBean == null) {
                    return;
                }
                // Fields this screen cannot edit come from userBean, and the editable ones come
                // from the pending fields.
                personalPresenter.updatePatientInfo(
                        userBean.getId(),
                        userBean.getBeGoodAt(),
                        userBean.getRealName(),
                        userBean.getPractExp(),
                        titleCode,
                        dutyCode,
                        userBean.getLogo(),
                        jobNatureId, amStartTime, amEndTime, pmStartTime, pmEndTime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because the first test is an OR, a requestCode of 1 reloads the profile whatever the
        // resultCode, even 2; the hours branch runs only for other request codes with resultCode
        // 2.
        if (requestCode == 1 || resultCode == 1) {
            personalPresenter.doctorInfo();
        }else if(resultCode == 2){
            // Each returned time gets ":00" appended, so "08:30" becomes "08:30:00" before it is
            // shown and later sent.
            amStartTime = data.getStringExtra("amStartTime")+":00";
            amEndTime = data.getStringExtra("amEndTime")+":00";
            pmStartTime = data.getStringExtra("pmStartTime")+":00";
            pmEndTime = data.getStringExtra("pmEndTime")+":00";
            tv_gzTime.setFontText(amStartTime+"-"+amEndTime+"  "+pmStartTime+"-"+pmEndTime);
        }
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean bean) {

    }

    @Override
    public void onGetUserSuccess(UserBean userBean) {
        // Assigned before initDatas, which reads it.
        this.userBean = userBean;
        SPUtils.saveString("UserBean", new Gson().toJson(userBean));
        initDatas();
    }

    @Override
    public void onUpdateSuccess() {
        // The reload is only requested; finish follows immediately without waiting for its result.
        personalPresenter.doctorInfo();
        ToastUtil.toastLongMessage("修改成功");
        finish();
    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {
        // Names are built in list order, so the dialog position indexes zcBeanList directly.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < zcBeanList.size(); i++) {
            names.add(zcBeanList.get(i).getName());
        }

        InfoSelectEditDialog dialog = new InfoSelectEditDialog(this, "选择职称", names);
        dialog.show();
        dialog.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                // position indexes both names and zcBeanList, which are built in the same
                // order.
                titleCode = zcBeanList.get(position).getCode();
                tv_zc.setFontText(zcBeanList.get(position).getName());
            }
        });
    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zwBeanList) {
        // Same position mapping as the title picker: names follow the order of zwBeanList.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < zwBeanList.size(); i++) {
            names.add(zwBeanList.get(i).getName());
        }

        InfoSelectEditDialog dialog = new InfoSelectEditDialog(this, "选择职务", names);
        dialog.show();

        dialog.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                dutyCode = zwBeanList.get(position).getCode();
                tv_zw.setFontText(zwBeanList.get(position).getName());
            }
        });
    }

    @Override
    public void onDictListSuccess(List<Dict> dictList) {
        List<String> names = new ArrayList<>();
        // Names follow the order of dictList, so the picked position indexes it directly.
        for (int i = 0; i < dictList.size(); i++) {
            names.add(dictList.get(i).getName());
        }

        InfoSelectEditDialog dialog = new InfoSelectEditDialog(this, "工作性质", names);
        dialog.show();
        dialog.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                // The job-nature picker stores the entry's id, while the title and duty pickers
                // store a code.
                jobNatureId = dictList.get(position).getId();
                tv_gzxz.setFontText(dictList.get(position).getName());
            }
        });
    }

    @Override
    public void onFailed(String msg) {
        // Shows errors from any of this screen's presenter requests; no progress dialog is opened
        // here, so none is dismissed.
        ToastUtil.toastLongMessage(msg);
    }

}
