/*
 * Binds doctor beans to rows with avatar, name, title, a "hospital | department" line and duty
 * name, and reports taps on the row root to the host as child clicks. It shows the same fields as
 * the selectable doctor list but keeps no check state.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class ZbqxAdapter extends BaseQuickAdapter<DoctorBean,BaseViewHolder> {
    public ZbqxAdapter(Context mContext, List<DoctorBean> mList) {
        super(R.layout.item_list_zbqx,mList);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        //医生logo
        RoundImageView rivHead=helper.getView(R.id.iv_head);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext,item.getLogo(),rivHead);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_titleName=helper.getView(R.id.titleName);
        TextView tv_hospitalName=helper.getView(R.id.tv_hospitalName);

        tv_name.setText(item.getRealName());
        tv_titleName.setText(item.getTitleName());
        // With hospital H and department D the line reads "H | D".
        tv_hospitalName.setText(item.getHospitalName()+" | "+item.getDepartmentName());

        //职务
        helper.<TextView>getView(R.id.tv_dutyName).setText(item.getDutyName());

        // The row root's id is what the host's child-click callback receives when this row is
        // tapped.
        helper.addOnClickListener(R.id.ll_root);
    }
}
