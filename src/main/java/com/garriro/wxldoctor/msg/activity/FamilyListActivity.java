/*
 * Shows one patient's family members in a list. start puts the patient id into the intent, and
 * init wires the adapter and asks FamilyPresenter for the first page. The result replaces the list
 * and toggles the empty view, and item taps look up the member by position.
 */
package com.garriro.wxldoctor.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.PatientBean;
import com.garriro.wxldoctor.msg.adapter.FamilyAdapter;
import com.garriro.wxldoctor.msg.presenter.FamilyPresenter;
import com.garriro.wxldoctor.msg.view.FamilyView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A patient's family members; a tap opens the member's patient page.
 */
public class FamilyListActivity extends BaseActivity implements FamilyView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Shared with the adapter by reference, so it must be changed in place with clear and addAll,
     * not replaced; otherwise the adapter keeps showing the old list.
     */
    List<PatientBean> familyList = new ArrayList<>();
    FamilyAdapter familyAdapter;
    FamilyPresenter familyPresenter;

    public static void start(Context context, String patientId) {
        Intent intent = new Intent();
        intent.setClass(context, FamilyListActivity.class);
        // The key must match the one init reads back; a missing extra reads back as null.
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        familyAdapter = new FamilyAdapter(this, familyList);
        rv_datalist.setAdapter(familyAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this));
        // The lookup by position works because familyList is the same list the adapter displays.
        familyAdapter.setOnItemChildClickListener((adapter, view, position) ->
                PatientInfoActivity.start(this, familyList.get(position).getId()));
        familyPresenter = new FamilyPresenter(this);
        // attachView must come before userList, because the presenter's callbacks report through
        // the view set here.
        familyPresenter.attachView(this);
        // Only page 1 is requested, so with the presenter's page size of 10 at most ten members
        // are listed.
        familyPresenter.userList(getIntent().getStringExtra("patientId"), 1);
    }

    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_list;
    }

    @Override
    public void onUserListSuccess(List<PatientBean> list, int total) {
        familyList.clear();
        familyList.addAll(list);
        familyAdapter.notifyDataSetChanged();
        // For example, an empty list from the server makes the empty view VISIBLE, and any members
        // hide it.
        ll_no_data.setVisibility(familyList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
