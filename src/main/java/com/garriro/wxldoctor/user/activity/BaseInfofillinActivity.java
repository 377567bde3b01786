/*
 * Collects a user's basic profile (name, sex, hospital, department, title, duty and an optional
 * subject) and submits it through InfoSavePresenter. Sex, title and duty are picked in
 * InfoSelectEditDialog pop-ups. The title and duty option lists arrive asynchronously from the
 * presenter in onZcBeanListSuccess and onZwBeanListSuccess. Hospital, department and subject come
 * back from other activities through onActivityResult, told apart by result codes 2, 3 and 4. Each
 * choice stores a code in a String field and shows its label in the matching FontResizeView. The
 * department picker needs a hospital first, and submitting checks every field except subjectId
 * before calling baseInfoSubmit.
 */
package com.garriro.wxldoctor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxldoctor.maillist.bean.KsBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.user.presenter.InfoSavePresenter;
import com.garriro.wxldoctor.user.view.InfoSaveView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.ClearEditText;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.dialog.InfoSelectEditDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through the InfoSaveView callbacks below. Only
 * onUpdateSuccess(UserBean), the title and duty list callbacks and onFailed act; the other
 * callbacks have empty bodies.
 */
public class BaseInfofillinActivity extends BaseActivity implements InfoSaveView {
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.tv_sex)
    FontResizeView tv_sex;
    @BindView(R.id.tv_yy)
    FontResizeView tv_yy;
    @BindView(R.id.tv_ks)
    FontResizeView tv_ks;
    @BindView(R.id.tv_zy)
    FontResizeView tv_zy;
    @BindView(R.id.tv_zc)
    FontResizeView tv_zc;
    @BindView(R.id.tv_zw)
    FontResizeView tv_zw;
    InfoSavePresenter infoSavePresenter;
    UserBean userBean;
    /**
     * Selections are kept as strings and stay null until chosen. sex is "1" or "2". hospitalId,
     * departmentId and subjectId come from activity results, and titleCode and dutyCode come from
     * ZcBean codes.
     */
    String sex,hospitalId,departmentId,titleCode,dutyCode,subjectId;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BaseInfofillinActivity.class);
        context.startActivity(intent);
    }
    /**
     * The presenter is created and attached here, so every presenter call made from onClick relies
     * on init having run first.
     */
    @Override
    protected void init() {
        setWhiteNavigationBar();
        String Json = SPUtils.getString("UserBean");
        userBean = new Gson().fromJson(Json, UserBean.class);
        infoSavePresenter=new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
    }

    /**
     * Dispatches on the clicked view's id. The click listeners for these eight ids are attached by
     * BaseInfofillinActivity_ViewBinding.
     */
    @OnClick({R.id.ll_sex,R.id.tv_back, R.id.tv_send,R.id.ll_yy,R.id.ll_ks,R.id.ll_zc,R.id.ll_zw,R.id.ll_zy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_sex:
                InfoSelectEditDialog dialog=new InfoSelectEditDialog(this,"性别",new String[]{"男","女"});
                dialog.show();
                // Position 0, the first option, sets sex to "1". Any other position sets it to "2"
                // and shows the second label.
                dialog.setOnItemClickListener((position) -> {
                    if (position==0){
                        sex="1";
                        tv_sex.setFontText("男");
                    }else{
                        sex="2";
                        tv_sex.setFontText("女");
                    }
                });
                break;
            case R.id.ll_yy:
                YySelectActivity.start(this);
                break;
            case R.id.ll_ks:
                // The hospital id is passed to SelectDepartmentActivity, so without it only a
                // prompt toast is shown and no picker opens.
                if (TextUtils.isEmpty(hospitalId)) {
                    ToastUtil.toastLongMessage("请先选择所在医院");
                    return;
                }
                SelectDepartmentActivity.start(this, hospitalId, "");
                break;
            case R.id.ll_zc:
                // No dialog opens here. The presenter answers in onZcBeanListSuccess, which builds
                // and shows the choices; onZwBeanListSuccess does the same for dutyList.
                infoSavePresenter.titleList();
                break;
            case R.id.ll_zw:
                infoSavePresenter.dutyList();
                break;
            case R.id.ll_zy:
                // The subject picker returns its choice with result code 4, which fills subjectId.
                SelectDepartmentActivity.start(this, "选择专业");
                break;
            case R.id.tv_send:
                // Checks run in field order, and the first missing value shows its prompt and
                // returns, so each tap shows at most one prompt. subjectId is never checked and
                // may be submitted as null.
                if (TextUtils.isEmpty(getTextStr(et_name))){
                    ToastUtil.toastLongMessage("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(sex)){
                    ToastUtil.toastLongMessage("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(hospitalId)){
                    ToastUtil.toastLongMessage("请选择您的医院");
                    return;
                }
                if (TextUtils.isEmpty(departmentId)){
                    ToastUtil.toastLongMessage("请选择您的科室");
                    return;
                }
                if (TextUtils.isEmpty(titleCode)){
                    ToastUtil.toastLongMessage("请选择您的职称");
                    return;
                }
                if (TextUtils.isEmpty(dutyCode)){
                    ToastUtil.toastLongMessage("请选择您的职务");
                    return;
                }
                infoSavePresenter.baseInfoSubmit(et_name.getText().toString(),sex,hospitalId,departmentId,titleCode,dutyCode,subjectId);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baseinfofillin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code identifies the picker: 2 for hospital, 3 for department and 4 for
        // subject; requestCode is not consulted. For example, a hospital pick returning code 2
        // sets hospitalId and tv_yy, which unlocks the department picker. Any other code leaves
        // every field unchanged.
        if (resultCode == 2) {
            hospitalId = data.getStringExtra("id");
            tv_yy.setText(data.getStringExtra("name"));
        }else if (resultCode == 3) {
            departmentId = data.getStringExtra("id");
            tv_ks.setText(data.getStringExtra("name"));
        }else if (resultCode == 4) {
            subjectId = data.getStringExtra("id");
            tv_zy.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean bean) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateSuccess(UserBean bean) {
        // Status "2" opens InfoSuccessActivity, and the form finishes whatever the status is.
        if ("2".equals(bean.getStatus())){
            InfoSuccessActivity.start(this);
        }
        finish();
    }

    @Override
    public void onHospitalListSuccess(List<Hospital> hospitalList) {

    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> ksBeanList) {

    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> ksBeanList) {

    }
    /**
     * Shows the returned titles in a dialog and, on a pick, stores that bean's code in titleCode
     * and its name in tv_zc. With two beans, tapping position 1 stores the second bean's code.
     */
    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {
        // Names are added in bean order, so the dialog position indexes zcBeanList directly.
        List<String> names = new ArrayList<>();
         for (int i = 0; i < zcBeanList.size(); i++) {
             names.add(zcBeanList.get(i).getName());
        }
        InfoSelectEditDialog dialog = new InfoSelectEditDialog(this, "选择职称", names);
        dialog.show();
        dialog.setOnItemClickListener((position) -> {
            titleCode = zcBeanList.get(position).getCode();
            tv_zc.setFontText(zcBeanList.get(position).getName());
        });
    }

    /**
     * Works the same way as the title list, but fills dutyCode and tv_zw from the picked ZcBean.
     */
    @Override
    public void onZwBeanListSuccess(List<ZcBean> zwBeanList) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < zwBeanList.size(); i++) {
            names.add(zwBeanList.get(i).getName());
        }
        InfoSelectEditDialog dialog = new InfoSelectEditDialog(this, "选择职务", names);
        dialog.show();
        dialog.setOnItemClickListener((position) -> {
            dutyCode = zwBeanList.get(position).getCode();
            tv_zw.setFontText(zwBeanList.get(position).getName());
        });
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
