/*
 * Common base for the app's screens. onCreate inflates getLayoutId(), binds ButterKnife views,
 * prepares a progress dialog that a touch outside won't close, registers with ActivityManager and
 * only then calls init, so subclasses can use their views, mContext and progressDialog there.
 * onDestroy undoes this: it dismisses the dialog, unregisters and unbinds. The helpers set bar
 * colours, read trimmed text, open the dialer and unpack a Resource.
 */
package com.garriro.wxldoctor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.common.interfaceOrImplement.OnResourceParseCallback;
import com.garriro.wxldoctor.common.net.Resource;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ProgressDialog progressDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up views in the content set here.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        ActivityManager.getScreenManager().pushActivity(this);
        // Runs last, after every base field is ready.
        init();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog window is not left attached to a finishing activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ActivityManager.getScreenManager().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public String getTextStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    public void setWhiteBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void setWhiteNavigationBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gray_F5F5F5)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Hands a view model's result to the callback: its data on success, its error otherwise.
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        // A null resource is ignored and the callback is not called.
        if (response == null) {
            return;
        }
        if (response.status == Resource.Status.SUCCESS) {
            callback.onSuccess(response.data);
        } else {
            // Every status other than SUCCESS goes to onError with the resource's errorCode and
            // message.
            callback.onError(response.errorCode, response.message);
        }
    }

    protected abstract void init();

    public abstract int getLayoutId();
}
