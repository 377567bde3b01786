/* Stand-in for the IM SDK's V2TIMOfflinePushInfo (see V2TIMManager); no push service here. */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
