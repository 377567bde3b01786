package com.garriro.wxldoctor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garriro.wxldoctor.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in for a test, and waiting on the main looper for its answers. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts a fresh server and points the app's OkHttpUtils at it. */
    public static BackendServer backend() throws Exception {
        BackendServer server = BackendServer.start();
        OkHttpUtils.initClient(server.client());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a login as the verification screens do, for an account the server knows. */
    public static JSONObject signIn(BackendServer server, JSONObject account) throws Exception {
        server.login(account);
        SPUtils.saveString("token", account.getString("token"));
        SPUtils.saveString("userId", account.optString("id"));
        SPUtils.saveString("UserBean", account.toString());
        SPUtils.setBoolean(App.getInstance(), "is_login", true);
        return account;
    }
}
