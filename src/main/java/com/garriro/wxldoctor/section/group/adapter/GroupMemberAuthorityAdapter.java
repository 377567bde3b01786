/*
 * Reuses the contact list adapter for group member authority lists, showing the default no-data
 * layout when empty.
 */
package com.garriro.wxldoctor.section.group.adapter;

import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.section.contact.adapter.ContactListAdapter;

public class GroupMemberAuthorityAdapter extends ContactListAdapter {

    @Override
    public int getEmptyLayoutId() {
        return R.layout.ease_layout_default_no_data ;
    }
}
