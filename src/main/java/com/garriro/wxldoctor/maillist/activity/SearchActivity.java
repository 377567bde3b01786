/*
 * Shows the activity_search layout and nothing more; init is empty, so no data is loaded.
 */
package com.garriro.wxldoctor.maillist.activity;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {

    }
}
