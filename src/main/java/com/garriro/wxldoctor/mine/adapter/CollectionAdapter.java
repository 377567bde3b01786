/*
 * Binds collected article beans to rows showing the content text and the collect date, and reports
 * root taps to the host as child clicks.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.util.DateTimeHelper;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<YxkArticleBean, BaseViewHolder> {
    public CollectionAdapter(Context mContext, List<YxkArticleBean> data) {
        super(R.layout.item_list_collection, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, YxkArticleBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        // The yyyy-MM-dd pattern keeps only the day and drops any time part of collectDate.
        helper.setText(R.id.tv_date, DateTimeHelper.getStrTime(item.getCollectDate(), "yyyy-MM-dd"));
        helper.addOnClickListener(R.id.ll_root);
    }
}
