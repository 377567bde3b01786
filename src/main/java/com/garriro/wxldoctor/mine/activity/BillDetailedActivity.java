/*
 * Lists profit records page by page in a pull-to-refresh list. Pulling down resets pageNum to 1
 * and reloads, pulling past the end increments it and loads the next page, and init starts the
 * first refresh automatically. onProfitListSuccess replaces the list on page 1 and appends on
 * later pages. It also turns load-more off once pageNum reaches the reported page count and
 * switches between the list and the empty-data view. onFailed closes both spinners and takes back
 * a load-more page.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.adapter.BillDetailedAdapter;
import com.garriro.wxldoctor.mine.bean.Profit;
import com.garriro.wxldoctor.mine.presenter.ProfitPresenter;
import com.garriro.wxldoctor.mine.view.ProfitView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BillDetailedActivity extends BaseActivity implements ProfitView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * The adapter is built over profitList itself. The list is changed in place before
     * notifyDataSetChanged, so it must not be reassigned.
     */
    BillDetailedAdapter billDetailedAdapter;
    ProfitPresenter profitPresenter;
    List<Profit> profitList = new ArrayList<>();
    /**
     * The page last requested, counted from 1. The callbacks compare it with the page count and
     * roll it back on failure.
     */
    int pageNum = 1;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, BillDetailedActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        profitPresenter = new ProfitPresenter(this);
        profitPresenter.attachView(this);

        initViews();
        smartRefresh();
    }

    /**
     * 初始化界面元素
     */
    private void initViews() {
        billDetailedAdapter = new BillDetailedAdapter(this, profitList);
        rv_datalist.setAdapter(billDetailedAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_billdetailed;
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Turns load-more back on, since reaching the last page earlier may have switched
                // it off.
                srl_control.setEnableLoadMore(true);
                profitPresenter.profitList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                profitPresenter.profitList(pageNum);
            }
        });
        // Starts the refresh animation and fires onRefresh, so page 1 loads without a user
        // gesture.
        srl_control.autoRefresh();
    }

    @Override
    public void onProfitListSuccess(List<Profit> list, int pages) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            profitList.clear();
        }
        profitList.addAll(list);
        billDetailedAdapter.notifyDataSetChanged();

        if(pageNum >= pages){
            srl_control.setEnableLoadMore(false);
        }
        if(profitList.size() == 0){
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String message) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(message);
    }

    /**
     * 医生收益
     */
    @Override
    public void onDoctorIncomeSuccess(String sales) {

    }
}
