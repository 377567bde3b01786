/*
 * Renders family-member rows from the mine.bean PatientBean: avatar, a name, sex and age line,
 * health number, location and relation. ll_root is registered as a child click, so the hosting
 * screen handles row taps through the adapter's child-click listener.
 */
package com.garriro.wxldoctor.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.bean.PatientBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<PatientBean, BaseViewHolder> {
    public FamilyAdapter(Context appContext, List<PatientBean> mList) {
        super(R.layout.item_list_family, mList);
        // mContext is the context GlideEngine uses to load each avatar.
        this.mContext = appContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean item) {
        RoundImageView ri_head = helper.getView(R.id.iv_head);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), ri_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Only sex "1" shows 男; anything else, null included, shows 女. An empty age drops the age
        // part.
        String sex = "1".equals(item.getSex()) ? "男" : "女";
        if (!TextUtils.isEmpty(item.getAge())) {
            tv_name.setText(item.getRealName() + " " + sex + " " + item.getAge() + "岁");
        } else {
            tv_name.setText(item.getRealName() + " " + sex);
        }
        helper.setText(R.id.tv_title, "健康号：" + item.getJkNo());
        helper.setText(R.id.tv_dq, "所在地：" + item.getProvinceName() + item.getCityName());
        TextView textView = helper.getView(R.id.tv_gx);
        // tv_gx is set visible on every bind, because this adapter always shows a relation.
        textView.setVisibility(View.VISIBLE);
        textView.setText("关系：" + item.getRelation());
        helper.addOnClickListener(R.id.ll_root);
    }
}
