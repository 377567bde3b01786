package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.activity.LookBigImageListActivity;
import com.garriro.wxldoctor.circle.bean.XlqBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds one XlqBean per row with item_list_xlq1. Each post keeps its own expand state in expanded.
 */
public class XlqAdapter1 extends BaseQuickAdapter<XlqBean, BaseViewHolder> {
    private final Set<XlqBean> expanded = new HashSet<>();
    public XlqAdapter1(Context mContext, List<XlqBean> list) {
        super(R.layout.item_list_xlq1, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final XlqBean data) {
        RoundImageView ivHead = holder.getView(R.id.iv_head);
        holder.setText(R.id.tv_name, data.getRealName());
        final TextView tv_content = holder.getView(R.id.tv_content);
        final TextView tv_open = holder.getView(R.id.tv_open);
        boolean isExpand = !expanded.contains(data);
        showExpandState(mContext, tv_content, tv_open, isExpand);
        tv_content.setText(data.getContent());

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, data.getLogo(), ivHead);

        RecyclerView rvData = holder.getView(R.id.rv_data);
        TextView tvDate = holder.getView(R.id.tv_date);

        // Splitting an empty string still yields one element, [""], with length 1. So the check
        // against the raw string is what actually hides the grid when there are no images.
        String[] imgs = data.getImg().split(",");
        if (imgs != null && imgs.length > 0 && !"".equals(data.getImg())) {//存在图片
            List<String> images = Arrays.asList(imgs);
            // The 3 columns and 20 spacing size the cells and must stay in step with the span
            // count of 3 below.
            XlqImageAdapter adapter = new XlqImageAdapter(mContext, images, 3, 20);
            rvData.setAdapter(adapter);
            rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvData.setVisibility(View.VISIBLE);

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the whole comma-joined string rather than the split list. The clicked
                    // position indexes into that string once it is split again.
                    imgPreview(position, data.getImg());
                }
            });
        } else {
            rvData.setVisibility(View.GONE);
        }


        tvDate.setText(DateTimeHelper.getStrTime(data.getReleaseDate(), "yyyy年MM月dd日 HH:mm"));
        // Clicks on ll_root reach whoever registers a child-click listener on this adapter.
        holder.addOnClickListener(R.id.ll_root);

        // The toggle appears only above 100 characters, the same limit the collapsed LengthFilter
        // uses.
        if (data.getContent().length() > 100) {
            tv_open.setVisibility(View.VISIBLE);
        } else {
            tv_open.setVisibility(View.GONE);
        }
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isExpand){
                    expanded.add(data);
                }else{
                    expanded.remove(data);
                }
                // Rebinds every row, so each row shows its own post's state again; convert sets the
                // filter, label and icon from it.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A recycled row still holds the filter, label and icon of its last item, so all three are
     * set from this item's state before its text passes through the filter: collapsed cuts the
     * text to 100 characters under 展开, else it shows whole under 收起.
     */
    static void showExpandState(Context context, TextView content, TextView open, boolean collapsed) {
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(collapsed ? 100 : Integer.MAX_VALUE)});
        // setCompoundDrawables draws with the bounds it is given, so the icon's own size is set first
        Drawable icon = context.getResources().getDrawable(collapsed ? R.mipmap.icon_jiantou2 : R.mipmap.icon_jiantou3);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        open.setCompoundDrawables(null, null, icon, null);
        open.setText(collapsed ? "展开" : "收起");
    }

    /**
     * Does nothing on an empty URL string. Otherwise it opens the viewer with the start index and
     * the raw comma-joined URLs.
     */
    private void imgPreview(int position, String imgUrls) {
        if (StringUtils.isEmpty(imgUrls)) {
            return;
        }
        Intent intent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("imgUrls", imgUrls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
