/*
 * A screen for sending a doctor card: it sets the title and hosts a MailListFragment in
 * R.id.patient_info_list. actionStart passes searchType as an extra, and init copies it into a
 * public field. After recreation, the fragment the manager restored is reused instead of adding a
 * second one. Activity results are passed on to that fragment.
 */
package com.garriro.wxldoctor.maillist.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.maillist.fragment.MailListFragment;

public class DoctorListActivity extends BaseActivity {

    //标题栏
    TextView tv_title;

    /**
     * Null when the activity is started without the searchType extra.
     */
    public String searchType;

    private FragmentManager fragmentManager;
    private MailListFragment fragment;

    /**
     * Starts the screen with the given searchType.
     */
    public static void actionStart(Context context, String searchType) {
        Intent intent = new Intent(context, DoctorListActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        fragmentManager = getSupportFragmentManager();

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("发送医生名片");
        searchType = getIntent().getStringExtra("searchType");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated activity gets back the fragment the manager restored; a new one adds it.
        fragment = (MailListFragment) fragmentManager.findFragmentById(R.id.patient_info_list);
        if (fragment == null) {
            fragment = new MailListFragment();
            transaction.add(R.id.patient_info_list, fragment);
        } else {
            // Shows the restored fragment in case it was left hidden.
            transaction.show(fragment);
        }
        // Committing with state loss allowed avoids an exception if state has already been saved,
        // but the change can then be lost on restore.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * The click is wired by the generated binding class, which matches only tv_back.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * The list's department picker is started from this activity, so its answer is handed on to
     * the list here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the fragment field set in init, so init must have run before any result arrives.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_list;
    }
}
