/*
 * Tests meeting notices: publishing from FbNoticeActivity with a province or hospital scope and a
 * subject, listing in NoticeListActivity and MyNoticeListActivity, editing with a new cover image,
 * deleting, and paging failures in both lists. Pickers are opened for a result: picker() finds the
 * started intent for the wanted class, and answer() hands the picker's result back to the
 * publishing screen. Rows are clicked through CircleSupport, which lays lists out off-screen, and
 * the backend's meetings table is read to check what was stored.
 */
package com.garriro.wxldoctor.circle;

import static com.garriro.wxldoctor.circle.CircleSupport.await;
import static com.garriro.wxldoctor.circle.CircleSupport.click;
import static com.garriro.wxldoctor.circle.CircleSupport.count;
import static com.garriro.wxldoctor.circle.CircleSupport.row;
import static com.garriro.wxldoctor.circle.CircleSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.circle.activity.EditNoticeActivity;
import com.garriro.wxldoctor.circle.activity.FbNoticeActivity;
import com.garriro.wxldoctor.circle.activity.MyNoticeListActivity;
import com.garriro.wxldoctor.circle.activity.NoticeListActivity;
import com.garriro.wxldoctor.circle.activity.SelectDepartmentActivity1;
import com.garriro.wxldoctor.circle.activity.SelectProvinceHospitalActivity;
import com.garriro.wxldoctor.circle.adapter.HospitalAdapter;
import com.garriro.wxldoctor.user.bean.Hospital;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import com.garriro.wxldoctor.App;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /** Opens the picker that the screen started for a result and returns it, built as the app would. */
    private static <T extends Activity> T picker(Activity from, Class<T> type, ShadowActivity.IntentForResult[] started) {
        do {
            started[0] = shadowOf(from).getNextStartedActivityForResult();
        } while (!type.getName().equals(started[0].intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    private static void answer(Activity from, ShadowActivity.IntentForResult started, Activity picker) {
        // Delivers the result code and intent that the picker set, as if the system returned them
        // to from.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void noticeForTwoProvincesAndASubjectIsListedEditedAndDeleted() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        tap(list, R.id.tv_wdfb);
        FbNoticeActivity fb = CircleSupport.next(list, FbNoticeActivity.class);

        tap(fb, R.id.tv_send);
        // Sending with no title is refused with a toast.
        assertEquals("请输入会议标题", ShadowToast.getTextOfLatestToast());

        ((EditText) fb.findViewById(R.id.et_title)).setText("心内科病例讨论会");
        ((EditText) fb.findViewById(R.id.et_content)).setText("周五下午三点，示范医院三楼会议室");
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        tap(fb, R.id.rl_fw);
        SelectProvinceHospitalActivity scope = picker(fb, SelectProvinceHospitalActivity.class, started);
        RecyclerView provinces = scope.findViewById(R.id.rv_datalist);
        await(() -> count(provinces) == 2);
        // Checking both provinces gives a scope shown as their names, joined by a comma in list
        // order.
        click(provinces, 0, R.id.cb_check);
        click(provinces, 1, R.id.cb_check);
        tap(scope, R.id.tv_confirm);
        answer(fb, started[0], scope);
        assertEquals("北京市,江苏省", ((TextView) fb.findViewById(R.id.tv_fw)).getText().toString());

        tap(fb, R.id.rl_zy);
        SelectDepartmentActivity1 subjects = picker(fb, SelectDepartmentActivity1.class, started);
        RecyclerView right = subjects.findViewById(R.id.rv_datalist1);
        await(() -> count(right) == 2);
        // In the subject picker, the right-hand list holds the subjects; its second row is the one
        // picked.
        click(right, 1, R.id.ll_bg);
        tap(subjects, R.id.tv_confirm);
        answer(fb, started[0], subjects);
        assertEquals("冠心病", ((TextView) fb.findViewById(R.id.tv_zy)).getText().toString());

        tap(fb, R.id.tv_send);
        await(fb::isFinishing);
        JSONObject row = s.table("meetings").getJSONObject(0);
        // The stored ids follow the same rule as the displayed text: the ids of both chosen
        // provinces, comma-joined in list order, and the id of the second subject.
        assertEquals("110000,320000", row.getString("provinceId"));
        assertEquals("s2", row.getString("subjectId"));

        NoticeListActivity all = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView allRv = all.findViewById(R.id.rv_datalist);
        await(() -> count(allRv) == 1);

        MyNoticeListActivity mine = Robolectric.buildActivity(MyNoticeListActivity.class).setup().get();
        RecyclerView mineRv = mine.findViewById(R.id.rv_datalist);
        await(() -> count(mineRv) == 1);
        // The row's tv_right opens a popup window; its tv_2 entry opens the edit screen, and tv_1,
        // used further down, starts the delete.
        click(mineRv, 0, R.id.tv_right);
        shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_2).performClick();
        EditNoticeActivity edit = CircleSupport.next(mine, EditNoticeActivity.class);
        assertEquals("心内科病例讨论会", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_title)).setText("心内科病例讨论会（改期）");
        tap(edit, R.id.iv_add);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // Tapping iv_add may start more than one activity for a result; the loop skips them until
        // it reaches the image picker, whose class lies in the com.luck package.
        while (!pick.intent.getComponent().getClassName().startsWith("com.luck")) {
            pick = shadowOf(edit).getNextStartedActivityForResult();
        }
        // A three-byte temp file is returned as the one selected LocalMedia, through the picker
        // library's own result intent format.
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{7, 8, 9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(cover.getPath());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // headUrl is private, so it is read by reflection; it points under the server's /files/
        // path once the upload has finished, and only then is the edit sent.
        Field headUrl = EditNoticeActivity.class.getDeclaredField("headUrl");
        headUrl.setAccessible(true);
        await(() -> {
            try {
                return String.valueOf(headUrl.get(edit)).startsWith(s.baseUrl() + "/files/");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        tap(edit, R.id.tv_send);
        await(edit::isFinishing);
        assertEquals("心内科病例讨论会（改期）", s.table("meetings").getJSONObject(0).getString("title"));
        // The stored img must be the uploaded file's URL held in headUrl.
        assertEquals(headUrl.get(edit), s.table("meetings").getJSONObject(0).getString("img"));

        click(mineRv, 0, R.id.tv_right);
        shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_1).performClick();
        // The delete asks for confirmation in a dialog, and tv_insure_tx confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_insure_tx).performClick();
        await(() -> count(mineRv) == 0);
        assertEquals(0, s.table("meetings").length());
        s.stop();
    }

    @Test
    public void hospitalsOfTwoQuickTapsLandOnTheirProvincesAndNationwideDropsTheHospital() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        FbNoticeActivity fb = Robolectric.buildActivity(FbNoticeActivity.class).setup().get();
        ((EditText) fb.findViewById(R.id.et_title)).setText("骨科病例讨论会");
        ((EditText) fb.findViewById(R.id.et_content)).setText("周三上午九点");
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        tap(fb, R.id.rl_fw);
        SelectProvinceHospitalActivity scope = picker(fb, SelectProvinceHospitalActivity.class, started);
        RecyclerView provinces = scope.findViewById(R.id.rv_datalist);
        await(() -> count(provinces) == 2);
        // both provinces tapped before either list has come (the main looper not run between)
        for (int i = 0; i < 2; i++) {
            row(provinces, i).findViewById(R.id.ll_root).performClick();
        }
        await(() -> hospitals(provinces, 0).equals("北京协和示范医院,朝阳中心医院")
                && hospitals(provinces, 1).equals("南京鼓楼示范医院,苏州第一人民医院"));
        // The first hospital of the second province is chosen, and the scope then shows just that
        // hospital's name.
        click(hospitalRows(provinces, 1), 0, R.id.rl_root);
        tap(scope, R.id.tv_confirm);
        answer(fb, started[0], scope);
        assertEquals("南京鼓楼示范医院", ((TextView) fb.findViewById(R.id.tv_fw)).getText().toString());

        tap(fb, R.id.rl_zy);
        SelectDepartmentActivity1 subjects = picker(fb, SelectDepartmentActivity1.class, started);
        RecyclerView right = subjects.findViewById(R.id.rv_datalist1);
        await(() -> count(right) == 2);
        // Picks the first subject so the notice has one before it is sent.
        click(right, 0, R.id.ll_bg);
        tap(subjects, R.id.tv_confirm);
        answer(fb, started[0], subjects);

        tap(fb, R.id.rl_fw);
        SelectProvinceHospitalActivity all = picker(fb, SelectProvinceHospitalActivity.class, started);
        // ll_qx selects nationwide scope: the text becomes "全国", and the stored notice has isAll
        // "1" with the earlier hospital name cleared to "".
        tap(all, R.id.ll_qx);
        tap(all, R.id.tv_confirm);
        answer(fb, started[0], all);
        assertEquals("全国", ((TextView) fb.findViewById(R.id.tv_fw)).getText().toString());
        tap(fb, R.id.tv_send);
        await(fb::isFinishing);
        JSONObject meeting = s.table("meetings").getJSONObject(0);
        assertEquals("1", meeting.getString("isAll"));
        assertEquals("", meeting.getString("hospitalName"));
        s.stop();
    }

    @Test
    public void failedLoadMoreOfEitherNoticeListIsAskedAgain() throws Exception {
        BackendServer s = TestSupport.backend();
        JSONObject me = s.table("doctors").getJSONObject(0);
        TestSupport.signIn(s, me);
        // Twelve of the doctor's own meetings fill a first page of ten with two left over, in both
        // the all-notice list and the doctor's own list.
        for (int i = 0; i < 12; i++) {
            s.table("meetings").put(new JSONObject().put("id", "m" + i).put("userId", me.getString("id"))
                    .put("title", "会议" + i).put("content", "内容").put("img", "").put("createDate", "1765785600000"));
        }
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView listRv = list.findViewById(R.id.rv_datalist);
        await(() -> count(listRv) == 10);
        // Each list is put through the same failed-load check, against its own endpoint path.
        TestSupport.failedLoadsStopAndGiveThePageBack(s, list.findViewById(R.id.srl_control), "doctor/circle/meetingList");

        MyNoticeListActivity mine = Robolectric.buildActivity(MyNoticeListActivity.class).setup().get();
        RecyclerView mineRv = mine.findViewById(R.id.rv_datalist);
        await(() -> count(mineRv) == 10);
        TestSupport.failedLoadsStopAndGiveThePageBack(s, mine.findViewById(R.id.srl_control), "doctor/circle/myMeetingList");
        s.stop();
    }

    /**
     * A province's hospitals are a nested RecyclerView inside that province's row, so the row is
     * laid out first.
     */
    private static RecyclerView hospitalRows(RecyclerView provinces, int position) {
        return row(provinces, position).findViewById(R.id.rv_hospitallist);
    }

    /**
     * Names are read from the adapter's data and comma-joined, so the check does not wait for the
     * nested list to be laid out.
     */
    private static String hospitals(RecyclerView provinces, int position) {
        List<String> names = new ArrayList<>();
        for (Hospital h : ((HospitalAdapter) hospitalRows(provinces, position).getAdapter()).getData()) {
            names.add(h.getName());
        }
        return String.join(",", names);
    }
}
