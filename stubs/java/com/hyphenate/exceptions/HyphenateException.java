package com.hyphenate.exceptions;

/** Stand-in for the Hyphenate IM SDK's checked error. */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
