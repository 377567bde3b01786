/*
 * Shows the paged article list for one category, with the category id and type taken from the
 * fragment's arguments. Pull-to-refresh loads page 1 and load-more loads the next page through the
 * presenter. onGetYxkArticleListSuccess replaces or extends yxkArticleBeanList, turns load-more
 * off after the last page, and swaps in the empty view when nothing is loaded. Tapping a row opens
 * that article's detail screen.
 */
package com.garriro.wxldoctor.circle.yxk.fragment;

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
import com.garriro.wxldoctor.circle.yxk.activity.YxkDetailsActivity;
import com.garriro.wxldoctor.circle.yxk.adapter.YxkListAdapter;
import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.circle.yxk.presenter.InformationPresenter;
import com.garriro.wxldoctor.circle.yxk.view.InformationView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class YxkListFragment extends BaseFragment implements InformationView {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;

    String typeId;

    YxkListAdapter yxkListAdapter;
    List<YxkArticleBean> yxkArticleBeanList = new ArrayList<>();

    InformationPresenter informationPresenter;

    private String type = "1";
    /**
     * The page most recently requested; 1 means the next result replaces the list instead of being
     * appended.
     */
    int pageNum = 1;

    /**
     * Cleared at the end of onViewCreated, so every onResume after view creation, the first one
     * included, starts another refresh.
     */
    boolean isFirst = true;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_yxk_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        // The activity's createListFragments supplies both keys; without arguments, getArguments()
        // returns null and this line throws.
        type = getArguments().getString("type");
        typeId = getArguments().getString("typeId");
        informationPresenter = new InformationPresenter(getContext());
        informationPresenter.attachView(this);
        smartRefresh();
        initAdapter();
        isFirst = false;
    }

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
                pageNum = 1;
                // Load-more may have been turned off at the last page, so a fresh first page turns
                // it back on.
                srl_control.setEnableLoadMore(true);
                informationPresenter.informationList(typeId, type, pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFailed steps it back if that page fails.
                pageNum++;
                informationPresenter.informationList(typeId, type, pageNum);
            }
        });
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        yxkListAdapter = new YxkListAdapter(getActivity(), yxkArticleBeanList, type);
        rv_data.setAdapter(yxkListAdapter);
        // A one-span grid gives a single column of rows.
        rv_data.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        yxkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes yxkArticleBeanList, the same list the adapter draws.
                YxkDetailsActivity.start(getContext(), yxkArticleBeanList.get(position).getId() ,yxkArticleBeanList.get(position).getInfoType());
            }
        });
    }

    @Override
    public void onGetYxkArticleListSuccess(List<YxkArticleBean> list, int pageCount) {
        // Both spinners are finished because the callback does not say whether a refresh or a
        // load-more started the request.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            // Only page 1 clears the list; later pages are appended.
            yxkArticleBeanList.clear();
        }
        yxkArticleBeanList.addAll(list);
        yxkListAdapter.notifyDataSetChanged();
        // For example, with pageCount 3, loading page 3 disables load-more, and a pageCount of 0
        // disables it right after page 1.
        if (pageNum >= pageCount) {
            srl_control.setEnableLoadMore(false);
        }
        // The empty view depends on the whole accumulated list, not just this page.
        if (yxkArticleBeanList.size() == 0) {
            rv_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddCollectSuccess() {

    }

    @Override
    public void onRemoveCollectSuccess() {

    }

    @Override
    public void onYxkArticleBeanSuccess(YxkArticleBean yxkArticleBean) {

    }

    @Override
    public void onGetListSuccess(List<Category> list) {

    }

    @Override
    public void onCancelLikeSuccess() {

    }

    @Override
    public void onUpdateInformationCountSuccess() {

    }

    /**
     * 消息异常
     *
     * @param message
     */
    @Override
    public void onFailed(String message) {
        // As on success, either a refresh or a load-more animation may be running.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(message);
    }


}
