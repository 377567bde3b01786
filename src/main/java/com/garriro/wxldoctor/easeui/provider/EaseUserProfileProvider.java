/*
 * Returns the profile to show for a chat username.
 */
package com.garriro.wxldoctor.easeui.provider;

import com.garriro.wxldoctor.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
