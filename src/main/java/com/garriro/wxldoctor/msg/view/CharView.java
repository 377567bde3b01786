/*
 * Callbacks a view implements to receive the results of treat-card, payment, return-visit and
 * order operations, plus one failure callback carrying a message.
 */
package com.garriro.wxldoctor.msg.view;

import com.garriro.wxldoctor.msg.bean.CharOrderBean;
import com.garriro.wxldoctor.msg.bean.TreatCardBean;
import com.garriro.wxldoctor.mvp.BaseView;

public interface CharView extends BaseView{
    void onSendTreatCardSuccess(TreatCardBean treatCardBean);
    void onIsPaySuccess();
    void onOrderIsPay(CharOrderBean charOrderBean);
    void onEndReturnVisitSuccess();
    void onCompleteOrder(CharOrderBean charOrderBean);
    void onFailed(String msg);
}
