/*
 * Binds groups of doctors to rows whose look depends on group size. One doctor shows that doctor's
 * avatar in a single image view and uses the name as the title. Several doctors show every avatar
 * in a two-column grid, with a title made of up to four names.
 */
package com.garriro.wxldoctor.mine.activity.ysz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.adapter.MyXlqImageAdapter;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.mine.activity.ysz.DoctorList;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class WdyszAdapter extends BaseQuickAdapter<DoctorList, BaseViewHolder> {


    public WdyszAdapter(Context mContext, List<DoctorList> data) {
        super(R.layout.item_list_wdysz, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorList item) {
        ImageView rivHead = helper.getView(R.id.iv_img);
        RecyclerView rlGridImg = helper.getView(R.id.rv_data);
        String names = "";
        if (item.getList() != null && item.getList().size() == 1) {
            //预览的图片
            GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getList().get(0).getLogo(), helper.<ImageView>getView(R.id.iv_img));
            // The single view is shown and the grid hidden, and the multi-doctor branch does the
            // reverse, because a recycled row may last have shown the other kind of group.
            rivHead.setVisibility(View.VISIBLE);
            rlGridImg.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getList().get(0).getRealName());
        } else if (item.getList() != null && item.getList().size() > 1) {
            // Every logo goes into the grid, even past the fourth, while only the first four names
            // feed the title.
            List<String> dataList = new ArrayList<>();
            for (int i = 0; i < item.getList().size(); i++) {
                dataList.add(item.getList().get(i).getLogo());
            }
            for (int i = 0; i < item.getList().size(); i++) {
                // For five doctors A to E the loop builds "A,B,C,D,", and the substring below
                // drops the trailing comma to give "A,B,C,D".
                if (i<4) {
                    names+=item.getList().get(i).getRealName()+",";
                }
            }
            // A new grid adapter and layout manager are attached on every bind, so the grid is
            // rebuilt from the current group's logos.
            rlGridImg.setAdapter(new MyXlqImageAdapter(mContext, dataList));
            rlGridImg.setLayoutManager(new GridLayoutManager(mContext, 2));
            rlGridImg.setVisibility(View.VISIBLE);
            rivHead.setVisibility(View.GONE);
        }
        // names is only filled for groups with several doctors
        if (names.length() > 0) {
            helper.setText(R.id.tv_title, names.substring(0,names.length()-1));
        }
        helper.addOnClickListener(R.id.ll_root);
    }
}
