/*
 * Inflates item_list_order once per string in the list but binds nothing, so every row shows the
 * layout as inflated and the string values are never read.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public OrderListAdapter(Context mContext, List<String> data) {
        super(R.layout.item_list_order, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
