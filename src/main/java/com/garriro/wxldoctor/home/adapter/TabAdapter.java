/*
 * Adapter for a row of tabs that highlights one selected position. Each row shows its TabBean's
 * specialName. The row whose adapter position equals selectedPosition shows the v_flag view and
 * the first text color, and every other row hides the flag and uses the second color.
 */
package com.garriro.wxldoctor.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.home.bean.TabBean;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any call to selected.
     */
    private int selectedPosition = 0;

    public TabAdapter(Context mContext, List<TabBean> data) {
        super(R.layout.item_option, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        View vFlag = helper.getView(R.id.v_flag);
        TextView tvName = helper.getView(R.id.tv_name);

        tvName.setText(item.getSpecialName());

        // A position outside the list matches no row, and then every tab is drawn unselected.
        if (helper.getAdapterPosition() == selectedPosition) {
            vFlag.setVisibility(View.VISIBLE);
            tvName.setTextColor(0XFF3DA4BB);
        } else {
            vFlag.setVisibility(View.INVISIBLE);
            tvName.setTextColor(0XFF666666);
        }
    }

    /**
     * 选中当前位置下条目
     *
     * @param position
     */
    public void selected(int position) {
        // Every row is rebound because both the old and the new highlighted rows have to change.
        // For example, moving from 0 to 2 clears row 0 and marks row 2.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
