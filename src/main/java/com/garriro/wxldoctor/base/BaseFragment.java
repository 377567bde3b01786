/*
 * Base for fragments that inflate the layout named by getlayoutId, bind its ButterKnife views and
 * keep the host activity as mContext. The three status-bar helpers differ in colours, and
 * setWhiteBar is the only one built from the activity rather than the fragment.
 */
package com.garriro.wxldoctor.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.garriro.wxldoctor.R;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getlayoutId(),container,false);
        ButterKnife.bind(this, view);
        // Null until onCreateView has run, so subclasses should not use it in earlier lifecycle
        // calls.
        mContext = getActivity();
        return view;
    }

    public void setWhiteBar() {
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void setWhiteNavigationBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gray_F5F5F5)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void setMineNavigationBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor("#3DA4BB")
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Must return a layout resource; it is inflated each time onCreateView runs.
     */
    public abstract int getlayoutId();
}
