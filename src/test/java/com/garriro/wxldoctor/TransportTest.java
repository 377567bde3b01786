/*
 * Checks the request path through ApiHelper.generalApi and JsonCallBack against two handlers: echo
 * returns the sent text and the caller's id, and refuse answers with status 7. recorder writes
 * which callback ran into outcome, and each test waits on the main looper until it is set. A
 * second test shows that a token the server does not know signs the app out.
 */
package com.garriro.wxldoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.util.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    private BackendServer server;
    private final AtomicReference<String> outcome = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        // by echoes the id of the signed-in account, showing that the token reached the handler.
        server.on("test/echo", call -> BackendServer.ok(new JSONObject().put("echo", call.param.optString("text"))
                .put("by", call.user.optString("id"))));
        server.on("test/refuse", call -> BackendServer.fail(7, "refused"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonCallBack recorder() {
        return new JsonCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                // Records only the answer's data member, so the assertion compares exactly what
                // the handler returned.
                outcome.set("success " + data.optJSONObject("data"));
            }

            @Override
            public void onError(Call call, Exception e, JSONObject data) {
                outcome.set("error");
            }

            @Override
            public void onOtherStatus(int status, JSONObject data) {
                outcome.set("other " + status + " " + data.optString("msg"));
            }
        };
    }

    @Test
    public void envelopeWithTokenReachesHandlerAndAnswerReachesOnSuccess() throws Exception {
        TestSupport.signIn(server, new JSONObject().put("id", "d1"));
        ApiHelper.generalApi("https://api.example/app-api/api/app/test/echo", new JSONObject().put("text", "hi"), recorder());
        TestSupport.await(() -> outcome.get() != null);
        assertEquals("success {\"echo\":\"hi\",\"by\":\"d1\"}", outcome.get());

        // A different host and prefix still reaches the refuse handler, as the asserted "other 7
        // refused" shows.
        ApiHelper.generalApi("https://www.clinic.example/vx-lin-api/api/app/test/refuse", new JSONObject(), recorder());
        // Cleared so that await waits for this second answer and not the first one.
        outcome.set(null);
        TestSupport.await(() -> outcome.get() != null);
        // A non-success status goes to onOtherStatus with its code and msg, not to onError.
        assertEquals("other 7 refused", outcome.get());
    }

    @Test
    public void unknownTokenEndsTheLogin() throws Exception {
        SPUtils.setBoolean(App.getInstance(), "is_login", true);
        SPUtils.saveString("token", "stale");
        // The request carries the stale token, which the server has no account for.
        ApiHelper.generalApi("https://api.example/app-api/api/app/test/echo", new JSONObject(), recorder());
        TestSupport.await(() -> !SPUtils.getIsLogin(App.getInstance()));
        // None of the callbacks ran for the unknown token, so outcome stays null.
        assertNull(outcome.get());
        // The stored token is cleared along with the login flag.
        assertEquals("", SPUtils.getString("token"));
    }
}
