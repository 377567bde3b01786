/*
 * Runs the launch screen: init makes the status bar transparent, then queues message 1 on mHandler
 * for one second later, and the handler's startActivity performs the navigation. A separate
 * permission path exists. checkStoragePermission asks for any missing storage, camera and location
 * permissions under request code 1. onRequestPermissionsResult then continues to startActivity
 * only when both storage permissions were granted. onActivityResult re-runs that check when a
 * screen started with request code 2 returns.
 */
package com.garriro.wxldoctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.user.activity.LoginCodeActivity;
import com.garriro.wxldoctor.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash screen: after the delay it opens MainActivity when SPUtils reports a login, otherwise the
 * login screen, and it always finishes itself.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Created during construction, so this Handler is bound to the main thread's looper; only what
     * 1 leads to navigation.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                startActivity();
            }
        };
    };

    @Override
    protected void init() {


        ImmersionBar.with(this).transparentStatusBar().init();


        // Message 1 is what handleMessage turns into startActivity, so navigation begins about one
        // second after init.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }


    private void startActivity() {
        try {
            // Blocks the main thread for one more second before navigating, so the splash stays up
            // about two seconds in total after init and input is not processed meanwhile.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (SPUtils.getIsLogin(this)) {
            MainActivity.start(this);
        } else {
            LoginCodeActivity.start(this);
        }

        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }




    /**
     * Returns true when nothing needs asking, and false after a request is sent. On API 23+ with
     * only CAMERA and ACCESS_COARSE_LOCATION missing, the request array is [CAMERA,
     * ACCESS_COARSE_LOCATION]. Below API 23 every check is false, so it returns true without
     * asking.
     */
    public boolean checkStoragePermission(){
        List<String> mPermissionList=new ArrayList<>();
        if(Build.VERSION.SDK_INT>=23&& ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            mPermissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(Build.VERSION.SDK_INT>=23&& ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            mPermissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if(Build.VERSION.SDK_INT>=23&& ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            mPermissionList.add(android.Manifest.permission.CAMERA);
        }

        if(Build.VERSION.SDK_INT>=23&& ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED){
            mPermissionList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if(Build.VERSION.SDK_INT>=23&& ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED){
            mPermissionList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }


        if(mPermissionList.size()>0){
            String[] permissions=new String[mPermissionList.size()];
            for (int i=0;i<mPermissionList.size();i++){
                permissions[i]=mPermissionList.get(i);
            }
            // Request code 1 is the value onRequestPermissionsResult checks before acting.
            ActivityCompat.requestPermissions(this,permissions,1);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==1){
            boolean isGranted=true;
            for(int i=0;i<permissions.length;i++){
                String permission=permissions[i];
                // Only the two storage results affect isGranted; a refused camera or location
                // permission still lets navigation go ahead.
                if(permission.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ||permission.equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)){
                    if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                        isGranted=false;
                    }
                }
            }
            if(!isGranted){
                // When either storage permission is refused, navigation is not started here; the
                // refusal is posted to mHandler as what 2 instead.
                android.os.Message message=new android.os.Message();
                message.what=2;
                mHandler.sendMessage(message);
            }else{
                startActivity();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==2){
            // When permissions are still missing, a new request is sent and navigation waits for
            // onRequestPermissionsResult.
            if(checkStoragePermission()){
                startActivity();
            }
        }
    }
}
