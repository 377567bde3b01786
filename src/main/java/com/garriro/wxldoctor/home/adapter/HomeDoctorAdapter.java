/*
 * Adapter that builds a doctor profile row from item_home_list_doctor for each DoctorBean. It
 * fills in the name, title, hospital and department, speciality, avatar, a star bar and a numeric
 * grade, duty and outpatient amount. The type passed to the constructor is stored, but convert
 * does not read it. A tap on ll_root is handed to the base adapter's item-child listener.
 */
package com.garriro.wxldoctor.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.StarBarView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class HomeDoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    String type;

    public HomeDoctorAdapter(Context mContext, List<DoctorBean> data, String type) {
        super(R.layout.item_home_list_doctor, data);
        this.mContext = mContext;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {

        RoundImageView ivHead = helper.getView(R.id.iv_head);
        FontResizeView tvName = helper.getView(R.id.tv_name);
        FontResizeView tvTitle = helper.getView(R.id.titleName);
        FontResizeView tvHospitalName = helper.getView(R.id.tv_hospitalName);
        FontResizeView tv_beGoodAt = helper.getView(R.id.tv_beGoodAt);

        tvName.setFontText(item.getRealName());
        tvTitle.setFontText(item.getTitleName());
        // For example, "City Hospital" and "Cardiology" become "City Hospital | Cardiology".
        tvHospitalName.setFontText(item.getHospitalName() + " | " + item.getDepartmentName());
        // A null speciality is shown as the "无" text after the label, so the row always carries
        // the label.
        tv_beGoodAt.setFontText("擅长：" + (item.getBeGoodAt() == null ? "无" : item.getBeGoodAt()));

        //头像
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), ivHead);
        //评分
        StarBarView starBar = helper.getView(R.id.starBar);
        // The star bar is turned off and then given the doctor's grade. The same grade is also
        // shown as text with a "分" suffix, and the amount below it is prefixed with a yuan sign.
        starBar.setEnable(false);
        starBar.setStarMark(item.getGrade());
        ((FontResizeView) helper.getView(R.id.tv_grade)).setFontText(item.getGrade() + "分");

        ((FontResizeView) helper.getView(R.id.tv_dutyName)).setFontText(item.getDutyName());
        ((FontResizeView) helper.getView(R.id.tv_outpatientAmount)).setFontText("¥" + item.getOutpatientAmount());

        //选择
        helper.addOnClickListener(R.id.ll_root);
    }
}
