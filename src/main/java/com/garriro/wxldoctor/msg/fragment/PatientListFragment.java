/*
 * Shows a paged, pull-to-refresh patient list whose source is chosen by the "searchType" argument.
 * A row tap opens PatientInfoActivity, and a confirmed tap on tv_cy asks the presenter to
 * discharge that patient. Refresh, load-more and a successful discharge all set pageNum and call
 * the presenter method picked by type. The presenter answers through the MsgView callbacks, where
 * onPatientListSuccess replaces or appends rows by pageNum, and onFailed ends the spinners and
 * rolls back a failed load-more.
 */
package com.garriro.wxldoctor.msg.fragment;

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
import com.garriro.wxldoctor.msg.activity.PatientInfoActivity;
import com.garriro.wxldoctor.msg.adapter.PatientAdapter;
import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.msg.bean.TreatCardBean;
import com.garriro.wxldoctor.msg.presenter.MsgPresenter;
import com.garriro.wxldoctor.msg.view.MsgView;
import com.garriro.wxldoctor.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

import java.util.ArrayList;
import java.util.List;

public class PatientListFragment extends BaseFragment implements MsgView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    MsgPresenter msgPresenter;
    PatientAdapter patientAdapter;
    List<PatientBean> patientList = new ArrayList<>();
    int pageNum = 1;
    /**
     * "1" selects getInHospitalPatientList; any other value, null included, selects
     * getLeaveHospitalPatientList.
     */
    String type = "1";

    @Override
    public int getlayoutId() {
        return R.layout.fragment_patint;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteNavigationBar();
        smartRefresh();
        msgPresenter = new MsgPresenter(getContext());
        msgPresenter.attachView(this);
        // getArguments() must be set before the view is made, or this throws; a missing key leaves
        // type null. type is read before initViews because the adapter receives it.
        type = getArguments().getString("searchType");
        initViews();
        if ("1".equals(type)) {
            msgPresenter.getInHospitalPatientList(pageNum);
        } else {
            msgPresenter.getLeaveHospitalPatientList(pageNum);
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        patientAdapter = new PatientAdapter(getContext(), patientList, type);
        rv_datalist.setAdapter(patientAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        patientAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Two child views act: tv_cy asks to confirm a discharge, and ll_root opens the
            // patient's details.
            if (view.getId() == R.id.tv_cy) {
                //确认出院
                PromptTxDialog promptDialog = new PromptTxDialog(getActivity(), 0, "提示", "确认该患者出院", "确认", "取消");
                promptDialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        // Sends the id and doctorId of the row at the clicked position; the answer
                        // arrives in onOutHospitalizationSuccess or onFailed.
                        msgPresenter.outHospitalization(patientList.get(position).getId(),patientList.get(position).getDoctorId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Only the dialog's buttons close it, so a discharge needs an explicit choice.
                promptDialog.setCanceledOnTouchOutside(false);
                promptDialog.show();
            } else if (view.getId() == R.id.ll_root) {
                PatientInfoActivity.start(getContext(), patientList.get(position).getId());
            }
        });
    }

    /**
     * 刷新
     */
    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                srl_control.setEnableLoadMore(true);
                // type is read when the gesture fires, so the value set later in onViewCreated
                // applies even though the listener was installed first.
                if ("1".equals(type)) {
                    msgPresenter.getInHospitalPatientList(pageNum);
                } else {
                    msgPresenter.getLeaveHospitalPatientList(pageNum);
                }
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                if ("1".equals(type)) {
                    msgPresenter.getInHospitalPatientList(pageNum);
                } else {
                    msgPresenter.getLeaveHospitalPatientList(pageNum);
                }
            }
        });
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
    public void onPatientListSuccess(List<PatientBean> mdata, int pagects) {
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // A page-1 answer replaces the rows and later pages append to them.
        if (pageNum == 1) {
            patientList.clear();
        }
        patientList.addAll(mdata);
        patientAdapter.notifyDataSetChanged();
        // With pagects 2, the answer to page 2 switches load-more off; a refresh switches it back
        // on.
        if (pageNum >= pagects) {
            srl_control.setEnableLoadMore(false);
        }
        // When no rows remain after the merge, the no-data view is shown in place of the
        // RecyclerView.
        if (patientList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddTreatCardSuccess() {

    }

    @Override
    public void onOutHospitalizationSuccess() {
        ToastUtil.toastLongMessage("操作成功");
        // A discharge changes the list, so it reloads from page 1 with load-more re-enabled, as a
        // pull refresh does.
        pageNum=1;
        srl_control.setEnableLoadMore(true);
        if ("1".equals(type)) {
            msgPresenter.getInHospitalPatientList(pageNum);
        } else {
            msgPresenter.getLeaveHospitalPatientList(pageNum);
        }
    }

    @Override
    public void onGetPatientInfoSuccess(PatientBean bean) {

    }

    @Override
    public void onGetTreatCardListSuccess(List<TreatCardBean> treatCardBeans, int count) {

    }

    @Override
    public void onTreatCardMaxNoSuccess(String maxno) {

    }

    @Override
    public void onStartConsultationSquareSuccess() {

    }

    @Override
    public void onFailed(String errmsg) {
        ToastUtil.toastLongMessage(errmsg);
        // a failed load-more gives its page back, so the next load-more asks for it again; a
        // failed discharge comes here too, with no load-more running
        if (srl_control.isLoading() && pageNum > 1) {
            pageNum--;
        }
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
    }
}
