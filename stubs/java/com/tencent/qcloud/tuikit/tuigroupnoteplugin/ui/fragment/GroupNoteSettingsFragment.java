/* Stand-in for the group-note plugin's GroupNoteSettingsFragment (see GroupNoteBean): the note's settings page; plain. */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

public class GroupNoteSettingsFragment extends Fragment {
    public GroupNoteSettingsFragment(GroupNotePresenter presenter) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText("设置");
        return view;
    }
}
