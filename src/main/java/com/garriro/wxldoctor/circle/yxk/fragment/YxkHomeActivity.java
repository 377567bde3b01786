/*
 * Hosts the category tabs and their article pages for one content type, which is read from the
 * launching intent. On start it asks the presenter for the category list. onGetListSuccess then
 * splits that list into chosen and remaining categories using ids stored under "yxkTypes" plus the
 * type. showTitle turns the chosen list, or all categories when none are chosen, into tabs and
 * YxkListFragment pages. A side drawer holds two grids where tapping a chip moves it between the
 * chosen and remaining lists; each move rebuilds the tabs and rewrites the stored ids. Tab clicks
 * and page swipes keep rv_title and the ViewPager on the same index.
 */
package com.garriro.wxldoctor.circle.yxk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.circle.yxk.adapter.YxkTabAdapter;
import com.garriro.wxldoctor.circle.yxk.adapter.YxkTypeListAdapter;
import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.circle.yxk.presenter.InformationPresenter;
import com.garriro.wxldoctor.circle.yxk.view.InformationView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.CenterLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YxkHomeActivity extends BaseActivity implements InformationView {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.rv_qtdata)
    RecyclerView rv_qtdata;
    @BindView(R.id.rv_wdxqdata)
    RecyclerView rv_wdxqdata;
    @BindView(R.id.rv_title)
    RecyclerView rv_title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    FragmentManager fragmentManager;

    YxkTypeListAdapter yxkTypeListAdapter;
    YxkTypeListAdapter yxkTypeListAdapter1;

    /**
     * Chosen categories. They back the top grid and, when the list is not empty, the tabs.
     */
    List<Category> categoryListSelected = new ArrayList<>();
    /**
     * Categories not chosen. They back the second grid and become the tabs when nothing is chosen.
     */
    List<Category> categoryList = new ArrayList<>();

    InformationPresenter informationPresenter;

    /**
     * The pager's initial, empty page list. showTitle gives the adapter a fresh list instead of
     * filling this one.
     */
    ArrayList<Fragment> mNewsFragmentList = new ArrayList<>();
    OtherFragmentAdapter mainPagerAdapter;

    /**
     * A copy of whichever list the tabs show, so tab i matches pager page i, since both are built
     * from the same list.
     */
    List<Category> categoryListTitle = new ArrayList<>();
    YxkTabAdapter mTabAdapter;
    /**
     * Content type from the intent. It is part of the stored-ids key and is passed to each page
     * fragment, so each type keeps its own selection.
     */
    private String type = "1";

    /**
     * Launches this screen with the type extra that initViews reads back.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, YxkHomeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yxk_main;
    }

    private void initViews() {
        setWhiteNavigationBar();
        // A missing extra gives null, which every "1" check treats like any other non-"1" value.
        type = getIntent().getStringExtra("type");
        informationPresenter = new InformationPresenter(this);
        informationPresenter.attachView(this);
        tv_title.setText("1".equals(type) ? "看资讯" : "医学库");
        // The adapters are built before the request is sent, because onGetListSuccess uses
        // mTabAdapter, mainPagerAdapter and both grid adapters.
        initAdapter();
        informationPresenter.informationTypeList(type);
    }

    private void initAdapter() {
        yxkTypeListAdapter = new YxkTypeListAdapter(YxkHomeActivity.this, categoryListSelected, "1");
        rv_wdxqdata.setAdapter(yxkTypeListAdapter);
        rv_wdxqdata.setLayoutManager(new GridLayoutManager(YxkHomeActivity.this, 3));
        yxkTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a chosen chip moves it to the remaining list. For example, chosen [A, B]
                // and remaining [C] become chosen [B] and remaining [C, A], and the tabs and
                // stored ids become just B. yxkTypeListAdapter1 is assigned further down, but taps
                // can only arrive after initAdapter has returned.
                categoryList.add(categoryListSelected.get(position));
                categoryListSelected.remove(position);
                yxkTypeListAdapter.notifyDataSetChanged();
                yxkTypeListAdapter1.notifyDataSetChanged();
                if (categoryListSelected != null && categoryListSelected.size() > 0) {
                    showTitle(categoryListSelected, true);
                } else {
                    // With nothing chosen, the tabs fall back to every remaining category, and the
                    // stored entry becomes an empty string; a later onGetListSuccess that reads it
                    // back as empty shows all categories.
                    showTitle(categoryList, false);
                    SPUtils.put(YxkHomeActivity.this, "yxkTypes" + type, "");
                }
            }
        });

        yxkTypeListAdapter1 = new YxkTypeListAdapter(YxkHomeActivity.this, categoryList, "2");
        rv_qtdata.setAdapter(yxkTypeListAdapter1);
        rv_qtdata.setLayoutManager(new GridLayoutManager(YxkHomeActivity.this, 3));
        yxkTypeListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a remaining chip appends it to the end of the chosen list, so it becomes
                // the last tab; the tabs are rebuilt and the ids are saved in the new order.
                categoryListSelected.add(categoryList.get(position));
                categoryList.remove(position);
                yxkTypeListAdapter.notifyDataSetChanged();
                yxkTypeListAdapter1.notifyDataSetChanged();
                if (categoryListSelected != null && categoryListSelected.size() > 0) {
                    showTitle(categoryListSelected, true);
                } else {
                    showTitle(categoryList, false);
                    SPUtils.put(YxkHomeActivity.this, "yxkTypes" + type, "");
                }
            }
        });
        fragmentManager = getSupportFragmentManager();
        mainPagerAdapter = new OtherFragmentAdapter(fragmentManager, mNewsFragmentList);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setCurrentItem(0);
        // mTabAdapter is created below, but this listener only runs after a page change, by which
        // time it exists. Selecting the page's tab and scrolling rv_title to it keeps swipes and
        // tabs aligned.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabAdapter.selected(position);
                rv_title.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabAdapter = new YxkTabAdapter(this, categoryListTitle);
        rv_title.setAdapter(mTabAdapter);

        LinearLayoutManager manager = new CenterLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        rv_title.setLayoutManager(manager);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab click only moves the pager. The resulting onPageSelected is what marks the
                // tab.
                viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Rebuilds the tabs and pages from data, creating a new fragment per category. Ids are
     * persisted only when save is true; for example, ids 3 and 7 build "3,7," and are saved as "3,7".
     */
    private void showTitle(List<Category> data, boolean save) {
        categoryListTitle.clear();
        // A new list, not the field of the same name, is filled and then handed to setFragments,
        // which removes the old pages first.
        ArrayList<Fragment> mNewsFragmentList = new ArrayList<>();
        categoryListTitle.addAll(data);
        String ids = "";
        for (int i = 0; i < data.size(); i++) {
            // Each page gets its category id and the activity's type as arguments.
            mNewsFragmentList.add(createListFragments(data.get(i).getId(), type));
            ids = ids + data.get(i).getId() + ",";
        }
        if (save && ids.length() > 0) {
            SPUtils.put(this, "yxkTypes" + type, ids.substring(0, ids.length() - 1));
        }
        mTabAdapter.notifyDataSetChanged();
        // Page 0 is set before the new fragments are installed. setFragments then drops the old
        // pages, and POSITION_NONE makes the pager rebuild from the new list.
        viewPager.setCurrentItem(0);
        mainPagerAdapter.setFragments(mNewsFragmentList);
    }

    @OnClick({R.id.iv_back, R.id.iv_sx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sx:
                // Opens the drawer that holds the two category grids from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * BaseActivity's setup hook; all wiring happens in initViews.
     */
    @Override
    protected void init() {
        initViews();
    }

    /**
     * The bundle keys typeId and type must match what YxkListFragment reads in onViewCreated.
     */
    private YxkListFragment createListFragments(String typeId, String type) {
        YxkListFragment fragments = new YxkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("type", type);
        fragments.setArguments(bundle);
        return fragments;
    }

    @Override
    public void onGetListSuccess(List<Category> list) {
        // Saved ids are matched in saved order, so tabs follow that order rather than the
        // server's. Matched categories are removed from list, which then holds only the unchosen
        // ones. Ids with no match are skipped; when none match, all categories become the tabs.
        if (!TextUtils.isEmpty(SPUtils.getString("yxkTypes" + type))) {
            // For example, stored "7,3" and a server list [3, 5, 7] give chosen [7, 3], so the
            // tabs show 7 then 3, and list is left as [5]. A repeated id matches nothing the
            // second time because its category was already removed.
            String[] ids = SPUtils.getString("yxkTypes" + type).split(",");
            for (int i = 0; i < ids.length; i++) {
                Iterator<Category> it = list.iterator();
                while (it.hasNext()) {
                    Category category = it.next();
                    if (ids[i].equals(category.getId())) {
                        categoryListSelected.add(category);
                        it.remove();
                    }
                }
            }
            if (categoryListSelected.isEmpty()) {
                showTitle(list, false);
            } else {
                showTitle(categoryListSelected, true);
            }
        } else {
            showTitle(list, false);
        }
        // After matching, list holds only the unchosen categories, so the second grid never
        // repeats a chosen tab. With no stored ids, or none that matched, it holds them all.
        this.categoryList.addAll(list);
        yxkTypeListAdapter.notifyDataSetChanged();
        yxkTypeListAdapter1.notifyDataSetChanged();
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
    public void onGetYxkArticleListSuccess(List<YxkArticleBean> list, int pageCount) {

    }

    @Override
    public void onCancelLikeSuccess() {

    }

    @Override
    public void onUpdateInformationCountSuccess() {

    }

    @Override
    public void onFailed(String message) {
        // A failure only shows a toast; the tabs keep whatever they already held.
        ToastUtil.toastLongMessage(message);
    }

    /**
     * Pager adapter whose whole page list can be swapped by showTitle.
     */
    class OtherFragmentAdapter extends FragmentPagerAdapter {
        private FragmentManager fm; // 定义一个FragmentManager对象
        private List<Fragment> mFragmentList;

        public OtherFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.mFragmentList = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // The pager supplies an index below getCount, which is the current list size.
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * FragmentPagerAdapter looks up an existing page fragment by a tag built from its position
         * and reuses it. The old fragments are therefore removed and the removal is executed at
         * once; otherwise the new list's fragments at those positions would not be shown.
         */
        public void setFragments(List<Fragment> fragments) {
            // 如果原来的fragment不为null，则移除原来的
            if (mFragmentList != null) {
                // 开启事务
                FragmentTransaction ft = fm.beginTransaction();
                // 移除旧的fragment
                for (Fragment f : mFragmentList) {
                    ft.remove(f);
                }
                // 提交事务
                ft.commit();
                // 调用此方法立刻处理上面的移除操作
                fm.executePendingTransactions();
            }
            // 换上新的fragment
            mFragmentList = fragments;
            // 刷新
            notifyDataSetChanged();
        }

        // 返回POSITION_NONE，数据变化时重新创建页面
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
