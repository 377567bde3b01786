/*
 * Event object that carries a single string value, isChange, which can be read through its public
 * field or its getter and setter.
 */
package com.garriro.wxldoctor.event;

public class AudioEvent {
    public String isChange;

    public AudioEvent(String isChange){
        this.isChange=isChange;
    }

    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }
}
