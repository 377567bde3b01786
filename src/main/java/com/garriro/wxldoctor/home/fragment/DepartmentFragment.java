/*
 * Fragment that shows a paged, pull-to-refresh list of doctors through HomeDoctorAdapter, with
 * HomePresenter loading the data and calling back through HomeView. The searchType argument picks
 * the source: "1" asks for the department list, and any other value asks for the friend list.
 * pageNum is the shared state between the refresh, load-more, success and failure callbacks. A
 * refresh resets pageNum to 1 and a load-more raises it by one. On success the page is merged into
 * doctorBeanList, and load-more is switched off once the last page has arrived.
 */
package com.garriro.wxldoctor.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garriro.wxldoctor.home.adapter.HomeDoctorAdapter;
import com.garriro.wxldoctor.home.presenter.HomePresenter;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.activity.DoctorActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DepartmentFragment extends BaseFragment implements HomeView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    HomeDoctorAdapter doctorAdapter;
    /**
     * This list is the same instance the adapter holds, so it is changed in place and never
     * replaced.
     */
    List<DoctorBean> doctorBeanList = new ArrayList<>();
    HomePresenter homePresenter;

    int pageNum = 1;
    /**
     * The default "1" is overwritten in onViewCreated by the searchType argument.
     */
    String type = "1";

    @Override
    public int getlayoutId() {
        return R.layout.fragment_home_department;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setWhiteNavigationBar();
        smartRefresh();
        homePresenter = new HomePresenter(getContext());
        homePresenter.attachView(this);
        // A missing searchType string leaves type null, and null takes the friend-list branch in
        // both listeners.
        type = getArguments().getString("searchType");
        initViews();
    }

    private void initViews() {
        doctorAdapter = new HomeDoctorAdapter(getContext(), doctorBeanList, type);
        rv_datalist.setAdapter(doctorAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_cy:
                        break;
                    case R.id.ll_root:
                        // The position indexes doctorBeanList directly, which lines up because the
                        // adapter displays that same list.
                        DoctorActivity.start(getContext(), doctorBeanList.get(position));
                        break;
                }
            }
        });
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned back on here because it may have been switched off after the
                // last page of an earlier load.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                if ("1".equals(type)) {
                    homePresenter.getMyDepartmentList(pageNum);
                } else {
                    homePresenter.getMyFriendList(pageNum);
                }
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                if ("1".equals(type)) {
                    homePresenter.getMyDepartmentList(pageNum);
                } else {
                    homePresenter.getMyFriendList(pageNum);
                }
            }
        });

        // The first load is started here, so the list fills as soon as the view is created.
        srl_control.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setWhiteNavigationBar();
        }
    }

    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> beanList, int pageCount) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();

        // Page 1 replaces the list, and every later page is appended to it.
        if (pageNum == 1) doctorBeanList.clear();
        doctorBeanList.addAll(beanList);
        doctorAdapter.notifyDataSetChanged();

        // For example, with pageCount 3, a refresh loads page 1 and two load-mores load pages 2
        // and 3; then 3 >= 3 switches load-more off.
        if (pageNum >= pageCount) srl_control.setEnableLoadMore(false);
        // The empty view is chosen from the whole merged list, so an empty later page does not
        // hide rows that are already shown.
        if (doctorBeanList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanQRCodeSuccess() {

    }

    @Override
    public void onFailed(String e) {
        ToastUtil.toastLongMessage(e);
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
    }

}
