/*
 * Shows the circle posts page by page in a pull-to-refresh list and opens a post's details on tap.
 * pageNum is the shared state. Pull-down refresh and onRestart reset it to 1, and load-more
 * increments it. onGetListSuccess uses it to decide between replacing and appending, and onFailed
 * steps it back. The presenter is attached before smartRefresh because autoRefresh there starts
 * the first request.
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
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.adapter.XlqAdapter1;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.circle.presenter.XlqListPresenter;
import com.garriro.wxldoctor.circle.view.XlqListView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class XlqListActivity1 extends BaseActivity implements XlqListView {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, XlqListActivity1.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    XlqListPresenter xlqListPresenter;
    XlqAdapter1 xlqAdapter1;
    /**
     * The adapter's backing list; it is cleared and refilled in place, and notifyDataSetChanged
     * tells the adapter afterwards.
     */
    List<XlqBean> dataList = new ArrayList<>();
    /**
     * The page last requested, starting at 1.
     */
    int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_xlq;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        xlqListPresenter = new XlqListPresenter(this);
        xlqListPresenter.attachView(this);
        initAdapter();
        smartRefresh();
    }

    @OnClick({R.id.tv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                MyXlqListActivity.start(this);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads from page 1 and turns load-more back on, so changes
        // made on other screens show up.
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        xlqListPresenter.xlCircleList(pageNum);
    }

    private void initAdapter() {
        xlqAdapter1 = new XlqAdapter1(this, dataList);
        rv_data.setAdapter(xlqAdapter1);
        GridLayoutManager mgr = new GridLayoutManager(this, 1);
        rv_data.setLayoutManager(mgr);

        xlqAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // "2" makes the details screen hide its delete button; the bean is the one at the
                // tapped position in dataList.
                XlqDetailsActivity.start(XlqListActivity1.this, dataList.get(position), "2");

            }
        });
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_control.setEnableLoadMore(true);//是否启用上拉加载功能
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Load-more may have been switched off at the last page, so a refresh turns it
                // back on.
                srl_control.setEnableLoadMore(true);
                xlqListPresenter.xlCircleList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum advances before the request goes out, and onFailed takes it back if that
                // request fails.
                pageNum = pageNum + 1;
                xlqListPresenter.xlCircleList(pageNum);
            }
        });
        // autoRefresh fires the refresh listener above, which makes the first request, for page 1.
        srl_control.autoRefresh();
    }

    @Override
    public void onGetListSuccess(List<XlqBean> xlqBeans, int totalPage) {
        // Both indicators are stopped because the answer may belong to either a refresh or a
        // load-more.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 replaces the list, and later pages are appended.
        if (pageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(xlqBeans);
        xlqAdapter1.notifyDataSetChanged();
        // When the page just loaded is the last one, for example pageNum 3 with totalPage 3,
        // load-more is switched off. A totalPage of 0 also switches it off on page 1.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }
        // The empty view depends on the whole list, not on the last page, so an empty later page
        // keeps the earlier rows visible.
        if (dataList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String msg) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onUploadFileSuccess(List<ImageUploadBean> list) {

    }
}
