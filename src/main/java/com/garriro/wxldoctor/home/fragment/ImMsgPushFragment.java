/*
 * Shows a paged list of IM push messages for one imNo in a pull-to-refresh RecyclerView. Requests
 * go through ImMsgPushListPresenter, which reports back via onGetListSuccess or onFailed. pageNum
 * is shared between the refresh and load-more listeners and these callbacks: page 1 replaces the
 * list, and later pages append to it.
 */
package com.garriro.wxldoctor.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.home.adapter.ImMsgPushAdapter;
import com.garriro.wxldoctor.home.bean.ImMsgPushBean;
import com.garriro.wxldoctor.home.presenter.ImMsgPushListPresenter;
import com.garriro.wxldoctor.home.view.ImMsgPushView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ImMsgPushFragment extends BaseFragment implements ImMsgPushView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Backing list handed to the adapter. It is changed in place and the adapter is notified; it
     * is never replaced.
     */
    List<ImMsgPushBean> imMsgPushBeanList = new ArrayList<>();
    ImMsgPushAdapter imMsgPushAdapter;
    /**
     * 1-based number of the page last requested.
     */
    int pageNum = 1;
    String type="1";
    String imNo="";
    ImMsgPushListPresenter imMsgPushPresenter;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("ImMsgPushFragment", "init: ****");

        setWhiteNavigationBar();
        smartRefresh();
        imMsgPushPresenter = new ImMsgPushListPresenter(getContext());
        imMsgPushPresenter.attachView(this);
        // getArguments must be non-null. searchType and imNo are read from it, and type goes on to
        // the adapter in initViews.
        type = getArguments().getString("searchType");
        imNo = getArguments().getString("imNo");
        imMsgPushPresenter.getImMsgPushPage(imNo,pageNum);
        initViews();
    }

    private void initViews() {
        imMsgPushAdapter = new ImMsgPushAdapter(getContext(),imMsgPushBeanList,type);
        rv_datalist.setAdapter(imMsgPushAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        imMsgPushAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Refresh resets pageNum to 1 and re-enables load-more, which reaching the last page may have
     * turned off. Load-more increments pageNum before requesting that page. autoRefresh starts a
     * refresh through the same listener.
     */
    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                imMsgPushPresenter.getImMsgPushPage(imNo,pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum += 1;
                imMsgPushPresenter.getImMsgPushPage(imNo,pageNum);
            }
        });
        srl_control.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            setWhiteNavigationBar();
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.fragment_immsgpush;
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onGetImMsgPushSuccess(ImMsgPushBean imMsgPushBean) {

    }
    @Override
    public void onGetListSuccess(List<ImMsgPushBean> beans, int pages) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Example: with pages = 3, pages 1, 2 and 3 accumulate in the list. Once pageNum reaches
        // 3, load-more is disabled until the next refresh.
        if (pageNum == 1) {
            imMsgPushBeanList.clear();
        }
        imMsgPushBeanList.addAll(beans);
        imMsgPushAdapter.notifyDataSetChanged();
        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }
        // An empty list, including an empty first page, replaces the list view with the no-data
        // view.
        if(imMsgPushBeanList.size()==0){
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else{
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }
}
