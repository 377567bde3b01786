/*
 * Shows a paged list of XlqBean items for the doctor id passed to start(), loading them through
 * XlqListPresenter, which answers through the XlqListView callbacks. init connects the presenter,
 * the adapter and the refresh layout, and autoRefresh then asks for the first page. pageNum is
 * state shared by every step: refresh resets it to 1, load-more raises it before each request,
 * onGetListSuccess reads it to choose between replacing and appending and to stop paging, and
 * onFailed lowers it again. dataList is the same list object the adapter holds, so it is changed
 * in place and then followed by notifyDataSetChanged.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.garriro.wxldoctor.circle.adapter.XlqAdapter;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.circle.presenter.XlqListPresenter;
import com.garriro.wxldoctor.circle.view.XlqListView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class XlqListActivity extends BaseActivity implements XlqListView {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_add)
    TextView tv_add;
    XlqListPresenter xlqListPresenter;
    List<XlqBean> dataList = new ArrayList<>();
    XlqAdapter xlqAdapter;
    String doctorId;
    /**
     * Page numbers are 1-based, and the first-page check in onGetListSuccess relies on that.
     */
    int pageNum = 1;

    public static void start(Context mContext,String doctorId) {
        Intent intent = new Intent();
        intent.setClass(mContext, XlqListActivity.class);
        // The extra key has to match the one read back in init, or doctorId arrives as null.
        intent.putExtra("doctorId",doctorId);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        doctorId = getIntent().getStringExtra("doctorId");
        xlqListPresenter = new XlqListPresenter(this);
        // The view must be attached before smartRefresh runs, because its autoRefresh at once
        // starts a request that reports back to this activity.
        xlqListPresenter.attachView(this);
        initAdapter();
        smartRefresh();
        // The add button is always hidden on this screen, whatever the layout sets.
        tv_add.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v){
        if (v.getId() == R.id.tv_back){
            finish();
        }
    }
    private void initAdapter() {
        // The adapter is given the dataList reference itself, so reassigning dataList later would
        // leave the adapter showing the old list.
        xlqAdapter = new XlqAdapter(this, dataList);

        rv_data.setAdapter(xlqAdapter);
        rv_data.setLayoutManager(new GridLayoutManager(this, 1));

        xlqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes dataList directly, which holds because the adapter was
                // built on that same list; "2" is passed as the third argument to the details
                // screen.
                com.garriro.wxldoctor.circle.activity.XlqDetailsActivity.start(XlqListActivity.this,dataList.get(position),"2");
            }
        });
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);

        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Load-more is switched on again because reaching the last page switched it off in
                // onGetListSuccess.
                srl_control.setEnableLoadMore(true);

                xlqListPresenter.xlCircleList(doctorId,pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent; onFailed takes it back if the
                // request fails.
                pageNum++;

                xlqListPresenter.xlCircleList(doctorId,pageNum);
            }
        });
        // autoRefresh fires onRefresh, so the first load takes the same path as a pull-to-refresh.
        srl_control.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_xlq;
    }

    @Override
    public void onGetListSuccess(List<XlqBean> list, int totalPage) {
        // Both are finished because this callback cannot tell whether a refresh or a load-more
        // started the request.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // For example, with pageNum 1 the list is replaced by the response, and with pageNum 3 the
        // response is appended after the earlier pages.
        if (pageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(list);

        xlqAdapter.notifyDataSetChanged();

        // For example, with totalPage 3 load-more turns off once page 3 arrives; with totalPage 0
        // it turns off at page 1.
        if (pageNum >= totalPage){
            srl_control.setEnableLoadMore(false);
        }
        // The empty view is chosen from the whole accumulated list, not from this response, so an
        // empty later page keeps the earlier rows on screen.
        if (dataList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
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

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
    }

}
