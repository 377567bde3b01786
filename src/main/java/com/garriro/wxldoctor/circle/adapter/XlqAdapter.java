/*
 * Binds XlqBean posts as feed cards, with the same image layout as MyXlqAdapter: one
 * comma-separated entry becomes a single rounded image, and several become a two-column grid with
 * a count label. The release date is shown through DateTimeHelper.getNewChatTime. Its text size
 * depends on whether that call returns the label for today.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.util.TypedValue;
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
import com.garriro.wxldoctor.util.UIUtils;

import java.util.Arrays;
import java.util.List;

public class XlqAdapter extends BaseQuickAdapter<XlqBean, BaseViewHolder> {

    public XlqAdapter(Context context, List<XlqBean> mList) {
        super(R.layout.item_list_xlq, mList);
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
        // An empty img string still yields one empty entry and takes the single-image branch. A
        // null img makes this call throw.
        String[] strs = data.getImg().split(",");
        if (strs != null && strs.length == 1) {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, strs[0], (ImageView) helper.getView(R.id.iv_img));
            ivImg.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        } else if (strs != null && strs.length > 1) {
            List<String> imags = Arrays.asList(strs);
            rvData.setAdapter(new MyXlqImageAdapter(mContext, imags));
            rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvData.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
            tvCount.setText("共" + strs.length + "张");
            tvCount.setVisibility(View.VISIBLE);
        }
        // getNewChatTime runs twice per bind: once to compare with the today label and once for
        // the text. releaseDate must parse as a long, or the bind throws.
        if ("今天".equals(DateTimeHelper.getNewChatTime(Long.parseLong(data.getReleaseDate())))) {
            // Text size uses dip2px(10f) for today and dip2px(6f) for all other dates, in pixels.
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(10f));
        } else {
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(6f));
        }
        tvDate.setText(DateTimeHelper.getNewChatTime(Long.parseLong(data.getReleaseDate())));
        helper.addOnClickListener(R.id.ll_root);
    }
}
