/*
 * Binds a list of Hospital rows, each showing a name and a checkbox that mirrors the item's check
 * flag. Tapping rl_root flips that flag on the Hospital object itself and redraws the whole list,
 * so the checkbox follows the model rather than its own touch state. Taps on ll_root are
 * registered so the host's item-child listener also receives them.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.user.bean.Hospital;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {
    int mLastCheckedPosition;

    public HospitalAdapter(Context context, List<Hospital> mList) {
        super(R.layout.item_child_title, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Hospital data) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Both branches are set explicitly because a recycled view may still show the previous
        // hospital's tick.
        if (data.isCheck()) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);
        }
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isCheck()) {
                    data.setCheck(false);
                } else {
                    data.setCheck(true);
                }
                notifyDataSetChanged();
            }
        });
        tvTitle.setText(data.getName());
        helper.addOnClickListener(R.id.ll_root);
    }


    public void setItemChecked(int position) {
        mLastCheckedPosition = position;
        notifyDataSetChanged();
    }
}
