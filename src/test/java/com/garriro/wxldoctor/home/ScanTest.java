/*
 * Robolectric tests of scanning from the Home tab's add menu. A bitmap is placed in CameraPreview.
 * The menu's scan item starts CustomCaptureActivity for a result, that activity is built from the
 * captured intent, and its result is handed back to MainActivity by hand. Each test then checks
 * where the decoded text leads: a friend row, a decode-failure toast, or the WorkSettingActivity
 * form that saves a hospitalization row. openHome sets the shared fields s and main, so it must
 * run before scan.
 */
package com.garriro.wxldoctor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.CustomCaptureActivity;
import com.garriro.wxldoctor.home.activity.WorkSettingActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import device.CameraPreview;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Set by openHome; scan and the assertions read it.
     */
    private BackendServer s;
    private MainActivity main;

    /**
     * Clears the picture after each test so one test's bitmap is never decoded in the next.
     */
    @After
    public void tearDown() {
        CameraPreview.show(null);
    }

    private void openHome() throws Exception {
        s = TestSupport.backend();
        TestSupport.signIn(s, BackendServer.find(s.table("doctors"), "id", "1"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Scans what the camera shows through the Home tab's add menu; the result goes back to the tab. */
    private void scan(Bitmap picture) {
        CameraPreview.show(picture);
        TestSupport.await(() -> true);
        main.findViewById(R.id.tv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_scan).performClick();
        // The scan item starts capture for a result; the shadow hands back that request, whose
        // intent is used to build the capture activity directly.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity capture = Robolectric.buildActivity(CustomCaptureActivity.class, request.intent).setup().get();
        // Delivers the capture activity's result code and intent to main, as if capture had
        // finished, which is what makes the tab act on the decoded text.
        shadowOf(main).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /**
     * Draws text as a 200 by 200 QR bitmap: each true module of the BitMatrix becomes a black
     * pixel and each false one white, with x and y in the same order for get and setPixel.
     */
    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    @Test
    public void scannedDoctorCodeAddsTheDoctorAsFriend() throws Exception {
        openHome();
        scan(qr("XL0002"));
        TestSupport.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Friends are filtered by doctorId 1 and then friendId 2; exactly one match means the scan
        // added the friendship once.
        assertEquals(1, BackendServer.where(BackendServer.where(s.table("friends"), "doctorId", "1"), "friendId", "2").length());
    }

    @Test
    public void pictureWithoutCodeFailsToDecode() throws Exception {
        openHome();
        // With no picture there is no code to find; the toast is asserted at once, without
        // polling.
        scan(null);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patientCodeOpensHospitalizationAndRegisters() throws Exception {
        openHome();
        // This text opens WorkSettingActivity instead of adding a friend, and it is later looked
        // up as the jkNo of the saved row.
        scan(qr("app_JK0001"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkSettingActivity.class.getName(), next.getComponent().getClassName());
        WorkSettingActivity ws = Robolectric.buildActivity(WorkSettingActivity.class, next).setup().get();
        // Sending before a bed number is typed must be refused with a toast.
        ws.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入床号", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) ws.findViewById(R.id.et_ch)).setText("12");

        // the date comes back from the calendar screen
        ws.findViewById(R.id.rl_date).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ws).getNextStartedActivityForResult();
        // Confirming the calendar screen with whatever it selects by default and handing its
        // result back fills the date on WorkSettingActivity.
        Activity dates = Robolectric.buildActivity(com.garriro.wxldoctor.mine.activity.DateSelectActivity.class, pick.intent).setup().get();
        dates.findViewById(R.id.tv_confirm).performClick();
        shadowOf(ws).receiveResult(pick.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());

        TestSupport.await(() -> true);
        ws.findViewById(R.id.tv_send).performClick();
        TestSupport.await(ws::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = BackendServer.find(s.table("hospitalizations"), "jkNo", "app_JK0001");
        assertEquals("12", row.getString("bedNo"));
        // Only the yyyy-MM-dd shape is checked, since the date is the picker's default.
        assertTrue(row.getString("hospitalizationTime").matches("\\d{4}-\\d{2}-\\d{2}"));
        // The row belongs to the signed-in doctor 1.
        assertEquals("1", row.getString("doctorId"));
    }
}
