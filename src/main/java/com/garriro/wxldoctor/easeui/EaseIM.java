/*
 * One instance for the whole process. setUserProvider replaces any earlier provider and returns
 * the instance so calls can be chained.
 */
package com.garriro.wxldoctor.easeui;

import com.garriro.wxldoctor.easeui.provider.EaseUserProfileProvider;

/**
 * Shared settings of the chat kit: the user profile provider set by the chat screens.
 */
public class EaseIM {
    private static final EaseIM instance = new EaseIM();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return instance;
    }

    public EaseIM setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
        return this;
    }
}
