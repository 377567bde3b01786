/*
 * Holds shared helpers for Robolectric tests that talk to a BackendServer. backend must run first
 * in each test: it resets click-guard state kept in static library fields and points OkHttpUtils
 * at the new server. The other helpers drive the main looper by hand, so callbacks posted by
 * answers run only inside await or idleFor. The list helpers assert paging and failure behaviour
 * that any list screen with a SmartRefreshLayout is expected to share.
 */
package com.garriro.wxldoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in for a test, waiting on the main looper for its answers, and a list's paging and failed loads. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts a fresh server and points the app's OkHttpUtils at it. */
    public static BackendServer backend() throws Exception {
        // ButterKnife's click debounce: a static flag, re-enabled by a task posted to a static
        // handler of the looper of the test that loaded the class; start each test with clicks
        // enabled and that handler on this test's looper
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field main = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("MAIN");
        // Unsafe writes the static field directly through its base and offset, which works even
        // where a reflective set would be refused.
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(main), unsafe.staticFieldOffset(main), new android.os.Handler(Looper.getMainLooper()));
        // the picture selector drops a call within a short time of the last one, timed on a clock
        // that starts again with each test
        java.lang.reflect.Field lastClick = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // A last call time of 0 makes the next call count as far from the last one, so it is not
        // dropped.
        lastClick.setLong(null, 0L);
        BackendServer server = BackendServer.start();
        // Every later request through OkHttpUtils goes to this server's client until another test
        // replaces it.
        OkHttpUtils.initClient(server.client());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time because answers arrive in real time; each pass drains
        // the main looper and then sleeps 10 ms so more can arrive.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last drain runs the work posted by the answer that satisfied the condition; await(()
        // -> true) is nothing more than this drain.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a login as the verification screens do, for an account the server knows. */
    public static JSONObject signIn(BackendServer server, JSONObject account) throws Exception {
        server.login(account);
        // The token is read after server.login, so account must hold one by then, or getString
        // throws JSONException.
        SPUtils.saveString("token", account.getString("token"));
        // optString leaves the stored id empty when account has none.
        SPUtils.saveString("userId", account.optString("id"));
        SPUtils.saveString("UserBean", account.toString());
        SPUtils.setBoolean(App.getInstance(), "is_login", true);
        return account;
    }

    /**
     * A list of one full page and one more item: load-more brings the last item and then ends;
     * after leaving and coming back the list starts again at page 1, and the second page loads again.
     */
    public static void pagingGoesOnAfterAReturn(ActivityController<?> controller, RecyclerView list, SmartRefreshLayout srl, int pageSize) {
        // Each idleFor lets the list settle, so the next autoLoadMore is not made while the
        // previous load is still ending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.getAdapter().getItemCount() == pageSize);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A full first page still allows loading more; true means a load started.
        assertTrue(srl.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.getAdapter().getItemCount() == pageSize + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the short last page the list reports no more data, so load-more no longer starts.
        assertFalse(srl.autoLoadMore());

        // Leaving and returning should reload from page 1: with pageSize 10 the count goes 10, 11,
        // back to 10, then 11 again.
        controller.pause().stop().restart().start().resume();
        await(() -> list.getAdapter().getItemCount() == pageSize);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(srl.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.getAdapter().getItemCount() == pageSize + 1);
    }

    /**
     * With the list's path failing, a refresh and two load-mores each end with the indicator
     * stopped; the failed load-more gives its page back, so the next one asks for it again.
     */
    public static void failedLoadsStopAndGiveThePageBack(BackendServer server, SmartRefreshLayout srl, String path) {
        // A thread-safe list, because the handler may record requests off the test thread.
        List<Integer> asked = new CopyOnWriteArrayList<>();
        server.on(path, call -> {
            // some presenters send the page as a string
            asked.add(call.param.optInt("page"));
            return BackendServer.fail(500, "服务器繁忙");
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            // The toast count before the call; one more toast marks the failure as handled.
            int toasts = ShadowToast.shownToastCount();
            // The first pass refreshes and asks for page 1, and the next two load more: the first
            // of those asks for page 2 and fails, and the failed page is given back, so the second
            // asks for page 2 again, which gives [1, 2, 2].
            assertTrue(i == 0 ? srl.autoRefresh() : srl.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> ShadowToast.shownToastCount() > toasts);
            // the header or footer animates its end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // None means neither the header nor the footer is left spinning.
            assertEquals(RefreshState.None, srl.getState());
        }
        assertEquals(List.of(1, 2, 2), asked);
    }
}
