/*
 * Robolectric tests of two screens. TaskSettingActivity saves four number fields that must come
 * back when the screen is opened again. ZbqxActivity searches for a colleague and, after a dialog
 * confirm, hands duty to him, which is recorded in the server's dutyTransfers table.
 */
package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.TaskSettingActivity;
import com.garriro.wxldoctor.mine.activity.ZbqxActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DutyTest {

    @Test
    public void dutySettingsSavedShowOnReopening() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        TaskSettingActivity first = Robolectric.buildActivity(TaskSettingActivity.class).setup().get();
        // Parallel arrays: ids[i] gets values[i], so et_appointmentCount is set to "15" and
        // checked for "15".
        int[] ids = {R.id.et_outpatientAmount, R.id.et_hospitalizationAmout, R.id.et_appointmentCount, R.id.et_returnVisit};
        String[] values = {"30", "200", "15", "5"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) first.findViewById(ids[i])).setText(values[i]);
        }
        click(first, R.id.tv_send);
        TestSupport.await(first::isFinishing);

        TaskSettingActivity again = Robolectric.buildActivity(TaskSettingActivity.class).setup().get();
        EditText last = again.findViewById(R.id.et_returnVisit);
        // The reopened screen fills its fields after loading; the test waits for et_returnVisit to
        // have text and then compares all four.
        TestSupport.await(() -> last.getText().length() > 0);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], ((EditText) again.findViewById(ids[i])).getText().toString());
        }
        server.stop();
    }

    @Test
    public void dutyIsHandedToAColleagueFound() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject me = BackendServer.find(server.table("doctors"), "id", "1");
        // Clones doctor 1 as doctor 9 with a name starting with "周", so the search below is
        // expected to match exactly one row.
        server.table("doctors").put(new JSONObject(me.toString()).put("id", "9").put("realName", "周杰").put("xlNo", "XL0009"));
        TestSupport.signIn(server, me);
        ZbqxActivity activity = Robolectric.buildActivity(ZbqxActivity.class).setup().get();
        TextView search = activity.findViewById(R.id.et_search);
        search.setText("周");
        // Sends the keyboard's search action to the field, which starts the search for the typed
        // text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.rv_data);
        TestSupport.await(() -> list.getChildCount() == 1);
        assertEquals("周杰", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog is what hands the duty over and closes the screen.
        dialog.findViewById(R.id.tv_insure_tx).performClick();
        TestSupport.await(activity::isFinishing);
        // The first dutyTransfers row must name doctor 9 as the receiver.
        assertEquals("9", server.table("dutyTransfers").getJSONObject(0).getString("toDoctorId"));
        server.stop();
    }
}
