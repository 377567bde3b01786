/*
 * Robolectric tests of account screens: a phone change verified by codes to both the old and the
 * new number, code requests that fail, a password set through a code and then changed, and logout.
 * The helpers code and changePassword drive one screen step each and are shared by the tests.
 * Every test except logout builds its own server, signs in before creating any activity and stops
 * the server at the end. The logout test relies only on the stored login flag.
 */
package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garriro.wxldoctor.App;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.AccountActivity;
import com.garriro.wxldoctor.mine.activity.NewPhoneActivity;
import com.garriro.wxldoctor.mine.activity.PhoneActivity;
import com.garriro.wxldoctor.mine.activity.SettingActivity;
import com.garriro.wxldoctor.mine.activity.UpdatePhoneActivity;
import com.garriro.wxldoctor.user.activity.LoginCodeActivity;
import com.garriro.wxldoctor.user.activity.SettingPwdActivity;
import com.garriro.wxldoctor.user.activity.UpdatePwdActivity;
import com.garriro.wxldoctor.user.activity.UpdatePwdPhoneCodeActivity;
import com.garriro.wxldoctor.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for a code on the screen and types the one the server sent (codes are one per second). */
    private static void code(BackendServer server, android.app.Activity a, String phone) throws Exception {
        // 1100 ms keeps each code request more than a second after the one before it in the same
        // test.
        Thread.sleep(1100);
        click(a, R.id.btn_yzm);
        // The code reaches the test only through the server, so this polls until smsCode has one
        // for the phone, then reads it again to type it.
        TestSupport.await(() -> server.smsCode(phone) != null);
        type(a, R.id.et_yzm, server.smsCode(phone));
    }

    /** Changes the password abc123 to xyz789 on 修改密码; the server keeps it for the phone. */
    private static void changePassword(BackendServer server, String phone) throws Exception {
        UpdatePwdActivity change = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(change, R.id.et_oldPwd, "abc123");
        type(change, R.id.et_pwd, "xyz789");
        type(change, R.id.et_pwd1, "xyz789");
        click(change, R.id.tv_send);
        TestSupport.await(change::isFinishing);
        // Reading the passwords table by phone proves that the new password is stored under that
        // number.
        assertEquals("xyz789", BackendServer.find(server.table("passwords"), "phoneNo", phone).getString("password"));
    }

    @Test
    public void phoneChangeWithTheSentCodesMovesTheLogin() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject me = TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // Gives doctor 1's phone an old password of abc123, which changePassword must match after
        // the number has moved.
        server.table("passwords").put(new JSONObject().put("phoneNo", "13800000001").put("password", "abc123"));
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        click(phone, R.id.tv_send);
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(UpdatePhoneActivity.class.getName(), next.getComponent().getClassName());
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, next).setup().get();
        code(server, update, "13800000001");
        click(update, R.id.tv_send);
        // Verifying the old number finishes UpdatePhoneActivity, and the NewPhoneActivity it
        // started is read just below.
        TestSupport.await(update::isFinishing);

        Intent second = shadowOf(update).getNextStartedActivity();
        assertEquals(NewPhoneActivity.class.getName(), second.getComponent().getClassName());
        NewPhoneActivity newPhone = Robolectric.buildActivity(NewPhoneActivity.class, second).setup().get();
        type(newPhone, R.id.et_phone, "13900000009");
        code(server, newPhone, "13900000009");
        click(newPhone, R.id.tv_send);
        TestSupport.await(newPhone::isFinishing);
        // me is the row signIn returned; its phoneNo must now be the new number.
        assertEquals("13900000009", me.getString("phoneNo"));
        // the stored account follows: 手机号 shows the new number
        PhoneActivity after = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        assertEquals("你的手机号：13900000009", ((TextView) after.findViewById(R.id.tv_phone)).getText().toString());
        // the password set before the change is still the account's
        changePassword(server, "13900000009");
        server.stop();
    }

    @Test
    public void failedCodeRequestsLeaveNoDialog() throws Exception {
        BackendServer server = TestSupport.backend();
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // Every getCode call now fails with status 500 and this message, so the requests on both
        // screens fail.
        server.on("doctor/user/getCode", call -> BackendServer.fail(500, "短信发送失败"));
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        Thread.sleep(1100);
        click(update, R.id.btn_yzm);
        // One toast per failed request, so the count reaches 1 here and 2 below, and the latest
        // dialog must be gone after each.
        TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        NewPhoneActivity newPhone = Robolectric.buildActivity(NewPhoneActivity.class).setup().get();
        // The new-number screen needs a typed phone before it can ask for a code.
        type(newPhone, R.id.et_phone, "13900000009");
        Thread.sleep(1100);
        click(newPhone, R.id.btn_yzm);
        TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("短信发送失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.stop();
    }

    @Test
    public void passwordIsSetByCodeThenChanged() throws Exception {
        BackendServer server = TestSupport.backend();
        // Doctor 2 is signed in; the code and password below use phone 13800000002.
        TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "2"));
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account, R.id.rl_pwd);
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(UpdatePwdPhoneCodeActivity.class.getName(), next.getComponent().getClassName());
        UpdatePwdPhoneCodeActivity codeScreen = Robolectric.buildActivity(UpdatePwdPhoneCodeActivity.class, next).setup().get();
        code(server, codeScreen, "13800000002");
        click(codeScreen, R.id.tv_send);
        // Here success is seen as a started activity, not as the screen finishing, so the test
        // polls the shadow for it.
        TestSupport.await(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        SettingPwdActivity setting = Robolectric.buildActivity(SettingPwdActivity.class, shadowOf(codeScreen).getNextStartedActivity()).setup().get();
        type(setting, R.id.et_pwd, "abc123");
        type(setting, R.id.et_pwd1, "abc123");
        click(setting, R.id.tv_send);
        TestSupport.await(setting::isFinishing);
        // abc123 is the old password that changePassword expects next.
        assertEquals("abc123", BackendServer.find(server.table("passwords"), "phoneNo", "13800000002").getString("password"));

        changePassword(server, "13800000002");
        server.stop();
    }

    @Test
    public void logoutLandsOnTheLoginScreen() throws Exception {
        // Only the is_login flag is set before SettingActivity opens.
        SPUtils.setBoolean(App.getInstance(), "is_login", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_outlogin);
        // Confirming the logout dialog must start LoginCodeActivity and clear the flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_insure_tx).performClick();
        assertEquals(LoginCodeActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtils.getIsLogin(App.getInstance()));
    }
}
