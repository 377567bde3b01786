/*
 * Shows a bottom sheet that loads a doctor's VIP plans from the server into a three-column grid
 * and lets the user pick one for a given patient. onCreate sets the content view, sizes the window
 * and then starts the plan request; when the response arrives, the list is parsed and the adapter
 * is built from it. Tapping a grid item records the chosen plan, and the confirm button hands that
 * plan and the patient to the listener registered through setOnItemClickListener.
 */
package com.garriro.wxldoctor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.home.bean.DoctorVipConfigDto;
import com.garriro.wxldoctor.maillist.adapter.DoctorVipAdapter;
import com.garriro.wxldoctor.msg.bean.PatientBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class VipDialog extends Dialog implements View.OnClickListener {
    DoctorVipAdapter doctorVipAdapter;
    List<DoctorVipConfigDto> doctorVipConfigList;
    /**
     * Plan last tapped in the grid; it stays null until an item is tapped.
     */
    DoctorVipConfigDto doctorVipDfConfig;
    PatientBean patient;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    private Activity mContext;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException here.
     */
    public VipDialog(Context context, PatientBean patientBean) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = (Activity) context;
        patient=patientBean;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initViews, because its findViewById calls would
        // otherwise find nothing.
        setContentView(R.layout.dialog_vip);
        setDialogAttributes();
        initViews();
    }


    private void initViews() {
        findViewById(R.id.button2).setOnClickListener(this);
        rv_data = findViewById(R.id.rv_data);
        // Starts empty so the field is non-null until the response replaces it.
        doctorVipConfigList = new ArrayList<>();
        getVipList(mContext);
    }


    public void  getVipList(Context context) {
        try {
            ApiHelper.generalApi("https://api.doctor-app.example/app-api/api/app/doctor/vip/list", new JSONObject(), new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    TUIChatLog.i("getVipList", "getVipList****" + data.toString());
                    Type type = new TypeToken<Collection<DoctorVipConfigDto>>() {
                    }.getType();
                    // Replaces the list with a newly parsed one; the adapter is only created after
                    // this, so the grid stays empty until the request succeeds.
                    doctorVipConfigList =new Gson().fromJson(data.optJSONArray("list").toString(),type);
                    initAdapter(mContext);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    e.printStackTrace();
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setDialogAttributes() {
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The sheet takes the full width, fits its height to the content and is anchored to
            // the bottom, with a transparent window background so only the layout's own drawing
            // shows.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(layoutParams);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    private void initAdapter(Context context) {
        doctorVipAdapter = new DoctorVipAdapter(context, doctorVipConfigList);
        rv_data.setAdapter(doctorVipAdapter);
        rv_data.setLayoutManager(new GridLayoutManager(context, 3));
        // The position comes from the same list the adapter was built from, so get(position) picks
        // the plan the user tapped.
        doctorVipAdapter.setOnItemClickListener(new DoctorVipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                doctorVipDfConfig=doctorVipConfigList.get(position);
                Log.d("DoctorVipDfConfig", "onItemClick: ");
            }


        });
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the selected plan, which is null if no grid item has been tapped yet, and the
         * patient given to the constructor.
         */
        void insure(DoctorVipConfigDto doctorVipConfigDto,PatientBean patientBean);

        void close();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button2:
                // Without a registered listener the confirm button does nothing, and the dialog is
                // not dismissed here either.
                if (onItemClickListener!=null){
                    onItemClickListener.insure(doctorVipDfConfig,patient);
                }
                default:
                    break;
        }

    }
}
