/*
 * Collects a visit type and, for one type, a visit date in a centered dialog that back presses and
 * outside touches cannot close, and reports them with the stored patient and doctor ids. Three
 * radio buttons set visitType to "0", "1" or "2", and only "1" shows the date row; tapping
 * vist_datev opens a bottom date picker built in initView, whose confirmation writes visitDate.
 * The confirm button passes the four values to the registered listener, while outHospitalization
 * posts the same four fields to the server and dismisses the dialog when the status is "200".
 */
package com.garriro.wxldoctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class OutHomeDialog extends Dialog implements View.OnClickListener {
    private String titleStr;
    private String cancelStr;
    private String insureStr;
    private OnItemClickListener onItemClickListener;
    TextView tv_title;
    TextView tv_cancel;
    TextView tv_insure;
    View view;
    /**
     * Starts as "0" to match radioButton3, which initView checks by default.
     */
    String visitType="0";
    RadioButton radioButton3;
    RadioButton radioButton4;
    RadioButton radioButton5;
    LinearLayout dlg_item3;
    TextView dlg_bod_items3;
    TextView vist_datev;
    private TimePickerView pvCustomTime;
    /**
     * Stays null until the picker is confirmed; it is passed on as is, formatted as yyyy-MM-dd
     * once set.
     */
    String visitDate;
    String patientId;
    String doctorId;
    Activity activity;



    public OutHomeDialog(Activity activity, String titleStr, String insureStr, String cancelStr, String patientId, String doctorId) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.titleStr=titleStr;
        this.cancelStr=cancelStr;
        this.insureStr=insureStr;
        this.patientId=patientId;
        this.doctorId=doctorId;
        this.activity=activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_out_home);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_insure=findViewById(R.id.tv_insure);
        view=findViewById(R.id.view);
        tv_cancel.setOnClickListener(this);
        tv_insure.setOnClickListener(this);
        dlg_item3=(LinearLayout)findViewById(R.id.dlg_item3);
        dlg_bod_items3=(TextView)findViewById(R.id.dlg_bod_items3);
        vist_datev=(TextView)findViewById(R.id.vist_datev);
        vist_datev.setOnClickListener(this);
        tv_title.setText(titleStr);
        tv_cancel.setText(cancelStr);
        tv_insure.setText(insureStr);
        // The date row starts hidden because the default type "0" does not use it.
        dlg_item3.setVisibility(View.GONE);
        dlg_bod_items3.setVisibility(View.GONE);
        if ("".equals(cancelStr)){
            view.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
        radioButton3=findViewById(R.id.radioButton3);
        // Checked before its listener is attached, so no listener runs for the initial state and
        // visitType keeps its field default.
        radioButton3.setChecked(true);
        radioButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each listener acts only on becoming checked; unchecking does nothing, so the
                // most recently checked button sets visitType and the date row's visibility.
                if (isChecked){
                    dlg_item3.setVisibility(View.GONE);
                    dlg_bod_items3.setVisibility(View.GONE);
                    visitType="0";
                }
            }
        });
        radioButton4=findViewById(R.id.radioButton4);
        radioButton4.setChecked(false);
        radioButton4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Type "1" is the only one that reveals the date row.
                    dlg_item3.setVisibility(View.VISIBLE);
                    dlg_bod_items3.setVisibility(View.VISIBLE);
                    visitType="1";
                }
            }
        });
        radioButton5=findViewById(R.id.radioButton5);
        radioButton5.setChecked(false);
        radioButton5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    dlg_item3.setVisibility(View.GONE);
                    dlg_bod_items3.setVisibility(View.GONE);
                    visitType="2";
                }
            }
        });
        //得到当前显示设备的宽度，单位是像素
        WindowManager m = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        // Width is 90% of the screen, e.g. 1080 px wide gives 972 px.
        double pxs = 0.9 * d.widthPixels;
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setLayout((int) pxs, WindowManager.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);




        // The picker opens on the current day.
        Calendar selectedDate = Calendar.getInstance();

        // 创建起始时间的Calendar实例
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 here are the second and
        // third months.
        startDate.set(1900, 1, 23);

        // 创建结束时间的Calendar实例
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);

        pvCustomTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Label and visitDate use the same pattern, so the shown date is exactly what
                // insure receives.
                vist_datev.setText(DateTimeHelper.formatToString(date,"yyyy-MM-dd"));
                visitDate=DateTimeHelper.formatToString(date,"yyyy-MM-dd");

            }
        })
                .setTextColorCenter(0xFF3DA4BB) // 选中项颜色
                .setDate(selectedDate)                            // 初始选中的时间
                .setRangDate(startDate, endDate) // 设置起始时间和结束时间
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Buttons come from the custom picker layout, not from this dialog's
                        // layout.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the current wheel values to onTimeSelect before
                                // closing; the cancel button closes without it, leaving visitDate
                                // unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的Label文字，false则每项item全部都带有label。
                .setDividerColor(0xFFDADADA)
                .build();

        // With isDialog(true) the picker owns its own Dialog; the null check guards the
        // repositioning below.
        Dialog mDialog = pvCustomTime.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // The picker content is pinned to the bottom at full width, matching the bottom
            // gravity set on its window.
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
    private int dpToPx(int dp) {
        // 将dp值转换为px
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface OnItemClickListener {
        void insure(String patientId, String doctorId,String visitType,String visitDate);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void initVipList() {

    }
   /**
    * Sends the visit data for one patient to the server; the dialog closes only after a successful
    * reply.
    */
   public void outHospitalization(final String patientId, String doctorId,String visitType,String visiDate){
       try {
           // Field names in the request body are the keys the server reads.
           JSONObject jsonObject = new JSONObject();
           jsonObject.put("patientId", patientId);
           jsonObject.put("doctorId", doctorId);
           jsonObject.put("visitType", visitType);
           jsonObject.put("visitDate", visiDate);

           ApiHelper.generalApi("https://clinic.example/app-api/api/app/doctor/patient/outHospitalization", jsonObject, new JsonCallBack() {
               @Override
               public void onSuccess(JSONObject jsonObject) {
                   // Any other status in onSuccess returns silently, leaving the dialog open.
                   if (!"200".equals(jsonObject.optString("status")))
                       return;
                   ToastUtil.toastLongMessage("操作成功！");
                   OutHomeDialog.this.dismiss();

               }

               @Override
               public void onError(Call call, Exception e, JSONObject jsonObject) {
                   // Errors show the exception text as a toast and leave the dialog open.
                   ToastUtil.toastLongMessage(e.toString());
               }

               @Override
               public void onOtherStatus(int code, JSONObject jsonObject) {
                   // Any other status shows the server's msg field as a toast.
                   ToastUtil.toastLongMessage(jsonObject.optString("msg"));
               }
           });
       }catch (Exception e){
           // A failure while building the JSON is only logged, and no request is sent.
           e.printStackTrace();
       }
       }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_insure:
                if (onItemClickListener != null) {
                    // The dialog stays open; the listener decides what to do, for example calling
                    // outHospitalization.
                    onItemClickListener.insure(patientId,doctorId,visitType,visitDate);
                }
                break;
            case R.id.vist_datev:
                // The picker is built in initView, so it is ready by the time this view can be
                // clicked.
                pvCustomTime.show();
                break;
        }

    }


}
