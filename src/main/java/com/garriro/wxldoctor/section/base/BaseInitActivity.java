/*
 * Template for screens that sets the subclass's layout in onCreate and then calls initData.
 */
package com.garriro.wxldoctor.section.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat kit's screens: sets the layout, then initData.
 */
public abstract class BaseInitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Runs after setContentView, so findViewById inside initData finds the layout's views.
        initData();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }
}
