/* Stand-in for the chat kit's ReplyMessageBean (tuichat): a text message quoting another one. */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class ReplyMessageBean extends TextMessageBean {
}
