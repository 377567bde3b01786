/*
 * Drives code login against the local backend: from a signed-out splash screen to
 * LoginCodeActivity, then requests an SMS code that the server records. The code is typed back,
 * and the flow must land on MainActivity with the login flag, token and userId saved through
 * SPUtils. A second test checks the screen's phone checks and a code the server refuses. The
 * backend is made before each test and stopped after it.
 */
package com.garriro.wxldoctor.user;

import static com.garriro.wxldoctor.user.Screens.click;
import static com.garriro.wxldoctor.user.Screens.clickNow;
import static com.garriro.wxldoctor.user.Screens.next;
import static com.garriro.wxldoctor.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.SplashActivity;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.user.activity.LoginCodeActivity;
import com.garriro.wxldoctor.util.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedOutStartLogsInWithFreshCodeAndOpensMain() throws Exception {
        // The first seeded doctor is the account; its token and id are what the saved values must
        // match.
        JSONObject doctor = server.table("doctors").getJSONObject(0);
        String phone = doctor.getString("phoneNo");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of virtual time are run so the splash screen can move on before the next
        // activity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginCodeActivity login = next(splash, LoginCodeActivity.class);

        type(login, R.id.et_phone, phone);
        clickNow(login, R.id.btn_yzm);
        // The server records the code it sends per phone, so the test reads it back instead of
        // guessing it.
        TestSupport.await(() -> server.smsCode(phone) != null);
        type(login, R.id.et_yzm, server.smsCode(phone));
        click(login, R.id.tv_send);
        // The screen finishes only once login has gone through, so the test waits for isFinishing
        // before looking for MainActivity.
        TestSupport.await(login::isFinishing);

        next(login, MainActivity.class);
        assertTrue(SPUtils.getIsLogin(login));
        assertEquals(doctor.getString("token"), SPUtils.getString("token"));
        assertEquals(doctor.getString("id"), SPUtils.getString("userId"));
    }

    @Test
    public void emptyShortPhoneAndWrongCodeEachGiveTheirMessage() throws Exception {
        String phone = server.table("doctors").getJSONObject(0).getString("phoneNo");
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        click(login, R.id.tv_send);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Dropping the first digit gives a number one digit short, which the code button must
        // reject with the format message.
        type(login, R.id.et_phone, phone.substring(1));
        clickNow(login, R.id.btn_yzm);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, phone);
        clickNow(login, R.id.btn_yzm);
        TestSupport.await(() -> server.smsCode(phone) != null);
        // Picks a code different from the server's: "111111" when the real one happens to be
        // "000000", otherwise "000000", so the wrong code is never right by chance.
        type(login, R.id.et_yzm, "000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        click(login, R.id.tv_send);
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the screen open and the login flag unset.
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getIsLogin(login));
    }
}
