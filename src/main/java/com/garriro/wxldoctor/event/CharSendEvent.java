/*
 * Event type with no fields, so only its class carries the signal.
 */
package com.garriro.wxldoctor.event;

public class CharSendEvent {
}
