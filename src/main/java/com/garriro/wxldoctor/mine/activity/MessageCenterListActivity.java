/*
 * Shows a paged list of ApproveBean entries and lets the user agree to or reject each one. A
 * SmartRefreshLayout drives loading: pull-to-refresh resets pageNum to 1, load-more increments it,
 * and both ask MessagePresenter for that page. The presenter answers through the MessageView
 * callbacks, which merge the page into approveBeanList and switch between the list and the empty
 * view. After an agree or reject succeeds, the list is reloaded from page 1.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.adapter.MessageCenterAdapter;
import com.garriro.wxldoctor.mine.bean.ApproveBean;
import com.garriro.wxldoctor.mine.bean.SystemMsg;
import com.garriro.wxldoctor.mine.presenter.MessagePresenter;
import com.garriro.wxldoctor.mine.view.MessageView;
import com.garriro.wxldoctor.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterListActivity extends BaseActivity implements MessageView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place, so the adapter
     * keeps seeing the same instance.
     */
    List<ApproveBean> approveBeanList = new ArrayList<>();

    MessageCenterAdapter messageCenterAdapter;

    MessagePresenter messagePresenter;
    /**
     * 1-based number of the page last requested; the refresh and load-more listeners and onSuccess
     * change it before each request, and the success and failure callbacks read it.
     */
    int pageNum = 1;

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, MessageCenterListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        smartRefresh();
        initViews();
        messagePresenter = new MessagePresenter(this);
        // The presenter is given this activity as its view, so its results come back through the
        // MessageView callbacks below.
        messagePresenter.attachView(this);
    }

    private void initViews() {
        messageCenterAdapter = new MessageCenterAdapter(this, approveBeanList);
        rv_datalist.setAdapter(messageCenterAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        messageCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes approveBeanList directly, because the adapter is built over
                // that same list.
                ApproveBean approveBean = approveBeanList.get(position);

                // Both buttons open a confirmation dialog that a tap outside cannot dismiss. Only
                // its confirm action sends the request, with "1" for tv_tyry and "2" for tv_jjry;
                // cancel does nothing.
                if (view.getId() == R.id.tv_tyry) {
                    PromptTxDialog promptDialog = new PromptTxDialog(MessageCenterListActivity.this, 0,
                            "提示", "确认同意入院", "确认", "取消");

                    promptDialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                        @Override
                        public void insure() {
                            messagePresenter.agreeHospitalization(approveBean.getId(), "1");
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    promptDialog.setCanceledOnTouchOutside(false);
                    promptDialog.show();
                }else if (view.getId() == R.id.tv_jjry) {
                    PromptTxDialog promptDialog = new PromptTxDialog(MessageCenterListActivity.this, 0,
                            "提示", "确认拒绝入院", "确认", "取消");

                    promptDialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                        @Override
                        public void insure() {
                            messagePresenter.agreeHospitalization(approveBean.getId(), "2");
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    promptDialog.setCanceledOnTouchOutside(false);
                    promptDialog.show();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_list_messagecenter;
    }

    @OnClick({R.id.tv_back, R.id.rl_root})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_root:
                // Tapping rl_root opens SystemMessageListActivity and leaves this list as it is.
                SystemMessageListActivity.start(this);
                break;
        }
    }


    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and turns load-more back on, since reaching the
                // last page may have switched it off.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                messagePresenter.getApproveList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum moves forward before the request; if the request fails, onFailed steps
                // it back.
                pageNum++;
                messagePresenter.getApproveList(pageNum);
            }
        });
        // autoRefresh fires the refresh listener, so the first page loads when the screen opens.
        srl_control.autoRefresh();
    }

    @Override
    public void onGetApproveListSuccess(List<ApproveBean> dataList, int totalPage) {
        // Both finish calls run whichever request came back, so the indicator that is running
        // stops.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 replaces the list and any later page is appended; for example, with 10 items
        // shown, pageNum 2 and 10 items returned, the list holds 20.
        if (pageNum == 1)
            approveBeanList.clear();
        approveBeanList.addAll(dataList);
        messageCenterAdapter.notifyDataSetChanged();

        // Load-more is switched off once the last page is reached, e.g. pageNum 3 with totalPage
        // 3; a totalPage of 0 already meets this on page 1.
        if(pageNum >= totalPage)
            srl_control.setEnableLoadMore(false);

        // The empty state is judged on the whole accumulated list, not on the page just received.
        if(approveBeanList.size() == 0){
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastLongMessage("操作成功");
        // After a successful agree or reject, the list is fetched again from page 1 with load-more
        // turned back on.
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        messagePresenter.getApproveList(pageNum);
    }

    @Override
    public void onFailed(String msg) {
        // a failed load-more gives its page back, so the next load-more asks for it again; a
        // failed answer (agree/reject) also lands here, with the footer idle, and keeps the page
        if (srl_control.isLoading() && pageNum > 1) {
            pageNum--;
        }
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onGetSystemMsgListSuccess(List<SystemMsg> dataList, int totalPage) {

    }
}
