/*
 * Lets a doctor hand duty authority to a colleague. Text typed in et_search and confirmed with the
 * keyboard's search action calls TaskSettingPresenter.doctorList, together with the cached user's
 * department and hospital ids. The results refill doctorBeanList, the list the adapter was built
 * on. Tapping an item's child view opens a confirmation dialog naming that doctor. Confirming
 * calls authorityTransfer with the doctor's id, and onSuccess then closes the screen.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.adapter.ZbqxAdapter;
import com.garriro.wxldoctor.mine.bean.DoctorConfig;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.mine.presenter.TaskSettingPresenter;
import com.garriro.wxldoctor.mine.view.TaskSettingView;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.ClearEditText;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

import java.util.ArrayList;
import java.util.List;

public class ZbqxActivity extends BaseActivity implements TaskSettingView {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.et_search)
    ClearEditText et_search;

    ZbqxAdapter zbqxAdapter;
    TaskSettingPresenter taskSettingPresenter;
    UserBean userBean;

    /**
     * Shared with zbqxAdapter. It is refilled in place rather than replaced, so the adapter keeps
     * seeing the current results.
     */
    List<DoctorBean> doctorBeanList = new ArrayList<>();

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ZbqxActivity.class);
        context.startActivity(intent);
    }

    /**
     * Last query submitted from the search field.
     */
    String search;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_zbqx;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();

        initAdapter();

        taskSettingPresenter = new TaskSettingPresenter(this);
        taskSettingPresenter.attachView(this);

        // Supplies the department and hospital ids sent with every search.
        userBean= new Gson().fromJson(SPUtils.getString("UserBean"),UserBean.class);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query. Returning false leaves the editor's own
                // handling of the key in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = v.getText().toString();
                    taskSettingPresenter.doctorList(search,userBean.getDepartmentId(),userBean.getHospitalId());
                }
                return false;
            }
        });
    }

    private void initAdapter(){
        zbqxAdapter = new ZbqxAdapter(this,doctorBeanList);
        rv_data.setAdapter(zbqxAdapter);
        // A grid with one span lays the items out as a single column.
        rv_data.setLayoutManager(new GridLayoutManager(this, 1));

        zbqxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes doctorBeanList, the same list the adapter displays, so the
                // dialog names the doctor in the tapped row.
                PromptTxDialog dialog = new PromptTxDialog(ZbqxActivity.this,0,"系统通知","确定将值班权限移交给"+doctorBeanList.get(position).getRealName()+"？","确定","取消");
                dialog.show();
                dialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                    @Override
                    public void insure() {
                        // Sends the chosen doctor's id; the result arrives in onSuccess or
                        // onFailed.
                        taskSettingPresenter.authorityTransfer(doctorBeanList.get(position).getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }


    @OnClick(R.id.tv_back)
    public void onClick(View view){
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastLongMessage("值班权限移交成功");
        finish();
    }

    @Override
    public void onGetDoctorListSuccess(List<DoctorBean> doctorBeanList) {
        // Calls clear and addAll on the same list and then notifies the adapter, so an empty
        // result empties the screen.
        this.doctorBeanList.clear();
        this.doctorBeanList.addAll(doctorBeanList);
        zbqxAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDoctorConfigSuccess(DoctorConfig doctorConfig) {

    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
