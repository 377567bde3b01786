/*
 * Shows one tab of the order list; the "searchType" argument decides which tab it is.
 * onViewCreated styles the status and navigation bars, reads that argument, sets up
 * pull-to-refresh and load-more, and installs an adapter holding a single placeholder item. The
 * refresh and load-more listeners only reset or advance the paging state (isRefresh, pageNum);
 * they make no data request and never change orderList. onResume calls autoRefresh whenever
 * isFirst is false, and onViewCreated sets it to false.
 */
package com.garriro.wxldoctor.mine.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.mine.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    OrderListAdapter orderListAdapter;
    List<String> orderList = new ArrayList<>();
    /**
     * Page numbers start at 1. A refresh resets the page to 1 and each load-more adds one, so a
     * refresh followed by two load-mores gives 3.
     */
    int pageNum = 1;
    /**
     * True while the current load is a pull-to-refresh that resets the page, and false during a
     * load-more.
     */
    private boolean isRefresh = true;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Arguments must be set before the view is created, or this call fails. The value is read
        // from the "searchType" key.
        typeId = getArguments().getString("searchType");
        smartRefresh();
        initAdapter();
        // This runs before the fragment's first onResume, so that first resume already calls
        // autoRefresh again on top of the one in smartRefresh.
        isFirst = false;
    }

    String typeId;
    boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            srl_control.autoRefresh();
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNum = 1;
                // A refresh turns load-more back on, so a list that had load-more switched off can
                // page again.
                srl_control.setEnableLoadMore(true);
            }
        });

        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                pageNum++;
            }
        });

        srl_control.autoRefresh();
    }

    private void initAdapter() {
        orderList = new ArrayList<>();
        // The list starts with one empty-string entry, so the adapter shows one row. Nothing here
        // toggles ll_no_data.
        orderList.add("");
        orderListAdapter = new OrderListAdapter(getContext(), orderList);

        rv_order.setAdapter(orderListAdapter);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        rv_order.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }
}
