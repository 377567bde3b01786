/*
 * Fills one item_list_doctor row per DoctorBean: name, title, hospital with department,
 * speciality, an avatar loaded through GlideEngine, a star bar plus a text score drawn from the
 * same grade, the duty name, and a fee that is filled in but hidden. A tap on ll_root is
 * registered as a child click, so the screen that owns the adapter handles it with
 * setOnItemChildClickListener and gets the row position.
 */
package com.garriro.wxldoctor.maillist.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.StarBarView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class DoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {
    public DoctorAdapter(Context mContext, List<DoctorBean> list) {
        super(R.layout.item_list_doctor, list);
        // mContext is the field inherited from BaseQuickAdapter; convert passes it to the image
        // loader.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        RoundImageView iv_head = (RoundImageView) helper.getView(R.id.iv_head);

        FontResizeView tv_name = (FontResizeView) helper.getView(R.id.tv_name);//姓名
        FontResizeView titleName = (FontResizeView) helper.getView(R.id.titleName);//职称
        FontResizeView tv_hospitalName = (FontResizeView) helper.getView(R.id.tv_hospitalName);//医院名称 科室
        FontResizeView tv_beGoodAt = (FontResizeView) helper.getView(R.id.tv_beGoodAt);//擅长

        tv_name.setFontText(item.getRealName());//姓名

        titleName.setFontText(item.getTitleName());

        // String concatenation prints "null" for either part if that value is missing.
        tv_hospitalName.setFontText(item.getHospitalName() + " | " + item.getDepartmentName());//医院名称 科室

        // Only the speciality has a null fallback; a null beGoodAt shows the fixed placeholder
        // text instead.
        tv_beGoodAt.setFontText("擅长：" + (item.getBeGoodAt() == null ? "无":item.getBeGoodAt()));//擅长

        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), iv_head);
        StarBarView starBar = (StarBarView) helper.getView(R.id.starBar);
        // The star bar is disabled, and it gets the same grade value that tv_grade shows as text.
        starBar.setEnable(false);
        starBar.setStarMark(item.getGrade());

        FontResizeView tv_grade = (FontResizeView) helper.getView(R.id.tv_grade);

        tv_grade.setFontText(item.getGrade() + "分");

        FontResizeView tv_dutyName = (FontResizeView) helper.getView(R.id.tv_dutyName);

        tv_dutyName.setFontText(item.getDutyName());

        FontResizeView tv_outpatientAmount = (FontResizeView) helper.getView(R.id.tv_outpatientAmount);

        tv_outpatientAmount.setFontText("¥" + item.getOutpatientAmount());

        // The fee text is still set, so the row is correct if this view is made visible again.
        tv_outpatientAmount.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.ll_root);
    }
}
