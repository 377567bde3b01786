/*
 * Callbacks that deliver a page of Profit records with its total page count, the income figure as
 * a string, or failure text.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.mine.bean.Profit;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface ProfitView extends BaseView {

	void onFailed(String msg);

	void onProfitListSuccess(List<Profit> profits, int totalPages);

	void onDoctorIncomeSuccess(String result);
}
