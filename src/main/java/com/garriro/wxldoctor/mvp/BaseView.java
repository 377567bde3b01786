/*
 * Empty marker interface that view contracts extend so attachView can accept them.
 */
package com.garriro.wxldoctor.mvp;

public interface BaseView {
}
