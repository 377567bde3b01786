/*
 * Lets the user pick doctors from a paged friend list and then starts NewGroupActivity with the
 * chosen doctors' XlNo values. init sets up pull-to-refresh and load-more, the adapter and the
 * presenter, then requests page 1. The presenter reports back through onDoctorBeanListSuccess or
 * onFailed. Those callbacks and the refresh listeners share pageNum and doctorBeanList, the list
 * the adapter draws from. Each DoctorBean's check flag holds the selection, which a tap on a row
 * child toggles.
 */
package com.garriro.wxldoctor.home.activity;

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
import com.garriro.wxldoctor.home.adapter.FriendAdapter;
import com.garriro.wxldoctor.home.presenter.HomePresenter;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.section.group.activity.NewGroupActivity;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群聊页面
 */
public class CreateGroupActivity extends BaseActivity implements HomeView {

    FriendAdapter friendAdapter;
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    HomePresenter homePresenter;
    /**
     * The adapter holds this same list object, so it is only cleared or appended in place, never
     * reassigned.
     */
    List<DoctorBean> doctorBeanList = new ArrayList<>();
    /**
     * The 1-based page last requested. A refresh resets it to 1, a load-more adds one, and a
     * failed load-more takes one back.
     */
    int pageNum = 1;
    /**
     * The XlNo values of the checked doctors, gathered when confirm is pressed.
     */
    List<String> memberXlNos = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreateGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creategroup;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        smartRefresh();
        initViews();
        // The presenter answers through the HomeView callbacks implemented below.
        homePresenter = new HomePresenter(this);
        homePresenter.attachView(this);
        initViews();
        homePresenter.getMyFriendList(pageNum);
    }

    private void initViews() {
        // The adapter is given doctorBeanList itself, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        friendAdapter = new FriendAdapter(this, doctorBeanList);
        rv_datalist.setAdapter(friendAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A tap on a row child flips that doctor's check flag, then redraws every row.
        friendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (doctorBeanList.get(position).isCheck()) {
                    doctorBeanList.get(position).setCheck(false);
                } else {
                    doctorBeanList.get(position).setCheck(true);
                }
                friendAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Collects the XlNo of every checked doctor, in list order.
                for (int i = 0; i < doctorBeanList.size(); i++) {
                    if (doctorBeanList.get(i).isCheck()) {
                        memberXlNos.add(doctorBeanList.get(i).getXlNo());
                    }
                }
                // With nothing checked, a toast is shown and the screen stays open.
                if (memberXlNos.size() == 0) {
                    ToastUtil.toastLongMessage("请选择群聊组员");
                    return;
                }
                // toArray fills an array of exactly the right size. For example, 3 checked doctors
                // give a String[3] for NewGroupActivity, and then this screen closes.
                String[] allMembers = new String[memberXlNos.size()];
                memberXlNos.toArray(allMembers);
                NewGroupActivity.actionStart(this, allMembers);
                finish();
                break;
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);//启用下拉刷新功能
        srl_control.setEnableLoadMore(true);
        // A refresh goes back to page 1 and re-enables load-more, because reaching the last page
        // may have switched it off.
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                homePresenter.getMyFriendList(pageNum);
            }
        });
        // Load-more requests the page after the last one.
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                homePresenter.getMyFriendList(pageNum);
            }
        });
        /**手动加载**/
        srl_control.autoRefresh();
    }


    @Override
    public void onScanQRCodeSuccess() {

    }


    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> doctorList, int pages) {
        // Both finish calls run, so whichever spinner started this load stops.
        srl_control.finishRefresh();//传入false表示刷新失败
        srl_control.finishLoadMore();//传入false表示刷新失败
        // Page 1 replaces the list, and later pages are appended to it.
        if (pageNum == 1) {
            doctorBeanList.clear();
        }
        doctorBeanList.addAll(doctorList);
        friendAdapter.notifyDataSetChanged();

        // pages is the total page count. With pages 3, load-more turns off once page 3 has
        // arrived. With pages 0, it turns off at page 1.
        if (pageNum >= pages) {
            srl_control.setEnableLoadMore(false);
        }

        // An empty result hides the list and shows the no-data view instead.
        if (doctorBeanList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String msg) {
        // The presenter's message is shown as is, and both spinners are stopped.
        ToastUtil.toastLongMessage(msg);
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            // Because of the guard, pageNum never drops below 1. A failure on page 3 returns it to
            // 2, and a failure on page 1 leaves it at 1.
            pageNum--;
        }
    }
}
