/*
 * Renders treatment-card rows with a single selection. mLastCheckedPosition holds the chosen
 * adapter position. convert gives that row the selected background, a checked box and white text,
 * and every other row the plain background, an unchecked box and dark grey text. setItemChecked
 * moves the selection and rebinds the list. The hospital name comes from the logged-in user's
 * UserBean, stored as JSON in SPUtils, not from the card, so every row shows the same hospital.
 */
package com.garriro.wxldoctor.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.msg.bean.TreatCardBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class JzkAdapter extends BaseQuickAdapter<TreatCardBean, BaseViewHolder> {

    /**
     * -1 starts with no row selected.
     */
    private int mLastCheckedPosition = -1;

    public JzkAdapter(Context appContext, List<TreatCardBean> mList) {
        super(R.layout.item_list_jzk, mList);
        this.mContext = appContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatCardBean item) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        RoundImageView img_head = helper.getView(R.id.img_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_titleName = helper.getView(R.id.tv_titleName);
        TextView tv_hospitalName = helper.getView(R.id.tv_hospitalName);
        TextView tv_departmentName = helper.getView(R.id.tv_departmentName);
        TextView tv_treatAddress = helper.getView(R.id.tv_treatAddress);
        TextView tv_treatDate = helper.getView(R.id.tv_treatDate);
        TextView tv_sortNum = helper.getView(R.id.tv_sortNum);
        CheckBox cb_agree = helper.getView(R.id.cb_agree);

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), img_head);
        tv_name.setText(item.getRealName());
        tv_titleName.setText(item.getTitleName());
        tv_departmentName.setText(item.getDepartmentName());
        // The stored user JSON is parsed again on every row bind.
        UserBean userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        tv_hospitalName.setText("医院名称：" + userBean.getHospitalName());
        tv_treatAddress.setText("地址：" + item.getTreatAddress());
        // treatDate is formatted to year-month-day hour:minute through DateTimeHelper.
        tv_treatDate.setText("时间：" + DateTimeHelper.getStrTime(item.getTreatDate(), "yyyy-MM-dd HH:mm"));
        tv_sortNum.setText("排队号：" + item.getSortNum());

        // Both branches set every styled property, so a recycled holder never keeps the selected
        // look from a previous row.
        if (helper.getAdapterPosition() == mLastCheckedPosition) {
            rl_bg.setBackgroundResource(R.mipmap.icon_jzk_bg);
            cb_agree.setChecked(true);
            tv_name.setTextColor(Color.WHITE);
            tv_hospitalName.setTextColor(Color.WHITE);
            tv_treatAddress.setTextColor(Color.WHITE);
            tv_treatDate.setTextColor(Color.WHITE);
            tv_sortNum.setTextColor(Color.WHITE);
        } else {
            rl_bg.setBackgroundResource(R.mipmap.icon_jzk_bg_1);
            cb_agree.setChecked(false);
            // 0xff333333 is an opaque dark grey; the high byte ff makes it fully opaque.
            tv_name.setTextColor(0xff333333);
            tv_hospitalName.setTextColor(0xff333333);
            tv_treatAddress.setTextColor(0xff333333);
            tv_treatDate.setTextColor(0xff333333);
            tv_sortNum.setTextColor(0xff333333);
        }
        helper.addOnClickListener(R.id.ll_root);
    }

    /**
     * Only one position is stored, so choosing a row clears the previous one when
     * notifyDataSetChanged rebinds all rows; passing -1 clears the selection.
     */
    public void setItemChecked(int position) {
        mLastCheckedPosition = position;
        notifyDataSetChanged();
    }
}
