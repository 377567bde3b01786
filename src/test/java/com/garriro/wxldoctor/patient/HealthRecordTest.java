/*
 * Checks how BaseJkzlActivity renders a patient's health record from the test backend. The cases
 * are a full record for p2, a fallback to the patient's own details for p1, a blank form when the
 * answer carries no data, and the server's message as a toast for an unknown id. Every test opens
 * a fresh activity through open and then polls with TestSupport.await until a field fills, because
 * the answer arrives asynchronously.
 */
package com.garriro.wxldoctor.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.BaseJkzlActivity;
import com.garriro.wxldoctor.view.InfoSelectEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The basic health record page (BaseJkzlActivity) as the patient page opens it. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the patientId extra is passed. setup() takes the activity through create, start and
     * resume, and the tests then wait for the answer.
     */
    private BaseJkzlActivity open(String patientId) {
        Intent intent = new Intent().putExtra("patientId", patientId);
        return Robolectric.buildActivity(BaseJkzlActivity.class, intent).setup().get();
    }

    /**
     * The cast means an id whose view is not a TextView throws ClassCastException.
     */
    private static String text(BaseJkzlActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePatientsRecord() {
        BaseJkzlActivity a = open("p2");
        // A non-empty name is the sign that the answer has been applied to the form.
        TestSupport.await(() -> text(a, R.id.et_name).length() > 0);
        assertEquals("王芳", text(a, R.id.et_name));
        assertEquals("女", text(a, R.id.tv_sex));
        assertEquals("乙肝", text(a, R.id.et_crb_content));
        // The block holding et_crb_content is shown because this record has content for it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_crbet).getVisibility());
        // allergy "有" with its detail, family history "无" without one
        InfoSelectEditView allergy = a.findViewById(R.id.ise_guomin);
        // These lookups assume InfoSelectEditView keeps its RadioGroup at child 1 and its detail
        // EditText at child 2; reordering that view's children breaks them.
        RadioGroup choices = (RadioGroup) allergy.getChildAt(1);
        assertEquals("有", ((RadioButton) choices.findViewById(choices.getCheckedRadioButtonId())).getText().toString());
        EditText detail = (EditText) allergy.getChildAt(2);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("青霉素", detail.getText().toString());
        // When the choice carries no detail, the detail field is hidden rather than left empty.
        assertEquals(View.GONE, ((InfoSelectEditView) a.findViewById(R.id.ise_jzyc)).getChildAt(2).getVisibility());
        // a woman's menstrual block, codes mapped to words
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yj).getVisibility());
        assertEquals("少", text(a, R.id.tv_jl));
        assertEquals("偶尔", text(a, R.id.tv_tj));
        assertEquals("28天", text(a, R.id.tv_zq));
    }

    @Test
    public void withoutARecordShowsThePatientsOwnDetails() {
        BaseJkzlActivity a = open("p1");
        // p1 has no record, so the name and sex come from the patient's own details.
        TestSupport.await(() -> text(a, R.id.et_name).length() > 0);
        assertEquals("李华", text(a, R.id.et_name));
        assertEquals("男", text(a, R.id.tv_sex));
        // For a male patient the menstrual block stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_yj).getVisibility());
    }

    @Test
    public void answerWithoutDataShowsABlankRecord() {
        // Overrides the endpoint so it answers success with null data.
        server.on("doctor/patient/patientHealthInfo", call -> BackendServer.ok(null));
        BaseJkzlActivity a = open("p1");
        // The wait is on sex because the name stays empty in this case; sex being filled shows the
        // answer was handled.
        TestSupport.await(() -> text(a, R.id.tv_sex).length() > 0);
        assertEquals("", text(a, R.id.et_name));
        // No toast shows that null data is treated as an empty record, not as an error.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unknownPatientGivesTheServersMessage() {
        // The backend has no patient "nobody", so it answers with an error whose message the
        // activity toasts as given.
        open("nobody");
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("患者不存在", ShadowToast.getTextOfLatestToast());
    }
}
