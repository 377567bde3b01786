/*
 * Lets the user pick an item from a two-level list and returns its id and name to the calling
 * activity. The title extra chooses the mode. Without a title, the hospital's departments are
 * loaded and a pick returns result code 3. With one, treatment subjects are loaded, the title is
 * shown, and a pick returns 4. The left list shows top-level entries; checking one rebuilds the
 * right list from that entry's sublist, and clicking a right-hand item sets the result and
 * finishes.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.maillist.adapter.KsAdapter;
import com.garriro.wxldoctor.maillist.adapter.KsAdapter1;
import com.garriro.wxldoctor.maillist.bean.KsBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.user.presenter.InfoSavePresenter;
import com.garriro.wxldoctor.user.view.InfoSaveView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentActivity extends BaseActivity implements InfoSaveView {

    /**
     * Backing list of the left adapter; it is refilled in place so that ksAdapter keeps seeing the
     * same list.
     */
    List<KsBean> ksListBeanList = new ArrayList<>();
    KsAdapter ksAdapter;
    /**
     * Rebuilt for whichever entry was last checked.
     */
    KsAdapter1 ksAdapter1;
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.rv_datalist1)
    RecyclerView rv_datalist1;
    @BindView(R.id.tv_title)
    TextView tv_title;

    InfoSavePresenter infoSavePresenter;
    String hospitalId, title;

    /**
     * Uses request code 3 and passes a hospital id along with the title; init loads departments
     * only when that title is empty, and treatment subjects otherwise.
     */
    public static void start(Activity activity, String hospitalId, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectDepartmentActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Uses request code 4 and passes only a title; a non-empty title loads treatment subjects.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectDepartmentActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectdepartment;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The click listener set here reads title only when an item is clicked, by which time the
        // lines below have set it.
        initViews();
        title = getIntent().getStringExtra("title");
        hospitalId = getIntent().getStringExtra("hospitalId");
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
        // A missing or empty title selects departments for hospitalId; any other title selects
        // treatment subjects and becomes the heading.
        if (TextUtils.isEmpty(title)) {
            infoSavePresenter.departmentList(hospitalId);
        } else {
            infoSavePresenter.treatmentSubjectList();
            tv_title.setText(title);
        }


    }

    private void initViews() {

        ksAdapter = new KsAdapter(this, ksListBeanList);
        rv_datalist.setAdapter(ksAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_datalist.setLayoutManager(layoutManager);

        // Clicking an entry's child view checks that entry and swaps the right list: son
        // departments in department mode, treatment subjects otherwise.
        ksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ksAdapter.setItemChecked(position);
                if (TextUtils.isEmpty(title)) {
                    // A new adapter and layout manager are made on each click, replacing the
                    // previous right-hand list.
                    ksAdapter1 = new KsAdapter1(SelectDepartmentActivity.this, ksListBeanList.get(position).getSonDepartmentList());
                    rv_datalist1.setAdapter(ksAdapter1);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(SelectDepartmentActivity.this, RecyclerView.VERTICAL, false);
                    rv_datalist1.setLayoutManager(layoutManager1);
                    ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                        @Override
                        public void onItemClick(String name, String id) {
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.putExtra("name", name);
                            // The picked id and name travel as extras under result code 3, the
                            // code used for department requests.
                            setResult(3, intent);
                            finish();
                        }
                    });
                } else {
                    ksAdapter1 = new KsAdapter1(SelectDepartmentActivity.this, ksListBeanList.get(position).getTreatmentSubjectList());
                    rv_datalist1.setAdapter(ksAdapter1);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(SelectDepartmentActivity.this, RecyclerView.VERTICAL, false);
                    rv_datalist1.setLayoutManager(layoutManager1);
                    ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                        @Override
                        public void onItemClick(String name, String id) {
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.putExtra("name", name);
                            // The treatment-subject counterpart, returned under result code 4.
                            setResult(4, intent);
                            finish();
                        }
                    });
                }
            }
        });
    }


    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * This screen acts only on the two list callbacks and onFailed; the other InfoSaveView
     * callbacks are left empty.
     */
    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateSuccess(UserBean userBean) {

    }

    @Override
    public void onHospitalListSuccess(List<Hospital> hospitalList) {

    }

    /**
     * Refills the left list and redraws it, then preselects the first entry and shows its son
     * departments with the same code-3 handler a click would attach. For example, a first entry
     * with 2 son departments appears checked with 2 rows on the right.
     */
    @Override
    public void onKsBeanListSuccess(List<KsBean> ksBeanList) {
        ksListBeanList.clear();
        ksListBeanList.addAll(ksBeanList);
        ksAdapter.notifyDataSetChanged();
        if (ksBeanList != null && ksBeanList.size() > 0) {
            // Only the first entry is examined: if it has no son departments, nothing is
            // preselected and the right list stays as it was, even when later entries have
            // sublists.
            if (ksListBeanList.get(0).getSonDepartmentList() != null && ksListBeanList.get(0).getSonDepartmentList().size() > 0) {
                ksAdapter.setItemChecked(0);
                ksAdapter1 = new KsAdapter1(this, ksListBeanList.get(0).getSonDepartmentList());
                rv_datalist1.setAdapter(ksAdapter1);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                rv_datalist1.setLayoutManager(layoutManager1);
                ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, String id) {
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        setResult(3, intent);
                        finish();
                    }
                });
            }
        }

    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zcBeanList) {

    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {

    }

    /**
     * Same as onKsBeanListSuccess, but it uses each entry's treatment subjects and result code 4.
     */
    @Override
    public void onZyBeanListSuccess(List<KsBean> ksBeanList) {
        ksListBeanList.clear();
        ksListBeanList.addAll(ksBeanList);
        ksAdapter.notifyDataSetChanged();
        if (ksBeanList != null && ksBeanList.size() > 0) {
            if (ksListBeanList.get(0).getTreatmentSubjectList() != null && ksListBeanList.get(0).getTreatmentSubjectList().size() > 0) {
                ksAdapter.setItemChecked(0);
                ksAdapter1 = new KsAdapter1(this, ksListBeanList.get(0).getTreatmentSubjectList());
                rv_datalist1.setAdapter(ksAdapter1);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                rv_datalist1.setLayoutManager(layoutManager1);
                ksAdapter1.setOnItemClickListener(new KsAdapter1.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, String id) {
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        setResult(4, intent);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {

    }


}
