/*
 * Tests the personal profile editor and its side screens against a local backend. openPersonal
 * starts PersonalActivity and waits until the name field fills, because the profile must arrive
 * before confirm does anything. The tests cover choosing a duty and a title in list dialogs,
 * getting working hours back as a TaskTimeActivity result, and a failed profile load that blocks
 * confirm. They also check that saving skills leaves the stored hours intact and that an uploaded
 * avatar becomes a URL the backend serves.
 */
package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.MyHeadActivity;
import com.garriro.wxldoctor.mine.activity.PersonalActivity;
import com.garriro.wxldoctor.mine.activity.TaskTimeActivity;
import com.garriro.wxldoctor.mine.activity.ZyscActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static PersonalActivity openPersonal() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TextView name = personal.findViewById(R.id.tv_name);
        // A non-empty name is the sign that doctorInfo has answered and the editable fields are
        // filled.
        TestSupport.await(() -> name.getText().length() > 0);
        return personal;
    }

    @Test
    public void dutyTitleAndHoursSavedShowOnReopening() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        PersonalActivity personal = openPersonal();
        click(personal, R.id.rl_zw);
        // The duty dialog may not show right away, so the test polls until it is up before picking
        // a row.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(1).performClick();
        // The duty dialog may still be the latest one, so the wait checks for the "选择职称" title to
        // make sure the title dialog has replaced it.
        click(personal, R.id.rl_zc);
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "选择职称".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(3).performClick();

        click(personal, R.id.rl_gzTime);
        // The hours screen is started for a result, so the test builds it from that same intent.
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        TaskTimeActivity time = Robolectric.buildActivity(TaskTimeActivity.class, pick).setup().get();
        click(time, R.id.tv_confirm);
        // Robolectric does not carry a result between separately built activities, so the picker's
        // code and intent are handed to the profile screen by hand.
        shadowOf(personal).receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        click(personal, R.id.tv_confirm);
        // Finishing marks a completed save; reopening afterwards shows what the server stored.
        TestSupport.await(personal::isFinishing);

        PersonalActivity again = openPersonal();
        // Row 1 of the duty list and row 3 of the title list gave these values. The hours are what
        // the picker returned when confirmed untouched.
        assertEquals("副主任", ((TextView) again.findViewById(R.id.tv_zw)).getText().toString());
        assertEquals("住院医师", ((TextView) again.findViewById(R.id.tv_zc)).getText().toString());
        assertEquals("07:00:00-12:00:00  14:00:00-18:00:00", ((TextView) again.findViewById(R.id.tv_gzTime)).getText().toString());
        // tv_gzxz was never edited and keeps its loaded value.
        assertEquals("全职", ((TextView) again.findViewById(R.id.tv_gzxz)).getText().toString());
        server.stop();
    }

    @Test
    public void confirmWithoutTheProfileLoadedSendsNothing() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // doctorInfo now answers 500 with a message, so the profile never loads.
        server.on("doctor/personal/doctorInfo", call -> BackendServer.fail(500, "服务器错误"));
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The server's message reaches the user as a toast.
        TestSupport.await(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        click(personal, R.id.tv_confirm);
        // Without a loaded profile, confirm sends nothing and the screen stays open.
        assertFalse(personal.isFinishing());
        server.stop();
    }

    @Test
    public void editingSkillsKeepsTheWorkingHours() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject me = BackendServer.find(server.table("doctors"), "id", "1");
        // The hours are set on the server record before sign-in, so the skills save below starts
        // from them.
        me.put("amStartTime", "08:00:00").put("amEndTime", "11:30:00").put("pmStartTime", "13:30:00").put("pmEndTime", "17:00:00");
        TestSupport.signIn(server, me);
        // With type "1" the text saved lands in beGoodAt, as asserted below.
        Intent intent = new Intent().putExtra("type", "1");
        // The explicit class name gives the intent its component.
        ZyscActivity zysc = Robolectric.buildActivity(ZyscActivity.class, intent.setClassName("com.garriro.wxldoctor", ZyscActivity.class.getName())).setup().get();
        ((EditText) zysc.findViewById(R.id.et_content)).setText("心律失常");
        click(zysc, R.id.tv_confirm);
        TestSupport.await(zysc::isFinishing);
        assertEquals("心律失常", me.getString("beGoodAt"));
        // Saving one field must not blank the hours stored before.
        assertEquals("08:00:00", me.getString("amStartTime"));
        assertEquals("17:00:00", me.getString("pmEndTime"));
        server.stop();
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject me = TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        MyHeadActivity head = Robolectric.buildActivity(MyHeadActivity.class).setup().get();
        // tv_send starts the image picker for a result, which is answered below.
        click(head, R.id.tv_send);
        File png = File.createTempFile("head", ".png");
        // The bytes need not form a whole image; only their count, seven, is checked after the
        // round trip.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's answer is a list of LocalMedia under EXTRA_RESULT_SELECTION, here holding
        // the one temp file.
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // logo changes to a backend URL only after the upload finishes.
        TestSupport.await(() -> me.optString("logo").startsWith(server.baseUrl()));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(me.getString("logo")).build()).execute().body().bytes();
        // Fetching the URL back returns the same seven bytes that were written.
        assertEquals(7, served.length);
        assertTrue(me.getString("logo").endsWith(png.getName()));
        // Idling runs main-thread work still queued after the upload before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
