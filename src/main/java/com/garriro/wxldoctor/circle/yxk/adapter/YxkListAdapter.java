/*
 * Binds one article row per YxkArticleBean: the title, the formatted release time, a rounded cover
 * image, the watch and collect counts, and a third count whose icon and value depend on the type
 * passed to the constructor. A tap on the row root goes to the adapter's item-child click
 * listener, which the owning list handles.
 */
package com.garriro.wxldoctor.circle.yxk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.yxk.bean.YxkArticleBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class YxkListAdapter extends BaseQuickAdapter<YxkArticleBean, BaseViewHolder> {

    /**
     * Only "1" picks the give-count branch in convert. Any other value, null included, shows the
     * forward count with the share icon.
     */
    String type = "1";

    public YxkListAdapter(Context mContext,List<YxkArticleBean> data,String type) {
        super(R.layout.item_list_yxkarticle, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, YxkArticleBean item) {
        FontResizeView tv_title = holder.getView(R.id.tv_title);
        tv_title.setFontText(item.getTitle());
        FontResizeView tv_time = holder.getView(R.id.tv_time);
        tv_time.setFontText(DateTimeHelper.getStrTime(item.getReleaseDate()));
        RoundImageView iv_head = holder.getView(R.id.iv_head);
        GlideEngine.createGlideEngine().loadRoundImage(mContext,item.getImg(),iv_head);
        holder.setText(R.id.tv_watchCount, item.getWatchCount());
        holder.setText(R.id.tv_collectCount, item.getCollectCount());
        ImageView iv_give = holder.getView(R.id.iv_give);
        if ("1".equals(type)){
            iv_give.setBackgroundResource(R.mipmap.icon_yxk_z);
            holder.setText(R.id.tv_giveCount, item.getGiveCount());
        } else {
            iv_give.setBackgroundResource(R.mipmap.icon_yxk_btn_share);
            holder.setText(R.id.tv_giveCount,item.getForwardCount());
        }
        // Registers ll_root as a clickable child, so a tap reaches setOnItemChildClickListener
        // with this row's position.
        holder.addOnClickListener(R.id.ll_root);
    }
}
