/*
 * Event that carries one TreatCardBean. The bean is set in the constructor and can be replaced
 * through the setter, so a receiver of the event reads the card from it.
 */
package com.garriro.wxldoctor.event;

import com.garriro.wxldoctor.msg.bean.TreatCardBean;

public class SendJzkEvent {
    private TreatCardBean treatCardBean;

    public SendJzkEvent(TreatCardBean treatCardBean) {
        this.treatCardBean = treatCardBean;
    }

    public TreatCardBean getTreatCardBean() {
        return treatCardBean;
    }

    public void setTreatCardBean(TreatCardBean treatCardBean) {
        this.treatCardBean = treatCardBean;
    }
}
