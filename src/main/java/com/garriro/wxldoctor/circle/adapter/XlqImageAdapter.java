/*
 * Shows a list of image URLs as square cells, with the side worked out once in the constructor
 * from the screen width, a spacing in dp and a column count. convert gives each cell's container
 * that side, loads the image rounded through GlideEngine, and registers ll_root for child clicks
 * so the owning adapter's child-click listener gets the cell position.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.List;

public class XlqImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Side of every cell in pixels, shared by all rows.
     */
    int width=0;

    public XlqImageAdapter(Context mContext, List<String> list, int spanCount, int spacing) {
        super(R.layout.item_xlq_image, list);
        this.mContext = mContext;
        // Example: widthPixels 1080, density 3, spacing 20 gives 60 px of spacing, so width is
        // (1080 - 60) / 3 = 340.
        DisplayMetrics dm = this.mContext.getResources().getDisplayMetrics();
        // 每格宽度 = (屏幕宽度 - 间距dp换算的px) / 列数
        width = (dm.widthPixels - (int) (spacing * dm.density + 0.5f)) / spanCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        RelativeLayout view = holder.getView(R.id.ll_item);
        // The cast requires ll_item's parent to be a LinearLayout; equal width and height make the
        // cell square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        view.setLayoutParams(layoutParams);
        GlideEngine.createGlideEngine().loadRoundImage(mContext,url, (ImageView) holder.getView(R.id.iv_img));
        holder.addOnClickListener(R.id.ll_root);
    }

}
