/*
 * Fills item_list_dropdowm rows with each City's name and reports taps on ll_root as child clicks,
 * so the owner handles a choice through the adapter's child-click listener by position.
 */
package com.garriro.wxldoctor.maillist.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.City;

import java.util.List;

public class DropDownMenuAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    public DropDownMenuAdapter(Context mContext, List<City> list) {
        super(R.layout.item_list_dropdowm, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);

        tv_title.setText(item.getName());

        // The row root is registered as a child view, so plain item-click listeners do not receive
        // these taps.
        helper.addOnClickListener(R.id.ll_root);
    }
}
