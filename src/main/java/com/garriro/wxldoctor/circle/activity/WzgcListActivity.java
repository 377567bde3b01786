/*
 * Shows a paged list of consultation square entries with pull-to-refresh and load-more, and opens
 * the patient info screen when an item's child view is tapped. The refresh layout's listeners set
 * pageNum and ask the presenter for that page. The presenter answers through
 * onGetConsultationSquareListSuccess or onFailed, and both end the refresh and load-more
 * animations. Page 1 replaces dataList, later pages append to it, and load-more is switched off
 * once the last page has arrived.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.garriro.wxldoctor.circle.adapter.WzgcAdapter;
import com.garriro.wxldoctor.circle.bean.ConsultationSquare;
import com.garriro.wxldoctor.circle.presenter.WzgcPresenter;
import com.garriro.wxldoctor.circle.view.WzgcView;
import com.garriro.wxldoctor.msg.activity.PatientInfoActivity;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊广场
 */
public class WzgcListActivity extends BaseActivity implements WzgcView {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    WzgcAdapter wzgcAdapter;
    /**
     * A one-based page number for the latest request; the success callback reads it to choose
     * between replacing and appending.
     */
    int pageNum = 1;
    List<ConsultationSquare> dataList = new ArrayList<>();
    WzgcPresenter wzgcPresenter;

    @Override
    protected void init() {
        setWhiteNavigationBar();
        initAdapter();
        smartRefresh();
        wzgcPresenter = new WzgcPresenter(this);
        wzgcPresenter.attachView(this);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_control.setEnableLoadMore(true);//是否启用上拉加载功能
        //下拉刷新
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Load-more is turned back on because the success callback turns it off after the
                // last page, so a refreshed list can page again.
                srl_control.setEnableLoadMore(true);
                wzgcPresenter.consultationSquareList(pageNum);
            }
        });
        //加载更多
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                wzgcPresenter.consultationSquareList(pageNum);
            }
        });
        // autoRefresh goes through the refresh listener, so the first page loads the same way as a
        // manual pull.
        srl_control.autoRefresh();//第一次进入触发自动刷新
    }

    private void initAdapter() {
        wzgcAdapter = new WzgcAdapter(this, dataList);
        rv_data.setAdapter(wzgcAdapter);
        // A grid with one column lays the items out as a plain vertical list.
        rv_data.setLayoutManager(new GridLayoutManager(this, 1));
        wzgcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which matches the rows because the adapter
                // was built on this same list.
                PatientInfoActivity.start(WzgcListActivity.this, dataList.get(position).getPatientId(), dataList.get(position).getStatus(), dataList.get(position).getId());
            }
        });
    }

    @Override
    public void onFailed(String title) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_wdgc;
    }

    @Override
    public void onGetConsultationSquareListSuccess(List<ConsultationSquare> consultationSquareList, int totalPage) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();

        // Example: with totalPage 3, a refresh loads page 1 and clears the old rows, two
        // load-mores add pages 2 and 3, and at pageNum 3 load-more is disabled. With totalPage 0
        // or 1 it is disabled right after page 1.
        if (pageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(consultationSquareList);
        wzgcAdapter.notifyDataSetChanged();
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }

        // The empty-state view takes the list's place whenever nothing is held, including after a
        // refresh that came back empty.
        if (dataList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WzgcListActivity.class);
        context.startActivity(intent);
    }
}
