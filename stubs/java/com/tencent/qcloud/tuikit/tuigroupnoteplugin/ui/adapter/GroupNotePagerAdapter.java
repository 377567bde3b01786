/* Stand-in for the group-note plugin's GroupNotePagerAdapter (see GroupNoteBean): pages of given fragments. */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupNotePagerAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public GroupNotePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
