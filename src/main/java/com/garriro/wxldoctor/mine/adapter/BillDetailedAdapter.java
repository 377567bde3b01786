/*
 * Binds profit records to bill rows with an avatar, a title chosen by record type, a signed amount
 * and a formatted time. Types "1" and "2" are income lines with a "+" prefix and a blue-green
 * tint. Type "3" is a withdrawal with a "-" prefix in grey, where payType picks between two
 * withdrawal labels.
 */
package com.garriro.wxldoctor.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.bean.Profit;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.view.roundImageView.RoundImageView;

import java.util.List;

public class BillDetailedAdapter extends BaseQuickAdapter<Profit,BaseViewHolder> {
    public BillDetailedAdapter(Context mContext, List<Profit> data) {
        super(R.layout.item_list_billdetaild, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Profit item) {
        RoundImageView rivHead=helper.getView(R.id.iv_head);
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext,item.getLogo(),rivHead);
        TextView tv_price=helper.<TextView>getView(R.id.tv_price);
        // Type values other than "1", "2" and "3" set neither the title nor the price here.
        if ("1".equals(item.getType())){
            helper.setText(R.id.tv_title,"问诊-来自"+item.getName());
            helper.setText(R.id.tv_price,"+"+item.getPrice());
            tv_price.setTextColor(0xFF3DA4BB);
        }else if ("2".equals(item.getType())){
            helper.setText(R.id.tv_title,"礼物-来自"+item.getName());
            helper.setText(R.id.tv_price,"+"+item.getPrice());
            tv_price.setTextColor(0xFF3DA4BB);
        }else if ("3".equals(item.getType())){
            // payType "1" picks the first label; any other value, null included, gives the second,
            // because "1".equals(null) is false.
            if ("1".equals(item.getPayType())){
                helper.setText(R.id.tv_title,"支付宝提现");
            }else {
                helper.setText(R.id.tv_title,"微信提现");
            }
            helper.setText(R.id.tv_price,"-"+item.getPrice());
            tv_price.setTextColor(0xFF666666);
        }
        // createTime is rendered with the pattern yyyy-MM-dd HH:mm through
        // DateTimeHelper.getStrTime, so it shows down to the minute.
        helper.setText(R.id.tv_date, DateTimeHelper.getStrTime(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.addOnClickListener(R.id.ll_root);
    }
}
