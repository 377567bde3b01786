/*
 * Shows one patient's JkdaBaen records as a paged, pull-to-refresh list, chosen by the patientId
 * extra given to start. init reads patientId, creates the presenter and requests page 1. The
 * refresh listener, the load-more listener and onRestart all call jkdaPresenter.healthArchiveList
 * with patientId and the shared pageNum. onGetListSuccess and onFailed merge the replies into
 * archiveList and manage load-more and the empty view. tv_xinz opens CreateJkdaActivity, and
 * returning from it reloads page 1 through onRestart. Tapping a row's delete child opens a
 * confirmation dialog.
 */
package com.garriro.wxldoctor.mine.activity;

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
import com.garriro.wxldoctor.mine.adapter.JkdaAdapter;
import com.garriro.wxldoctor.mine.bean.JkdaBaen;
import com.garriro.wxldoctor.mine.presenter.JkdaPresenter;
import com.garriro.wxldoctor.mine.view.JkdaView;
import com.garriro.wxldoctor.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

import java.util.ArrayList;
import java.util.List;

public class JkdaActivity extends BaseActivity implements JkdaView {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    JkdaAdapter jkdaAdapter;

    /**
     * 1-based page last requested: reset to 1 by refresh and onRestart, raised by load-more,
     * lowered again after a failed load-more.
     */
    int pageNum = 1;

    JkdaPresenter jkdaPresenter;

    /**
     * Rows of every page loaded so far; a page-1 result clears it, and later pages append to it.
     */
    List<JkdaBaen> archiveList = new ArrayList<>();

    /**
     * Read once in init from the launch extra and sent with every list request; if the extra is
     * absent, getStringExtra yields null, which is passed on unchanged.
     */
    String patientId;

    /**
     * Carries the patient id under the extra key "patientId", which init reads back.
     */
    public static void start(Context context, String patientId) {
        Intent intent = new Intent();
        intent.setClass(context, JkdaActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    /**
     * patientId and the presenter are assigned between the two smartRefresh calls; the refresh and
     * load-more listeners read those fields only when they fire, not when they are registered.
     */
    @Override
    protected void init() {
        setWhiteBar();
        smartRefresh();

        patientId = getIntent().getStringExtra("patientId");

        jkdaPresenter = new JkdaPresenter(this);
        jkdaPresenter.attachView(this);

        // Requests page 1 directly, with pageNum still at its initial 1.
        jkdaPresenter.healthArchiveList(patientId, pageNum);
        smartRefresh();
        initAdapter();
    }

    /**
     * tv_xinz opens CreateJkdaActivity; when the user comes back, onRestart reloads the list from
     * page 1.
     */
    @OnClick({R.id.tv_back, R.id.tv_xinz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_xinz:
                CreateJkdaActivity.start(this);
                break;
        }
    }

    /**
     * Refresh resets pageNum to 1, turns load-more back on and asks for page 1; load-more raises
     * pageNum first and then requests it, so with page 2 shown the next load-more asks for page 3.
     */
    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                jkdaPresenter.healthArchiveList(patientId, pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                jkdaPresenter.healthArchiveList(patientId, pageNum);
            }
        });
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        jkdaAdapter = new JkdaAdapter(this, archiveList);
        rv_data.setAdapter(jkdaAdapter);
        // A one-column GridLayoutManager lays the rows out as a single vertical list.
        rv_data.setLayoutManager(new GridLayoutManager(this, 1));
        jkdaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes archiveList directly, which matches the rows because the adapter
                // shares that list.
                JkdaBaen jkdaBaen = archiveList.get(position);
                // Only the tv_delete child is handled; taps on other child ids do nothing.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        PromptTxDialog promptDialog = new PromptTxDialog(JkdaActivity.this, 0, "提示", "是否删除此档案！", "确认", "取消");
                        promptDialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                            @Override
                            public void insure() {

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // Touching outside the dialog does not dismiss it, so the user has to
                        // choose one of its two buttons.
                        promptDialog.setCanceledOnTouchOutside(false);
                        promptDialog.show();
                        break;
                }

            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back reloads page 1, so the rows on screen and the page index agree again.
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        jkdaPresenter.healthArchiveList(patientId, pageNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_jkda;
    }

    /**
     * Both indicators are finished because this callback cannot tell a refresh from a load-more.
     * With pages = 2, page 1 replaces the rows and one load-more appends page 2; at pageNum 2, 2
     * >= 2 turns load-more off. An empty first reply shows ll_no_data and hides the list.
     */
    @Override
    public void onGetListSuccess(List<JkdaBaen> list, int pages) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            archiveList.clear();
        }
        archiveList.addAll(list);
        jkdaAdapter.notifyDataSetChanged();

        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }

        if (archiveList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * On a page-1 failure pageNum stays at 1 and the rows already shown are kept; the message is
     * shown as a long toast.
     */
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
}
