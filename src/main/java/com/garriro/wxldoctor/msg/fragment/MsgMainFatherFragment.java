/*
 * Hosts four pages in a ViewPager, a ConversationListFragment, an MzPatientListFragment and two
 * PatientListFragment pages, each given a "searchType" argument. A RecyclerView of tab labels and
 * the pager keep each other in step: tapping a tab selects it and moves the pager, and a page
 * change marks the matching tab. It also installs the EaseIM user profile provider from stored
 * names and avatars, opens a HomeSelectDialog from the add button, and handles scan results
 * returned for request code 1 by opening WorkSettingActivity or passing the text to HomePresenter,
 * whose failures it shows as toasts.
 */
package com.garriro.wxldoctor.msg.fragment;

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
import com.garriro.wxldoctor.easeui.EaseIM;
import com.garriro.wxldoctor.easeui.domain.EaseUser;
import com.garriro.wxldoctor.easeui.provider.EaseUserProfileProvider;
import com.garriro.wxldoctor.home.activity.WorkSettingActivity;
import com.garriro.wxldoctor.home.adapter.TabAdapter;
import com.garriro.wxldoctor.home.bean.TabBean;
import com.garriro.wxldoctor.home.presenter.HomePresenter;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.section.conversation.ConversationListFragment;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.dialog.HomeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class MsgMainFatherFragment extends BaseFragment implements HomeView {

    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.rv)
    public RecyclerView rvMyTab;

    private int tabIndex;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    TabAdapter mTabAdapter;
    List<TabBean> tabBeanList = new ArrayList<>();
    HomePresenter homePresenter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//fragment可见
            // Applied again each time the fragment is shown, because show and hide do not call
            // onViewCreated again.
            setWhiteNavigationBar();
        }
    }

    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                new HomeSelectDialog(getActivity(), this).show();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteNavigationBar();
        initView();
        // The presenter is created after initView and is first used when a scan result comes back
        // in onActivityResult.
        homePresenter = new HomePresenter(getContext());
        homePresenter.attachView(this);
    }

    private void initView() {
        // The child fragment manager makes the pages belong to this fragment rather than to its
        // activity.
        fragmentManager = getChildFragmentManager();
        // The page order here must match tabBeanList below, since tab position and page position
        // are used as the same index; the two PatientListFragment pages differ only by searchType
        // "1" and "2".
        fragmentList.add(createListFragments("0"));
        fragmentList.add(createMzPatientFragments("1"));
        fragmentList.add(createPatientFragments("1"));
        fragmentList.add(createPatientFragments("2"));
        vpView.setAdapter(new MainPagerAdapter(fragmentManager));
        vpView.setCurrentItem(0);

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

        TabBean bean0 = new TabBean();
        bean0.setSpecialName("杏林消息");
        TabBean bean1 = new TabBean();
        bean1.setSpecialName("门诊患者");
        TabBean bean2 = new TabBean();
        bean2.setSpecialName("住院患者");
        TabBean bean3 = new TabBean();
        bean3.setSpecialName("出院患者");
        tabBeanList.add(bean0);
        tabBeanList.add(bean1);
        tabBeanList.add(bean2);
        tabBeanList.add(bean3);
        mTabAdapter = new TabAdapter(getContext(), tabBeanList);
        rvMyTab.setAdapter(mTabAdapter);
        // The span count equals the number of tabs, so all four labels sit in one row.
        rvMyTab.setLayoutManager(new GridLayoutManager(getActivity(), tabBeanList.size()));
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTabAdapter.selected(position);
                vpView.setCurrentItem(position);
            }
        });

        // Set on the shared EaseIM instance, so it serves every user of that instance, not just
        // this screen. Avatar and nickname are read from SPUtils under the username plus "LOGO"
        // and "NAME", for example "abcLOGO" and "abcNAME" for user "abc".
        EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                String avatar = SPUtils.getString(username + "LOGO");
                String nick = SPUtils.getString(username + "NAME");
                EaseUser easeUser = new EaseUser(username);
                easeUser.setNickname(nick);
                easeUser.setAvatar(avatar);
                return easeUser;
            }
        });
    }

    /**
     * The three create methods differ only in the fragment class; each stores the given state
     * under "searchType".
     */
    private MzPatientListFragment createMzPatientFragments(String state) {
        MzPatientListFragment fragment = new MzPatientListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    private PatientListFragment createPatientFragments(String state) {
        PatientListFragment fragment = new PatientListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ConversationListFragment createListFragments(String state) {
        ConversationListFragment fragment = new ConversationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pages come straight from fragmentList by position, so the list must be filled before this
     * adapter is set on the pager.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = new String[0];

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Not calling super keeps each page's fragment attached when it leaves the offscreen
         * range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, and then data must be non-null because
        // getExtras is called on it.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                //显示扫描到的内容
                if (null != bundle) {
                    // A result_type of 1 carries the text in result_data, 2 shows the failure
                    // toast, and any other value does nothing.
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_data");
                        Log.e("扫码结果", result);
                        // A plain substring test: any text containing "ap", for example "map",
                        // opens WorkSettingActivity with the whole text; all other text goes to
                        // the presenter.
                        if (result.contains("ap")) {
                            WorkSettingActivity.start(getContext(), result);
                        } else {
                            homePresenter.scanQRCode(result);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUtil.toastShortMessage("解析二维码失败");
                    }
                }
            }
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.fragment_msgmain;
    }

    /**
     * These HomeView callbacks take no action here; only onFailed shows something to the user.
     */
    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> list, int page) {

    }

    @Override
    public void onScanQRCodeSuccess() {

    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
