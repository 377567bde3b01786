/*
 * Binds XlqBean posts as cards with text, images and a release date. The comma-separated img field
 * picks the layout: one entry goes into a single rounded image, while more go into a nested
 * two-column grid driven by MyXlqImageAdapter, with a count label. Taps on ll_root reach the
 * host's item-child listener.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.Arrays;
import java.util.List;

public class MyXlqAdapter extends BaseQuickAdapter<XlqBean, BaseViewHolder> {

    public MyXlqAdapter(Context context, List<XlqBean> mList) {
        super(R.layout.item_list_myxlq, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XlqBean data) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(data.getContent());
        ImageView ivImg = helper.getView(R.id.iv_img);
        RecyclerView rvData = helper.getView(R.id.rv_data);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvDate = helper.getView(R.id.tv_date);
        // split drops trailing empty entries, so "a.jpg," counts as one image. An empty string
        // gives one empty entry and takes the single-image branch.
        String[] strs = data.getImg().split(",");
        if (strs != null && strs.length == 1) {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, strs[0], (ImageView) helper.getView(R.id.iv_img));
            ivImg.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        } else if (strs != null && strs.length > 1) {
            List<String> imags = Arrays.asList(strs);
            // A fresh adapter is attached on every bind, so the grid always holds this post's
            // list. For example, "a,b,c" yields three cells in two columns and a count of 3.
            rvData.setAdapter(new MyXlqImageAdapter(mContext, imags));
            rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvData.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
            tvCount.setText("共" + strs.length + "张");
            tvCount.setVisibility(View.VISIBLE);
        }
        // releaseDate must hold a numeric timestamp string; anything else makes parseLong throw
        // NumberFormatException.
        tvDate.setText(DateTimeHelper.getNewChatTime(Long.parseLong(data.getReleaseDate())));
        helper.addOnClickListener(R.id.ll_root);
    }
}
