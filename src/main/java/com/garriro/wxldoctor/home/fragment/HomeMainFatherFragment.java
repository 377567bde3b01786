/*
 * Hosts a three-page home screen: a ViewPager of child fragments kept in step with a one-row tab
 * strip, plus an add button that opens a selection dialog. It also handles the scan result that
 * comes back to this fragment. initView builds the pages and the tabs in the same index order, and
 * both page swipes and tab taps call TabAdapter.selected so the two controls show the same index.
 * The fragment is also the HomeView for a HomePresenter, created after the views, which it uses to
 * submit scanned codes; it turns the presenter's success and failure callbacks into toasts.
 */
package com.garriro.wxldoctor.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.home.activity.WorkSettingActivity;
import com.garriro.wxldoctor.home.adapter.TabAdapter;
import com.garriro.wxldoctor.home.bean.TabBean;
import com.garriro.wxldoctor.home.presenter.HomePresenter;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.dialog.HomeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFatherFragment extends BaseFragment implements HomeView {
    /**
     * Child fragment manager, so the pages belong to this fragment rather than to the activity.
     */
    private FragmentManager fragmentManager;
    @BindView(R.id.rv)
    public RecyclerView rvMyTab;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    HomePresenter homePresenter;
    TabAdapter mTabAdapter;
    /**
     * Pages are indexed 0..2, and page i must match tab i in tabBeanList because the pager and the
     * tab strip share the same index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    List<TabBean> tabBeanList = new ArrayList<>();


    /**
     * Hide/show transactions do not rerun onViewCreated, so the white navigation bar is applied
     * again here each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            setWhiteNavigationBar();
        }
    }

    /**
     * Only the add button is wired here; it opens HomeSelectDialog with this fragment passed as
     * its second argument.
     */
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                HomeSelectDialog homeSelectDialog = new HomeSelectDialog(getActivity(), this);
                homeSelectDialog.show();
                break;
        }
    }
    @Override
    public int getlayoutId() {
        return R.layout.fragment_homemain;
    }

    /**
     * Views are already bound when this runs, and initView needs vpView and rvMyTab. The presenter
     * is attached after initView, and it must be attached before onActivityResult can call
     * scanQRCode.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setWhiteNavigationBar();
        initView();

        homePresenter = new HomePresenter(getContext());
        homePresenter.attachView(this);
    }

    private void initView() {
        fragmentManager = getChildFragmentManager();

        // The first two pages are DepartmentFragment with searchType "1" and "2"; the third is a
        // GroupFragment that is also given "2".
        fragmentList.add(createListFragments("1"));
        fragmentList.add(createListFragments("2"));
        fragmentList.add(createGroupFragment("2"));
        vpView.setAdapter(new MainPagerAdapter(fragmentManager));
        vpView.setCurrentItem(0);
        // The listener calls mTabAdapter, which is assigned further down; swipes only arrive after
        // initView returns, so this order holds.
        vpView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabAdapter.selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        TabBean bean = new TabBean();
        bean.setSpecialName("我的科室");
        TabBean bean1 = new TabBean();
        bean1.setSpecialName("我的好友");
        TabBean bean2 = new TabBean();
        bean2.setSpecialName("我的群聊");
        tabBeanList.add(bean);
        tabBeanList.add(bean1);
        tabBeanList.add(bean2);
        mTabAdapter = new TabAdapter(getContext(), tabBeanList);
        rvMyTab.setAdapter(mTabAdapter);
        // The span count equals the tab count (3), which puts every tab in one row of equal cells.
        rvMyTab.setLayoutManager(new GridLayoutManager(getActivity(), tabBeanList.size()));
        // A tap marks the tab and moves the pager; if the page changes, onPageSelected marks the
        // same tab again.
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTabAdapter.selected(position);
                vpView.setCurrentItem(position);
            }
        });


    }

    /**
     * searchType travels in the fragment's arguments bundle, so the value survives the framework
     * re-creating the fragment.
     */
    private DepartmentFragment createListFragments(String searchType) {
        DepartmentFragment fragment = new DepartmentFragment();
        Bundle args = new Bundle();
        args.putString("searchType", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    private GroupFragment createGroupFragment(String searchType) {
        GroupFragment fragment = new GroupFragment();
        Bundle args = new Bundle();
        args.putString("searchType", searchType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * This screen ignores list results; only the scan callbacks below are acted on.
     */
    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> data, int totalPages) {

    }

    @Override
    public void onScanQRCodeSuccess() {
        ToastUtil.toastLongMessage("添加成功");
    }

    @Override
    public void onFailed(String err_msg) {
        ToastUtil.toastLongMessage(err_msg);
    }

    /**
     * Only request code 1 with RESULT_OK is handled. result_type 1 carries the decoded text in
     * result_data, 2 means decoding failed, and any other value is ignored. Text containing "ap"
     * anywhere opens WorkSettingActivity with that text; otherwise it goes to scanQRCode. For
     * example, "abc123" is posted, and a "200" status brings the success toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //显示扫描到的内容
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_data");
                    Log.e("扫码结果",result);
                    if(result.contains("ap")){
                        WorkSettingActivity.start(getContext(),result);
                    }else {
                        homePresenter.scanQRCode(result);
                    }

                }
                else if (bundle.getInt("result_type") == 2) {
                    ToastUtil.toastShortMessage("解析二维码失败");
                }
            }
        }
    }
    /**
     * Serves the shared fragmentList by position, and getCount reads the same list, so adding a
     * page to the list also needs a matching tab.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{};

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * There is no super call, so pages that leave the offscreen window are not detached and
         * keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
