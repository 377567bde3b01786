/*
 * A marker object with no fields or behaviour; only its type carries meaning.
 */
package com.garriro.wxldoctor.event;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
