/*
 * Shows one message list chosen by the launching bundle. init reads the "searchType" and "imNo"
 * extras and picks the title from searchType. It then puts a single ImMsgPushFragment, given the
 * same two values as arguments, into a NoScrollViewPager through MyAdapter. A presenter is created
 * and attached to this activity, but its view callbacks do nothing here. start copies the caller's
 * bundle into the intent extras that init reads.
 */
package com.garriro.wxldoctor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.home.bean.ImMsgPushBean;
import com.garriro.wxldoctor.home.fragment.ImMsgPushFragment;
import com.garriro.wxldoctor.home.presenter.ImMsgPushListPresenter;
import com.garriro.wxldoctor.home.view.ImMsgPushView;
import com.garriro.wxldoctor.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:消息
 */
public class ImMsgListActivity extends BaseActivity implements ImMsgPushView {

    @BindView(R.id.im_tz_pager0)
    NoScrollViewPager mViewPager;
    private List<Fragment> mFragment;
    private TextView tvTitles;
    private MyAdapter adapter;
    private ImMsgPushListPresenter imMsgPushPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_tz;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // The bundle must carry a non-null "searchType", because equals is called on it directly
        // below.
        Bundle bundle = getIntent().getExtras();
        String searchType = bundle.getString("searchType");
        String imNo = bundle.getString("imNo");
        tvTitles = findViewById(R.id.tv_titles);
        Log.d("ImMsgListActivity", "init: ****" + imNo);
        // Only codes "0", "1", "2", "3" and "5" set a title. Any other value, such as "4", leaves
        // the title text from the layout.
        if (searchType.equals("0")) {
            tvTitles.setText("系统消息");
        }
        if (searchType.equals("1")) {
            tvTitles.setText("通知通告");
        }
        if (searchType.equals("2")) {
            tvTitles.setText("回访消息");
        }
        if (searchType.equals("3")) {
            tvTitles.setText("订单消息");
        }
        if (searchType.equals("5")) {
            tvTitles.setText("复查消息");
        }
        // The field is looked up again here, so it is set even apart from the annotation binding.
        mViewPager = findViewById(R.id.im_tz_pager0);
        mFragment = new ArrayList<>();
        // The pager holds exactly one page, so MyAdapter reports a count of 1.
        mFragment.add(createListFragments(searchType, imNo));
        adapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The presenter receives this activity both as its constructor argument and as its
        // attached view.
        imMsgPushPresenter = new ImMsgPushListPresenter(this);
        imMsgPushPresenter.attachView(this);
    }

    @Override
    public void onGetImMsgPushSuccess(ImMsgPushBean imMsgPushBean) {

    }

    @Override
    public void onGetListSuccess(List<ImMsgPushBean> imMsgPushBeanList, int pages) {

    }

    @Override
    public void onFailed(String error) {

    }

    /**
     * Both values are handed to the fragment as arguments under the same keys that init read them
     * from.
     */
    private ImMsgPushFragment createListFragments(String searchType, String imNo) {
        ImMsgPushFragment fragment = new ImMsgPushFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        bundle.putString("imNo", imNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves pages from mFragment by position, so the list must be filled before setAdapter is
     * called.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }
    }


    /**
     * Any extras in the bundle reach init unchanged, including "searchType" and "imNo".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, ImMsgListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
}
