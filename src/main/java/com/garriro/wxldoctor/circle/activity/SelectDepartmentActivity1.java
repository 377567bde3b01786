/*
 * Lets the user tick treatment subjects grouped under departments and returns the picks to the
 * screen that opened it. init attaches the department list to ksAdapter over ksBeanList and asks
 * the presenter for data. onZyBeanListSuccess fills that list and opens the first department's
 * subjects in the second list. The checked state lives on the subject beans themselves, so confirm
 * walks every department's subjects, not only the ones on screen. With nothing ticked, confirm
 * shows a toast and the screen stays open.
 */
package com.garriro.wxldoctor.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.adapter.KsAdapter2;
import com.garriro.wxldoctor.maillist.adapter.KsAdapter;
import com.garriro.wxldoctor.maillist.bean.KsBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.user.presenter.InfoSavePresenter;
import com.garriro.wxldoctor.user.view.InfoSaveView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one or more treatment subjects: departments on the left, the tapped department's subjects
 * (checkable) on the right. Confirm returns result code 8 with subjectId / subjectName, each entry
 * followed by a comma.
 */
public class SelectDepartmentActivity1 extends BaseActivity implements InfoSaveView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.rv_datalist1)
    RecyclerView rv_datalist1;

    /**
     * ksAdapter is given this list when it is built. onZyBeanListSuccess refills it in place, and
     * confirm walks it to collect the checked subjects.
     */
    List<KsBean> ksBeanList = new ArrayList<>();
    KsAdapter ksAdapter;
    InfoSavePresenter infoSavePresenter;

    /**
     * Opens the picker with request code 8. A confirmed pick comes back with result code 8 too, so
     * the caller's onActivityResult sees 8 in both places.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectDepartmentActivity1.class);
        activity.startActivityForResult(intent, 8);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department1;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        ksAdapter = new KsAdapter(this, ksBeanList);
        rv_datalist.setAdapter(ksAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this));
        rv_datalist1.setLayoutManager(new LinearLayoutManager(this));
        // Only a child click on a department row (not a plain item click) selects it and shows its
        // subjects.
        ksAdapter.setOnItemChildClickListener((adapter, view, position) -> showSubjects(position));
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
        // The answer comes back through the InfoSaveView callbacks below; onZyBeanListSuccess is
        // the one that fills ksBeanList.
        infoSavePresenter.treatmentSubjectList();
    }

    /**
     * Marks the department as checked, then builds a fresh KsAdapter2 over that department's own
     * subject list, not a copy made here. Confirm later reads isCheck from those same beans, so
     * ticks survive switching between departments. A department with a null subject list gets an
     * empty list.
     */
    private void showSubjects(int position) {
        ksAdapter.setItemChecked(position);
        List<KsBean> subjects = ksBeanList.get(position).getTreatmentSubjectList();
        rv_datalist1.setAdapter(new KsAdapter2(this, subjects == null ? new ArrayList<>() : subjects));
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Example: with subjects 3 "A" and 7 "B" ticked, subjectId becomes "3," and then
                // "3,7,", and subjectName becomes "A,B,". The trailing comma is kept.
                String subjectId = "";
                String subjectName = "";
                for (KsBean ks : ksBeanList) {
                    // Departments with no subject list are skipped instead of throwing on
                    // iteration.
                    if (ks.getTreatmentSubjectList() == null) {
                        continue;
                    }
                    for (KsBean subject : ks.getTreatmentSubjectList()) {
                        if (subject.isCheck()) {
                            subjectId = subjectId + subject.getId() + ",";
                            subjectName = subjectName + subject.getName() + ",";
                        }
                    }
                }
                // An empty id string means nothing was ticked. The break leaves the switch without
                // setting a result, so the screen stays open.
                if (subjectId.isEmpty()) {
                    ToastUtil.toastLongMessage("请选择专业");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("subjectName", subjectName);
                setResult(8, intent);
                finish();
                break;
        }
    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> list) {
        // Clear and addAll keep the same list object that ksAdapter and confirm use. On an empty
        // reply the subject list is left as it was.
        ksBeanList.clear();
        ksBeanList.addAll(list);
        ksAdapter.notifyDataSetChanged();
        if (!ksBeanList.isEmpty()) {
            showSubjects(0);
        }
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }

    /**
     * The remaining InfoSaveView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void onUploadFileSuccess(ImageUploadBean bean) {
    }

    @Override
    public void onUpdateSuccess() {
    }

    @Override
    public void onUpdateSuccess(UserBean bean) {
    }

    @Override
    public void onHospitalListSuccess(List<Hospital> hospitalList) {
    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> ksBeanList) {
    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {
    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zcBeanList) {
    }
}
