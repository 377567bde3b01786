/*
 * Shows the user's income and links to related screens. init asks ProfitPresenter for the income,
 * and the answer is stored in doctorIncome and shown with a yuan sign. Coming back to the screen
 * asks again. The stored value is handed to WithdrawActivity when ll_ljtx is tapped.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.Profit;
import com.garriro.wxldoctor.mine.presenter.ProfitPresenter;
import com.garriro.wxldoctor.mine.view.ProfitView;
import com.garriro.wxldoctor.util.ToastUtil;

import java.util.List;

public class MyProfitActivity extends BaseActivity implements ProfitView {

    @BindView(R.id.tv_doctorIncome)
    TextView tv_doctorIncome;

    ProfitPresenter profitPresenter;

    /**
     * The last income string received; it is null until the first answer arrives and is passed to
     * WithdrawActivity as it stands.
     */
    String doctorIncome;

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, MyProfitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        profitPresenter = new ProfitPresenter(this);
        profitPresenter.attachView(this);
        profitPresenter.doctorIncome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myprofit;
    }

    /**
     * onRestart runs when the screen returns from being stopped, for example after the withdraw
     * screen closes, so the income shown is fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        profitPresenter.doctorIncome();
    }

    @OnClick({R.id.tv_back, R.id.ll_mx, R.id.ll_ljtx, R.id.tv_txgz})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_mx:
                BillDetailedActivity.start(this);
                break;
            case R.id.ll_ljtx:
                WithdrawActivity.start(this, doctorIncome);
                break;
            case R.id.tv_txgz:
                TixianGzActivity.start(this);
                break;
        }
    }

    @Override
    public void onProfitListSuccess(List<Profit> profitList, int totalPage) {

    }

    @Override
    public void onDoctorIncomeSuccess(String income) {
        doctorIncome = income;
        // The text is the prefix followed by the raw string, e.g. "100.00" is shown as "￥100.00".
        tv_doctorIncome.setText("￥"+income);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
