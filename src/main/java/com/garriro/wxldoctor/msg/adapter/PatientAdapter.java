/*
 * Renders patient rows in one of two modes, fixed by the type passed to the constructor. Mode "1"
 * is inpatients: days since admission, a bed-number badge and a visible tv_cy button. Any other
 * mode is discharged follow-up: days since discharge and a return-visit badge, with tv_cy hidden.
 * Both tv_cy and ll_root are registered as child clicks for the hosting screen.
 */
package com.garriro.wxldoctor.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<PatientBean, BaseViewHolder> {
    String type = "1";//1在院患者，其他为出院随访

    public PatientAdapter(Context appContext, List<PatientBean> mList, String type) {
        super(R.layout.item_list_patient, mList);
        this.mContext = appContext;
        // The constructor always overwrites the default; a null type falls into the follow-up
        // branch, because "1".equals(null) is false.
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean item) {
        RoundImageView ri_head = helper.getView(R.id.ri_head);

        // Only sex "1" shows 男; an empty age drops the age part.
        String sex = "1".equals(item.getSex()) ? "男" : "女";
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tv_name, item.getPatientName() + " " + sex + " " + item.getAge() + "岁");
        } else {
            helper.setText(R.id.tv_name, item.getPatientName() + " " + sex);
        }
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), ri_head);
        TextView tv_bedNo = helper.getView(R.id.tv_bedNo);

        if ("1".equals(type)) {
            // Example: days 5 and bedNo "12" give "住院第5天" and "12号床".
            helper.setText(R.id.tv_days, "住院第" + item.getDays() + "天");
            tv_bedNo.setText(item.getBedNo() + "号床");
            tv_bedNo.setBackgroundResource(R.drawable.circle_hf_bg_1);
        } else {
            helper.setText(R.id.tv_days, "出院第" + item.getDays() + "天");
            // Return-visit status "1" shows pending and "0" shows done, both visible; "2" hides
            // the badge; other values change neither text nor visibility.
            if ("1".equals(item.getReturnVisitStatus())) {
                tv_bedNo.setText("待回访");
                tv_bedNo.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.getReturnVisitStatus())) {
                tv_bedNo.setText("已回访");
                tv_bedNo.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getReturnVisitStatus())) {
                tv_bedNo.setVisibility(View.GONE);
            }
            tv_bedNo.setBackgroundResource(R.drawable.circle_hf_bg);
        }

        helper.setText(R.id.tv_doctorName, "管床医师：" + item.getDoctorName());
        TextView tv_cy = helper.getView(R.id.tv_cy);
        if ("1".equals(type)) {
            tv_cy.setVisibility(View.VISIBLE);
        } else {
            tv_cy.setVisibility(View.GONE);
        }

        // tv_cy is registered even when it is hidden, but a GONE view receives no taps.
        helper.addOnClickListener(R.id.tv_cy);
        helper.addOnClickListener(R.id.ll_root);
    }
}
