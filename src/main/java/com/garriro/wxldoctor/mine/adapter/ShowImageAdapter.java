/*
 * Shows image URLs as square thumbnails with an optional corner radius, sized from the screen
 * width, the column count and the spacing passed in. A single optional OnLookListener, when set,
 * is called on a tap on any thumbnail and gets no position.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class ShowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Side of each square cell in pixels, computed once in the constructor and reused for every
     * row.
     */
    int width = 0;//单个item 变成正方形
    int radius = 0; // 圆角半径
    OnLookListener onLookListener;

    /**
     * @param mContext    context上下文
     * @param data        图片链接数组
     * @param spanCount   列数
     * @param spacingDp   间距
     * @param radius      圆角
     */
    public ShowImageAdapter(Context mContext, List<String> data, int spanCount, int spacingDp, int radius) {
        super(R.layout.item_show_image, data);
        this.mContext = mContext;
        this.radius = radius;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float appScale = dm.density;
        //由屏幕真实的宽减去间隔的宽再根据布局的跨度去定单个item的宽，从而达到点滑item等宽
        width = (dm.widthPixels - (int) (spacingDp * appScale + 0.5f)) / spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置item 的宽和高相同
        RelativeLayout fl_item = helper.getView(R.id.ll_item);
        // The cast needs the cell's layout params to be LinearLayout params; giving the same width
        // to the height keeps each cell square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl_item.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        fl_item.setLayoutParams(layoutParams);
        //图片
        RoundImageView image = helper.getView(R.id.image);
        image.setCornerRadius(radius);
        GlideEngine.createGlideEngine().loadImage(mContext,item,image);
        // Only rows bound while a listener is set get a tap handler, so setOnLookListener has to
        // come before the grid binds its cells.
        if (onLookListener != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLookListener.look();
                }
            });
        }
    }

    public void setOnLookListener(OnLookListener onLookListener) {
        this.onLookListener = onLookListener;
    }

    public interface OnLookListener {
        void look();
    }

}
