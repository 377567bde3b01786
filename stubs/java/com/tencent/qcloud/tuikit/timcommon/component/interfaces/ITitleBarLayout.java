/* Stand-in for the chat kit's ITitleBarLayout (timcommon). */
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }
}
