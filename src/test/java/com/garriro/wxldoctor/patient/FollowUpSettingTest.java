/*
 * Tests HfSetingDialog, which shows follow-up rows built from a JSON config string. open hosts it
 * on HfSettingActivity and appends each list the dialog hands back to saved. row reads the i-th
 * row of layout_container, whose children by index are the label, the count field, the unit,
 * delete and add. The tests cover editing, adding, confirming and deleting rows, a config that
 * cannot be read, and count input that is not a whole number.
 */
package com.garriro.wxldoctor.patient;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.mine.activity.HfSettingActivity;
import com.garriro.wxldoctor.mine.bean.VisitConfigDto;
import com.garriro.wxldoctor.view.dialog.HfSetingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The follow-up settings dialog (HfSetingDialog): rows from the stored settings, edited and handed back. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpSettingTest {

    private HfSetingDialog open(String config, List<List<VisitConfigDto>> saved) {
        HfSettingActivity host = Robolectric.buildActivity(HfSettingActivity.class).setup().get();
        HfSetingDialog dialog = new HfSetingDialog(host, "回访设置", "确定", "取消", config);
        // Each confirm appends one list, so saved.get(0) is the first confirm.
        dialog.setOnItemClickListener(saved::add);
        dialog.show();
        return dialog;
    }

    private static LinearLayout row(HfSetingDialog d, int i) {
        return (LinearLayout) ((LinearLayout) d.findViewById(R.id.layout_container)).getChildAt(i);
    }

    @Test
    public void rowsAreEditedAddedAndHandedBack() {
        List<List<VisitConfigDto>> saved = new ArrayList<>();
        // A config with one row: count 7, timeType "0".
        HfSetingDialog d = open("[{\"visitNo\":\"1\",\"timeNum\":7,\"timeType\":\"0\"}]", saved);
        // The header link tv_xzhfadd stays hidden while at least one row exists.
        assertEquals(View.GONE, d.findViewById(R.id.tv_xzhfadd).getVisibility());
        assertEquals("第1次", ((TextView) row(d, 0).getChildAt(0)).getText().toString());
        // timeType "0" is shown as 日.
        assertEquals("日", ((TextView) row(d, 0).getChildAt(2)).getText().toString());

        row(d, 0).getChildAt(4).performClick();                       // 新增 after row 1
        // A new row shows the unit prompt until a unit is picked.
        assertEquals("请选择日期", ((TextView) row(d, 1).getChildAt(2)).getText().toString());
        ((EditText) row(d, 1).getChildAt(1)).setText("2");
        row(d, 1).getChildAt(2).performClick();                       // pick the unit
        LinearLayout units = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        // Row 1 of the unit list is 月, which is handed back as timeType "1".
        units.getChildAt(1).performClick();                           // 月
        assertEquals("月", ((TextView) row(d, 1).getChildAt(2)).getText().toString());

        d.findViewById(R.id.tv_insure).performClick();
        List<VisitConfigDto> list = saved.get(0);
        assertEquals(2, list.size());
        // The first row keeps 7, and the added row has the typed 2.
        assertEquals(7, list.get(0).getTimeNum());
        assertEquals(2, list.get(1).getTimeNum());
        assertEquals("1", list.get(1).getTimeType());

        row(d, 0).getChildAt(3).performClick();                       // delete row 1
        // The list handed back earlier shrinks too, so the dialog hands back its own live list
        // rather than a copy.
        assertEquals(1, list.size());
        // The remaining row is renumbered 第1次 and carries the added row's count of 2.
        assertEquals("第1次", ((TextView) row(d, 0).getChildAt(0)).getText().toString());
        assertEquals("2", ((EditText) row(d, 0).getChildAt(1)).getText().toString());
    }

    @Test
    public void withoutSettingsTheHeaderLinkAddsTheFirstRow() {
        List<List<VisitConfigDto>> saved = new ArrayList<>();
        // A config that does not parse gives no rows, so the header link shows.
        HfSetingDialog d = open("not json", saved);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_xzhfadd).getVisibility());
        d.findViewById(R.id.tv_xzhfadd).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.tv_xzhfadd).getVisibility());
        d.findViewById(R.id.tv_insure).performClick();
        // A row added from the header link starts with count 3.
        assertEquals(3, saved.get(0).get(0).getTimeNum());
    }

    @Test
    public void aCountThatIsNoWholeNumberGivesWayToTheCountKept() {
        List<List<VisitConfigDto>> saved = new ArrayList<>();
        HfSetingDialog d = open("[{\"visitNo\":\"1\",\"timeNum\":7,\"timeType\":\"0\"}]", saved);
        EditText count = (EditText) row(d, 0).getChildAt(1);
        count.setText("7.5");
        // 7.5 is no whole number, so the field goes back to the 7 it held.
        assertEquals("7", count.getText().toString());
        // 99999999999 is larger than the int maximum 2147483647, so it is refused the same way.
        count.setText("99999999999");
        assertEquals("7", count.getText().toString());
        d.findViewById(R.id.tv_insure).performClick();
        // Confirm hands back the kept 7.
        assertEquals(7, saved.get(0).get(0).getTimeNum());
    }
}
