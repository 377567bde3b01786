/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

public class MyCustomAdapter {
}
