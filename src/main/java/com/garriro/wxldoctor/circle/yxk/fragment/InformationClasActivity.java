/*
 * Lets the user pick information sub-categories for one type and saves the choice. onCreate posts
 * a request keyed by the type; on success the "list" array is parsed with Gson into categoryData
 * and loadClasList builds two lists: top-level categories on the left, and a two-column grid of
 * the tapped category's children on the right. Confirm joins the selected ids into a
 * comma-separated string stored under "yxkTypes" + type through SPUtils. Cancel stores an empty
 * string under the same key. Both adapters stay null until the response arrives, so the button
 * handlers check for that first.
 */
package com.garriro.wxldoctor.circle.yxk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.circle.yxk.adapter.LeftCategoryAdapter;
import com.garriro.wxldoctor.circle.yxk.adapter.RightCategoryAdapter;
import com.garriro.wxldoctor.circle.yxk.bean.Category;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Description:信息分类
 */
public class InformationClasActivity extends BaseActivity {

    @BindView(R.id.iv_backs)
    TextView iv_back;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private LeftCategoryAdapter leftCategoryAdapter;
    private RightCategoryAdapter rightCategoryAdapter;
    private List<Category> categoryData;
    /**
     * Starts as "1"; init replaces it with the intent's "type" extra, and it is also the suffix of
     * the preference key "yxkTypes" + type.
     */
    private String type = "1";

    @Override
    public int getLayoutId() {
        return R.layout.information_clas_activity;
    }

    /**
     * The type passed here travels as the "type" extra, which init reads back.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, InformationClasActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_clas_activity);
        // 加载分类数据
        loadCategoryData(type);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        TextView iv_backs = findViewById(R.id.iv_backs);

        iv_backs.setOnClickListener(v -> {
            finish();
        });


        btnCancel.setOnClickListener(v -> {
            // The stored value for this type is emptied whether or not the grid exists.
            SPUtils.saveString("yxkTypes" + type, "");
            // No grid yet while the categories are pending or after they failed: nothing to clear
            if (rightCategoryAdapter != null) {
                rightCategoryAdapter.clearSelData();
                rightCategoryAdapter.notifyDataSetChanged();
            }
            finish();
        });
        btnConfirm.setOnClickListener(v -> {
            // Before the categories load, confirm does nothing and the screen stays open.
            if (rightCategoryAdapter == null) {
                return;
            }
            Set<Integer> selectedSubCategoryIds = rightCategoryAdapter.getSelectedSubCategoryIds();
            bindSelOpt(selectedSubCategoryIds);
            finish();
        });

    }

    /**
     * Joins the ids with commas in the set's iteration order. For example, {3, 7, 12} iterated in
     * that order gives "3,7,12". An empty set stores "".
     */
    private void bindSelOpt(Set<Integer> selectedSubCategoryIds) {
        // 构建拼接字符串
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        for (Integer id : selectedSubCategoryIds) {
            // A separator goes before every id except the first, so the string has no leading or
            // trailing comma.
            if (!isFirst) {
                stringBuilder.append(",");
            }
            stringBuilder.append(id);
            isFirst = false;
        }
        String s = stringBuilder.toString();
        SPUtils.saveString("yxkTypes" + type, s);
    }


    /**
     * Runs only from the success callback, after categoryData is assigned. It creates both
     * adapters, so the button handlers and the left-click callback can rely on
     * rightCategoryAdapter afterwards.
     */
    private void loadClasList() {
        RecyclerView rvLeft = findViewById(R.id.rv_category_left);
        RecyclerView rvRight = findViewById(R.id.rv_category_right);
        LinearLayout ll_no_data = findViewById(R.id.ll_no_data);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setLayoutManager(new GridLayoutManager(this, 2));
        // Tapping a left item swaps the right grid to that item's children, or shows the empty
        // view when the item has no children.
        leftCategoryAdapter = new LeftCategoryAdapter(categoryData, position -> {
            List<Category> childList = categoryData.get(position).getChildList();
            if (childList != null && childList.size() > 0) {
                rvRight.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                // The type is passed with the children to the right adapter on every swap.
                rightCategoryAdapter.updateData(childList, type);
            } else {
                rvRight.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }
        });
        rvLeft.setAdapter(leftCategoryAdapter);
        //右边
        rightCategoryAdapter = new RightCategoryAdapter();
        rvRight.setAdapter(rightCategoryAdapter);
        List<Category> data = new ArrayList<>();
        // The first category's children are shown at start only if the list is non-null and
        // non-empty, its first element is non-null, and that element has at least one child. Any
        // other case shows the empty view instead.
        if (categoryData != null && !categoryData.isEmpty() && categoryData.get(0) != null && categoryData.get(0).getChildList() != null && categoryData.get(0).getChildList().size() > 0) {
            data = categoryData.get(0).getChildList();
            rvRight.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            rightCategoryAdapter.updateData(data, type);
        } else {
            rvRight.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }


    // 加载分类数据
    private void loadCategoryData(String category) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is {"category": <type>}. Appending "" turns a null type into the string
            // "null".
            jsonObject.put("category", category + "");
            ApiHelper.generalApi("https://www.clinic.example/app-api/api/app/doctor/circle/informationTypeList", jsonObject, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject object = response.optJSONObject("data");
                    Type collectionType = new TypeToken<Collection<Category>>() {
                    }.getType();
                    // The response is read as data.list, and that JSON array is converted with
                    // Gson into a List of Category.
                    categoryData = new Gson().fromJson(object.optJSONArray("list").toString(), collectionType);
                    loadClasList();
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    // An error and an unexpected status both show the same toast. categoryData and
                    // both adapters then stay null, so cancel only clears the preference and
                    // confirm does nothing.
                    ToastUtil.toastLongMessage("参数错误，请稍后再试");
                }

                @Override
                public void onOtherStatus(int code, JSONObject object) {
                    ToastUtil.toastLongMessage("参数错误，请稍后再试");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Sets the type used for the preference key from the launching intent.
        type = getIntent().getStringExtra("type");
        String ids = "";
        if (!TextUtils.isEmpty(SPUtils.getString("yxkTypes" + type))) {
            ids = SPUtils.getString("yxkTypes" + type);
            String[] split = ids.split(",");
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    /**
     * InformationClasActivity_ViewBinding routes iv_backs taps here through a debounced listener.
     */
    @OnClick({R.id.iv_backs})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backs:
                finish();
                break;
        }
    }
}
