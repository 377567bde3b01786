/*
 * Lists entries in a single-column grid. init sets the navigation bar style and builds a
 * JzkAdapter over orderList. orderList is filled with one empty string, so the list always shows
 * exactly one row. The child-click listener is registered but has no body.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.adapter.JzkAdapter;

import java.util.ArrayList;
import java.util.List;

public class JzkListActivity extends BaseActivity {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    List<String> orderList = new ArrayList<>();

    JzkAdapter jzkAdapter;


    /**
     * Starts the screen from any Context with an explicit intent that carries no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, JzkListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        initAdapter();
    }

    private void initAdapter(){
        // Replaces the field's initial list, so the adapter holds this new instance and later
        // changes must go to this list to be seen.
        orderList = new ArrayList<>();
        // A single empty entry makes the adapter draw exactly one row.
        orderList.add("");
        jzkAdapter = new JzkAdapter(this, orderList);
        rv_order.setAdapter(jzkAdapter);
        // A span count of 1 makes the grid lay out its items as a plain vertical list.
        rv_order.setLayoutManager(new GridLayoutManager(this, 1));
        jzkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_jzk;
    }
}
