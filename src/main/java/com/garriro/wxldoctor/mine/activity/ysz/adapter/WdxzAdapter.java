/*
 * Binds doctor beans to compact rows with a round avatar, real name and title, and reports taps on
 * the row root to the host as child clicks.
 */
package com.garriro.wxldoctor.mine.activity.ysz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.List;

public class WdxzAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {


    public WdxzAdapter(Context mContext, List<DoctorBean> data) {
        super(R.layout.item_list_wdxz, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        ImageView img_head=helper.getView(R.id.img_head);
        // The avatar goes through the round-image loader into a plain ImageView, not the
        // head-image loader used by the other doctor lists.
        GlideEngine.createGlideEngine().loadRoundImage(mContext,item.getLogo(),img_head);

        helper.setText(R.id.tv_name,item.getRealName());
        helper.setText(R.id.tv_titleName,item.getTitleName());
        helper.addOnClickListener(R.id.ll_root);
    }
}
