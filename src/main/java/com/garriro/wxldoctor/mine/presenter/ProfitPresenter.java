/*
 * Supplies the doctor's earnings screen with a paged list of profit records and the current
 * account amount. profitList posts page and size, then hands the view the parsed Profit list
 * together with totalPages. doctorIncome posts an empty body and hands over the income value as
 * text. Both send failures to onFailed, and both need attachView to have set mView first.
 */
package com.garriro.wxldoctor.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.mine.bean.Profit;
import com.garriro.wxldoctor.mine.view.ProfitView;
import com.garriro.wxldoctor.mvp.BasePresenter;
import com.garriro.wxldoctor.mvp.BaseView;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ProfitPresenter extends BasePresenter {

    public ProfitPresenter(Context context) {
        super(context);
    }

    ProfitView mView;

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // The cast limits the attached view to ProfitView; any other BaseView throws
        // ClassCastException.
        mView = (ProfitView) baseView;
    }

    //收益列表
    public void profitList(int page) {
        try {
            JSONObject json = new JSONObject();
            json.put("page", "" + page);
            // Page numbers are sent as strings (page 1 becomes "1") with a fixed size of "10".
            json.put("size", "10");

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/order/profitList";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    Type type = new TypeToken<Collection<Profit>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Gson produces an ArrayList for the Collection token, which satisfies the
                    // List variable.
                    List<Profit> profits = gson.fromJson(data.optJSONArray("list").toString(), type);

                    // totalPages is read through optInt, so a missing value yields 1 and a string
                    // such as "3" yields 3.
                    mView.onProfitListSuccess(profits, data.optInt("totalPages", 1));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //账户金额
    public void doctorIncome() {
        try {
            JSONObject json = new JSONObject();

            String url = "https://www.clinic-app.example/vx-lin-api/api/app/order/doctorIncome";

            ApiHelper.generalApi(url, json, new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    // optString converts a numeric doctorIncome such as 12.5 to "12.5" and returns
                    // "" when the key is missing, so the view receives text rather than a number.
                    mView.onDoctorIncomeSuccess(data.optString("doctorIncome"));
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                    mView.onFailed(e.toString());
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                    // A reply without msg gives onFailed an empty string.
                    mView.onFailed(response.optString("msg"));
                }
            });
        } catch (Exception e) {
            // Exceptions caught here are only printed, and no view callback follows.
            e.printStackTrace();
        }
    }
}
