/*
 * Lets the user resubmit their workplace details for review: hospital, department and title. init
 * loads the cached user and starts a presenter request with changeWorkUnit. When onGetUserSuccess
 * delivers a record, initViews fills each field from that record and falls back to the cached user
 * field by field. The hospital and department come back from picker screens through
 * onActivityResult. The title comes from a dialog built from the presenter's title list. Confirm
 * checks the three texts and sends the selected ids to the presenter.
 */
package com.garriro.wxldoctor.mine.activity;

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
import com.garriro.wxldoctor.mine.bean.Dict;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.PersonalPresenter;
import com.garriro.wxldoctor.mine.view.PersonalView;
import com.garriro.wxldoctor.user.activity.YySelectActivity;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.dialog.InfoSelectEditDialog;

import java.util.ArrayList;
import java.util.List;

public class ReUploadActivity extends BaseActivity implements PersonalView {

    /**
     * Created and attached in init. Every server request and its callback on this screen goes
     * through it.
     */
    PersonalPresenter personalPresenter;
    @BindView(R.id.tv_yy)
    FontResizeView tv_yy;
    @BindView(R.id.tv_ks)
    FontResizeView tv_ks;
    @BindView(R.id.tv_zc)
    FontResizeView tv_zc;

    /**
     * userBean is the cached signed-in user. reUserBean is the record passed to onGetUserSuccess,
     * and its non-empty names win over userBean's in initViews.
     */
    UserBean userBean;
    UserBean reUserBean;
    /**
     * The ids and title code sent on confirm. initViews, the pickers or the title dialog set each
     * one together with the matching text view, so they track what is shown.
     */
    String hospitalId;
    String departmentId;
    String titleCode;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReUploadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        personalPresenter = new PersonalPresenter(this);
        personalPresenter.attachView(this);
        personalPresenter.changeWorkUnit();
        // initViews reads userBean, so onGetUserSuccess must arrive after this assignment.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
    }

    /**
     * Each of the three fields is chosen on its own. For example, if reUserBean has a hospital
     * name but an empty department name, the hospital comes from reUserBean and the department
     * from userBean. The id or code always comes from the same record as the shown name, so the
     * two stay paired.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(reUserBean.getHospitalName())) {
            tv_yy.setFontText(reUserBean.getHospitalName());
            hospitalId = reUserBean.getHospitalId();
        } else {
            tv_yy.setFontText(userBean.getHospitalName());
            hospitalId = userBean.getHospitalId();
        }
        if (!TextUtils.isEmpty(reUserBean.getDepartmentName())) {
            tv_ks.setFontText(reUserBean.getDepartmentName());
            departmentId = reUserBean.getDepartmentId();
        } else {
            tv_ks.setFontText(userBean.getDepartmentName());
            departmentId = userBean.getDepartmentId();
        }
        if (!TextUtils.isEmpty(reUserBean.getTitleName())) {
            tv_zc.setFontText(reUserBean.getTitleName());
            titleCode = reUserBean.getTitleCode();
        } else {
            tv_zc.setFontText(userBean.getTitleName());
            titleCode = userBean.getTitleCode();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_upload;
    }

    @OnClick({R.id.tv_back, R.id.rl_yy, R.id.rl_ks, R.id.rl_zc, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_yy:
                YySelectActivity.start(this);
                break;
            case R.id.rl_ks:
                // Passes the current hospitalId so the department list belongs to the hospital
                // shown. When changing both, pick the hospital first.
                SelectDepartmentActivity.start(this, hospitalId, "");
                break;
            case R.id.rl_zc:
                // Only requests the title list. The choice dialog opens later in
                // onZcBeanListSuccess.
                personalPresenter.titleList();
                break;
            case R.id.tv_confirm:
                // The checks run in the order hospital, department, title, and only the first
                // empty one is reported. They test the shown text, not the ids. The request is
                // sent only when all three views have text.
                if (TextUtils.isEmpty(tv_yy.getText().toString())) {
                    ToastUtil.toastLongMessage("请选择所属医院");
                } else if (TextUtils.isEmpty(tv_ks.getText().toString())) {
                    ToastUtil.toastLongMessage("请选择科室");
                } else if (TextUtils.isEmpty(tv_zc.getText().toString())) {
                    ToastUtil.toastLongMessage("请选择职称");
                } else {
                    // Sends ids and the title code, not the shown names. The success result
                    // arrives in onUpdateSuccess, which closes the screen.
                    personalPresenter.changeWorkUnitInfo(userBean.getId(), hospitalId, departmentId, titleCode);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, tells the pickers apart. 2 carries a hospital and
        // 3 a department, each as "id" and "name" extras. Any other code, such as a cancel, leaves
        // every field unchanged.
        if (resultCode == 2) {
            hospitalId = data.getStringExtra("id");
            tv_yy.setText(data.getStringExtra("name"));
        } else if (resultCode == 3) {
            departmentId = data.getStringExtra("id");
            tv_ks.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onGetUserSuccess(UserBean reUserBean) {
        this.reUserBean = reUserBean;
        initViews();
    }

    @Override
    public void onDictListSuccess(List<Dict> dict) {
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {

    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.toastLongMessage("提交成功，我们将尽快审核!");
        finish();
    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {
        // Builds the dialog labels in the same order as zcBeanList, so a selected position indexes
        // straight back into that list.
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < zcBeanList.size(); i++) {
            list.add(zcBeanList.get(i).getName());
        }
        InfoSelectEditDialog infoSelectEditDialog = new InfoSelectEditDialog(this, "选择职称", list);
        infoSelectEditDialog.show();
        infoSelectEditDialog.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                // Takes both the code to submit and the shown name from the same entry, so they
                // cannot drift apart.
                titleCode = zcBeanList.get(position).getCode();
                tv_zc.setFontText(zcBeanList.get(position).getName());
            }
        });
    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zcBeanList) {
    }

    @Override
    public void onFailed(String msg) {

    }
}
