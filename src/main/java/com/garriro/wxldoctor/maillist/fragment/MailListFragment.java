/*
 * Shows a paged list of doctors and keeps four filters in fields: a region picked level by level
 * in a drop-down menu, a hospital from a menu built from the current region's hospitals, a
 * department chosen in a separate activity, and a search text. Each filter change resets pageNum
 * to 1 and calls the presenter's doctorList with every current filter. Results come back in
 * onGetListSuccess, which replaces the list for page 1 and appends for later pages. A region
 * change also clears the hospital and department and reloads the hospital list, so the hospital
 * menu always follows the chosen region.
 */
package com.garriro.wxldoctor.maillist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.maillist.activity.DoctorActivity;
import com.garriro.wxldoctor.maillist.activity.SelectDepartmentActivity;
import com.garriro.wxldoctor.maillist.adapter.DoctorAdapter;
import com.garriro.wxldoctor.maillist.bean.City;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.maillist.presenter.MailListPresenter;
import com.garriro.wxldoctor.maillist.view.MailListView;
import com.garriro.wxldoctor.user.bean.Hospital;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.DropDownCityMenu;
import com.garriro.wxldoctor.view.DropDownYyMenu;
import com.garriro.wxldoctor.view.FontResizeView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MailListFragment extends BaseFragment implements MailListView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_sq)
    LinearLayout ll_sq;
    @BindView(R.id.tv_address)
    FontResizeView tv_address;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.tv_yy)
    FontResizeView tv_yy;
    @BindView(R.id.tv_zy)
    FontResizeView tv_zy;

    MailListPresenter mailListPresenter;
    DoctorAdapter doctorAdapter;
    DropDownCityMenu dropDownMenu;
    DropDownYyMenu dropDownYyMenu;
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    /**
     * Both IDs start null and become "" when a region change clears them. Either way, doctorList
     * receives the value exactly as it stands.
     */
    private String departmentId;//科室id
    private String hospitalId;
    /**
     * This stays null until the first edit of the search box and is then the box's whole text.
     */
    private String search;//关键字
    /**
     * Holds the page number most recently requested, where 1 means the result replaces the list.
     * Load-more raises it before sending its request, and onFailed lowers it again if that request
     * fails.
     */
    int pageNum = 1;
    /**
     * The adapter is given this same instance, so the list is only changed in place with clear and
     * addAll and is never reassigned. A new list would not be seen by the adapter.
     */
    List<DoctorBean> doctorBeanList = new ArrayList<>();
    /**
     * Both menu layouts are inflated once and reused each time a menu is shown.
     */
    View viewDp, viewYy;
    /**
     * This is null until the first getHospitalListSuccess. While it is null or empty, clicks on
     * ll_yy do nothing.
     */
    List<Hospital> hospitalList;

    @Override
    public int getlayoutId() {
        return R.layout.fragment_maillist;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWhiteBar();
        initViews();
        smartRefresh();
        mailListPresenter = new MailListPresenter(getContext());
        mailListPresenter.attachView(this);
        // The stored location becomes the starting region filter. If the province is null or
        // empty, the address label keeps whatever text the layout gives it.
        provinceName = SPUtils.getString("locationProvince");
        cityName = SPUtils.getString("locationCity");
        countyName = SPUtils.getString("locationDistrict");
        if (!TextUtils.isEmpty(provinceName)) {
            tv_address.setText(provinceName + cityName + countyName);
        }
        // The hospital menu lists the hospitals of this starting region.
        mailListPresenter.hospitalListByLocal(provinceName, cityName, countyName);
    }

    private void initViews() {
        doctorAdapter = new DoctorAdapter(getContext(), doctorBeanList);
        rv_datalist.setAdapter(doctorAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes doctorBeanList directly, because the adapter shows that
                // very list.
                DoctorActivity.start(getContext(), doctorBeanList.get(position));
            }
        });
        //地区列表
        viewDp = View.inflate(getContext(), R.layout.layout_dq_dropdownmenu, null);
        viewYy = View.inflate(getContext(), R.layout.layout_yy_dropdownmenu, null);
        dropDownMenu = DropDownCityMenu.getInstance(getContext(), new DropDownCityMenu.OnListCkickListener() {
            @Override
            public void onSelectItem(String code, String level) {
                // "0000001" is the code that getSelectPosition puts on the prepended 全国 entry.
                // Choosing it clears every filter except search, loads page 1 with no region,
                // reloads the hospitals for no region, and closes the menu without asking for a
                // sub-level.
                if ("0000001".equals(code)) {
                    tv_yy.setFontText("请选择医院");
                    tv_zy.setFontText("请选择科室");
                    departmentId = "";
                    hospitalId = "";
                    pageNum = 1;
                    provinceName = "";
                    cityName = "";
                    countyName = "";
                    tv_address.setText("全国");
                    mailListPresenter.doctorList("", "", "", departmentId, hospitalId, search, pageNum);
                    mailListPresenter.hospitalListByLocal(provinceName, cityName, countyName);
                    dropDownMenu.dismiss();
                    return;
                }
                // A level-1 pick asks the presenter for that code's level-2 entries, and a level-2
                // pick asks for level 3. A level-3 pick sends no request here, so the final choice
                // arrives through onConfirmAddress.
                if ("1".equals(level)) {
                    mailListPresenter.selectPosition("2", code, "2");
                } else if ("2".equals(level)) {
                    mailListPresenter.selectPosition("3", code, "3");
                }
            }

            @Override
            public void onReset(String code, String level) {
                // Resetting reloads the entries for the given level through selectPosition1. Its
                // reply, getSelectPosition1, refills the menu without opening it again. Level 1
                // reloads from the top with an empty code.
                if ("1".equals(level)) {
                    mailListPresenter.selectPosition1("1", "", "1");
                } else if ("2".equals(level)) {
                    mailListPresenter.selectPosition1("2", code, "2");
                } else if ("3".equals(level)) {
                    mailListPresenter.selectPosition1("3", code, "3");
                }
            }

            @Override
            public void onConfirmAddress(String province, String city, String county) {
                // A confirmed region resets the filters just as 全国 does, but stores the three
                // names. For example, province "P", city "C" and an empty county show "PC" and
                // filter by those values.
                tv_address.setText(province + city + county);
                tv_yy.setFontText("请选择医院");
                tv_zy.setFontText("请选择科室");
                departmentId = "";
                hospitalId = "";
                pageNum = 1;
                provinceName = province;
                cityName = city;
                countyName = county;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
                mailListPresenter.hospitalListByLocal(provinceName, cityName, countyName);
            }
        });
        //医院列表
        dropDownYyMenu = DropDownYyMenu.getInstance(getContext(), new DropDownYyMenu.OnListCkickListener() {
            @Override
            public void onSelectItem(String id, String hospitalName) {
                // A hospital pick keeps the region and search, clears the department ID, and loads
                // page 1 for that hospital.
                tv_yy.setFontText(hospitalName);
                departmentId = "";
                hospitalId = id;
                pageNum = 1;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, sends a page-1 request with the full
                // text. Because each page-1 response replaces the list, whichever response arrives
                // last is what stays shown.
                search = s.toString();
                pageNum = 1;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
    }

    @OnClick({R.id.ll_sq, R.id.ll_yy, R.id.ll_zy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sq:
                // This only asks for the top-level regions. The menu opens when the reply reaches
                // getSelectPosition with type "1".
                mailListPresenter.selectPosition("1", "", "1");
                break;
            case R.id.ll_yy:
                // The hospital menu opens only after hospitals have loaded. It spans the full
                // screen width, is anchored to ll_yy, and is then filled with the stored list.
                if (hospitalList != null && hospitalList.size() > 0) {
                    dropDownYyMenu.showSelectList(ScreenUtils.getScreenWidth(getContext()), viewYy, ll_yy);
                    dropDownYyMenu.setItemData(getContext(), hospitalList);
                }
                break;
            case R.id.ll_zy:
                // The department picker receives the current hospitalId, which may be null or ""
                // when no hospital is chosen.
                SelectDepartmentActivity.start(getActivity(), hospitalId, "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 is acted on. With that code, the Intent is expected to carry the
        // "name" and "id" extras, which become the department label and filter before page 1 is
        // reloaded.
        if (resultCode == 3) {
            tv_zy.setText(data.getStringExtra("name"));
            departmentId = data.getStringExtra("id");
            pageNum = 1;
            mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
        }
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Load-more is switched back on here because reaching the last page earlier may
                // have turned it off.
                srl_control.setEnableLoadMore(true);
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the request asks for the next
                // page. onFailed gives the page back if the request fails.
                pageNum++;
                mailListPresenter.doctorList(provinceName, cityName, countyName, departmentId, hospitalId, search, pageNum);
            }
        });
        // This starts the refresh listener, which loads page 1 with the filters read so far.
        srl_control.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar style is set again whenever the fragment becomes visible, not when it is
        // hidden.
        if (!hidden) {
            setWhiteBar();
        }
    }

    @Override
    public void onGetListSuccess(List<DoctorBean> list, int totalPage) {
        // Both finish calls run because the response may answer either a refresh or a load-more.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
        if (pageNum == 1) {
            doctorBeanList.clear();
        }
        doctorBeanList.addAll(list);
        doctorAdapter.notifyDataSetChanged();
        // For example, with totalPage 3, loading page 3 gives 3 >= 3 and load-more turns off. A
        // result of totalPage 0 with an empty list also turns it off, since 1 >= 0.
        if (pageNum >= totalPage) {
            srl_control.setEnableLoadMore(false);
        } else {
            srl_control.setEnableLoadMore(true);
        }
        // The empty-state view shows only when the merged list is empty, not merely when the
        // latest page is empty.
        if (doctorBeanList.size() == 0) {
            rv_datalist.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            rv_datalist.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSelectPosition(List<City> list, String type) {
        // Type "1" is the top level. A 全国 entry with code "0000001" is inserted first, which means
        // the presenter's list must accept additions, and then the menu is opened. Types "2" and
        // "3" only refill the menu, which is already open.
        if ("1".equals(type)) {
            City city = new City();
            city.setCode("0000001");
            city.setName("全国");
            list.add(0, city);
            dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(getContext()), viewDp, ll_sq);
            dropDownMenu.setItemData(getContext(), list, type);
        } else if ("2".equals(type)) {
            dropDownMenu.setItemData(getContext(), list, type);
        } else if ("3".equals(type)) {
            dropDownMenu.setItemData(getContext(), list, type);
        }
    }

    @Override
    public void getSelectPosition1(List<City> list, String type) {
        // This mirrors getSelectPosition, except that a top-level reply refills the menu without
        // opening it.
        if ("1".equals(type)) {
            City city = new City();
            city.setCode("0000001");
            city.setName("全国");
            list.add(0, city);
            dropDownMenu.setItemData(getContext(), list, type);
        } else if ("2".equals(type)) {
            dropDownMenu.setItemData(getContext(), list, type);
        } else if ("3".equals(type)) {
            dropDownMenu.setItemData(getContext(), list, type);
        }
    }

    @Override
    public void getHospitalListSuccess(List<Hospital> list, int pages) {
        // The list is kept by reference for the ll_yy click, and the page count is not used.
        hospitalList = list;
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
        // a failed load-more gives its page back, so the next load-more asks for it again; the
        // region and hospital requests fail here too, with no load-more running
        if (srl_control.isLoading() && pageNum > 1) {
            pageNum--;
        }
        // Finishing both is done on every failure, whichever request failed.
        srl_control.finishRefresh();
        srl_control.finishLoadMore();
    }
}
