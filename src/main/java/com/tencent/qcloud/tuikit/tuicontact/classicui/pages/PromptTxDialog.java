/*
 * A full-width prompt dialog with a title, a prompt, an optional image and two buttons, which
 * reports the tapped button to an OnItemClickListener. The constructor stores the texts and sizes
 * the window to the screen width. onCreate then inflates the layout and initView copies the stored
 * texts into it, so the texts must be fixed at construction time. Either button calls the
 * listener, when one is set, and then dismisses the dialog.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

public class PromptTxDialog extends Dialog implements View.OnClickListener {

    /**
     * A value of 0 means no image is applied.
     */
    private int resourceId;
    private String titleStr;
    private String promotStr;
    private String cancelStr;
    private String insureStr;
    TextView tv_title,tv_prompt,tv_cancel,tv_insure;
    ImageView iv_image;
    View view;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void cancel();

        void insure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_dialog_tx_promots);
        initView();
    }

    public PromptTxDialog(Activity context, int resourceId, String titleStr, String promotStr, String insureStr, String cancelStr) {
        super(context, R.style.ActionSheetDialogStyle);

        //设置title与内容
        this.titleStr = titleStr;
        this.promotStr = promotStr;
        this.cancelStr = cancelStr;
        this.insureStr = insureStr;
        this.resourceId = resourceId;


        //设置窗口外观
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is taken from the activity's display, so the dialog spans the full screen
        // width.
        layoutParams.width = displayMetrics.widthPixels;
        getWindow().setAttributes(layoutParams);

        setCancelable(true);
        // The back key can still cancel the dialog, but taps outside it cannot. Cancelling this
        // way calls neither listener method.
        setCanceledOnTouchOutside(false);
    }


    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_tx);
        tv_prompt = (TextView) findViewById(R.id.tv_prompt_tx);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel_tx);
        tv_insure = (TextView) findViewById(R.id.tv_insure_tx);
        view = (View) findViewById(R.id.view_tx);
        iv_image=(ImageView)findViewById(R.id.iv_image_tx);

        tv_cancel.setOnClickListener(this);
        tv_insure.setOnClickListener(this);

        tv_title.setText(titleStr);
        tv_prompt.setText(promotStr);
        tv_cancel.setText(cancelStr);
        tv_insure.setText(insureStr);
        // The image is only set and made visible for a non-zero id. Otherwise its visibility stays
        // as the layout defines it.
        if (resourceId!=0){
            iv_image.setBackgroundResource(resourceId);
            iv_image.setVisibility(View.VISIBLE);
        }

        // Only an exact empty string hides a row. A null text is not equal to "", so that row
        // stays visible with no text.
        if ("".equals(promotStr))
            tv_prompt.setVisibility(View.GONE);

        // An empty cancel text hides both the cancel button and its divider, which leaves a
        // single-button dialog.
        if ("".equals(cancelStr)) {
            view.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }

    }

    /**
     * The listener can be set after the dialog is shown, because it is read at click time. Without
     * one, the buttons only dismiss.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel_tx) {
            if (onItemClickListener != null) {
                onItemClickListener.cancel();
            }
            // The callback runs before dismiss, so the listener sees the dialog still showing.
            dismiss();
        } else if (id == R.id.tv_insure_tx) {
            if (onItemClickListener != null) {
                onItemClickListener.insure();
            }
            dismiss();
        }
    }


}
