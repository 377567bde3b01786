/*
 * Checks the Mine tab of the main screen. After sign-in the test edits the doctor's server record,
 * opens the tab and waits until the profile redraws with the edited values. It then reads the QR
 * card image from the stored login's qrcodeUrl and checks that it decodes to the doctor's number.
 * Last, it checks that the profit and settings entries start their screens. mineView limits view
 * lookups to the Mine fragment, because other tabs reuse the same ids.
 */
package com.garriro.wxldoctor.mine;

import static com.garriro.wxldoctor.mine.IncomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garriro.wxldoctor.MainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.TestSupport;
import com.garriro.wxldoctor.mine.activity.MyProfitActivity;
import com.garriro.wxldoctor.mine.activity.SettingActivity;
import com.garriro.wxldoctor.mine.activity.WdEwmActivity;
import com.garriro.wxldoctor.mine.fragment.MineFragment;
import com.garriro.wxldoctor.util.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheFreshProfileAndOpensItsEntries() throws Exception {
        BackendServer server = TestSupport.backend();
        JSONObject me = TestSupport.signIn(server, BackendServer.find(server.table("doctors"), "id", "1"));
        // These edits come after signIn, so the new name and fan count can only come from a fresh
        // doctorInfo fetch.
        me.put("realName", "张明远").put("fansQuantity", "57");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // Idling runs the fragment switch that the tab click posts, so the Mine views exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // the Home tab has tv_name rows too: look in the Mine tab's own views
        TextView name = mineView(main).findViewById(R.id.tv_name);
        // the stored login draws first, then doctorInfo redraws
        TestSupport.await(() -> "张明远".equals(name.getText().toString()));
        // The number is shown after a fixed label; the QR code below must decode to the same
        // number.
        assertEquals("杏林号：XL0001", ((TextView) main.findViewById(R.id.tv_jkno)).getText().toString());
        assertEquals("57", ((TextView) main.findViewById(R.id.tv_gzrs)).getText().toString());
        // The rating is shown with a 分 suffix.
        assertEquals("4.8分", ((TextView) main.findViewById(R.id.tv_myd)).getText().toString());

        // the QR card: an image of a code that gives the doctor's 杏林号
        click(main, R.id.iv_ewm);
        // The tap starts WdEwmActivity; the image itself is read directly from its URL below.
        assertEquals(WdEwmActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The URL comes from the UserBean JSON stored by SPUtils, and ImageIO fetches the image
        // from the backend.
        BufferedImage card = ImageIO.read(new URL(new JSONObject(SPUtils.getString("UserBean")).getString("qrcodeUrl")));
        // getRGB returns packed ARGB values row by row, with the image width as the row stride,
        // which is the layout RGBLuminanceSource expects.
        int[] pixels = card.getRGB(0, 0, card.getWidth(), card.getHeight(), null, 0, card.getWidth());
        assertEquals("XL0001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels)))).getText());

        // Each click is followed by a looper idle, so the next click is not dropped.
        click(main, R.id.ll_wdsy);
        assertEquals(MyProfitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }

    private static View mineView(MainActivity main) {
        // Only the first MineFragment found is used; if there is none, the AssertionError fails
        // the test with a clear message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }
}
