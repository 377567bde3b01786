/*
 * Shows the list from myMeetingList page by page, with pull-to-refresh and load-more driven by
 * pageNum. A refresh, a restart or a successful delete resets pageNum to 1 and reloads.
 * onMeetingBeanListSuccess then replaces or extends meetingBeanList, which the adapter reads
 * directly. A row's tv_right opens a popup whose options delete the notice after confirmation or
 * open it for editing, both acting on the row stored in meetingPosition. Failed loads and deletes
 * arrive in onFailed, which also steps back a failed page.
 */
package com.garriro.wxldoctor.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.adapter.NoticeListAdapter;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.circle.presenter.NoticePresenter;
import com.garriro.wxldoctor.circle.view.NoticeView;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeListActivity extends BaseActivity implements NoticeView {

    NoticePresenter noticePresenter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_wdfb)
    TextView tv_wdfb;

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * The adapter is given the same list object below. The list is therefore changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    NoticeListAdapter noticeListAdapter;
    List<MeetingBean> meetingBeanList = new ArrayList<>();

    /**
     * Page last requested. It starts at 1 and is compared with the returned pageCount to stop
     * load-more.
     */
    int pageNum = 1;//页码
    /**
     * Row the popup acts on. It is -1 until a tv_right is tapped and is read only by popup options
     * shown after such a tap.
     */
    int meetingPosition = -1;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, MyNoticeListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();

        tv_title.setText("我的发布");
        noticePresenter = new NoticePresenter(this);
        noticePresenter.attachView(this);


        // The tv_wdfb link is hidden here, so tv_back is the only one of the two click targets the
        // user can reach.
        tv_wdfb.setVisibility(View.GONE);

        // The adapter must exist before smartRefresh, because its autoRefresh triggers the first
        // load.
        initViews();

        smartRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_notice;
    }

    private void initViews() {
        noticeListAdapter = new NoticeListAdapter(this, meetingBeanList, "1");
        rv_datalist.setAdapter(noticeListAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index meetingBeanList directly, so they are valid only until the next
                // reload rebuilds the list.
                if (view.getId() == R.id.ll_root) {
                    NoticeDetailsActivity.start(MyNoticeListActivity.this, meetingBeanList.get(position));
                } else if (view.getId() == R.id.tv_right) {
                    meetingPosition = position;
                    showPopupWindow(view);
                }
            }
        });
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_select, null);

        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        // The last constructor argument makes the popup focusable. The interceptor returns false,
        // so every touch goes on to the popup's own views.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptTxDialog promptDialog = new PromptTxDialog(MyNoticeListActivity.this, 0,
                        "提示", "是否此会议通知", "确认",
                        "取消");
                promptDialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        // Deletes by the id at meetingPosition. The popup closes at once rather
                        // than after the result, and success reloads page 1 through
                        // onDeleteMeetingSuccess; cancelling leaves the popup open.
                        noticePresenter.deleteMeeting(meetingBeanList.get(meetingPosition).getId());
                        popupWindow.dismiss();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                promptDialog.setCanceledOnTouchOutside(false);
                promptDialog.show();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning from the edit screen goes through onRestart, which reloads page 1.
                EditNoticeActivity.start(mContext, meetingBeanList.get(meetingPosition));
            }
        });

        popupWindow.showAsDropDown(view);
    }

    @OnClick({R.id.tv_back, R.id.tv_wdfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_wdfb:
                FbNoticeActivity.start(this);
                break;
        }
    }

    /**
     * 下拉刷新和上拉加载
     */
    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and turns load-more back on, since
                // onMeetingBeanListSuccess turns it off at the last page.
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                noticePresenter.myMeetingList(pageNum);
            }
        });
        //加载更多
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum moves forward before the request is sent, and onFailed moves it back if
                // the request fails.
                pageNum = pageNum + 1;
                noticePresenter.myMeetingList(pageNum);
            }
        });
        // autoRefresh shows the refresh header and calls the refresh listener above, which makes
        // the first request.
        srl_control.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads page 1, so notices changed elsewhere show up; later
        // pages are dropped until load-more asks for them again.
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        noticePresenter.myMeetingList(pageNum);
    }

    /**
     * This screen only requests lists and deletions, so the other NoticeView callbacks are left
     * empty.
     */
    @Override
    public void getHospitalList(String provinceId, List<Hospital> hospitalList) {

    }

    @Override
    public void getSelectPosition(List<City> cityList) {

    }

    @Override
    public void onFailed(String msg) {
        // A failed delete also lands here; only a load-more still running is the list's failure.
        boolean loadingMore = srl_control.isLoading();
        // The loading state is read before these finish calls change it. Both indicators are
        // stopped because the message does not say which request failed.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (loadingMore && pageNum > 1) {
            // For example, a failed request for page 3 sets pageNum back to 2, and page 1 is never
            // stepped below 1.
            pageNum--;
        }
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onDeleteMeetingSuccess() {
        // After a delete, page 1 is reloaded so the removed row disappears and paging starts over.
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        noticePresenter.myMeetingList(pageNum);
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageBean) {

    }

    @Override
    public void onAddMeetingSuccess() {

    }

    @Override
    public void onMeetingBeanListSuccess(List<MeetingBean> list, int pageCount) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();

        // Page 1 replaces the list and later pages are appended; for example, pages 1 and 2 of 10
        // rows each give 20 rows.
        if (pageNum == 1) {
            meetingBeanList.clear();
        }
        meetingBeanList.addAll(list);
        noticeListAdapter.notifyDataSetChanged();

        // With pageCount 3, load-more turns off once page 3 arrives, and a pageCount of 0 turns it
        // off after page 1.
        if (pageNum >= pageCount) {
            srl_control.setEnableLoadMore(false);
        }


        // The empty view depends on the whole list, so an empty later page keeps the rows already
        // shown.
        if (meetingBeanList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }


    }

    @Override
    public void onUpdateMeetingSuccess() {

    }

}
