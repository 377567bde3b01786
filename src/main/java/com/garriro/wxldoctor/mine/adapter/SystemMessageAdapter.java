/*
 * Binds system messages to rows showing the title, creation date and message text exactly as the
 * bean gives them, with no date formatting, and reports root taps to the host as child clicks.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.bean.SystemMsg;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMsg, BaseViewHolder> {
    public SystemMessageAdapter(Context mContext, List<SystemMsg> data) {
        super(R.layout.item_list_statemmessage, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsg item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_date,item.getCreateDate());
        helper.setText(R.id.tv_content,item.getMsgContent());
        helper.addOnClickListener(R.id.ll_root);
    }
}
