/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. A refresh resets the
 * page to 1 and a load-more advances it; each then asks MessagePresenter for that page. The
 * presenter answers through the MessageView callbacks, which replace or append rows in the shared
 * list the adapter displays. pageNum links a request to its answer, because the success callback
 * reads it to decide whether to clear the list and whether more pages remain.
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
import com.garriro.wxldoctor.mine.adapter.SystemMessageAdapter;
import com.garriro.wxldoctor.mine.bean.ApproveBean;
import com.garriro.wxldoctor.mine.bean.SystemMsg;
import com.garriro.wxldoctor.mine.presenter.MessagePresenter;
import com.garriro.wxldoctor.mine.view.MessageView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListActivity extends BaseActivity implements MessageView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    SystemMessageAdapter systemMessageAdapter;
    /**
     * The adapter is given this same list object, so it must be changed in place with clear and
     * addAll and never reassigned, or the adapter would keep showing the old rows.
     */
    List<SystemMsg> systemMsgList = new ArrayList<>();
    int pageNum = 1;

    MessagePresenter messagePresenter;

    public static void start(Context mContext) {
        Intent starter = new Intent();
        starter.setClass(mContext, SystemMessageListActivity.class);
        mContext.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        smartRefresh();
        initViews();
        // The refresh and load-more listeners call messagePresenter without a null check, so it
        // has to exist before the first of their callbacks fires.
        messagePresenter = new MessagePresenter(this);
        messagePresenter.attachView(this);
    }

    private void initViews() {
        systemMessageAdapter = new SystemMessageAdapter(this, systemMsgList);
        rv_datalist.setAdapter(systemMessageAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_systemmessage;
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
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
                // Re-enabling load-more undoes the switch-off done when the last page was reached,
                // so paging can start again from the beginning.
                srl_control.setEnableLoadMore(true);
                messagePresenter.getSystemMsgList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onFailed gives it back.
                pageNum++;
                messagePresenter.getSystemMsgList(pageNum);
            }
        });
        srl_control.autoRefresh();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onGetSystemMsgListSuccess(List<SystemMsg> systemMsgList, int pageCount) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // pageNum still holds the page that was requested; 1 means a refresh or first load, so old
        // rows are dropped instead of appended to.
        if (pageNum == 1) {
            this.systemMsgList.clear();
        }
        this.systemMsgList.addAll(systemMsgList);
        systemMessageAdapter.notifyDataSetChanged();
        // With pageCount 3, loading page 3 leaves pageNum at 3 and load-more is switched off. With
        // an empty result and pageCount 0, page 1 already passes this test, so load-more goes off
        // too.
        if (pageNum >= pageCount) {
            srl_control.setEnableLoadMore(false);
        }
        // The empty-state view is chosen from the whole accumulated list, not the page just
        // received, so an empty later page leaves the earlier rows visible.
        if (this.systemMsgList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetApproveListSuccess(List<ApproveBean> approveList, int pageCount) {

    }

    @Override
    public void onFailed(String msg) {
        // Both are called because this callback cannot tell whether a refresh or a load-more
        // started the failed request.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
        // A failed refresh keeps pageNum at 1 and leaves the earlier rows on screen.
        ToastUtil.toastLongMessage(msg);
    }
}
