/*
 * Exercises circle posts against an in-process BackendServer, checking each step against the
 * server's tables. The first test composes a post with two picked images, sees it in the circle
 * list, then likes and collects it. It opens it from the collections screen, undoes both marks
 * there, and deletes it. Screens are built one after another with Robolectric, and
 * CircleSupport.next picks up the activity a click started. The second test seeds twelve posts to
 * check that two long posts expand independently and that failed load-mores recover on both the
 * circle list and my-posts.
 */
package com.garriro.wxldoctor.circle;

import static com.garriro.wxldoctor.circle.CircleSupport.await;
import static com.garriro.wxldoctor.circle.CircleSupport.click;
import static com.garriro.wxldoctor.circle.CircleSupport.count;
import static com.garriro.wxldoctor.circle.CircleSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.circle.activity.AddXlqActivity;
import com.garriro.wxldoctor.circle.activity.MyXlqListActivity;
import com.garriro.wxldoctor.circle.activity.XlqDetailsActivity;
import com.garriro.wxldoctor.circle.activity.XlqListActivity1;
import com.garriro.wxldoctor.circle.yxk.activity.YxkDetailsActivity;
import com.garriro.wxldoctor.mine.activity.CollectionActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class XlqTest {

    @Test
    public void postWithTwoImagesIsListedLikedCollectedAndDeleted() throws Exception {
        BackendServer s = TestSupport.backend();
        TestSupport.signIn(s, s.table("doctors").getJSONObject(0));
        // the picker asks for these first; granted, the next screen started is the picker itself
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);

        // my posts -> 发布 -> pick two images, write, send
        MyXlqListActivity mine = Robolectric.buildActivity(MyXlqListActivity.class).setup().get();
        mine.findViewById(R.id.tv_add).performClick();
        AddXlqActivity add = CircleSupport.next(mine, AddXlqActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("病例分享：房颤");
        click(add.findViewById(R.id.rv_image), 0, R.id.image);
        // Clicking cell 0 of the empty image grid starts the picker for a result. Its intent is
        // kept so the result can be delivered back to that same request.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("xlq", ".jpg");
            // Each temp file gets a different last byte, so the two picks are distinct non-empty
            // files.
            Files.write(f.toPath(), new byte[]{1, 2, (byte) i});
            LocalMedia m = new LocalMedia();
            m.setRealPath(f.getPath());
            picked.add(m);
        }
        // PictureSelector.putIntentResult packs the picked list into a result intent, which is
        // delivered as if the picker had returned RESULT_OK.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Three cells: the two picked images plus one more, as cell 0 was before anything was
        // picked.
        assertEquals(3, count(add.findViewById(R.id.rv_image)));
        add.findViewById(R.id.tv_send).performClick();
        // Sending is asynchronous. The screen finishing marks the upload as done before the toast
        // and the posts table are read.
        await(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONArray posts = s.table("posts");
        assertEquals(1, posts.length());
        // The post keeps its images as one comma-separated img string, so splitting gives one
        // entry per upload.
        assertEquals(2, posts.getJSONObject(0).getString("img").split(",").length);

        // the circle's list shows the post with both images
        XlqListActivity1 list = Robolectric.buildActivity(XlqListActivity1.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_data);
        await(() -> count(rv) == 1);
        click(rv, 0, R.id.tv_name);
        // Each list row has its own nested image grid, which must show both images.
        assertEquals(2, count(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_data)));

        // from my posts: like, collect, delete
        MyXlqListActivity mine2 = Robolectric.buildActivity(MyXlqListActivity.class).setup().get();
        RecyclerView rv2 = mine2.findViewById(R.id.rv_data);
        await(() -> count(rv2) == 1);
        click(rv2, 0, R.id.ll_root);
        XlqDetailsActivity detail = CircleSupport.next(mine2, XlqDetailsActivity.class);
        detail.findViewById(R.id.tv_zan).performClick();
        await(() -> s.table("likes").length() == 1);
        detail.findViewById(R.id.tv_sc).performClick();
        await(() -> s.table("collects").length() == 1);
        // The collect record points back at the post through infoId.
        assertEquals(posts.getJSONObject(0).getString("id"), s.table("collects").getJSONObject(0).getString("infoId"));
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView collected = collections.findViewById(R.id.rv_datalist);
        await(() -> count(collected) == 1);
        click(collected, 0, R.id.tv_content);
        assertEquals("病例分享：房颤", ((TextView) collected.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_content)).getText().toString());
        // opened from there: the post's text; its collect and like undone on that page
        click(collected, 0, R.id.ll_root);
        YxkDetailsActivity opened = CircleSupport.next(collections, YxkDetailsActivity.class);
        WebView web = opened.findViewById(R.id.webview);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The shadow WebView records the URL without fetching it, so the page is requested
        // directly to check that the post's text is in it.
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
        assertTrue(page.contains("病例分享：房颤"));
        // The await below rereads this same object, so it relies on the server changing its stored
        // rows in place. The count of 1 is the collect made on the details screen above.
        JSONObject post = s.table("posts").getJSONObject(0);
        assertEquals("1", post.optString("collectCount"));
        CircleSupport.tap(opened, R.id.ll_sc);
        CircleSupport.tap(opened, R.id.ll_dz);
        // the server drops the mark before it counts down, so the counts are what is waited for
        await(() -> "0".equals(post.optString("collectCount")) && "0".equals(post.optString("giveCount")));
        assertEquals(0, s.table("collects").length());
        assertEquals(0, s.table("likes").length());

        // The details screen opened earlier is still alive. Deleting asks for confirmation in a
        // dialog, and tv_insure_tx confirms it.
        detail.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_insure_tx).performClick();
        await(detail::isFinishing);
        assertEquals(0, s.table("posts").length());
        s.stop();
    }

    @Test
    public void longPostsExpandEachOnTheirOwnAndFailedLoadMoresAreAskedAgain() throws Exception {
        BackendServer s = TestSupport.backend();
        JSONObject me = s.table("doctors").getJSONObject(0);
        TestSupport.signIn(s, me);
        JSONArray posts = s.table("posts");
        String longText = "房颤患者抗凝治疗的随访体会，出血风险需要逐项评估。".repeat(5);
        // the list shows the newest first, so the two long posts added last are its first rows
        for (int i = 0; i < 12; i++) {
            // Twelve posts by the signed-in doctor: ten short ones, then two repeating longText.
            // With ten rows to a page, the first load shows ten and leaves two for page two.
            posts.put(new JSONObject().put("id", "x" + i).put("userDoctorId", me.getString("id")).put("realName", "张明")
                    .put("content", i < 10 ? "病例" + i : longText).put("img", "").put("releaseDate", "1765785600000"));
        }
        XlqListActivity1 list = Robolectric.buildActivity(XlqListActivity1.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_data);
        await(() -> count(rv) == 10);
        // Both long rows are expanded. Each must then show 收起 and its full text, so one row's
        // state does not leak into the other.
        click(rv, 0, R.id.tv_open);
        click(rv, 1, R.id.tv_open);
        for (int i = 0; i < 2; i++) {
            assertEquals("收起", ((TextView) row(rv, i).findViewById(R.id.tv_open)).getText().toString());
            assertEquals(longText, ((TextView) row(rv, i).findViewById(R.id.tv_content)).getText().toString());
        }
        TestSupport.failedLoadsStopAndGiveThePageBack(s, list.findViewById(R.id.srl_control), "doctor/circle/xlCircleList");

        // The same posts belong to the signed-in doctor, so my-posts also fills a page of ten and
        // has a second page for its own failed-load check.
        MyXlqListActivity mine = Robolectric.buildActivity(MyXlqListActivity.class).setup().get();
        RecyclerView mineRv = mine.findViewById(R.id.rv_data);
        await(() -> count(mineRv) == 10);
        TestSupport.failedLoadsStopAndGiveThePageBack(s, mine.findViewById(R.id.srl_control), "doctor/circle/myXlCircleList");
        s.stop();
    }
}
