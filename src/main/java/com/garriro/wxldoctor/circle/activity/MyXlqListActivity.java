/*
 * Paged list screen driven by XlqListPresenter. init finds its views, attaches itself as the
 * presenter's view and starts an auto refresh. Refresh and load-more set pageNum and ask the
 * presenter for that page; onGetListSuccess or onFailed then stops both spinners and updates
 * dataList, the adapter and the empty state. onRestart reloads page 1, so the list is current
 * again when the user comes back from another screen.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.adapter.MyXlqAdapter;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.circle.presenter.XlqListPresenter;
import com.garriro.wxldoctor.circle.view.XlqListView;
import com.garriro.wxldoctor.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own posts, paged; 发布 opens AddXlqActivity and a post opens its detail with delete.
 */
public class MyXlqListActivity extends BaseActivity implements XlqListView {

    RecyclerView rv_data;
    SmartRefreshLayout srl_control;
    View ll_no_data;

    XlqListPresenter xlqListPresenter;
    MyXlqAdapter myXlqAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    List<XlqBean> dataList = new ArrayList<>();
    /**
     * Page counted from 1; always the one last requested.
     */
    int pageNum = 1;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyXlqListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_myxlq;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        rv_data = findViewById(R.id.rv_data);
        srl_control = findViewById(R.id.srl_control);
        ll_no_data = findViewById(R.id.ll_no_data);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v -> AddXlqActivity.start(this));
        xlqListPresenter = new XlqListPresenter(this);
        // Attached before autoRefresh below so the presenter has a view to report to.
        xlqListPresenter.attachView(this);

        myXlqAdapter = new MyXlqAdapter(this, dataList);
        rv_data.setAdapter(myXlqAdapter);
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        myXlqAdapter.setOnItemChildClickListener((adapter, view, position) ->
                XlqDetailsActivity.start(this, dataList.get(position), "1"));

        srl_control.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // Turned back on because reaching the last page turns load-more off.
            srl_control.setEnableLoadMore(true);
            xlqListPresenter.myXlCircleList(pageNum);
        });
        // Increments before the call, so the request and the later pageNum == 1 check see the same
        // page.
        srl_control.setOnLoadMoreListener(refreshLayout -> xlqListPresenter.myXlCircleList(++pageNum));
        srl_control.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        xlqListPresenter.myXlCircleList(pageNum);
    }

    @Override
    public void onGetListSuccess(List<XlqBean> list, int totalPage) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 replaces the list and later pages append: after pages 1 and 2 of 10 items each,
        // the list holds 20.
        if (pageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        myXlqAdapter.notifyDataSetChanged();
        // With totalPage 3, load-more turns off once page 3 arrives; a totalPage of 0 turns it off
        // at page 1.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        }
        rv_data.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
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
    public void onUploadFileSuccess(List<ImageUploadBean> fileList) {
    }

    @Override
    public void onAddSuccess() {
    }

    @Override
    public void onDeleteSuccess() {
    }
}
