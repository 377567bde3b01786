/*
 * Seeds the local backend with a signed-in doctor and one more in-hospital patient, logs the same
 * id into V2TIMManager with one friend, then opens MainActivity on the Contacts tab. The expected
 * category counts are computed from the server's own tables, so they follow whatever the seed data
 * holds. A category tap is then driven through the registered broadcast receiver and the started
 * patient list is checked. Last, the add button's popup is used to start a chat.
 */
package com.garriro.wxldoctor.tuikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.fragment.HomeTxLuUiFragment;
import com.garriro.wxldoctor.maillist.activity.PatientInfoListActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartC2CChatActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;

/** The Contacts tab: the IM friends, the server's count per category, a category's list, the pop menu. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text exactly.
     * The root is tested before its children, and a view that is not a ViewGroup ends the loop at
     * once. Null comes back when nothing matches, which lets callers use it both as a wait
     * condition and, through assertNotNull, as a presence check.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void contactsShowFriendsAndCountsAndOpenTheirPages() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject doctor = server.table("doctors").getJSONObject(0);
        TestSupport.signIn(server, doctor);
        String id = doctor.getString("id");
        // A patient with state "1" tied to this doctor, so the in-hospital count is at least one.
        server.table("patients").put(new JSONObject().put("id", "p900").put("doctorId", id).put("state", "1"));
        // Patients are filtered by doctorId and then by state "1". If the seed held two such rows,
        // p900 makes it 3 and the label must read "住院患者 (3)".
        int inHospital = BackendServer.where(BackendServer.where(server.table("patients"), "doctorId", id), "state", "1").length();
        // Doctors of the same department minus one, the signed-in doctor; a department with only
        // this doctor gives 0.
        int colleagues = BackendServer.where(server.table("doctors"), "departmentId", doctor.getString("departmentId")).length() - 1;
        // reset clears IM state left by earlier tests, so the friend list holds only the friend
        // added below.
        V2TIMManager.reset();
        V2TIMManager.getInstance().login(id, "", null);
        V2TIMManager.getFriendshipManager().addFriend("p100", "王五", null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_contact).performClick();
        View root = main.findViewById(android.R.id.content);
        // Only this label is waited for; the next two checks run straight after it with no wait of
        // their own.
        TestSupport.await(() -> find(root, "住院患者 (" + inHospital + ")") != null);
        assertNotNull(find(root, "我的科室 (" + colleagues + ")"));
        assertNotNull(find(root, "王五"));

        Application app = RuntimeEnvironment.getApplication();
        // a category tap reaches the tab's receiver; Android hands it the activity it was registered
        // on, Robolectric the activity's base context, so it is called here as Android does
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction("com.send.friend.item")) {
                // The "zyhz" item type is the one this test expects to produce searchType "2" on
                // the started list.
                w.getBroadcastReceiver().onReceive(main, new Intent("com.send.friend.item").putExtra("itemType", "zyhz"));
            }
        }
        // getNextStartedActivity takes the intent off the queue, so the later lookup sees only
        // activities started after this point.
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(PatientInfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("searchType"));

        // the Home tab's layout has a tv_add of its own: this tab's is looked up in its own view
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTxLuUiFragment) {
                // requireView throws if the fragment has no view; only the HomeTxLuUiFragment
                // instance is clicked.
                f.requireView().findViewById(R.id.tv_add).performClick();
            }
        }
        // find returns null when the menu entry is missing, which would end the test with a
        // NullPointerException rather than an assertion.
        find(shadowOf(app).getLatestPopupWindow().getContentView(), "发起会话").performClick();
        assertEquals(StartC2CChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
