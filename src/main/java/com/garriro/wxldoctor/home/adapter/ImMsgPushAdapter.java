/*
 * Binds push-message records into list rows that hold a title, a time line and up to six
 * label/value rows. The adapter's type decides the layout: for "3" each record's content is parsed
 * as a JSON order (CharOrderBean) and spread over six labelled rows, while any other type shows
 * the raw content in the first label and hides the rest. convert calls the private helpers to map
 * order type codes to names and to format millisecond timestamps.
 */
package com.garriro.wxldoctor.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.home.bean.ImMsgPushBean;
import com.garriro.wxldoctor.msg.bean.CharOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImMsgPushAdapter extends BaseQuickAdapter<ImMsgPushBean, BaseViewHolder> {


    /**
     * Set once in the constructor and compared with "3" on every bind, so it must not be null.
     */
    String type;


    public ImMsgPushAdapter(Context mContext, List<ImMsgPushBean> data,String type) {
        super(R.layout.item_im_list_tz, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImMsgPushBean item) {
        TextView id_titles = helper.getView(R.id.id_titles);
        LinearLayout row_item1 = helper.getView(R.id.row_item1);
        TextView id_label1 = helper.getView(R.id.id_label1);
        TextView id_text1 = helper.getView(R.id.id_text1);
        LinearLayout row_item2 = helper.getView(R.id.row_item2);
        TextView id_label2 = helper.getView(R.id.id_label2);
        TextView id_text2 = helper.getView(R.id.id_text2);
        LinearLayout row_item3 = helper.getView(R.id.row_item3);
        TextView id_label3 = helper.getView(R.id.id_label3);
        TextView id_text3 = helper.getView(R.id.id_text3);
        LinearLayout row_item4 = helper.getView(R.id.row_item4);
        TextView id_label4 = helper.getView(R.id.id_label4);
        TextView id_text4 = helper.getView(R.id.id_text4);
        LinearLayout row_item5 = helper.getView(R.id.row_item5);
        TextView id_label5 = helper.getView(R.id.id_label5);
        TextView id_text5 = helper.getView(R.id.id_text5);
        LinearLayout row_item6 = helper.getView(R.id.row_item6);
        TextView id_label6 = helper.getView(R.id.id_label6);
        TextView id_text6 = helper.getView(R.id.id_text6);
        TextView msg_titles = helper.getView(R.id.msg_titles);
        msg_titles.setText(formatTimestampTime(item.getCreateTime()));
        if(type.equals("3")){
            String content = item.getContent();
            if(!StringUtils.isEmpty(content)){
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw rather than return null; the null check below
                // covers content that parses to a JSON null.
                CharOrderBean charOrderBean = gson.fromJson(content, CharOrderBean.class);
                if(charOrderBean!=null){
                    // Row views are recycled between records, so rows two to six must be switched
                    // back on after another record may have hidden them.
                    row_item2.setVisibility(View.VISIBLE);
                    row_item3.setVisibility(View.VISIBLE);
                    row_item4.setVisibility(View.VISIBLE);
                    row_item5.setVisibility(View.VISIBLE);
                    row_item6.setVisibility(View.VISIBLE);
                    //订单号
                    id_label1.setText("订单号：");
                    id_text1.setText(charOrderBean.getOrderNo());
                    //服务医生
                    String doctorName="--";
                    if(!StringUtils.isEmpty(charOrderBean.getDoctorName())){
                        doctorName = charOrderBean.getDoctorName()+"医生";
                    }

                    id_label2.setText("服务医生：");
                    id_text2.setText(doctorName);
                    //支付时间
                    id_label3.setText("支付时间：");
                    // Pay time wins; the record's creation time is only the fallback when pay time
                    // is empty.
                    String orderTime = getOrderTime(charOrderBean.getPayTime(), item.getCreateTime());
                    id_text3.setText(orderTime);
                    //订单类型
                    id_label4.setText("订单类型：");
                    id_text4.setText(getOrderType(charOrderBean.getOrderType()));
                    //订单金额
                    id_label5.setText("订单金额：");
                    id_text5.setText(charOrderBean.getPrice());
                    //订单状态
                    id_label6.setText("订单状态：");
                    id_text6.setText("已支付");
                }else{
                    // Content that parses to null clears the first value and hides the other five
                    // rows, like the empty-content branch below.
                    id_label1.setText("--");
                    id_text1.setText("");
                    row_item2.setVisibility(View.GONE);
                    row_item3.setVisibility(View.GONE);
                    row_item4.setVisibility(View.GONE);
                    row_item5.setVisibility(View.GONE);
                    row_item6.setVisibility(View.GONE);
                }

            }else{
                id_label1.setText("--");
                id_text1.setText("");
                row_item2.setVisibility(View.GONE);
                row_item3.setVisibility(View.GONE);
                row_item4.setVisibility(View.GONE);
                row_item5.setVisibility(View.GONE);
                row_item6.setVisibility(View.GONE);
            }
        }else{
            // Non-order types put the whole message text in the first label and hide rows two to
            // six.
            id_label1.setText(item.getContent());
            row_item2.setVisibility(View.GONE);
            row_item3.setVisibility(View.GONE);
            row_item4.setVisibility(View.GONE);
            row_item5.setVisibility(View.GONE);
            row_item6.setVisibility(View.GONE);
        }

        id_titles.setText(item.getTitle());
        // Taps on ll_root are routed to the adapter's child-click listener, so the hosting screen
        // handles clicks on the whole row.
        helper.addOnClickListener(R.id.ll_root);
    }

    /**
     * "0" and "1" share the consultation label; "3", "4", "5" and "6" each have their own, and any
     * other code such as "2", or an empty one, gives "--".
     */
    private String getOrderType(String orderType) {
        if(StringUtils.isEmpty(orderType)){
            return "--";
        }
        String type = "--";
        if(orderType.equals("0")||orderType.equals("1")){
            type="咨询问诊";
        }
        if(orderType.equals("4")){
            type="问诊广场";
        }
        if(orderType.equals("5")){
            type="出诊会诊";
        }
        if(orderType.equals("6")){
            type="私人医生";
        }
        if(orderType.equals("3")){
            type="礼物赠送";
        }
        return type;
    }

    /**
     * Returns "--" only when both times are empty; otherwise formats payTime, or updateDate when
     * payTime is empty, as yyyy-MM-dd, and a non-numeric value throws NumberFormatException from
     * Long.parseLong.
     */
    private String getOrderTime(String payTime,String updateDate){
        String orderTime ="--";
        if(StringUtils.isEmpty(payTime)&&StringUtils.isEmpty(updateDate)){
            return orderTime;
        }
        if(StringUtils.isEmpty(payTime)){
            orderTime = formatTimestamp(updateDate);
        }else{
            orderTime = formatTimestamp(payTime);
        }
        return orderTime;
    }


    // 根据时间戳定义时间格式，注意时间戳是毫秒
    private static String formatTimestamp(String timestamp) {
        long timestampValue = Long.parseLong(timestamp);
        Date date = new Date(timestampValue);
        // A new formatter per call uses the device's default time zone, so the same millisecond
        // value can show a different day in another zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    // 根据时间戳定义时间格式，注意时间戳是毫秒
    private static String formatTimestampTime(String timestamp) {
        long timestampValue = Long.parseLong(timestamp);
        Date date = new Date(timestampValue);
        // Same as formatTimestamp but keeps 24-hour time; createTime passed here must be a numeric
        // millisecond string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
}
