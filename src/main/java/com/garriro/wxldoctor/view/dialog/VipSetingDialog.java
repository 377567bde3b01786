/*
 * Lets a doctor edit the prices of their VIP plans in a dialog. After onCreate, the plan list is
 * fetched from the server and one row per plan, made of a label and a decimal price field, is
 * added to a container. Confirming reads each field back by row position, checks and rounds the
 * price, writes it into the matching plan and posts the whole list back. The dialog closes only
 * after the save call succeeds.
 */
package com.garriro.wxldoctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.home.bean.DoctorVipConfigDto;
import com.garriro.wxldoctor.util.ToastUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class VipSetingDialog extends Dialog implements View.OnClickListener {
    private String titleStr;
    private String cancelStr;
    private String insureStr;

    int numberOfEditTexts = 5;
    LinearLayout layoutContainer;
    TextView tv_title;
    TextView tv_cancel;
    TextView tv_insure;
    View view;

    public VipSetingDialog(Activity context, String titleStr, String insureStr, String cancelStr) {
        super(context, R.style.ActionSheetDialogStyle);
        this.titleStr = titleStr;
        this.cancelStr = cancelStr;
        this.insureStr = insureStr;
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Sets the window width to the screen width in pixels; the dialog can be closed with Back
        // but not by touching outside it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = outMetrics.widthPixels;
        getWindow().setAttributes(layoutParams);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }
    /**
     * Plans as last loaded; saveVipVal writes edited prices into these same objects before sending
     * them.
     */
    List<DoctorVipConfigDto> vipList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_vip_set);
        // The container must be found before initView, since initView starts the plan load whose
        // result adds rows to it.
        layoutContainer = findViewById(R.id.layout_container);
        initView();

    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_insure = findViewById(R.id.tv_insure);
        view = findViewById(R.id.view);
        tv_cancel.setOnClickListener(this);
        tv_insure.setOnClickListener(this);
        tv_title.setText(titleStr);
        tv_cancel.setText(cancelStr);
        tv_insure.setText(insureStr);
        // An empty cancel text hides the cancel button together with its divider; a null text is
        // not equal to "" and leaves them shown.
        if ("".equals(cancelStr)) {
            view.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
        initVipList();
    }






    public void saveVipVal(){
        if (vipList == null) {
            return;
        }
        for (int i = 0; i < vipList.size(); i++) {
            DoctorVipConfigDto doctorVipConfigDto=vipList.get(i);
            // Row i was built from plan i in initItemList, with the label at child 0 and the price
            // field at child 1, so this lookup depends on the rows being added in list order and
            // nothing else being placed in the container.
            LinearLayout childContainer = (LinearLayout) layoutContainer.getChildAt(i);
            EditText editText = (EditText) childContainer.getChildAt(1);
            // Rejects an empty field and the literal text "0"; other zero forms such as "0.00"
            // pass here and are caught by the check below.
            if (editText.getText()==null || "".equals(editText.getText().toString())|| "0".equals(editText.getText().toString())){
                ToastUtil.toastLongMessage("请输入正确的套餐价格");
                return;
            }
            // Rounds to cents with HALF_UP; for example, "12.345" becomes 12.35. Text that is no
            // number, such as ".", gets the same message.
            BigDecimal bigDecimal;
            try {
                bigDecimal=new BigDecimal(editText.getText().toString()).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                ToastUtil.toastLongMessage("请输入正确的套餐价格");
                return;
            }
            // Catches values that round to zero or less, for example "0.004", which becomes 0.00.
            // The first invalid row stops the loop and saveVipList is not called, though rows
            // before it already had their new price set on the plan objects.
            if (bigDecimal.compareTo(BigDecimal.ZERO)<=0){
                ToastUtil.toastLongMessage("请输入正确的套餐价格");
                return;
            }
            doctorVipConfigDto.setVipPrice(bigDecimal);
        }
        saveVipList(vipList);

    }

    public void   saveVipList(List<DoctorVipConfigDto> vipList) {
        try {
            JSONObject jsonObject=new JSONObject();
            // Gson serializes the list into a single JSON string, which is sent as the value of
            // "strList" rather than as a nested array.
            jsonObject.put("strList",new Gson().toJson(vipList));
            ApiHelper.generalApi("https://api.doctor-app.example/app-api/api/app/doctor/vip/str/save", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {

                    ToastUtil.toastLongMessage("保存套餐设置成功！");
                    // Closes the dialog only on success; on error the dialog stays open with the
                    // entered prices.
                    dismiss();
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    e.printStackTrace();
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void  initVipList() {
        try {
            ApiHelper.generalApi("https://api.doctor-app.example/app-api/api/app/doctor/vip/list", new JSONObject(), new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // A missing "data" or "list" leaves vipList null and builds no rows.
                    if (data == null || data.optJSONArray("list") == null) {
                        return;
                    }
                    TUIChatLog.i("ContentValues", "初始VIP套餐列表****" + data.toString());
                    Type type = new TypeToken<Collection<DoctorVipConfigDto>>() {
                    }.getType();
                    // Parses each element of "list" into a plan; vipList keeps this order, which
                    // initItemList and saveVipVal rely on to match rows to plans.
                    vipList =new Gson().fromJson(data.optJSONArray("list").toString(),type);
                    if (vipList !=null){
                        initItemList(vipList);
                    }
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    e.printStackTrace();
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initItemList(List<DoctorVipConfigDto> vipList) {

        for (int i = 0; i < vipList.size(); i++) {
            DoctorVipConfigDto doctorVipConfigDto=vipList.get(i);

            // 创建一个水平布局用于容纳两个元素
            LinearLayout horizontalLayout = new LinearLayout(getContext());
            // Each row spans the container's width; the label and the price field below both get
            // zero width and weight 2, so they split the row into equal halves.
            horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);

            // 创建一个TextView
            TextView textView = new TextView(getContext());
            // 设置TextView属性
            textView.setText(doctorVipConfigDto.getVipName()+"("+doctorVipConfigDto.getVipDays()+"天)");
            textView.setTextSize(16f); // 设置字体大小
            textView.setTextColor(Color.BLACK); // 设置文本颜色

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    0, // 使用0宽度，权重决定宽度占比
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2 // 权重值，根据需要设置
            );
            textView.setLayoutParams(textViewParams);



            // 创建一个EditText
            EditText editText = new EditText(getContext());

            LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                    0, // 使用0宽度，权重决定宽度占比
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2 // 权重值，根据需要设置
            );
            editText.setLayoutParams(editTextParams);


            // Right-aligns the price.
            editText.setGravity(Gravity.RIGHT);
            // Opens a number keyboard that allows a decimal point; without the signed flag, no
            // minus sign can be typed.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setHint("请输入内容 "); // 设置提示文本
            // A plan with a null price shows an empty field.
            editText.setText(doctorVipConfigDto.getVipPrice() == null ? "" : String.valueOf(doctorVipConfigDto.getVipPrice()));
            editText.setTextSize(16f); // 设置字体大小
            editText.setBackgroundColor(Color.parseColor("#FFFFFF")); // 设置背景颜色为白色
            // Tags the field with the plan's config id; saveVipVal matches fields to plans by
            // position, not by this tag.
            editText.setTag(doctorVipConfigDto.getVipCfgId());
            // 将两个元素添加到水平布局中
            horizontalLayout.addView(textView);
            horizontalLayout.addView(editText);

            // 将水平布局添加到主布局中
            layoutContainer.addView(horizontalLayout);
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_insure:
                // Confirm runs validation and saving, while cancel just dismisses without saving.
                saveVipVal();
                break;
            default:
                break;
        }
    }
}
