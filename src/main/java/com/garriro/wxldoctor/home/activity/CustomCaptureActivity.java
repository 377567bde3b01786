/*
 * Decodes the Bitmap returned by CameraPreview.frame() as a QR code with ZXing, then closes with
 * the outcome. init wires the back button and then calls decode directly, so the activity sets its
 * result and finishes while still inside init. Callers launch it with either start overload and
 * read the result in onActivityResult under the request code they passed.
 */
package com.garriro.wxldoctor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import device.CameraPreview;

/**
 * Scans a QR code from the camera frame. Returns RESULT_OK with result_type 1 and the text in
 * result_data, or result_type 2 when no code could be decoded.
 */
public class CustomCaptureActivity extends BaseActivity {

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CustomCaptureActivity.class), requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CustomCaptureActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        decode(CameraPreview.frame());
    }

    private void decode(Bitmap frame) {
        Bundle bundle = new Bundle();
        try {
            // Copies the frame into one ARGB int per pixel with stride w, so rows sit back to
            // back; a 640x480 frame gives 307200 ints.
            int w = frame.getWidth(), h = frame.getHeight();
            int[] pixels = new int[w * h];
            frame.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            // TRY_HARDER makes ZXing search more thoroughly. A frame with no readable code, or a
            // null frame failing at getWidth, ends in the catch below.
            String text = new QRCodeReader().decode(bitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            bundle.putInt("result_type", 1);
            bundle.putString("result_data", text);
        } catch (Exception e) {
            bundle.putInt("result_type", 2);
            bundle.putString("result_data", "");
        }
        // Runs for both outcomes, so the result code is always RESULT_OK and callers must branch
        // on result_type.
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
