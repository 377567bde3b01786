/*
 * Shows a searchable list of hospitals and returns the tapped one to the activity that opened it.
 * init builds a BaseQuickAdapter over hospitalList and wires item taps to setResult. It also makes
 * every edit of et_search call InfoSavePresenter.hospitalList with the typed text. Each answer
 * arrives in onHospitalListSuccess, which refills the same list the adapter holds. Only that
 * callback and onFailed act; the other InfoSaveView methods are empty because this screen never
 * makes those requests.
 */
package com.garriro.wxldoctor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.maillist.bean.KsBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.user.bean.ZcBean;
import com.garriro.wxldoctor.user.presenter.InfoSavePresenter;
import com.garriro.wxldoctor.user.view.InfoSaveView;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Hospital picker: lists hospitals, filtered by the search text; picking one returns its id and
 * name with result code 2.
 */
public class YySelectActivity extends BaseActivity implements InfoSaveView {
    @BindView(R.id.et_search)
    ClearEditText et_search;
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;

    InfoSavePresenter infoSavePresenter;
    /**
     * The adapter keeps this very list, so it is refilled in place and must not be reassigned.
     */
    List<Hospital> hospitalList = new ArrayList<>();
    BaseQuickAdapter<Hospital, BaseViewHolder> adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, YySelectActivity.class);
        // Request code 2; after a tap, the caller's onActivityResult also gets result code 2, with
        // the extras.
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yy_select;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        adapter = new BaseQuickAdapter<Hospital, BaseViewHolder>(R.layout.item_yy_select, hospitalList) {
            @Override
            protected void convert(BaseViewHolder helper, Hospital item) {
                // Each row shows only the hospital's name.
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        // position indexes hospitalList, the adapter's own data, so it matches the row tapped.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id", hospitalList.get(position).getId());
            intent.putExtra("name", hospitalList.get(position).getName());
            // A caller must read the "id" and "name" string extras; leaving through tv_back sets
            // no result.
            setResult(2, intent);
            finish();
        });
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_datalist.setAdapter(adapter);
        infoSavePresenter = new InfoSavePresenter(this);
        infoSavePresenter.attachView(this);
        // Every change to the text, including clearing it, sends a new hospitalList request.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                infoSavePresenter.hospitalList(getTextStr(et_search));
            }
        });
        // The first load sends an empty search string.
        infoSavePresenter.hospitalList("");
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onHospitalListSuccess(List<Hospital> list) {
        // Clearing before addAll replaces the rows rather than appending; notifyDataSetChanged
        // then redraws them all.
        hospitalList.clear();
        hospitalList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * These InfoSaveView callbacks are required by the interface but never triggered from this
     * screen.
     */
    @Override
    public void onUploadFileSuccess(ImageUploadBean bean) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateSuccess(UserBean bean) {

    }

    @Override
    public void onKsBeanListSuccess(List<KsBean> ksBeanList) {

    }

    @Override
    public void onZyBeanListSuccess(List<KsBean> ksBeanList) {

    }

    @Override
    public void onZcBeanListSuccess(List<ZcBean> zcBeanList) {

    }

    @Override
    public void onZwBeanListSuccess(List<ZcBean> zcBeanList) {

    }

    @Override
    public void onFailed(String message) {
        // A failed hospital request only shows a toast; the current list is kept.
        ToastUtil.toastLongMessage(message);
    }
}
