// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigMsgExt extends TIMUserConfig {
    private TIMMessageRevokedListener messageRevokedListener;
    private boolean autoReport = true;
    private boolean readReceipt;

    public TIMUserConfigMsgExt(TIMUserConfig config) {
        super(config);
    }

    public TIMUserConfigMsgExt setMessageRevokedListener(TIMMessageRevokedListener listener) {
        messageRevokedListener = listener;
        return this;
    }

    public TIMMessageRevokedListener getMessageRevokedListener() {
        return messageRevokedListener;
    }

    /**
     * In this stub, enableAutoReport and enableReadReceipt only store flags that nothing here
     * reads, whereas the SDK's versions change how read state is reported.
     */
    public TIMUserConfigMsgExt enableAutoReport(boolean enable) {
        autoReport = enable;
        return this;
    }

    public TIMUserConfigMsgExt enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }
}
