/*
 * Binds admission-request beans to message rows with the patient's avatar, name, bed number, apply
 * time and a fixed sentence naming the patient. The approval status decides whether the agree and
 * refuse buttons or a coloured result label is visible. Both buttons and the row root are reported
 * to the host as child clicks keyed by view id.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.bean.ApproveBean;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<ApproveBean, BaseViewHolder> {
    public MessageCenterAdapter(Context mContext, List<ApproveBean> data) {
        super(R.layout.item_list_messagecenter, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproveBean item) {
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext,item.getPatientLogo(),helper.<ImageView>getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getPatientName());
        helper.setText(R.id.tv_bedNo,item.getBedNo());
        helper.setText(R.id.tv_date,item.getApplyTime());
        // The patient name is placed inside a fixed sentence, so the row title changes only with
        // the name.
        helper.setText(R.id.tv_titleName,"您的患者"+item.getPatientName()+"申请住院");
        TextView tv_tyry=helper.getView(R.id.tv_tyry);
        TextView tv_jjry=helper.getView(R.id.tv_jjry);
        TextView tv_yty=helper.getView(R.id.tv_yty);

        /**
         * 审批状态(0未审批1:同意2:拒绝)
         */
        if ("0".equals(item.getIsApproval())){
            // Pending: both action buttons are shown and the result label is hidden.
            tv_tyry.setVisibility(View.VISIBLE);
            tv_jjry.setVisibility(View.VISIBLE);
            tv_yty.setVisibility(View.GONE);
        }else if ("1".equals(item.getIsApproval())){
            // Agreed and refused use the same layout, with the buttons hidden and the label shown,
            // and differ only in label text and colour.
            tv_tyry.setVisibility(View.GONE);
            tv_jjry.setVisibility(View.GONE);
            tv_yty.setVisibility(View.VISIBLE);
            tv_yty.setText("已同意");
            tv_yty.setTextColor(0xFF1689A6);
        }else if ("2".equals(item.getIsApproval())){
            tv_tyry.setVisibility(View.GONE);
            tv_jjry.setVisibility(View.GONE);
            tv_yty.setVisibility(View.VISIBLE);
            tv_yty.setText("已拒绝");
            tv_yty.setTextColor(0xFFE60000);
        }
        // The button listeners are registered whatever the status; while the buttons are hidden
        // they cannot be tapped.
        helper.addOnClickListener(R.id.tv_tyry);
        helper.addOnClickListener(R.id.tv_jjry);
        helper.addOnClickListener(R.id.ll_root);
    }
}
