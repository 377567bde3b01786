/*
 * Shows a paged, pull-to-refresh list of patients fetched with
 * MsgPresenter.getOutPatientPendingList, and opens PatientInfoActivity for a tapped row. The
 * refresh and load-more listeners set pageNum and ask the presenter for that page. The presenter
 * answers through the MsgView callbacks. onPatientListSuccess reads pageNum to decide whether to
 * replace or append rows, and onFailed stops the spinners and rolls pageNum back.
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
import com.garriro.wxldoctor.msg.adapter.MzPatientAdapter;
import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.msg.bean.TreatCardBean;
import com.garriro.wxldoctor.msg.presenter.MsgPresenter;
import com.garriro.wxldoctor.msg.view.MsgView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MzPatientListFragment extends BaseFragment implements MsgView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    MsgPresenter msgPresenter;
    MzPatientAdapter patientAdapter;
    /**
     * Rows shown by patientAdapter; changed in place and then notifyDataSetChanged is called, and
     * click positions index this same list.
     */
    List<PatientBean> patientList = new ArrayList<>();
    /**
     * One-based page last requested: refresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    int pageNum = 1;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_patint;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteNavigationBar();
        initViews();
        smartRefresh();
        msgPresenter = new MsgPresenter(getContext());
        msgPresenter.attachView(this);
        // Asks for page 1 right after attaching; the autoRefresh started in smartRefresh also asks
        // for page 1 through onRefresh.
        msgPresenter.getOutPatientPendingList(pageNum);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        patientAdapter = new MzPatientAdapter(getContext(), patientList);
        rv_datalist.setAdapter(patientAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        patientAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PatientInfoActivity.start(getContext(), patientList.get(position).getId());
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
                // Load-more may have been switched off when the last page arrived, so a fresh
                // start from page 1 turns it back on.
                srl_control.setEnableLoadMore(true);
                msgPresenter.getOutPatientPendingList(pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                msgPresenter.getOutPatientPendingList(pageNum);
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
        // A page-1 answer replaces the rows and later pages append: a refresh clears and then
        // adds, while load-more of page 2 only adds.
        if (pageNum == 1) {
            patientList.clear();
        }
        patientList.addAll(mdata);
        patientAdapter.notifyDataSetChanged();
        // pagects is the page count: with pagects 3, the answer to page 3 switches load-more off;
        // with 0 or 1 it goes off at page 1.
        if (pageNum >= pagects) {
            srl_control.setEnableLoadMore(false);
        }
        if (patientList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: this screen only requests the patient list, so the other MsgView results need no
     * handling.
     */
    @Override
    public void onAddTreatCardSuccess() {

    }

    @Override
    public void onOutHospitalizationSuccess() {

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
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        // a failed load-more gives its page back, so the next load-more asks for it again
        if (pageNum > 1) {
            // For example, a load-more from page 2 to 3 that fails returns pageNum to 2. After a
            // refresh pageNum is 1 and stays.
            pageNum--;
        }
    }
}
