/*
 * Paged list of MeetingBean notices driven by NoticePresenter. init attaches itself to the
 * presenter, builds the adapter over meetingBeanList and starts an auto refresh; refresh asks for
 * page 1 and load-more for the next page. onMeetingBeanListSuccess and onFailed stop both spinners
 * and adjust the list, the page number and the empty view. onRestart reloads page 1, so a notice
 * published from FbNoticeActivity shows up on return.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.adapter.NoticeListAdapter;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.circle.presenter.NoticePresenter;
import com.garriro.wxldoctor.circle.view.NoticeView;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议通知: every published notice, paged; 发布 opens the publish screen.
 */
public class NoticeListActivity extends BaseActivity implements NoticeView {

    RecyclerView rv_datalist;
    SmartRefreshLayout srl_control;
    View ll_no_data;

    NoticePresenter noticePresenter;
    NoticeListAdapter noticeListAdapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned.
     */
    List<MeetingBean> meetingBeanList = new ArrayList<>();
    int pageNum = 1;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, NoticeListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_notice;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        rv_datalist = findViewById(R.id.rv_datalist);
        srl_control = findViewById(R.id.srl_control);
        ll_no_data = findViewById(R.id.ll_no_data);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_wdfb).setOnClickListener(v -> FbNoticeActivity.start(this));
        noticePresenter = new NoticePresenter(this);
        noticePresenter.attachView(this);

        noticeListAdapter = new NoticeListAdapter(this, meetingBeanList, "0");
        rv_datalist.setAdapter(noticeListAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this));
        noticeListAdapter.setOnItemChildClickListener((adapter, view, position) ->
                NoticeDetailsActivity.start(this, meetingBeanList.get(position)));

        srl_control.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // Load-more may have been turned off after the last page, so a refresh turns it back
            // on.
            srl_control.setEnableLoadMore(true);
            noticePresenter.meetingList(pageNum);
        });
        // Pre-increment: from page 2 the request is for page 3, and pageNum already holds 3 when
        // the result arrives.
        srl_control.setOnLoadMoreListener(refreshLayout -> noticePresenter.meetingList(++pageNum));
        srl_control.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Same reset as the refresh listener but called directly, so the first page reloads
        // without going through autoRefresh.
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        noticePresenter.meetingList(pageNum);
    }

    @Override
    public void onMeetingBeanListSuccess(List<MeetingBean> list, int totalPages) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // Page 1 replaces the old rows; any later page appends to them.
        if (pageNum == 1) {
            meetingBeanList.clear();
        }
        meetingBeanList.addAll(list);
        noticeListAdapter.notifyDataSetChanged();
        // With totalPages 4, pages 1 to 3 leave load-more on and page 4 turns it off.
        if (pageNum >= totalPages) {
            srl_control.setEnableLoadMore(false);
        }
        // The list and the empty view are switched together so exactly one of them is visible.
        rv_datalist.setVisibility(meetingBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(meetingBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(String msg) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {
    }

    @Override
    public void onAddMeetingSuccess() {
    }

    @Override
    public void onUpdateMeetingSuccess() {
    }

    @Override
    public void onDeleteMeetingSuccess() {
    }

    @Override
    public void getHospitalList(String provinceId, List<Hospital> hospitals) {
    }

    @Override
    public void getSelectPosition(List<City> citys) {
    }
}
