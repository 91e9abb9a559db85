// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk.conversation;

/** Download progress of a file element (the stand-in copies files in one step and reports none). */
public class ProgressInfo {
}
