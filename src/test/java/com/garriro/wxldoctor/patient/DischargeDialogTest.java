/*
 * Tests OutHomeDialog against a local backend. setUp signs in the first doctor and shows the
 * dialog for patient p1 on an HfSettingActivity host. Its listener calls the dialog's own
 * outHospitalization, so confirm really sends the discharge. The tests read patient p1 from the
 * backend table to see what was stored, and tearDown stops the server after each test.
 */
package com.garriro.wxldoctor.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.HfSettingActivity;
import com.garriro.wxldoctor.view.dialog.OutHomeDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

/** The discharge dialog (OutHomeDialog): follow-up choice, date, and the discharge it sends. */
@RunWith(RobolectricTestRunner.class)
public class DischargeDialogTest {
    private BackendServer server;
    private OutHomeDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        HfSettingActivity host = Robolectric.buildActivity(HfSettingActivity.class).setup().get();
        dialog = new OutHomeDialog(host, "出院", "确定", "取消", "p1", "1");
        // Passing the four values back into outHospitalization makes tv_insure send the request
        // instead of only reporting the choice.
        dialog.setOnItemClickListener((patientId, doctorId, visitType, visitDate) ->
                dialog.outHospitalization(patientId, doctorId, visitType, visitDate));
        dialog.show();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject patient() {
        return BackendServer.find(server.table("patients"), "id", "p1");
    }

    @Test
    public void dischargeOnAChosenDate() {
        // The date row dlg_item3 stays hidden until radioButton4 is chosen.
        assertEquals(View.GONE, dialog.findViewById(R.id.dlg_item3).getVisibility());
        dialog.findViewById(R.id.radioButton4).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dlg_item3).getVisibility());

        // no date yet: the server's own message, the patient stays in hospital
        dialog.findViewById(R.id.tv_insure).performClick();
        // The refusal comes from the server, so the test waits for a toast to appear.
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择回访日期", ShadowToast.getTextOfLatestToast());
        // The patient keeps state "1" after the refusal.
        assertEquals("1", patient().optString("state"));

        dialog.findViewById(R.id.vist_datev).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Finishing the picker untouched accepts its starting date, which is today.
        picker.findViewById(R.id.tv_finish).performClick();
        // The same yyyy-MM-dd pattern the date field shows, so the strings compare equal.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((android.widget.TextView) dialog.findViewById(R.id.vist_datev)).getText().toString());

        dialog.findViewById(R.id.tv_insure).performClick();
        TestSupport.await(() -> !dialog.isShowing());
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        // After the discharge the patient has state "2" and returnVisitStatus "1", with the chosen
        // date stored.
        assertEquals("2", patient().optString("state"));
        assertEquals("1", patient().optString("returnVisitStatus"));
        assertEquals(today, patient().optString("visitDate"));
    }

    @Test
    public void noFollowUpHidesTheBadge() {
        dialog.findViewById(R.id.radioButton5).performClick();
        // Choosing radioButton5 unchecks radioButton3.
        assertFalse(((android.widget.RadioButton) dialog.findViewById(R.id.radioButton3)).isChecked());
        dialog.findViewById(R.id.tv_insure).performClick();
        TestSupport.await(() -> !dialog.isShowing());
        // With no follow-up chosen, returnVisitStatus is "2".
        assertEquals("2", patient().optString("returnVisitStatus"));
        // a second discharge of the same patient is refused
        dialog.show();
        dialog.findViewById(R.id.tv_insure).performClick();
        // p1 is already discharged, so the server refuses the repeat with its own message, and the
        // dialog stays open.
        TestSupport.await(() -> "该患者不在您的住院患者中".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
    }
}
