// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    /** Called when the conversations were synchronised after login. */
    void onRefresh();

    /** Called when conversations changed (their messages read, for one). */
    void onRefreshConversation(List<TIMConversation> conversations);
}
