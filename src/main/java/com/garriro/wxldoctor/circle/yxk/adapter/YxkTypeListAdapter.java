/*
 * Renders the category chips for the picker grids. The type string fixes one of two looks for
 * every chip in the adapter: the activity passes "1" for the chosen-categories grid, which has a
 * close icon, and "2" for the remaining grid, which has an add icon. A tap on ll_root lets the
 * activity move the item to the other grid.
 */
package com.garriro.wxldoctor.circle.yxk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.view.FontResizeView;

import java.util.List;

public class YxkTypeListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    String type = "1";

    public YxkTypeListAdapter(Context mContext, List<Category> data, String type) {
        super(R.layout.item_list_yxktype, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        FontResizeView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_img = holder.getView(R.id.iv_img);
        tv_title.setText(item.getTypeName());
        // Any value other than "1", null included, falls to the second look.
        if ("1".equals(type)) {
            ll_root.setBackgroundResource(R.drawable.circle_maillist_bg);
            iv_img.setBackgroundResource(R.mipmap.icon_yxk_close);
            tv_title.setTextColor(0xFF1689A6);
        } else {
            ll_root.setBackgroundResource(R.drawable.circle_maillist_bg2);
            iv_img.setBackgroundResource(R.mipmap.icon_yxk_add);
            tv_title.setTextColor(0xFF999999);
        }
        holder.addOnClickListener(R.id.ll_root);
    }

}
