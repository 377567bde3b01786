/*
 * Renders outpatient rows: avatar, a name, sex and age line, an order-status badge whose text,
 * background and colour depend on the status code, and the registration number with 号 appended.
 * ll_root is registered as a child click so the hosting screen handles row taps.
 */
package com.garriro.wxldoctor.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class MzPatientAdapter extends BaseQuickAdapter<PatientBean, BaseViewHolder> {
    public MzPatientAdapter(Context appContext, List<PatientBean> mList) {
        super(R.layout.item_list_mzpatient, mList);
        this.mContext = appContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean item) {
        RoundImageView ri_head = helper.getView(R.id.ri_head);
        // Only "1" maps to 男; a null or other sex shows 女. An empty age drops the age part, e.g.
        // "Wang 女".
        String sex = "1".equals(item.getSex()) ? "男" : "女";
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tv_name, item.getPatientName() + " " + sex + " " + item.getAge() + "岁");
        } else {
            helper.setText(R.id.tv_name, item.getPatientName() + " " + sex);
        }
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), ri_head);
        FontResizeView tv_orderStatus = helper.getView(R.id.tv_orderStatus);
        // Order status "4" gives a grey completed badge, "3" a red unfinished badge and "2" a blue
        // in-appointment badge; any other code sets nothing on the badge.
        if ("4".equals(item.getOrderStatus())) {
            tv_orderStatus.setText("已完成");
            tv_orderStatus.setBackgroundResource(R.drawable.circle_ywc_bg);
            tv_orderStatus.setTextColor(0xff333333);
        } else if ("3".equals(item.getOrderStatus())) {
            tv_orderStatus.setText("未完成");
            tv_orderStatus.setBackgroundResource(R.drawable.circle_maillist_bg1);
            tv_orderStatus.setTextColor(0xFFE60000);
        } else if ("2".equals(item.getOrderStatus())) {
            tv_orderStatus.setText("预约中");
            tv_orderStatus.setBackgroundResource(R.drawable.circle_maillist_bg);
            tv_orderStatus.setTextColor(0xFF3DA4BB);
        }
        TextView tv_bedNo = helper.getView(R.id.tv_bedNo);
        // A registration number of 12 displays as "12号".
        tv_bedNo.setText(item.getRegistNum() + "号");
        helper.addOnClickListener(R.id.ll_root);
    }
}
