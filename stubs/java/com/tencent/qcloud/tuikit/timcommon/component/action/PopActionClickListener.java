/* Stand-in for the chat kit's PopActionClickListener (timcommon). */
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
