/*
 * Robolectric tests of CollectionActivity. The first adds one collect record through
 * ApiHelper.generalApi and waits for success. It then checks that the list shows the content and
 * that a click opens YxkDetailsActivity with the infoId. The second seeds eleven collects for
 * doctor 1 and runs TestSupport's shared checks for paging after a return and for failed loads on
 * the list endpoint.
 */
package com.garriro.wxldoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.circle.yxk.activity.YxkDetailsActivity;
import com.garriro.wxldoctor.mine.activity.CollectionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void collectedPostIsListedAndOpens() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // what the Circle tab sends when a post is collected
        boolean[] done = {false};
        ApiHelper.generalApi("https://www.clinic.example/app-api/api/app/doctor/circle/addCollect",
                new JSONObject().put("userId", "1").put("infoId", "77").put("infoType", "3").put("content", "病例分享：房颤").put("doctorName", ""),
                new JsonCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        done[0] = true;
                    }

                    // Errors and other statuses are ignored, so a failed call leaves done false
                    // and the await below never sees success.
                    @Override
                    public void onError(Call call, Exception e, JSONObject response) {
                    }

                    @Override
                    public void onOtherStatus(int code, JSONObject response) {
                    }
                });
        TestSupport.await(() -> done[0]);

        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_datalist);
        // Two seconds of main-looper time run posted and delayed work before the row count is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.await(() -> list.getChildCount() == 1);
        assertEquals("病例分享：房颤", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YxkDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details intent carries the collected infoId "77" as its id extra.
        assertEquals("77", next.getStringExtra("id"));
        server.stop();
    }

    @Test
    public void pagingGoesOnAfterAReturnAndFailedLoads() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // Eleven rows, one more than the 10 passed to the paging check, all owned by doctor 1 with
        // infoType "3".
        for (int i = 0; i < 11; i++) {
            server.table("collects").put(new JSONObject().put("id", "c" + i).put("userId", "1").put("infoId", "" + i)
                    .put("infoType", "3").put("content", "帖子" + i).put("collectDate", "1765000000000"));
        }
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_datalist);
        SmartRefreshLayout srl = controller.get().findViewById(R.id.srl_control);
        TestSupport.pagingGoesOnAfterAReturn(controller, list, srl, 10);

        // The same refresh layout is then used to check failed loads on the collect-list endpoint.
        TestSupport.failedLoadsStopAndGiveThePageBack(server, srl, "doctor/circle/myCollectList");
        server.stop();
    }
}
