/*
 * Shows the members of one doctor group. The group object arrives as a Serializable intent extra.
 * The member list backs the adapter directly. The group id is read from the first member. The add
 * button opens SelectYsActivity with that id, so doctors can be added to this group.
 */
package com.garriro.wxldoctor.mine.activity.ysz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.activity.ysz.adapter.WdxzAdapter;

/**
 * 描述：我的医生组成员
 */
public class WdxzActivity extends BaseActivity {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;

    WdxzAdapter wdxzAdapter;
    /**
     * Group object from the intent; every later use assumes it is present.
     */
    DoctorList doctorList;
    String groupId;

    public static void start(Context context, DoctorList doctorList) {
        Intent intent = new Intent();
        intent.setClass(context, WdxzActivity.class);
        intent.putExtra("doctorList", doctorList);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_wdxz;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Must be read before initViews, because initViews dereferences it.
        doctorList = (DoctorList) getIntent().getSerializableExtra("doctorList");
        initViews();
    }

    private void initViews() {
        // The adapter receives the group's member list as returned, which may be null.
        wdxzAdapter = new WdxzAdapter(this, doctorList.getList());
        rv_datalist.setAdapter(wdxzAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The group id is taken from the first member; a group with no members gives none.
        if (doctorList.getList() != null && doctorList.getList().size() > 0) {
            groupId = doctorList.getList().get(0).getGroupId();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                // Forwards the group id taken from the first member, or null when none was found.
                SelectYsActivity.start(this, groupId);
                break;
        }
    }


}
