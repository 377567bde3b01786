/*
 * Inflates one item_list_gift row per String and reads nothing from the string itself, so only the
 * number of items and each position matter; taps on ll_root are reported as child clicks.
 */
package com.garriro.wxldoctor.maillist.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;

import java.util.List;

public class GiftlistAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GiftlistAdapter(Context mContext, List<String> list) {
        super(R.layout.item_list_gift, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.addOnClickListener(R.id.ll_root);
    }
}
