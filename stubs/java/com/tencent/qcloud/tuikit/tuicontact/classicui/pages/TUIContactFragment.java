/*
 * Stand-in for the app's customised chat-kit contact list (tuicontact, not served in a form that
 * runs here): the patient categories with the counts the Contacts tab stores (txl*Count), the
 * groups' count, and the IM friends. A category tap or, while a share is pending (shareUrl), a
 * friend tap is broadcast as "com.send.friend.item" with its itemType.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.BroadcastConstants;
import com.tencent.qcloud.tuikit.tuicontact.util.SPTxUtils;

import java.util.List;

public class TUIContactFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String[][] CATEGORIES = {
            {"wdks", "我的科室", "txlKsCount"}, {"pthz", "门诊患者", "txlMzCount"}, {"zyhz", "住院患者", "txlZyCount"},
            {"cyhz", "出院患者", "txlCyCount"}, {"", "群聊", "txlQlCount"}};
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        requireContext().getSharedPreferences("share_data", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext().getSharedPreferences("share_data", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if (key != null && key.startsWith("txl")) {
            refresh();
        }
    }

    public void refresh() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        for (String[] c : CATEGORIES) {
            String count = SPTxUtils.getString(requireContext(), c[2]);
            row(c[1] + " (" + (SPTxUtils.isStrNotNull(count) ? count : "0") + ")", c[0], null);
        }
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo f : friends) {
                    row(SPTxUtils.isStrNotNull(f.getFriendRemark()) ? f.getFriendRemark() : f.getUserID(), "share", f.getUserID());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void row(String text, String itemType, String userId) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(v -> {
            if (itemType.isEmpty() || (userId != null && !SPTxUtils.isStrNotNull(SPTxUtils.getString(v.getContext(), "shareUrl")))) {
                return;
            }
            Intent intent = new Intent(BroadcastConstants.send_friend_item);
            intent.setPackage(v.getContext().getPackageName());
            intent.putExtra("itemType", itemType);
            intent.putExtra("userId", userId);
            BroadcastConstants.sendTextViewClickBroadcast(v, intent);
        });
        list.addView(row);
    }
}
