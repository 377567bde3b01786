/*
 * Shows a bottom sheet with a scan entry and a cancel entry. Scan closes the sheet and starts the
 * capture screen for the given fragment with request code 1.
 */
package com.garriro.wxldoctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.home.activity.CustomCaptureActivity;

/**
 * The add menu of the home and patient tabs: 扫一扫 opens the scanner for the host fragment, whose
 * onActivityResult handles request code 1.
 */
public class HomeSelectDialog extends Dialog {
    private final Fragment fragment;

    public HomeSelectDialog(Activity activity, Fragment fragment) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_select);
        findViewById(R.id.tv_scan).setOnClickListener(v -> {
            dismiss();
            CustomCaptureActivity.start(fragment, 1);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Gravity and layout are set on the window after setContentView, so the sheet sits at the
        // bottom, full width and as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
