/*
 * Immutable and built only through its two factories. success sets errorCode 0 and a null message;
 * error sets null data. Check status before reading data, because a success may still carry null
 * data.
 */
package com.garriro.wxldoctor.common.net;

/**
 * The outcome of a view model's job as its observers see it.
 */
public class Resource<T> {
    public enum Status {SUCCESS, ERROR}

    public final Status status;
    public final T data;
    public final int errorCode;
    public final String message;

    private Resource(Status status, T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message) {
        return new Resource<>(Status.ERROR, null, code, message);
    }
}
