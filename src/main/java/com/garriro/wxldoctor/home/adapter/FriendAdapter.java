/*
 * Adapter that shows DoctorBean rows from item_home_list_friend, each with a name, a hospital
 * line, an avatar and a check icon. The check icon is redrawn from item.isCheck() each time a row
 * is bound, so a caller that changes that flag must notify the adapter before the icon updates. A
 * tap on ll_root is handed to the base adapter's item-child listener.
 */
package com.garriro.wxldoctor.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.FontResizeView;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    String type;

    public FriendAdapter(Context mContext, List<DoctorBean> data) {
        super(R.layout.item_home_list_friend, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {

        RoundImageView iv_head = helper.getView(R.id.iv_head);
        FontResizeView tv_name = helper.getView(R.id.tv_name);
        FontResizeView tv_hospitalName = helper.getView(R.id.tv_hospitalName);

        tv_name.setFontText(item.getRealName());
        // The pieces are joined as they stand. For example, "City Hospital", "Cardiology" and
        // "Chief" give "City Hospital | Cardiology Chief", and a null part prints as "null".
        tv_hospitalName.setFontText(item.getHospitalName() +
                " | " + item.getDepartmentName() + " " + item.getDutyName());

        //头像
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, item.getLogo(), iv_head);
        //选择
        helper.addOnClickListener(R.id.ll_root);
        // A checked item gets the check_pre drawable and an unchecked one gets check_on, going by
        // the resource names exactly as they are used here.
        if (item.isCheck()){
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.check_pre);
        }else {
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.check_on);
        }

    }
}
