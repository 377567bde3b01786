/*
 * Follows the forgotten-password path: from the login screen to RetrievePwdActivity, where the
 * recorded SMS code is typed back. It then moves to SettingPwdActivity, whose length and match
 * checks are tried before a valid password is sent. The server's passwords table and the doctor
 * row are checked afterwards. The second test swaps the OkHttpUtils client for one whose
 * interceptor always throws, so the code request fails and its message reaches a toast.
 */
package com.garriro.wxldoctor.user;

import static com.garriro.wxldoctor.user.Screens.click;
import static com.garriro.wxldoctor.user.Screens.clickNow;
import static com.garriro.wxldoctor.user.Screens.next;
import static com.garriro.wxldoctor.user.Screens.settle;
import static com.garriro.wxldoctor.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.user.activity.LoginCodeActivity;
import com.garriro.wxldoctor.user.activity.RetrievePwdActivity;
import com.garriro.wxldoctor.user.activity.SettingPwdActivity;

import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.BackendServer;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest {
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
    public void codeVerifiedPhoneSetsANewPasswordThatTheServerStores() throws Exception {
        // The second seeded doctor; this same JSONObject is checked for setPassword at the end, so
        // the server must update the row object it holds.
        JSONObject doctor = server.table("doctors").getJSONObject(1);
        String phone = doctor.getString("phoneNo");
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        click(login, R.id.tv_forget);
        RetrievePwdActivity retrieve = next(login, RetrievePwdActivity.class);
        type(retrieve, R.id.et_phone, phone);
        clickNow(retrieve, R.id.btn_yzm);
        TestSupport.await(() -> server.smsCode(phone) != null);
        type(retrieve, R.id.et_yzm, server.smsCode(phone));
        click(retrieve, R.id.tv_send);
        settle();

        SettingPwdActivity setting = next(retrieve, SettingPwdActivity.class);
        // "abc12" has five characters, one short of the 6 to 18 range, so the length message
        // shows.
        type(setting, R.id.et_pwd, "abc12");
        click(setting, R.id.tv_send);
        assertEquals("请输入6-18位密码", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.et_pwd, "abc123");
        // Six characters pass the length check, but the confirmation differs in its last
        // character, which gives the mismatch message.
        type(setting, R.id.et_pwd1, "abc124");
        click(setting, R.id.tv_send);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.et_pwd1, "abc123");
        click(setting, R.id.tv_send);
        settle();

        assertTrue(setting.isFinishing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The password is stored as typed, under the doctor's phone number.
        assertEquals("abc123", BackendServer.find(server.table("passwords"), "phoneNo", phone).getString("password"));
        assertTrue(doctor.getBoolean("setPassword"));
    }

    @Test
    public void failedCodeRequestShowsItsMessageAndNoDialogStays() throws Exception {
        // Every request through this client throws an IOException before reaching the server, so
        // the code request fails at once.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("网络不可用");
        }).build());
        RetrievePwdActivity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        type(retrieve, R.id.et_phone, server.table("doctors").getJSONObject(1).getString("phoneNo"));
        clickNow(retrieve, R.id.btn_yzm);
        settle();
        // The toast shows the exception's toString, that is, the class name followed by the
        // message.
        assertEquals("java.io.IOException: 网络不可用", ShadowToast.getTextOfLatestToast());
        // getLatestDialog is the dialog shown for the request; it must be closed once the error is
        // handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
