/*
 * Shows orders in three swipeable tabs. init calls initViews, which creates one OrderFragment per
 * status with its "searchType" argument. initViews then passes those fragments and the tab titles
 * to SlidingTabLayout together with the ViewPager. Back closes the screen.
 */
package com.garriro.wxldoctor.mine.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fragment_tablayout)
    SlidingTabLayout fragment_tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    ArrayList<Fragment> mNewsFragmentList;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, OrderListActivity.class);
        context.startActivity(starter);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        setWhiteNavigationBar();
        mNewsFragmentList = new ArrayList<>();
        // Fragments and titles match by index: "0" goes with 全部, "1" with 未完成 and "2" with 已完成.
        // The titles array must keep the same length and order as mNewsFragmentList.
        mNewsFragmentList.add(createListFragments("0"));
        mNewsFragmentList.add(createListFragments("1"));
        mNewsFragmentList.add(createListFragments("2"));
        fragment_tablayout.setViewPager(viewPager, new String[]{"全部", "未完成", "已完成"}, this, mNewsFragmentList);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    /**
     * 创建订单列表Fragment
     *
     * @param searchType 列表类型
     */
    private OrderFragment createListFragments(String searchType) {
        OrderFragment listFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        // The arguments are set here, before the fragment is attached, because OrderFragment reads
        // "searchType" from getArguments in onViewCreated.
        listFragment.setArguments(bundle);
        return listFragment;
    }

}
