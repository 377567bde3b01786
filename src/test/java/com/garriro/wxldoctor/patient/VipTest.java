/*
 * Checks that prices entered in VipSetingDialog reach the backend and come back through VipDialog.
 * Both dialogs are shown over a plain HfSettingActivity and load their plan rows asynchronously,
 * so tests wait for the three rows before touching them. The first test has a too-small price
 * refused, saves a price with three decimals, then opens the offer dialog and checks the shown
 * price and the plan passed to the listener on confirm. The second checks that confirming before
 * the list loads, or with a missing or unparseable price, saves nothing.
 */
package com.garriro.wxldoctor.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.home.bean.DoctorVipConfigDto;
import com.garriro.wxldoctor.mine.activity.HfSettingActivity;
import com.garriro.wxldoctor.msg.bean.PatientBean;
import com.garriro.wxldoctor.view.dialog.VipDialog;
import com.garriro.wxldoctor.view.dialog.VipSetingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.BackendServer;

/** VIP plan prices set in VipSetingDialog are what VipDialog then offers. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private BackendServer server;
    private HfSettingActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(server, server.table("doctors").getJSONObject(0));
        host = Robolectric.buildActivity(HfSettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static EditText price(VipSetingDialog d, int row) {
        // Each child of layout_container is a row LinearLayout with the label at index 0 and the
        // price EditText at index 1.
        return (EditText) ((LinearLayout) ((LinearLayout) d.findViewById(R.id.layout_container)).getChildAt(row)).getChildAt(1);
    }

    @Test
    public void pricesSavedAreOffered() {
        VipSetingDialog set = new VipSetingDialog(host, "VIP套餐设置", "保存", "取消");
        set.show();
        LinearLayout rows = set.findViewById(R.id.layout_container);
        TestSupport.await(() -> rows.getChildCount() == 3);
        assertEquals("月度VIP(30天)", ((TextView) ((LinearLayout) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        // The first plan's seeded price.
        assertEquals("99", price(set, 0).getText().toString());

        // a zero price is refused on the screen and nothing is sent
        price(set, 0).setText("0.001");
        // tv_insure is the confirm button. The refusal shows as a toast and the dialog stays open.
        set.findViewById(R.id.tv_insure).performClick();
        assertEquals("请输入正确的套餐价格", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isShowing());

        // 88.456 comes back later as ¥88.46, rounded to two decimals somewhere between saving and
        // display.
        price(set, 0).setText("88.456");
        set.findViewById(R.id.tv_insure).performClick();
        // The dialog closes only after a successful save.
        TestSupport.await(() -> !set.isShowing());
        assertEquals("保存套餐设置成功！", ShadowToast.getTextOfLatestToast());

        PatientBean patient = new PatientBean();
        // One-element arrays let the anonymous listener record its arguments, since captured
        // locals must be effectively final.
        DoctorVipConfigDto[] chosen = new DoctorVipConfigDto[1];
        PatientBean[] forWhom = new PatientBean[1];
        VipDialog offer = new VipDialog(host, patient);
        offer.setOnItemClickListener(new VipDialog.OnItemClickListener() {
            @Override
            public void insure(DoctorVipConfigDto dto, PatientBean p) {
                chosen[0] = dto;
                forWhom[0] = p;
            }

            @Override
            public void close() {
            }
        });
        offer.show();
        RecyclerView rv = offer.findViewById(R.id.rv_data);
        TestSupport.await(() -> rv.getAdapter() != null);
        // The dialog's RecyclerView is measured and laid out by hand at a width of 1080; without
        // that it has no children for getChildAt to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        assertEquals("¥88.46", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        // Tapping row 1 selects the second plan, and button2 confirms it, calling insure on the
        // listener.
        rv.getChildAt(1).performClick();
        offer.findViewById(R.id.button2).performClick();
        assertEquals("季度VIP", chosen[0].getVipName());
        // compareTo is used because BigDecimal.equals also compares scale, so 269 and 269.00 would
        // differ.
        assertEquals(0, new BigDecimal("269").compareTo(chosen[0].getVipPrice()));
        // The listener gets back the very PatientBean passed to the constructor.
        assertSame(patient, forWhom[0]);
    }

    @Test
    public void confirmBeforeTheListOrWithoutAPriceSavesNothing() throws Exception {
        // The second plan's price is removed on the server before the dialog loads.
        server.table("vipPlans").getJSONObject(1).remove("vipPrice");
        VipSetingDialog set = new VipSetingDialog(host, "VIP套餐设置", "保存", "取消");
        set.show();
        set.findViewById(R.id.tv_insure).performClick();               // the list is not in yet
        LinearLayout rows = set.findViewById(R.id.layout_container);
        TestSupport.await(() -> rows.getChildCount() == 3);
        // A plan without a price shows an empty field.
        assertEquals("", price(set, 1).getText().toString());

        set.findViewById(R.id.tv_insure).performClick();
        assertEquals("请输入正确的套餐价格", ShadowToast.getTextOfLatestToast());
        // The reset ensures the next assertion reads the toast from the next click, not the
        // earlier one.
        ShadowToast.reset();
        // A lone "." cannot be parsed as a price.
        price(set, 1).setText(".");
        set.findViewById(R.id.tv_insure).performClick();
        assertEquals("请输入正确的套餐价格", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isShowing());
    }
}
