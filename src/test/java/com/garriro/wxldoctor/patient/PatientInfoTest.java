/*
 * Exercises PatientInfoActivity against the test backend, with consultation c9 for p1 seeded
 * before each test. open() passes the same extras the consultation list does and waits until
 * tv_jkno fills, which stands for the patient having loaded. The tests cover accepting the
 * consultation and losing the race for it, a new intent switching the patient in place, the
 * message and family buttons doing nothing before the patient loads, and what those buttons launch
 * once it has.
 */
package com.garriro.wxldoctor.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ChatActivity;
import com.garriro.wxldoctor.msg.activity.FamilyListActivity;
import com.garriro.wxldoctor.msg.activity.PatientInfoActivity;
import com.garriro.wxldoctor.util.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A patient's page (PatientInfoActivity) opened from a waiting consultation, as the consultation list does. */
@RunWith(RobolectricTestRunner.class)
public class PatientInfoTest {
    private BackendServer server;
    /**
     * The very JSONObject placed in the consultations table, so tests read and change the server's
     * row through this field.
     */
    private JSONObject consultation;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        // With status "0" the screen offers the accept button, as the first test checks.
        consultation = new JSONObject().put("id", "c9").put("patientId", "p1").put("status", "0");
        server.table("consultations").put(consultation);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PatientInfoActivity open() {
        Intent intent = new Intent().putExtra("patientId", "p1").putExtra("status", "0").putExtra("id", "c9");
        PatientInfoActivity a = Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
        // Tests that use open() can read any field of the patient afterwards without waiting
        // again.
        TestSupport.await(() -> text(a, R.id.tv_jkno).length() > 0);
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePatientAndTakesTheConsultation() {
        PatientInfoActivity a = open();
        // Name, sex and age are joined with single spaces.
        assertEquals("李华 男 46岁", text(a, R.id.tv_realName));
        assertEquals("健康号：JK0001", text(a, R.id.tv_jkno));
        assertEquals("所在地：北京市北京市", text(a, R.id.tv_city));
        assertEquals("接受问诊", text(a, R.id.tv_hz));
        a.findViewById(R.id.tv_hz).performClick();
        TestSupport.await(() -> "问诊中".equals(text(a, R.id.tv_hz)));
        // The accept call updated the shared row in place, setting status to "1" and doctorId to
        // "1".
        assertEquals("1", consultation.optString("status"));
        assertEquals("1", consultation.optString("doctorId"));
    }

    @Test
    public void aConsultationTakenMeanwhileGivesTheServersMessage() throws Exception {
        PatientInfoActivity a = open();
        // Changing the row after loading makes it look taken by someone else. The server refuses,
        // its message is toasted, and the button keeps its accept text.
        consultation.put("status", "1");
        a.findViewById(R.id.tv_hz).performClick();
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该问诊已被接诊", ShadowToast.getTextOfLatestToast());
        assertEquals("接受问诊", text(a, R.id.tv_hz));
    }

    @Test
    public void aStartForAnotherPatientShowsThatPatient() {
        ActivityController<PatientInfoActivity> c = Robolectric.buildActivity(PatientInfoActivity.class,
                new Intent().putExtra("patientId", "p1")).setup();
        PatientInfoActivity a = c.get();
        // The first wait matches the exact health number, so the later wait cannot be met by the
        // first patient's answer.
        TestSupport.await(() -> "健康号：JK0001".equals(text(a, R.id.tv_jkno)));
        // REORDER_TO_FRONT hands the running screen the new start
        c.newIntent(new Intent().putExtra("patientId", "p2"));
        TestSupport.await(() -> "健康号：JK0002".equals(text(a, R.id.tv_jkno)));
        // Only the part before the first space, the name, is compared.
        assertEquals("王芳", text(a, R.id.tv_realName).split(" ")[0]);
    }

    @Test
    public void messageAndFamilyDoNothingWhileThePatientIsNotLoaded() {
        // patientInfo fails with 500, so the activity never holds a patient; the awaited toast
        // confirms the failure was handled before the clicks.
        server.on("doctor/patient/patientInfo", call -> BackendServer.fail(500, "服务器繁忙"));
        PatientInfoActivity a = Robolectric.buildActivity(PatientInfoActivity.class,
                new Intent().putExtra("patientId", "p1")).setup().get();
        TestSupport.await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tv_sendMsg).performClick();
        a.findViewById(R.id.ll_jtcy).performClick();
        // Null means neither click started an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void sendMessageOpensTheChatAndFamilyListsTheMembers() {
        PatientInfoActivity a = open();
        a.findViewById(R.id.tv_sendMsg).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation id is the patient's health number, not the patient id. SPUtils keeps
        // the chat partner under that same key.
        assertEquals("JK0001", chat.getStringExtra("conversationId"));
        assertEquals("李华", SPUtils.getSendCharBean("JK0001").getToName());
        assertEquals("p1", SPUtils.getSendCharBean("JK0001").getToId());

        TestSupport.await(() -> true);
        a.findViewById(R.id.ll_jtcy).performClick();
        Intent family = shadowOf(a).getNextStartedActivity();
        // Built from the recorded intent, so the family list gets the extras PatientInfoActivity
        // chose.
        FamilyListActivity f = Robolectric.buildActivity(FamilyListActivity.class, family).setup().get();
        RecyclerView rv = f.findViewById(R.id.rv_datalist);
        // Both the item count and a laid-out child are required, because getChildAt reads only
        // views already laid out.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertEquals("马超 男 42岁", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("关系：儿子", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_gx)).getText().toString());
    }
}
