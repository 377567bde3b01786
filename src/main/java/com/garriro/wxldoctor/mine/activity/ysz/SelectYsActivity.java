/*
 * Shows a list of doctors and lets the user tick several of them, then sends the ticked ids with a
 * group id to the presenter. The group id arrives as an intent extra from start. init builds the
 * adapter around dataList before asking the presenter for doctors, so the adapter already exists
 * when onDoctorBeanSuccess refills that same list instance in place. Tapping a row child flips
 * that doctor's check flag. The confirm button collects the flagged ids, and the screen closes
 * only after onAddDoctorGroupSuccess.
 */
package com.garriro.wxldoctor.mine.activity.ysz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.activity.ysz.adapter.SelectYsAdapter;
import com.garriro.wxldoctor.mine.presenter.WdyszPresenter;
import com.garriro.wxldoctor.mine.view.WdyszView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择医生
 */
public class SelectYsActivity extends BaseActivity implements WdyszView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;

    WdyszPresenter wdyszPresenter;
    List<DoctorBean> dataList = new ArrayList<>();
    SelectYsAdapter selectYsAdapter;
    /**
     * Group id from the launching intent; the group list screen passes an empty string here, and
     * WdxzActivity passes null when its group had no members.
     */
    String groupId;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent();
        intent.setClass(context, SelectYsActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_ys;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        initViews();
        // Read after initViews; nothing in initViews depends on it, only addDoctorGroup does.
        groupId = getIntent().getStringExtra("groupId");
        wdyszPresenter = new WdyszPresenter(this);
        wdyszPresenter.attachView(this);
        // The reply arrives in onDoctorBeanSuccess or onFailed.
        wdyszPresenter.doctorList();
    }

    private void initViews() {
        selectYsAdapter = new SelectYsAdapter(this, dataList);
        rv_datalist.setAdapter(selectYsAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        selectYsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Toggles the flag kept on the DoctorBean itself, so the selection survives as
                // long as the list is not replaced by another load.
                if (dataList.get(position).isCheck()) {
                    dataList.get(position).setCheck(false);
                } else {
                    dataList.get(position).setCheck(true);
                }
                // Redraws every row so the adapter shows the new flag state.
                selectYsAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                addDoctorGroup();
                break;
        }
    }

    /**
     * Joins the ids of checked doctors in list order, each followed by a comma. For example, if
     * ids 3 and 7 are checked, this builds "3,7," and then "3,7".
     */
    private void addDoctorGroup() {
        String ids = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                ids = ids + dataList.get(i).getId() + ",";
            }
        }
        // drop the trailing separator, if any doctor was selected
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        // Sent even when nothing is checked, in which case ids is the empty string.
        wdyszPresenter.addDoctorGroup(ids, groupId);
    }

    /**
     * Not used by this screen; only the DoctorBean result feeds its list.
     */
    @Override
    public void onDoctorListSuccess(List<DoctorList> data, int totalPage) {

    }

    /**
     * Replaces the whole list with the reply and ignores totalPage, so this screen shows a single
     * load.
     */
    @Override
    public void onDoctorBeanSuccess(List<DoctorBean> dataList, int totalPage) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        selectYsAdapter.notifyDataSetChanged();
    }

    /**
     * Closing here returns to the previous screen; WdyszListActivity reloads its first page in
     * onRestart.
     */
    @Override
    public void onAddDoctorGroupSuccess() {
        ToastUtil.toastLongMessage("操作成功");
        finish();
    }

    /**
     * The screen stays open with the selection intact, so confirm can be pressed again.
     */
    @Override
    public void onFailed(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg);
    }
}
