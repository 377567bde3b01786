/*
 * Loads one agreement text from the backend and shows it. init sends the type passed to start as a
 * JSON body through ApiHelper.generalApi. On success the callback writes the response's data.title
 * and data.content into the two TextViews. Errors and non-success statuses only show a toast, and
 * the back button simply finishes.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.util.ToastUtil;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Shows the agreement of the given type ("1" user agreement, "2" privacy policy) as the backend
 * serves it.
 */
public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, ProtocolActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        try {
            JSONObject json = new JSONObject();
            // If start was given no type, getStringExtra returns null, and JSONObject.put with a
            // null value leaves the key out of the request.
            json.put("type", getIntent().getStringExtra("type"));
            ApiHelper.generalApi("https://www.clinic-app.example/vx-lin-api/api/app/doctor/user/protocol", json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    tv_title.setText(data.optString("title"));
                    // optString yields an empty string for a missing key, so an absent title or
                    // content blanks the text rather than failing.
                    tv_content.setText(data.optString("content"));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    ToastUtil.toastLongMessage(String.valueOf(e));
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    ToastUtil.toastLongMessage(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        finish();
    }
}
