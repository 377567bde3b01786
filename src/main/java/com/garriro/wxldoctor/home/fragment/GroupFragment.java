/*
 * Fragment that lists the chat groups the user has joined, fetched with pull-to-refresh. Each
 * refresh starts a background thread that asks EMClient for the joined groups, replaces grouplist
 * with the result and posts a message to the handler. The handler then stops the refresh
 * indicators, shows the exception text if there was one, builds a new GroupAdapter over grouplist
 * and switches between the list and the empty view. Tapping a row opens ChatActivity with that
 * group's id and the value 2.
 */
package com.garriro.wxldoctor.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.home.adapter.GroupAdapter;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseFragment {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    GroupAdapter groupAdapter;
    /**
     * This field is reassigned on the fetch thread and read on the handler's thread, and each
     * fetch builds a new adapter around whatever list is current.
     */
    List<EMGroup> grouplist = new ArrayList<>();

    int pageNum = 1;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_home_department;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setWhiteNavigationBar();
        smartRefresh();
    }

    private void getGroups() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    grouplist = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();//需异步处理
                    // No message is posted when the result is null, and in that case the refresh
                    // indicators are not stopped by this fetch.
                    if (grouplist != null) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    // A failed fetch still ends the refresh, and its message is shown.
                    handler.sendMessage(handler.obtainMessage(0, e.getMessage()));
                }

            }
        }.start();
    }

    /**
     * Built without a Looper argument, so it runs on the thread that created the fragment. That
     * thread stops the refresh indicators, shows a failed fetch's message and rebuilds the list
     * (the last one fetched, after a failure).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            srl_control.finishRefresh();
            srl_control.finishLoadMore();
            // Success posts no object, so the toast appears only when an exception carried a
            // non-null message.
            if (msg.obj != null) {
                ToastUtil.toastLongMessage((String) msg.obj);
            }

            // A new adapter and layout manager are created on each message, so earlier rows are
            // replaced rather than merged.
            initViews();
            if (grouplist.size() == 0) {
                rv_datalist.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                rv_datalist.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
            }
        }
    };

    private void initViews() {
        groupAdapter = new GroupAdapter(getContext(), grouplist);
        rv_datalist.setAdapter(groupAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes grouplist, the same list the current adapter was built
                // with.
                ChatActivity.actionStart(getContext(), grouplist.get(position).getGroupId(), 2);
            }
        });
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only refresh gets a listener, and each refresh fetches the whole joined-group
                // list again.
                srl_control.setEnableLoadMore(true);
                getGroups();
            }
        });

        // The first fetch is triggered here, as soon as the view has been set up.
        srl_control.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            setWhiteNavigationBar();

        }
    }

}
