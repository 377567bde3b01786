/*
 * Fills the same item_list_dropdowm layout with each Hospital's name and reports ll_root taps as
 * child clicks. Apart from the bean type, the binding is the same as in DropDownMenuAdapter.
 */
package com.garriro.wxldoctor.maillist.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.user.bean.Hospital;

import java.util.List;

public class DropDownYyMenuAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {
    public DropDownYyMenuAdapter(Context mContext, List<Hospital> list) {
        super(R.layout.item_list_dropdowm, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Hospital item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);

        tv_title.setText(item.getName());

        // A child-click listener on the adapter receives the row position, which indexes the
        // Hospital list.
        helper.addOnClickListener(R.id.ll_root);
    }
}
