/*
 * Binds MeetingBean notices as rows with a round head image, a title and a creation time. The type
 * passed at construction is fixed for the adapter's life and decides for all rows whether the
 * tv_right action is shown: only the value "1" shows it. Taps on the row and on tv_right both go
 * to the host's item-child listener, which tells them apart by view id.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<MeetingBean, BaseViewHolder> {

    private String type;

    public NoticeListAdapter(Context context, List<MeetingBean> mList, String type) {
        super(R.layout.item_list_notice, mList);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingBean data) {
        RoundImageView imgHead = helper.getView(R.id.img_head);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, data.getImg(), imgHead);
        helper.setText(R.id.tv_title, data.getTitle());
        // createDate is formatted as year-month-day with 24-hour time.
        helper.setText(R.id.tv_date, DateTimeHelper.getStrTime(data.getCreateDate(), "yyyy-MM-dd HH:mm"));
        TextView tvOpen = helper.getView(R.id.tv_right);
        if ("1".equals(type)) {
            tvOpen.setVisibility(View.VISIBLE);
        } else {
            tvOpen.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.tv_right);
    }

}
