/* Stand-in for the chat kit's TUIBaseChatFragment (tuichat): the base of a chat page. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import androidx.fragment.app.Fragment;

public class TUIBaseChatFragment extends Fragment {
}
