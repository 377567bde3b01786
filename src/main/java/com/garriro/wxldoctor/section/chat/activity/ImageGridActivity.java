/*
 * Activity that inflates demo_activity_image_grid and, during initData, places an
 * ImageGridFragment in its fl_fragment container.
 */
package com.garriro.wxldoctor.section.chat.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.section.base.BaseInitActivity;
import com.garriro.wxldoctor.section.chat.fragment.ImageGridFragment;

public class ImageGridActivity extends BaseInitActivity {

    private static final String TAG = "ImageGridActivity";

    @Override
    protected void initData() {
        super.initData();
        // Looking the fragment up by TAG first keeps a recreated activity from adding a second
        // copy, because the fragment manager restores the earlier one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_fragment, new ImageGridFragment(), TAG);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_image_grid;
    }

}
