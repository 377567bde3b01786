/*
 * Offers two share targets in a bottom sheet whose views are built in the constructor, so they
 * exist before show. Each target calls share with its flag, which reports the flag to the
 * listener, if one is set, and then closes the sheet.
 */
package com.garriro.wxldoctor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.garriro.wxldoctor.R;

/**
 * Bottom sheet with the share targets; a tap reports the target (0 WeChat friends, 1 Moments) and
 * closes the sheet.
 */
public class ShareDialog extends Dialog {

    private OnShareListener shareListener;

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_wx).setOnClickListener(v -> share(0));
        findViewById(R.id.tv_pyq).setOnClickListener(v -> share(1));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * flag is 0 for tv_wx and 1 for tv_pyq; with no listener the tap only dismisses.
     */
    private void share(int flag) {
        if (shareListener != null) {
            shareListener.insure(flag);
        }
        dismiss();
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface OnShareListener {
        void insure(int flag);
    }
}
