// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** New messages for the logged-in user; returning true stops the hand-on to later listeners. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
