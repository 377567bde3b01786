/*
 * Edits a list of VisitConfigDto entries, each a count plus a unit code, inside a centered dialog
 * that back presses and outside touches cannot close. The constructor stores the texts and a JSON
 * string, onCreate parses that string into hfList through initHfSetList, and initItemList then
 * builds one row per entry into layoutContainer. Typed counts are written into their entry on
 * every change, while the unit picker, delete and insert actions change hfList and then rebuild
 * every row, so row tags match list indexes again after each change. The confirm button hands the
 * same live hfList to the registered listener, and tv_xzhfadd appends an entry; it is shown only
 * while the list is empty.
 */
package com.garriro.wxldoctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.bean.VisitConfigDto;
import com.garriro.wxldoctor.util.GlideEngine;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HfSetingDialog extends Dialog implements View.OnClickListener {
    private String titleStr;
    private String cancelStr;
    private String insureStr;
    private OnItemClickListener onItemClickListener;
    /**
     * JSON array text of the entries; an empty or unparsable value starts the dialog with an empty
     * list.
     */
    String hfConfigStr;
    TextView tv_title;
    TextView tv_cancel;
    TextView tv_insure;
    View view;
    LinearLayout layoutContainer;
    /**
     * The one working list: rows, click handlers and the insure callback all use this instance, so
     * every edit is already in what insure receives.
     */
    List<VisitConfigDto> hfList;
    int numberOfEditTexts=5;
    Activity activity;
    TextView  tv_xzhf;
    /**
     * Shown and hidden together with tv_xzhf, always in step with whether hfList is empty.
     */
    View tv_xzhfaddbd;
    public HfSetingDialog(Activity activity, String titleStr, String insureStr, String cancelStr,String hfConfigStr) {

        super(activity, R.style.ActionSheetDialogStyle);
        this.activity=activity;
        this.titleStr=titleStr;
        this.cancelStr=cancelStr;
        this.insureStr=insureStr;
        this.hfConfigStr=hfConfigStr;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_hf_set);
        // Looked up before initView because initView ends in initItemList, which clears and
        // refills this container.
        layoutContainer = (LinearLayout)findViewById(R.id.layout_container);
        initView();
    }



    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_insure=findViewById(R.id.tv_insure);
        view=findViewById(R.id.view);
        tv_cancel.setOnClickListener(this);
        tv_insure.setOnClickListener(this);
        tv_xzhf=findViewById(R.id.tv_xzhfadd);
        tv_xzhf.setOnClickListener(this);
        tv_xzhfaddbd=findViewById(R.id.tv_xzhfaddbd);
        tv_title.setText(titleStr);
        tv_cancel.setText(cancelStr);
        tv_insure.setText(insureStr);
        // Only an exactly empty cancel text hides the cancel button and its divider; null leaves
        // both shown.
        if ("".equals(cancelStr)){
            view.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
        //得到当前显示设备的宽度，单位是像素
        WindowManager m = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        // Width is 90% of the screen, e.g. 1080 px wide gives 972 px; height wraps, so the dialog
        // grows as rows are added.
        double pxs = 0.9 * d.widthPixels;
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setLayout((int) pxs, WindowManager.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
        // With back press and outside touch disabled, tv_cancel is the only way this class closes
        // itself, since the confirm button does not dismiss.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        initHfSetList();

    }

    /*
     * 复查
     * */
    public void initHfSetList() {
        // The TypeToken keeps the element type so Gson builds VisitConfigDto objects instead of
        // generic maps.
        Type listType = new TypeToken<Collection<VisitConfigDto>>() {}.getType();
        if (!StringUtils.isEmpty(hfConfigStr)){
            try {
                hfList = new Gson().fromJson(hfConfigStr, listType);
               // Gson can return null for input with no JSON value in it; that case is treated
               // like an empty list so later size checks never see null.
               if (hfList==null){
                   hfList=new ArrayList<>();
                   tv_xzhf.setVisibility(View.VISIBLE);
                   tv_xzhfaddbd.setVisibility(View.VISIBLE);
               }else if (hfList.size()>0){
                   tv_xzhf.setVisibility(View.GONE);
                   tv_xzhfaddbd.setVisibility(View.GONE);
               }else {
                   tv_xzhf.setVisibility(View.VISIBLE);
                   tv_xzhfaddbd.setVisibility(View.VISIBLE);
               }
            } catch (Exception e) {
                // Malformed JSON is not reported; the dialog simply opens with no entries and the
                // add button visible.
                hfList= new ArrayList<>();
                tv_xzhf.setVisibility(View.VISIBLE);
                tv_xzhfaddbd.setVisibility(View.VISIBLE);
                // 处理Json解析异常
            }
        }else {
            hfList= new ArrayList<>();
            tv_xzhf.setVisibility(View.VISIBLE);
            tv_xzhfaddbd.setVisibility(View.VISIBLE);
        }

        // initItemList sets the add-button visibility again from the list size, so its result is
        // what finally shows.
        initItemList();
    }

    /**
     * Rebuilds every row from hfList; each row holds an index label, a count field, a unit label,
     * a delete icon and an insert label, all tagged with the entry index.
     */
    private void initItemList() {
        // Clearing first lets this run after every change without duplicating rows.
        layoutContainer.removeAllViews();
        if (hfList.size()>0){
            tv_xzhf.setVisibility(View.GONE);
            tv_xzhfaddbd.setVisibility(View.GONE);
        }else {
            tv_xzhf.setVisibility(View.VISIBLE);
            tv_xzhfaddbd.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < hfList.size(); i++) {
            // 创建主线性布局
            VisitConfigDto visitConfigDto = hfList.get(i);
            LinearLayout rowLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    15, getContext().getResources().getDisplayMetrics());
            rowLayoutParams.setMargins(0, 0, 0, marginInPx);
            rowLayout.setLayoutParams(rowLayoutParams);

            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            // 创建TextView
            TextView textView = new TextView(getContext());
            // The label is 1-based: index 0 shows 第1次, index 2 shows 第3次.
            textView.setText("第" + (i + 1) + "次");
            textView.setTextSize(16);
            textView.setTextColor(Color.BLACK); // 设置文字颜色为黑色
            textView.setGravity(Gravity.CENTER);
            // Widths are zero so the weights share the row: label 1.5, field 2, unit 2, icon 0.5
            // on top of its fixed 18 dp, insert label 1.
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f
            );
            textView.setLayoutParams(textViewLayoutParams);


            EditText editText = new EditText(getContext());
            // 定义你想要的EditText高度，这里我们设定为30dp
            int desiredHeightDp = 30;

            // 将desiredHeightDp转换为像素值
            int desiredHeightPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    desiredHeightDp,
                    getContext().getResources().getDisplayMetrics()
            );

            LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                    0, desiredHeightPx, 2
            );

            editText.setLayoutParams(editTextLayoutParams);
            editText.setGravity(Gravity.CENTER);
            // The keyboard allows a decimal point, but only whole numbers are stored;
            // afterTextChanged handles other text.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setHint("请输入内容 ");

            // The text is filled before the watcher is attached, so this initial value is not
            // written back into the entry.
            editText.setText(String.valueOf(visitConfigDto.getTimeNum()));
            // 调整EditText的高度，使其比系统默认更小
            int paddingLeftPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8,
                    getContext().getResources().getDisplayMetrics()
            );
            int paddingTopPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4,
                    getContext().getResources().getDisplayMetrics()
            );
            int paddingRightPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8,
                    getContext().getResources().getDisplayMetrics()
            );
            int paddingBottomPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4,
                    getContext().getResources().getDisplayMetrics()
            );
            editText.setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);

            // 设置EditText的文字大小
            editText.setTextSize(16); // 在这里指定你想要的文字大小
            // The tag carries the entry index that afterTextChanged uses to find which entry to
            // update.
            editText.setTag(i);

            // 在创建EditText后，为其设置背景
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
            // Stroke width and corner radius are raw pixels, not dp, so they look thinner on dense
            // screens.
            backgroundDrawable.setStroke(1, Color.parseColor("#252525")); // 1px宽度的黑色边框
            backgroundDrawable.setCornerRadius(8); // 设置圆角半径，你可以根据需要调整
            backgroundDrawable.setColor(Color.WHITE); // 内部填充颜色，你可以根据背景需要调整

            editText.setBackground(backgroundDrawable);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The index comes from the tag; it stays correct because any change to the
                    // list's order rebuilds the rows with fresh tags.
                    int position = (int) editText.getTag();
                    String textValue = editText.getText().toString();
                    // Clearing the field puts back "1"; setText fires this watcher again, and that
                    // second pass parses "1" and stores 1.
                    if (StringUtils.isEmpty(textValue)){
                        textValue="1";
                        editText.setText("1");
                    }
                    // The edit goes straight into the list entry without a rebuild, so the list
                    // passed to insure already holds typed values. Text that is no whole count
                    // ("1.5", or past the int range) gives way to the count kept.
                    try {
                        hfList.get(position).setTimeNum(Integer.parseInt(textValue));
                    } catch (NumberFormatException e) {
                        // Restoring the stored count also re-enters the watcher, which then parses
                        // cleanly and changes nothing.
                        editText.setText(String.valueOf(hfList.get(position).getTimeNum()));
                    }
                }
            });
            // 创建第二个TextView
            TextView textView2 = new TextView(getContext());

            // Unit codes map as "0" to 日, "1" to 月, "2" to 年; any other code, such as the "99"
            // given to new entries, shows the prompt text instead.
            if (visitConfigDto.getTimeType().equals("0")){
                textView2.setText("日");
            } else if (visitConfigDto.getTimeType().equals("1")){
                textView2.setText("月");
            } else if (visitConfigDto.getTimeType().equals("2")){
                textView2.setText("年");
            }else {
                textView2.setText("请选择日期");
            }

            textView2.setGravity(Gravity.START);
            textView2.setTextSize(16);
            textView2.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams textView2LayoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f
            );
            int marginStartInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    getContext().getResources().getDisplayMetrics()
            );
            textView2LayoutParams.setMargins(marginStartInPx, 0, 0, 0);
            textView2.setLayoutParams(textView2LayoutParams);
            textView2.setTag(i);

            int imageViewSizePx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18, // 这里设置你想要的大小，以dp为单位
                    getContext().getResources().getDisplayMetrics()
            );


            // 创建ImageView
            ImageView imageView = new ImageView(getContext());
            // Shows the delete icon that removes this row's entry.
            GlideEngine.loadImg(imageView, R.drawable.ease_chat_item_menu_delete);
            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                    imageViewSizePx, imageViewSizePx, 0.5f
            );
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setTag(i);
            // 创建第三个TextView
            TextView textView3 = new TextView(getContext());
            textView3.setGravity(Gravity.RIGHT);
            textView3.setText("新增");
            textView3.setTextSize(16);
            textView3.setTextColor(Color.parseColor("#3DA4BB"));
            LinearLayout.LayoutParams textView3LayoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            );
            textView3.setLayoutParams(textView3LayoutParams);
            textView3.setTag(i);
            // 将按钮和EditText添加到主线性布局
            rowLayout.addView(textView);
            rowLayout.addView(editText);
            rowLayout.addView(textView2);
            rowLayout.addView(imageView);
            rowLayout.addView(textView3);
            rowLayout.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position1 = (int) v.getTag();
                    // Removes by tag and rebuilds so labels and tags renumber: deleting index 0 of
                    // three rows leaves the old rows 1 and 2 as 第1次 and 第2次 with tags 0 and 1.
                    hfList.remove(position1);
                    layoutContainer.removeView(rowLayout);
                    initItemList();
                    // After the rebuild the add button is already visible for an empty list; this
                    // sets the same state again.
                    if (  hfList.size()<=0){
                        tv_xzhf.setVisibility(View.VISIBLE);
                        tv_xzhfaddbd.setVisibility(View.VISIBLE);

                    }

                }
            });

            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position1 = (int) v.getTag();
                    // Opens the unit picker for this row's entry.
                    showDateSelect(position1);
                }
            });

            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position1 = (int) v.getTag();
                    // Inserts a new entry directly after this row.
                    addNewRow(position1);
                }
            });
            // 将主线性布局添加到容器线性布局中
            layoutContainer.addView(rowLayout);
        }
    }
    private int dpToPx(int dp) {
        // 将dp值转换为px
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Lets the user pick 日, 月 or 年 for the entry at position and stores the matching unit code.
     */
    public void showDateSelect(Integer position){
        List<String> list=new ArrayList<>();
        list.add("日");
        list.add("月");
        list.add("年");
        InfoSelectEditDialog infoSelectEditDialog=new InfoSelectEditDialog(activity,"日期单位",list);
        infoSelectEditDialog.show();
        infoSelectEditDialog.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
            @Override
            public void onSelect(int position1) {
                // position1 indexes the three labels: 0 stores "0", 1 stores "1", and anything
                // else stores "2".
                String value = list.get(position1);
                if (value.equals("日")){
                    hfList.get(position).setTimeType("0");
                }else if (value.equals("月")){
                    hfList.get(position).setTimeType("1");
                }else {
                    hfList.get(position).setTimeType("2");
                }

                // Rebuilding refreshes the row's unit label from the new code.
                initItemList();
            }
        });
    };
    public interface OnItemClickListener {
        /**
         * Receives the live list, including counts typed since the dialog opened.
         */
        void insure(List<VisitConfigDto> hfList);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_insure:
                if (onItemClickListener != null) {
                    // The dialog stays open after confirming; closing it is left to the listener
                    // or tv_cancel.
                    onItemClickListener.insure(hfList);
                }
                break;
            case R.id.tv_xzhfadd:
                // Null means append at the end, used when the list is empty.
                addNewRow(null);
                break;
        }

    }

    /**
     * Adds a default entry after row indx, or at the end when indx is null, then rebuilds; with
     * two entries, inserting after index 0 places the new one at index 1 and the old second row
     * becomes 第3次.
     */
    public void addNewRow(Integer indx) {
       if (indx==null){
           VisitConfigDto visitConfigDto=new VisitConfigDto();
           // New entries start with count 3 and visit number "1".
           visitConfigDto.setTimeNum(3);
           // "99" matches none of the unit codes, so the row shows the prompt until a unit is
           // chosen.
           visitConfigDto.setTimeType("99");
           visitConfigDto.setVisitNo("1");
           hfList.add(visitConfigDto);
       }else {
           VisitConfigDto visitConfigDto=new VisitConfigDto();
           visitConfigDto.setTimeNum(3);
           visitConfigDto.setTimeType("99");
           visitConfigDto.setVisitNo("1");
           // indx+1 is at most the list size, so inserting after the last row appends at the end.
           hfList.add(indx+1,visitConfigDto);
       }
        initItemList();

    }

}
