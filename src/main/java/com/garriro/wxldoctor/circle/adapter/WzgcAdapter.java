/*
 * Binds ConsultationSquare entries as consultation cards. Each card shows a head image, the name
 * with sex and age, a time, an amount, the body area, an expandable description and a three-column
 * grid of images. Which cards are expanded is kept in the adapter's own set rather than on the
 * beans; a tap on tv_open adds or removes the card and redraws the list, so convert applies the
 * state again. Tapping an image opens LookBigImageListActivity with the full comma-separated list
 * and the tapped index, and ll_root taps go to the host's item-child listener.
 */
package com.garriro.wxldoctor.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.circle.activity.LookBigImageListActivity;
import com.garriro.wxldoctor.circle.bean.ConsultationSquare;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WzgcAdapter extends BaseQuickAdapter<ConsultationSquare, BaseViewHolder> {
    /**
     * The cards whose description is expanded; each card keeps its own state.
     */
    private final Set<ConsultationSquare> expanded = new HashSet<>();

    public WzgcAdapter(Context context, List<ConsultationSquare> mList) {
        super(R.layout.item_wzgc, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConsultationSquare data) {
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, data.getLogo(), (ImageView) helper.getView(R.id.img_head));

        String sex = "";
        // Any sex value other than "1", including null, is shown as the second label.
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        // The age is left out when it is empty or the literal text "null", so a missing age never
        // prints as "null" before the age suffix.
        if (TextUtils.isEmpty(data.getAge()) || "null".equals(data.getAge())) {
            helper.setText(R.id.tv_title, data.getRealName() + " " + sex);
        } else {
            helper.setText(R.id.tv_title, data.getRealName() + " " + sex + " " + data.getAge() + "岁");
        }
        helper.setText(R.id.tv_date, DateTimeHelper.timestampFormat(data.getCreateDate()));
        helper.setText(R.id.tv_amount, "¥" + data.getAmount());
        helper.setText(R.id.tv_visitPosition, "就诊部位：" + data.getVisitPosition());
        TextView tv_content = helper.getView(R.id.tv_content);
        final TextView tv_open = helper.getView(R.id.tv_open);
        // isExpand is true while the card is absent from expanded. It is passed to
        // showExpandState, and it also decides below whether a tap adds the card or removes it.
        boolean isExpand = !expanded.contains(data);
        XlqAdapter1.showExpandState(mContext, tv_content, tv_open, isExpand);
        tv_content.setText("病情描述：" + data.getContent());
        // The open toggle shows only when the raw content, counted without the prefix, is longer
        // than 100 characters; exactly 100 characters hides it.
        if (data.getContent().length() > 100)
            tv_open.setVisibility(View.VISIBLE);
        else
            tv_open.setVisibility(View.GONE);
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redraw below binds the card again, which sets its filter, label and icon.
                if (isExpand) {
                    expanded.add(data);
                } else {
                    expanded.remove(data);
                }
                notifyDataSetChanged();
            }
        });
        RecyclerView rvData = helper.getView(R.id.rv_data);

        // img must not be null. An empty string still splits into one empty entry, so it is
        // checked on its own and hides the grid.
        String[] strs = data.getImg().split(",");
        if (strs != null && strs.length > 0 && !"".equals(data.getImg())) {
            List<String> imags = Arrays.asList(strs);
            XlqImageAdapter adapter = new XlqImageAdapter(mContext, imags, 3, 20);
            rvData.setAdapter(adapter);
            rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvData.setVisibility(View.VISIBLE);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the tapped cell's index in the split list. The raw img string,
                    // not the split list, is passed on with it.
                    imgPreview(position, data.getImg());
                }
            });
        } else {
            rvData.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_root);
    }

    /**
     * 图片预览
     */
    private void imgPreview(int position, String imgUrls) {
        // Empty or null addresses open nothing. Otherwise the index and the raw address string
        // travel in the extras under "index" and "imgUrls".
        if (StringUtils.isEmpty(imgUrls)) {
            return;
        }
        Intent intent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle b = new Bundle();
        b.putInt("index", position);
        b.putString("imgUrls", imgUrls);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }
}
