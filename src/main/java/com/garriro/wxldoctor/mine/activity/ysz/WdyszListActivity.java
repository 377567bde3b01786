/*
 * Pages through the user's doctor groups with a pull-to-refresh layout. The presenter fills
 * dataList, which is shared with the adapter. pageNum is the only paging state. Refresh and
 * onRestart reset it to 1 and re-enable load-more, and load-more increments it.
 * onDoctorListSuccess clears the list for page 1 and appends for later pages. It turns load-more
 * off once the last page is reached and toggles an empty placeholder. Tapping a row child opens
 * that group's member screen. The create button opens SelectYsActivity with an empty group id.
 */
package com.garriro.wxldoctor.mine.activity.ysz;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.activity.ysz.adapter.WdyszAdapter;
import com.garriro.wxldoctor.mine.presenter.WdyszPresenter;
import com.garriro.wxldoctor.mine.view.WdyszView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的医生组
 */
public class WdyszListActivity extends BaseActivity implements WdyszView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Same list instance handed to the adapter; it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    List<DoctorList> dataList = new ArrayList<>();
    WdyszPresenter wdyszPresenter;
    WdyszAdapter wdyszAdapter;
    /**
     * One-based number of the page last requested; it is restored by onFailed when a later page
     * fails.
     */
    int pageNum = 1;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WdyszListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_wdysz;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        initViews();
        smartRefresh();
        wdyszPresenter = new WdyszPresenter(this);
        wdyszPresenter.attachView(this);
        // The first page is requested here directly, in addition to the autoRefresh started in
        // smartRefresh.
        wdyszPresenter.doctorGroupList(pageNum);
    }

    private void initViews() {
        wdyszAdapter = new WdyszAdapter(this, dataList);
        rv_datalist.setAdapter(wdyszAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wdyszAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped group object as an intent extra; WdxzActivity reads it back as
                // Serializable.
                WdxzActivity.start(WdyszListActivity.this, dataList.get(position));
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_wdfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_wdfb:
                // An empty group id is passed because no existing group is selected from this
                // button.
                SelectYsActivity.start(WdyszListActivity.this,"");
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pageNum = 1;
        // Re-enabled because an earlier last-page reply may have disabled it.
        srl_control.setEnableLoadMore(true);
        wdyszPresenter.doctorGroupList(pageNum);
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);

        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page; onDoctorListSuccess then clears
                // the old rows.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                wdyszPresenter.doctorGroupList(pageNum);
            }
        });

        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before asking; onFailed undoes this if the request fails.
                pageNum++;
                wdyszPresenter.doctorGroupList(pageNum);
            }
        });
        srl_control.autoRefresh();
    }

    @Override
    public void onDoctorListSuccess(List<DoctorList> dataList, int totalPage) {
        // Both indicators are finished because either a refresh or a load-more may be the request
        // that just completed.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            this.dataList.clear();
        }
        this.dataList.addAll(dataList);
        wdyszAdapter.notifyDataSetChanged();
        // For example, with totalPage 3 the reply for page 3 turns load-more off. If totalPage is
        // 0 for an empty result, page 1 is already at or past it and load-more is also turned off.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }

        // Checks the accumulated list, not just this reply, so an empty later page keeps the rows
        // already shown.
        if (this.dataList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Not used by this screen; only the group-list callback feeds it.
     */
    @Override
    public void onDoctorBeanSuccess(List<DoctorBean> dataList, int totalPage) {

    }

    /**
     * Not used here; additions are picked up by the reload in onRestart.
     */
    @Override
    public void onAddDoctorGroupSuccess() {

    }

    @Override
    public void onFailed(String errorMsg) {
        // Stops whichever indicator is running, so the layout does not stay in a loading state.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(errorMsg);
    }
}
