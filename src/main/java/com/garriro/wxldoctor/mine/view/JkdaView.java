/*
 * Callbacks that deliver a page of JkdaBaen items with its total page count, or a failure message.
 */
package com.garriro.wxldoctor.mine.view;

import com.garriro.wxldoctor.mine.bean.JkdaBaen;
import com.garriro.wxldoctor.mvp.BaseView;

import java.util.List;

public interface JkdaView extends BaseView {

	void onFailed(String msg);

	void onGetListSuccess(List<JkdaBaen> list, int totalPages);
}
