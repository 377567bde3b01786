/*
 * Adapter that shows each joined EMGroup as a row holding only its group name, with taps on
 * ll_root handed to the base adapter's item-child listener.
 */
package com.garriro.wxldoctor.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMGroup;
import com.garriro.wxldoctor.R;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<EMGroup, BaseViewHolder> {

    public GroupAdapter(Context mContext, List<EMGroup> data) {
        super(R.layout.item_home_list_group, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, EMGroup item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getGroupName());



        // The owning screen tells groups apart only by the position its listener receives.
        helper.addOnClickListener(R.id.ll_root);
    }
}
