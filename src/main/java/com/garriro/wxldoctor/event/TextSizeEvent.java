/*
 * Event holding one public boolean flag, isChange, which is set at construction.
 */
package com.garriro.wxldoctor.event;

public class TextSizeEvent {
    public boolean isChange;

    public TextSizeEvent(boolean isChange) {
        this.isChange = isChange;
    }
}
