/*
 * Walks a new phone through sign-up against the local backend: phone and SMS code with the
 * agreement box, then three photo-proof screens, then the base-info form with its pickers, then
 * the success screen. The stored doctor row is checked field by field, and the saved token must
 * match it. MainActivity and WdrzActivity are then opened to see the new account's number, zero
 * score and pending review. Sending new ID-card photos from there must store new files and put the
 * status back to "0". The second test checks that a taken phone is refused without adding a row.
 */
package com.garriro.wxldoctor.user;

import static com.garriro.wxldoctor.user.Screens.click;
import static com.garriro.wxldoctor.user.Screens.clickNow;
import static com.garriro.wxldoctor.user.Screens.next;
import static com.garriro.wxldoctor.user.Screens.pickFrom;
import static com.garriro.wxldoctor.user.Screens.pickImage;
import static com.garriro.wxldoctor.user.Screens.pickInDialog;
import static com.garriro.wxldoctor.user.Screens.settle;
import static com.garriro.wxldoctor.user.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxldoctor.mine.activity.ProtocolActivity;
import com.garriro.wxldoctor.mine.activity.WdrzActivity;
import com.garriro.wxldoctor.user.activity.BaseInfofillinActivity;
import com.garriro.wxldoctor.user.activity.CodeYzActivity;
import com.garriro.wxldoctor.user.activity.CodeYzActivity1;
import com.garriro.wxldoctor.user.activity.CodeYzActivity2;
import com.garriro.wxldoctor.user.activity.InfoSuccessActivity;
import com.garriro.wxldoctor.user.activity.LoginCodeActivity;
import com.garriro.wxldoctor.user.activity.RegisterActivity;
import com.garriro.wxldoctor.user.activity.RegisterXzActivity;
import com.garriro.wxldoctor.user.activity.YySelectActivity;
import com.garriro.wxldoctor.util.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Picks both sides of the ID card and sends them. */
    private static void sendIdCard(CodeYzActivity idCard) throws Exception {
        clickNow(idCard, R.id.iv_codez);
        pickImage(idCard);
        clickNow(idCard, R.id.iv_codef);
        pickImage(idCard);
        click(idCard, R.id.tv_send);
        settle();
    }

    @Test
    public void newPhoneRegistersPassesThreeVerificationsAndInfoFormAndEndsLoggedIn() throws Exception {
        // A phone not taken from the seed table, unlike the one the refusal test below uses.
        String phone = "13912345678";
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        clickNow(register, R.id.btn_yzm);
        TestSupport.await(() -> server.smsCode(phone) != null);
        type(register, R.id.et_yzm, server.smsCode(phone));
        // The first send, with the agreement box unticked, must be stopped with the agreement
        // message.
        click(register, R.id.tv_send);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(register, R.id.tv_user_pact);
        ProtocolActivity pact = next(register, ProtocolActivity.class);
        settle();
        // The protocol page must show the content of the server's type "1" protocol verbatim.
        assertEquals(BackendServer.find(server.table("protocols"), "type", "1").getString("content"),
                ((TextView) pact.findViewById(R.id.tv_content)).getText().toString());
        // Ticking cb_agree after the protocol page lets the second send through.
        click(register, R.id.cb_agree);
        click(register, R.id.tv_send);
        settle();

        RegisterXzActivity xz = next(register, RegisterXzActivity.class);
        click(xz, R.id.tv_send);
        CodeYzActivity idCard = next(xz, CodeYzActivity.class);
        sendIdCard(idCard);
        CodeYzActivity1 jobCard = next(idCard, CodeYzActivity1.class);
        // A send before any photo is picked is refused with the licence message; picking one and
        // sending again moves on.
        click(jobCard, R.id.tv_send);
        assertEquals("请上传医师执业证证明", ShadowToast.getTextOfLatestToast());
        clickNow(jobCard, R.id.iv_code);
        pickImage(jobCard);
        click(jobCard, R.id.tv_send);
        settle();
        CodeYzActivity2 cert = next(jobCard, CodeYzActivity2.class);
        clickNow(cert, R.id.iv_code);
        pickImage(cert);
        click(cert, R.id.tv_send);
        settle();

        BaseInfofillinActivity info = next(cert, BaseInfofillinActivity.class);
        type(info, R.id.et_name, "李华");
        click(info, R.id.ll_sex);
        // The second entry of the sex dialog; the stored row later shows sex "2".
        pickInDialog(1);
        click(info, R.id.ll_yy);
        // pickFrom takes the picker activity and the list to pick from. Hospital row 0 and
        // department row 0 are picked, then subject row 1 from the same department picker.
        pickFrom(info, YySelectActivity.class, R.id.rv_datalist, 0);
        click(info, R.id.ll_ks);
        pickFrom(info, SelectDepartmentActivity.class, R.id.rv_datalist1, 0);
        click(info, R.id.ll_zy);
        pickFrom(info, SelectDepartmentActivity.class, R.id.rv_datalist1, 1);
        click(info, R.id.ll_zc);
        // settle runs before each of these two dialog picks, unlike the sex dialog, so the dialog
        // is up when pickInDialog is called.
        settle();
        pickInDialog(0);
        click(info, R.id.ll_zw);
        settle();
        pickInDialog(0);
        assertEquals("心血管内科", ((TextView) info.findViewById(R.id.tv_ks)).getText().toString());
        click(info, R.id.tv_send);
        settle();

        InfoSuccessActivity done = next(info, InfoSuccessActivity.class);
        settle();
        click(done, R.id.tv_kefu);
        assertEquals("tel:4008001234", shadowOf(done).getNextStartedActivity().getDataString());

        JSONObject row = BackendServer.find(server.table("doctors"), "phoneNo", phone);
        assertEquals("0", row.getString("status"));
        // The fields are joined with spaces so one comparison covers name, sex, hospital,
        // department, subject, title and duty.
        assertEquals("李华 2 北京协和示范医院 心血管内科 s2 主任医师 科室主任", row.getString("realName") + " " + row.getString("sex")
                + " " + row.getString("hospitalName") + " " + row.getString("departmentName") + " " + row.getString("subjectId")
                + " " + row.getString("titleName") + " " + row.getString("dutyName"));
        // Each of the four photo URLs must point under the server's /files/ path, which shows
        // every upload was stored.
        for (String url : new String[]{"idCardFrontUrl", "idCardRearUrl", "jobCardUrl", "practCertifyUrl"}) {
            assertTrue(url, row.getString(url).startsWith(server.baseUrl() + "/files/"));
        }
        // Registration ends logged in: the login flag is set and the saved token equals the stored
        // row's.
        assertTrue(SPUtils.getIsLogin(done));
        assertEquals(row.getString("token"), SPUtils.getString("token"));

        // the new doctor has a 杏林号 of its own and zero counts on the Mine tab
        assertEquals(1, BackendServer.where(server.table("doctors"), "xlNo", row.getString("xlNo")).length());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        // optString reads the row's current number, so the Mine tab label must match it exactly.
        TestSupport.await(() -> ("杏林号：" + row.optString("xlNo")).equals(((TextView) main.findViewById(R.id.tv_jkno)).getText().toString()));
        assertEquals("0分", ((TextView) main.findViewById(R.id.tv_myd)).getText().toString());
        // 我的认证 waits for review; new ID-card photos sent from there are stored and wait for review again
        WdrzActivity wdrz = Robolectric.buildActivity(WdrzActivity.class).setup().get();
        TestSupport.await(() -> "审核状态：待审核".equals(((TextView) wdrz.findViewById(R.id.tv_zt)).getText().toString()));
        String front = row.getString("idCardFrontUrl");
        // The status is set to "1" on the server row, so a later "0" can only come from the new
        // upload.
        row.put("status", "1");
        click(wdrz, R.id.tv_sfz);
        CodeYzActivity update = next(wdrz, CodeYzActivity.class);
        sendIdCard(update);
        // Opened from WdrzActivity, the update screen must be finishing after the send.
        assertTrue(update.isFinishing());
        // A changed front URL shows that a new file was stored for that side.
        assertNotEquals(front, row.getString("idCardFrontUrl"));
        assertEquals("0", row.getString("status"));
    }

    @Test
    public void registeredPhoneIsRefusedAndNoAccountIsAdded() throws Exception {
        String phone = server.table("doctors").getJSONObject(0).getString("phoneNo");
        // The row count before the attempt; it must be unchanged at the end.
        int accounts = server.table("doctors").length();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, phone);
        clickNow(register, R.id.btn_yzm);
        TestSupport.await(() -> server.smsCode(phone) != null);
        type(register, R.id.et_yzm, server.smsCode(phone));
        click(register, R.id.cb_agree);
        click(register, R.id.tv_send);
        settle();
        // The refusal shows this toast, leaves no dialog showing and starts no next screen.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(accounts, server.table("doctors").length());
    }
}
