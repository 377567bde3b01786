/*
 * Opens ImMsgListActivity with a searchType and imNo against the local backend after signing in,
 * and checks what its RecyclerView holds. The system list must show 10 items on the first page and
 * 12 after one load-more, after which autoLoadMore returns false. The order list shows 3 items
 * whose first row carries fields from the item's content. Rows are checked by creating and binding
 * a view holder for position 0 directly, without a layout pass. The last test makes load-more
 * requests fail and checks the error toast and an unchanged count of 10.
 */
package com.garriro.wxldoctor.tuikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.activity.ImMsgListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** The IM push-message list pages through the server's items, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ImMsgPushTest {

    /**
     * Passes searchType and imNo as intent extras. setup takes the activity through create, start
     * and resume before the caller reads its views.
     */
    private ImMsgListActivity open(String searchType, String imNo) {
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        bundle.putString("imNo", imNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImMsgListActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(ImMsgListActivity.class, intent).setup().get();
    }

    /** Lets the refresh layout's animations run their course. */
    private static void settle() {
        // Advances the paused main looper by three seconds of virtual time, running the posted and
        // delayed tasks due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void systemMessagesPageThroughTheServersItems() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        ImMsgListActivity activity = open("0", "administrator");
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.tv_titles)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_datalist);
        // The first page arrives asynchronously; waiting for exactly 10 fixes the size of that
        // page.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_control);
        settle();
        // Settling before the call lets the first load's animation end; settling after it lets the
        // load-more start.
        refresh.autoLoadMore();
        settle();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        // A false return shows no further load-more was started once all 12 items were shown.
        assertFalse(refresh.autoLoadMore());

        // Position 0 is bound with view type 0; the first item must be the maintenance notice with
        // row_item2 hidden.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("系统维护公告", ((TextView) first.itemView.findViewById(R.id.id_titles)).getText().toString());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.row_item2).getVisibility());
        server.stop();
    }

    @Test
    public void orderMessagesShowTheOrderOfTheirContent() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        ImMsgListActivity activity = open("3", "order_notice");
        RecyclerView list = activity.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        // The three fields come from the first item's content: its order number, its type and the
        // doctor's name.
        assertEquals("WX202512010003", ((TextView) first.itemView.findViewById(R.id.id_text1)).getText().toString());
        assertEquals("出诊会诊", ((TextView) first.itemView.findViewById(R.id.id_text4)).getText().toString());
        assertEquals("张明医生", ((TextView) first.itemView.findViewById(R.id.id_text2)).getText().toString());
        server.stop();
    }

    @Test
    public void aFailedLoadMoreStopsItsSpinnerAndAsksForTheSamePageAgain() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        ImMsgListActivity activity = open("0", "administrator");
        RecyclerView list = activity.findViewById(R.id.rv_datalist);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        settle();
        // the answers to every first request of the page come in
        long until = System.currentTimeMillis() + 500;
        TestSupport.await(() -> System.currentTimeMillis() > until);
        // The shared helper gets the server, the refresh layout and the endpoint path of the list
        // requests.
        TestSupport.failedLoadsStopAndGiveThePageBack(server, activity.findViewById(R.id.srl_control), "doctor/msg/getImMsgList");
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        // The failed load adds nothing, so the list keeps the first page's 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        server.stop();
    }
}
