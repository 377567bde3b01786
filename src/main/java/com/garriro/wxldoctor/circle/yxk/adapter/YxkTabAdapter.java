/*
 * Draws the horizontal category tabs. Only the row whose adapter position equals selectedPosition
 * shows the flag view and the highlight text color; every other row hides the flag but keeps its
 * space. The activity calls selected whenever the pager page changes.
 */
package com.garriro.wxldoctor.circle.yxk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.yxk.bean.Category;

import java.util.List;

public class YxkTabAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is marked before any page change.
     */
    private int selectedPosition = 0;

    public YxkTabAdapter(Context mContext, List<Category> data) {
        super(R.layout.item_option1, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, Category item) {
        View v_flag = holder.getView(R.id.v_flag);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getTypeName());
        if (holder.getAdapterPosition() == selectedPosition) {
            v_flag.setVisibility(View.VISIBLE);
            tv_name.setTextColor(0xFF3DA4BB);
        } else {
            v_flag.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(0xFF666666);
        }
        holder.addOnClickListener(R.id.ll_root);
    }

    public void selected(int position) {
        selectedPosition = position;
        // Rebinds every row, so both the old and the new selected row redraw.
        notifyDataSetChanged();
    }
}
