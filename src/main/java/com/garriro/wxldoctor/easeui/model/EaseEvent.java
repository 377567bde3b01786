/*
 * Both fields are public and mutable. The event string is free text, so poster and observer must
 * agree on its values.
 */
package com.garriro.wxldoctor.easeui.model;

/**
 * An event posted on LiveDataBus: what happened and to which kind of object.
 */
public class EaseEvent {
    public enum TYPE {GROUP, CONTACT, MESSAGE}

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }
}
