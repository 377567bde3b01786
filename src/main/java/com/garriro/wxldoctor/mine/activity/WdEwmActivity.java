/*
 * Shows the signed-in user's card: the real name, a labelled XlNo value, the head image and the
 * image at the user's QR code URL. All four come from the user JSON stored under UserBean, read
 * once in init; the back view closes the page.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.GlideEngine;
import com.garriro.wxldoctor.util.SPUtils;

public class WdEwmActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    UserBean userBean;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WdEwmActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();

        // Read once, so changes to the stored user after the page opens only show when it is
        // opened again.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        tv_name.setText(userBean.getRealName());
        tv_name1.setText("杏林号：" + userBean.getXlNo());

        // The head image and the QR image go through different GlideEngine loaders, the user head
        // loader and the round image loader, both with mContext from BaseActivity.
        GlideEngine.createGlideEngine().loadUserHeadImage(mContext, userBean.getLogo(), iv_head);
        GlideEngine.createGlideEngine().loadRoundImage(mContext, userBean.getQrcodeUrl(), iv_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wdewm;
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
