/*
 * Lets the user pick whole provinces, single hospitals inside provinces, or an all option, and
 * returns the choice to the caller with result code 7. init asks the presenter for the province
 * list, and getSelectPosition fills cityList, which the adapter shares. Tapping a province checks
 * it, toggles its expansion and, the first time, requests its hospitals; getHospitalList attaches
 * them to the province they were asked for. Confirm returns either isAll=1 or comma-terminated id
 * and name strings built from checked provinces and from checked hospitals of unchecked provinces.
 */
package com.garriro.wxldoctor.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.base.ImageUploadBean;
import com.garriro.wxldoctor.circle.adapter.ProvinceAdapter;
import com.garriro.wxldoctor.circle.bean.MeetingBean;
import com.garriro.wxldoctor.circle.presenter.NoticePresenter;
import com.garriro.wxldoctor.circle.view.NoticeView;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceHospitalActivity extends BaseActivity implements NoticeView {
    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place; assigning a new
     * list here would not reach the adapter.
     */
    List<City> cityList = new ArrayList<>();
    ProvinceAdapter provinceAdapter;
    int groupPosition;
    NoticePresenter noticePresenter;
    private String provinceId = "";
    private String hospitalId = "";
    private String provinceName = "";
    private String hospitalName = "";

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectProvinceHospitalActivity.class);

        // Request code 7 matches the result code set on confirm, so the caller can test either
        // against 7 in onActivityResult.
        activity.startActivityForResult(intent, 7);
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        initViews();
        noticePresenter = new NoticePresenter(this);
        noticePresenter.attachView(this);
        // The province list arrives later through getSelectPosition, and until then cityList stays
        // empty.
        noticePresenter.selectPosition("1","","1");
    }

    private void initViews() {
        provinceAdapter = new ProvinceAdapter(this, cityList);
        rv_datalist.setAdapter(provinceAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                provinceAdapter.setItemChecked(position);
                groupPosition = position;
                if (cityList.get(groupPosition).isExpanded()) {
                    cityList.get(groupPosition).setExpanded(false);
                } else {
                    cityList.get(groupPosition).setExpanded(true);
                }
                // A null hospital list marks a province whose hospitals were never fetched, so
                // each province is requested at most once per non-null reply, even if it is
                // collapsed and expanded again.
                if(cityList.get(groupPosition).getHospitalList()==null){
                    noticePresenter.hospitalListByProvince(cityList.get(position).getCode());
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.tv_back,R.id.ll_qx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_qx:
                // The whole ll_qx row toggles the check box, so a tap anywhere on it flips the all
                // option.
                if(cb_check.isChecked()){
                    cb_check.setChecked(false);
                }else{
                    cb_check.setChecked(true);
                }
                break;
            case R.id.tv_confirm:
                // With the all option checked, the province and hospital selections are ignored
                // and only isAll is returned.
                if(cb_check.isChecked()){
                    Intent intent = new Intent();
                    intent.putExtra("isAll","1");
                    setResult(7, intent);
                    finish();
                    break;
                }else{
                    // The ids are reset before each pass. Every kept item appends its value
                    // followed by a comma, so a non-empty result always ends with a comma.
                    provinceId = "";
                    hospitalId = "";
                    // Example: province A checked, and province B unchecked with hospital 2
                    // checked among hospitals 1 to 3, gives provinceId "A," and hospitalId "2,".
                    // The hospitals of a checked province are not read at all.
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).isCheck()) {
                            provinceName = provinceName + cityList.get(i).getName() + ",";
                            provinceId = provinceId + cityList.get(i).getCode() + ",";
                        } else {
                            if (cityList.get(i).getHospitalList() != null && cityList.get(i).getHospitalList().size() > 0) {
                                for (int j = 0; j < cityList.get(i).getHospitalList().size(); j++) {
                                    if (cityList.get(i).getHospitalList().get(j).isCheck()) {
                                        hospitalName = hospitalName + cityList.get(i).getHospitalList().get(j).getName() + ",";
                                        hospitalId = hospitalId + cityList.get(i).getHospitalList().get(j).getId() + ",";
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when the all option is unchecked, because the checked branch
                // finishes and breaks first.
                Intent intent = new Intent();
                intent.putExtra("provinceId",provinceId);
                intent.putExtra("hospitalId",hospitalId);
                intent.putExtra("provinceName",provinceName);
                intent.putExtra("hospitalName",hospitalName);
                setResult(7, intent);

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddMeetingSuccess() {

    }

    @Override
    public void onUpdateMeetingSuccess() {

    }

    @Override
    public void onMeetingBeanListSuccess(List<MeetingBean> meetingBeanList, int totalPage) {

    }

    @Override
    public void onDeleteMeetingSuccess() {

    }

    @Override
    public void getSelectPosition(List<City> list) {
        // New City objects from the presenter replace the old ones, so earlier hospital lists,
        // check marks and expansion states are dropped.
        cityList.clear();
        cityList.addAll(list);
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHospitalList(String provinceId, List<Hospital> hospitalList) {
        // The list goes to the province it was asked for, which need not be the one tapped last.
        for (City city : cityList) {
            if (provinceId.equals(city.getCode())) {
                city.setHospitalList(hospitalList);
            }
        }
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String title) {
        ToastUtil.toastLongMessage(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_provincehospital;
    }

    @Override
    public void onUploadFileSuccess(ImageUploadBean imageUploadBean) {

    }
}
