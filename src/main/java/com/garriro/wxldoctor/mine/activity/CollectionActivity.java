/*
 * Shows the user's collected articles as a paged, pull-to-refresh list and opens an article's
 * details when a row child is tapped. init wires the refresh layout, then the adapter, then
 * creates and attaches the presenter. The refresh listener, the load-more listener and onRestart
 * all call collectPresenter.myCollectList with the shared pageNum. Replies come back through
 * onYxkArticleBeanListSuccess and onFailed. A page-1 result replaces collectionList, later pages
 * append to it, and load-more is switched off once pageNum reaches the reported page count.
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
import com.garriro.wxldoctor.circle.yxk.activity.YxkDetailsActivity;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.mine.adapter.CollectionAdapter;
import com.garriro.wxldoctor.mine.presenter.CollectPresenter;
import com.garriro.wxldoctor.mine.view.CollectView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements CollectView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    CollectionAdapter collectionAdapter;

    /**
     * Rows of every page loaded so far, in load order; cleared only when a page-1 result arrives,
     * and indexed by adapter position in the click handler.
     */
    List<YxkArticleBean> collectionList = new ArrayList<>();
    /**
     * 1-based page last requested: reset to 1 by refresh and onRestart, raised by load-more,
     * lowered again after a failed load-more.
     */
    int pageNum = 1;

    CollectPresenter collectPresenter;

    /**
     * The Intent carries no extras, so the list needs no input to load.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * smartRefresh ends with autoRefresh, so the first page request comes from the refresh
     * listener rather than from init directly; the presenter is created and attached after that
     * call.
     */
    @Override
    protected void init() {
        setWhiteNavigationBar();
        smartRefresh();
        initViews();

        collectPresenter = new CollectPresenter(this);
        collectPresenter.attachView(this);
    }

    /**
     * Rows are stacked in a vertical linear list; a tap on a row child opens YxkDetailsActivity
     * with that row's info id and info type.
     */
    private void initViews() {
        collectionAdapter = new CollectionAdapter(this, collectionList);
        rv_datalist.setAdapter(collectionAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置点击事件
        collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情
                YxkDetailsActivity.start(CollectionActivity.this,
                        collectionList.get(position).getInfoId(),
                        collectionList.get(position).getInfoType());
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        // tv_back is the only view bound to this handler, and it closes the screen.
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_collection;
    }


    /**
     * Coming back to the screen, such as from the details page, reloads from page 1 and turns
     * load-more back on, so a last page reached earlier does not leave load-more disabled.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        collectPresenter.myCollectList(pageNum);
    }

    /**
     * Refresh resets pageNum to 1, turns load-more back on and asks for page 1; load-more raises
     * pageNum first and then asks for it, so with page 2 on screen the next load-more requests
     * page 3.
     */
    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                collectPresenter.myCollectList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                collectPresenter.myCollectList(pageNum);
            }
        });
        // Starts the refresh animation and fires the refresh listener, which makes the first
        // request for page 1.
        srl_control.autoRefresh();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Both indicators are finished because this callback cannot tell a refresh from a load-more.
     * With pages = 3, page 1 replaces the rows, and two load-mores append pages 2 and 3; at
     * pageNum 3, 3 >= 3 disables load-more. An empty first page with pages 0 gives 1 >= 0, so
     * load-more is switched off and the no-data layout replaces the list.
     */
    @Override
    public void onYxkArticleBeanListSuccess(List<YxkArticleBean> list, int pages) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            collectionList.clear();
        }
        collectionList.addAll(list);
        collectionAdapter.notifyDataSetChanged();

        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }

        if (collectionList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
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
