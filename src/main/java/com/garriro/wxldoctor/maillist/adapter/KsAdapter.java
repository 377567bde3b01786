/*
 * Shows KsBean names as a single-choice list: the row at mLastCheckedPosition is drawn with a
 * white background, a visible line and accent text, and every other row is drawn grey with a
 * hidden line. ll_root taps reach the owner as child clicks, and the owner calls setItemChecked to
 * move the highlight.
 */
package com.garriro.wxldoctor.maillist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.KsBean;

import java.util.List;

public class KsAdapter extends BaseQuickAdapter<KsBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap; a position beyond the list
     * leaves no row highlighted.
     */
    private int mLastCheckedPosition = 0;

    public KsAdapter(Context mContext, List<KsBean> list) {
        super(R.layout.item_list_ks, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, KsBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);

        LinearLayout ll_bg = (LinearLayout) helper.getView(R.id.ll_bg);

        View line = helper.getView(R.id.line);

        // The comparison runs on every bind, and the else branch resets recycled views that were
        // last drawn as the selected row.
        if (helper.getAdapterPosition() == mLastCheckedPosition){

            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            line.setVisibility(View.VISIBLE);
            tv_title.setTextColor(Color.parseColor("#FF3DA4BB"));
        }else {
            ll_bg.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
            line.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(Color.parseColor("#FF333333"));
        }

        tv_title.setText(item.getName());

        helper.addOnClickListener(R.id.ll_root);
    }

    public void setItemChecked(int position) {
        mLastCheckedPosition = position;
        // Every row is rebound, so the old selected row goes back to its unselected colours in the
        // same pass that draws the new one.
        notifyDataSetChanged();

    }
}
