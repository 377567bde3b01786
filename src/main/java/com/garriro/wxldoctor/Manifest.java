/*
 * Holds six custom permission name strings, each under the app's own package namespace, as
 * compile-time constants nested in a permission class so callers can refer to them by field
 * instead of repeating the literal.
 */
package com.garriro.wxldoctor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.garriro.wxldoctor.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.garriro.wxldoctor.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.garriro.wxldoctor.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.garriro.wxldoctor.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.garriro.wxldoctor.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.garriro.wxldoctor.permission.PUSH_WRITE_PROVIDER";
  }
}
