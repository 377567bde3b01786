/*
 * Lays out upload thumbnails in a grid of square cells sized from the screen width. The
 * constructor turns the spacing from dp into pixels and divides the remaining width by the column
 * count. Each bind then forces that size on the cell, shows either a fixed drawable or a locally
 * stored picture, and hides cells beyond the allowed image count. Taps on the image and on its
 * delete button go to the host's item-child listener.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.List;

public class ImageUploadAdapter extends BaseQuickAdapter<ImageUploadBean, BaseViewHolder> {
    int width = 0;
    int imageSize = 9;

    public ImageUploadAdapter(Context context, List<ImageUploadBean> mList, int spanCount, int spacing, int imageSize) {
        super(R.layout.item_image_upload, mList);
        this.mContext = context;
        DisplayMetrics metric = this.mContext.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel. Spacing 10 at density 3 gives
        // 30.5, cast to 30; a 1080 px screen with 3 columns then gives (1080 - 30) / 3 = 350 px
        // per cell.
        int sp = (int) (spacing * metric.density + 0.5f);
        width = (metric.widthPixels - sp) / spanCount;
        this.imageSize = imageSize;
    }


    @Override
    protected void convert(BaseViewHolder helper, ImageUploadBean data) {
        RelativeLayout llItem = helper.getView(R.id.ll_item);
        // The cast needs ll_item to sit inside a LinearLayout. Setting both sides to width keeps
        // the cell square.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) llItem.getLayoutParams();
        param.height = width;
        param.width = width;
        llItem.setLayoutParams(param);
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.iv_delete);
        // A non-zero resource id is drawn as a background with no delete button. Otherwise a
        // non-empty local path is loaded as an image that can be deleted. A recycled row may hold
        // the other kind, so each branch clears what the other one sets.
        if (data.getResourceId() != 0) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.image));
            helper.getView(R.id.image).setBackgroundResource(data.getResourceId());
        } else if (!"".equals(data.getLocalUrl())) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.image).setBackgroundResource(0);
            GlideEngine.createGlideEngine().loadImage(data.getLocalUrl(), (ImageView) helper.getView(R.id.image));
        }
        // Positions from imageSize upward are hidden. With imageSize 9, positions 0 to 8 show and
        // position 9 is gone.
        if (helper.getAdapterPosition() > imageSize - 1) {
            llItem.setVisibility(View.GONE);
        } else {
            llItem.setVisibility(View.VISIBLE);
        }
    }
}
