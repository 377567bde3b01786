/*
 * Binds doctor beans to selectable rows showing avatar, name, title, a hospital and department
 * line, duty name and a checkbox. The checkbox only mirrors each bean's own check flag, and taps
 * on the row root are passed to the host as child clicks keyed by that view's id.
 */
package com.garriro.wxldoctor.mine.activity.ysz.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class SelectYsAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {


    public SelectYsAdapter(Context mContext, List<DoctorBean> mData) {
        super(R.layout.item_select_ys, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        //医生logo
        RoundImageView rivHead = helper.getView(R.id.iv_head);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), rivHead);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_titleName = helper.getView(R.id.titleName);
        TextView tv_hospitalName = helper.getView(R.id.tv_hospitalName);

        tv_name.setText(item.getRealName());
        tv_titleName.setText(item.getTitleName());
        // Hospital and department are joined with " | ", so hospital H and department D show as "H
        // | D".
        tv_hospitalName.setText(item.getHospitalName() + " | " + item.getDepartmentName());

        CheckBox cb_check = helper.getView(R.id.cb_check);

        // Both branches set the box, so a reused row view never keeps the tick of the bean it
        // showed before; convert only reads the flag and never changes it.
        if (item.isCheck()) {
            cb_check.setChecked(true);
        } else {
            cb_check.setChecked(false);
        }


        //职务
        helper.<TextView>getView(R.id.tv_dutyName).setText(item.getDutyName());

        helper.addOnClickListener(R.id.ll_root);

    }

}
