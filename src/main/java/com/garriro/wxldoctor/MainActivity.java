/*
 * Builds the bottom-tab main screen. init wires each tab view's click to selectTab with its index,
 * creates one fragment per tab in TAB_IDS order, and opens tab 0. selectTab keeps the fragments
 * alive: a fragment is added to fl_content the first time its tab is chosen and is only shown or
 * hidden after that, so each tab's state survives switching. The current field stops a repeat
 * click on the open tab from building another transaction.
 */
package com.garriro.wxldoctor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.circle.fragment.CircleFragment;
import com.garriro.wxldoctor.home.fragment.HomeMainFatherFragment;
import com.garriro.wxldoctor.home.fragment.HomeTxLuUiFragment;
import com.garriro.wxldoctor.mine.fragment.MineFragment;
import com.garriro.wxldoctor.msg.fragment.HomeFragment;

/**
 * The main screen: a bottom bar whose tabs show one fragment and hide the others.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index i here matches fragments[i], so both arrays must stay in the same order.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_contact, R.id.tv_tab_msg,
            R.id.tv_tab_circle, R.id.tv_tab_mine};
    // Home, Contacts, Messages, Circle, Mine
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is never skipped.
     */
    private int current = -1;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        fragments[0] = new HomeMainFatherFragment();
        fragments[1] = new HomeTxLuUiFragment();
        fragments[2] = new HomeFragment();
        fragments[3] = new CircleFragment();
        fragments[4] = new MineFragment();
        selectTab(0);
    }

    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setSelected(i == index);
            if (fragments[i] == null) {
                continue;
            }
            if (i == index) {
                if (fragments[i].isAdded()) {
                    ft.show(fragments[i]);
                } else {
                    ft.add(R.id.fl_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
        }
        // commitAllowingStateLoss lets a tab switch made after onSaveInstanceState go through
        // without an IllegalStateException, at the cost that this switch may not be restored.
        ft.commitAllowingStateLoss();
        current = index;
    }
}
