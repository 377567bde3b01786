/*
 * Fills each cell of the nested post-image grid with one image address from the list, loaded into
 * iv_img as a rounded picture through GlideEngine.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.List;

public class MyXlqImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyXlqImageAdapter(Context context, List<String> mList) {
        super(R.layout.item_xlq_myimage, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        GlideEngine.createGlideEngine().loadRoundImage(mContext, data, (ImageView) helper.getView(R.id.iv_img));
    }
}
