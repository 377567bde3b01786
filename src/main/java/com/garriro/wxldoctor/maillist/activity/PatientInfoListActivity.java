/*
 * A patient list screen that titles itself from searchType and hosts a MsgMainFatherFragment in
 * R.id.patient_info_list. actionStart passes searchType as an extra, and init reads it, sets the
 * title and adds the fragment. After recreation, the fragment the manager restored is reused
 * instead of adding a second one.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.msg.fragment.MsgMainFatherFragment;

public class PatientInfoListActivity extends BaseActivity {

    //标题栏
    TextView tv_title;

    /**
     * Read from the intent extra in init.
     */
    public String searchType;

    private FragmentManager fragmentManager;
    private MsgMainFatherFragment fragment;

    /**
     * Starts the screen with the given searchType.
     */
    public static void actionStart(Context context, String searchType) {
        Intent intent = new Intent(context, PatientInfoListActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        fragmentManager = getSupportFragmentManager();

        tv_title = (TextView) findViewById(R.id.tv_title);

        searchType = getIntent().getStringExtra("searchType");

        // The extra is required, because a missing one makes equals throw NullPointerException.
        // "1" to "5" pick outpatients, inpatients, discharged patients, my department and followed
        // patients; for example "3" gives 出院患者. Any other value leaves the title the layout sets.
        if(searchType.equals("1")){

            tv_title.setText("门诊患者");
        }else if(searchType.equals("2")){
            tv_title.setText("住院患者");
        }else if(searchType.equals("3")){
            tv_title.setText("出院患者");
        }else if(searchType.equals("4")){
            tv_title.setText("我的科室");
        }else if(searchType.equals("5")){
            tv_title.setText("关注患者");
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A recreated activity gets back the fragment the manager restored; a new one adds it.
        fragment = (MsgMainFatherFragment) fragmentManager.findFragmentById(R.id.patient_info_list);
        if (fragment == null) {
            fragment = new MsgMainFatherFragment();
            transaction.add(R.id.patient_info_list, fragment);
        } else {
            // Shows the restored fragment in case it was left hidden.
            transaction.show(fragment);
        }
        // Committing with state loss allowed avoids an exception after state is saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * The click is wired by the generated binding class for tv_back only.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_info_list;
    }
}
