/*
 * Shows a chat message as a hospital admission request card: a title, label/value rows for
 * hospital, department, doctor and patient, a review result text and an accept/reject button row.
 * The constructor looks up the views once and sets fixed layout, such as full-screen width for the
 * first row and one-line labels. layoutVariableViews runs on each bind: it parses the message's
 * ext JSON with Gson, fills the rows, changes the patient label by patientFlag and chooses the
 * result text and button visibility from applyStatus. Both buttons send a broadcast through
 * BroadcastConstants with relationType "2" and the message id.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.BroadcastConstants;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyHospitalMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyHospitalMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.util.SPTxUtils;

public class CustomApplyHospitalHolder extends MessageContentHolder  {
    private static final String TAG = "CustomApplyHospitalHolder";
    private TextView titleView;
    private LinearLayout rowItem1;
    private  TextView labelView1;
    private  TextView textView1;
    private LinearLayout rowItem2;
    private  TextView labelView2;
    private  TextView textView2;
    private LinearLayout rowItem3;
    private  TextView labelView3;
    private  TextView textView3;
    private LinearLayout rowItem4;
    private   TextView labelView4;
    private  TextView textView4;
    private LinearLayout rowItem5;
    private   TextView labelView5;
    private  TextView textView5;

    //是否审核结果
    public TextView id_check_result;

    //是否同意+拒绝的布局
    private  LinearLayout  row_dobtn;
    //同意
    public  TextView  tg_okbtn;
    //拒绝
    public  TextView  not_okbtn;



    /**
     * The lookups run once per holder and the views are reused across binds, so per-message values
     * must all be set again in layoutVariableViews.
     */
    public CustomApplyHospitalHolder(View itemView) {
        super(itemView);
        titleView =  itemView.findViewById(R.id.msg_titles);
        rowItem1 =  itemView.findViewById(R.id.row_item1);
        labelView1 = itemView.findViewById(R.id.id_label1);
        textView1 = itemView.findViewById(R.id.id_text1);

        rowItem2 = itemView.findViewById(R.id.row_item2);
        labelView2 = itemView.findViewById(R.id.id_label2);
        textView2 = itemView.findViewById(R.id.id_text2);

        rowItem3 = itemView.findViewById(R.id.row_item3);
        labelView3 = itemView.findViewById(R.id.id_label3);
        textView3 = itemView.findViewById(R.id.id_text3);

        rowItem4 = itemView.findViewById(R.id.row_item4);
        labelView4 = itemView.findViewById(R.id.id_label4);
        textView4 = itemView.findViewById(R.id.id_text4);

        rowItem5 = itemView.findViewById(R.id.row_item5);
        labelView5 = itemView.findViewById(R.id.id_label5);
        textView5 = itemView.findViewById(R.id.id_text5);
        id_check_result = itemView.findViewById(R.id.id_check_result);
        // This first value is always replaced on bind, since each branch of the status logic sets
        // this view's visibility.
        id_check_result.setVisibility(View.VISIBLE);

        // Raw pixel width of the display; the first row is forced to this width whatever the XML
        // says.
        int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;

        // 设置rowItem1的布局参数
        rowItem1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 确保TextView的内容也适配

        labelView1.setEllipsize(TextUtils.TruncateAt.END);
        // All five labels are kept to one line with an end ellipsis, including row 5, which
        // layoutVariableViews always hides.
        labelView1.setMaxLines(1);
        labelView2.setEllipsize(TextUtils.TruncateAt.END);
        labelView2.setMaxLines(1);
        labelView3.setEllipsize(TextUtils.TruncateAt.END);
        labelView3.setMaxLines(1);
        labelView4.setEllipsize(TextUtils.TruncateAt.END);
        labelView4.setMaxLines(1);
        labelView5.setEllipsize(TextUtils.TruncateAt.END);
        labelView5.setMaxLines(1);
        //同意拒绝
        //是否同意+拒绝的布局
        row_dobtn =   itemView.findViewById(R.id.row_dobtn);
        //同意
        tg_okbtn = itemView.findViewById(R.id.tg_okbtn);
        //拒绝
        not_okbtn = itemView.findViewById(R.id.not_okbtn);

    }

    @Override
    public int getVariableLayout() {
        // The constructor finds row_item5, id_check_result and the button row by id, so this
        // layout must contain them or the constructor fails on a null view.
        return R.layout.custom_chat_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Removes msgArea's padding and background so the card layout draws the message by itself.
        msgArea.setPaddingRelative(0, 0, 0, 0);
        msgArea.setBackground(null); // 确保背景为null

        titleView.setText("住院申请");
        // 初始化变量
        String patientFlag = ""; // 患者标识：0 家属；1 本人；2 其他
        // Empty defaults apply when msg is another type or the JSON parses to null. Then every row
        // is blank, the patient label stays plain and the buttons show.
        String patientName = "";
        String hospitalName = "";
        String departmentName = "";
        String doctorName = "";
        String applyStatus = "";

        if (msg instanceof CustomApplyHospitalMessageBean) {
            String ext = ((CustomApplyHospitalMessageBean) msg).getCustomTestMessage().ext;
            Gson gson = new Gson();
            // 解析JSON字符串为itemBean对象
            CustomApplyHospitalMessage itemBean = gson.fromJson(ext, CustomApplyHospitalMessage.class);
            if(itemBean!=null){
                // 从itemBean中提取信息
                patientFlag = itemBean.patientFlag;
                patientName = itemBean.patientName;
                // The JSON field names differ from the local names: hospital and deptName feed the
                // hospital and department rows.
                hospitalName = itemBean.hospital; // 医院名称
                departmentName = itemBean.deptName; // 科室名称
                doctorName = itemBean.doctorName; // 主管医生名称
                applyStatus = itemBean.applyStatus;
            }

        }

        labelView1.setText("医院名称：");
        labelView2.setText("科室名称：");
        labelView3.setText("主管医生：");
        labelView4.setText("患者：");
        // Row 5 is hidden on every bind and never filled.
        rowItem5.setVisibility(View.GONE);
        if(true){
            textView1.setText(hospitalName);
        }
        if(true){
            textView2.setText(departmentName);
        }
        if(true){
            textView3.setText(doctorName);
        }
        // Flag "0", "1" or "2" replaces the label with a suffixed one. Any other value keeps the
        // plain label set just above, which also clears a suffix left by an earlier bind of this
        // recycled view.
        if("0".equals(patientFlag)){
            labelView4.setText("患者（家属）：");
        }
        if("1".equals(patientFlag)){
            labelView4.setText("患者（本人）：");
        }

        if("2".equals(patientFlag)){
            labelView4.setText("患者（其他）：");
        }

        textView4.setText(patientName);

        // For a status that SPTxUtils.isStrNotNull accepts, "0" hides the result text and shows
        // the buttons, while "-1" and "1" show a result text and hide the buttons. An unknown
        // value hides the text but does not touch row_dobtn, so it keeps whatever visibility an
        // earlier bind set.
        if(SPTxUtils.isStrNotNull(applyStatus)){
            //状态 0待确认 1 审核通过  -1 已拒绝
            if("0".equals(applyStatus)){
                id_check_result.setVisibility(View.GONE);
                id_check_result.setText("待医生确认");
                id_check_result.setTextColor(Color.parseColor("#3da4bb"));
                row_dobtn.setVisibility(View.VISIBLE);
            }else if("-1".equals(applyStatus)){

                row_dobtn.setVisibility(View.GONE);
                id_check_result.setText("审核拒绝");
                id_check_result.setTextColor(Color.parseColor("#3A3A3A"));
                id_check_result.setVisibility(View.VISIBLE);
            }else if("1".equals(applyStatus)){

                row_dobtn.setVisibility(View.GONE);
                id_check_result.setText("已审核通过");
                id_check_result.setTextColor(Color.parseColor("#3da4bb"));
                id_check_result.setVisibility(View.VISIBLE);
            } else {
                // 这里可以添加其他状态的处理
                id_check_result.setVisibility(View.GONE);
            }

        }else{
            // With no status the request counts as pending: the result is hidden and the buttons
            // are shown.
            id_check_result.setVisibility(View.GONE);
            row_dobtn.setVisibility(View.VISIBLE);
            row_dobtn.setVisibility(View.VISIBLE); //尝试将row_dobtn设置为可见
        }


        // 设置拒绝按钮的点击事件
        not_okbtn.setOnClickListener(new View.OnClickListener() {
            // The listener is set again on each bind and captures this bind's msg, so the id sent
            // always belongs to the message currently shown.
            @Override
            public void onClick(View view) {
                // 创建一个Intent来定义要发送的广播
                Intent intent = new Intent("com.check.fail.TextViewClickBroadcast");
                // 添加relationType到Intent
                intent.putExtra("relationType","2");
                // 添加消息ID到Intent
                intent.putExtra("chatMsgId", msg.getId());
                // 使用BroadcastConstants方法发送广播
                BroadcastConstants.sendTextViewClickBroadcast(itemView,intent);

            }
        });

        // 设置同意按钮的点击事件
        tg_okbtn.setOnClickListener(new View.OnClickListener() {
            // Sends the same extras as reject under a different action string; the action alone
            // tells the receiver which choice was made.
            @Override
            public void onClick(View view) {
                // 创建一个Intent来定义要发送的广播
                Intent intent = new Intent("com.check.ok.TextViewClickBroadcast");
                // 添加relationType到Intent
                intent.putExtra("relationType","2");
               // 添加消息ID到Intent
                intent.putExtra("chatMsgId", msg.getId());
                // 使用BroadcastConstants方法发送广播
                BroadcastConstants.sendTextViewClickBroadcast(itemView,intent);


            }
        });




        // Lets the content frame receive taps; the two buttons keep their own listeners.
        msgContentFrame.setClickable(true);

    }

}
