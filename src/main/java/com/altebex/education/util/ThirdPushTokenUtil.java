/*
 * Stores a push token from a third-party push service in a process-wide singleton and hands it to
 * the IM SDK as the offline push token. The token is kept in an instance field, so call
 * setThirdPushToken before setPushTokenToTIM. The SDK's answer is only logged.
 */
package com.altebex.education.util;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * 第三方推送（小米）的token，交给IM用于离线推送
 */
public class ThirdPushTokenUtil {
    // 小米推送在IM控制台的证书ID，需要换成自己申请的
    private static final long XIAOMI_PUSH_BUSSID = 0;

    private String mThirdPushToken;

    public static ThirdPushTokenUtil getInstance() {
        return ThirdPushTokenUtilHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created the first time getInstance touches this class, and
     * class loading makes that happen only once.
     */
    static class ThirdPushTokenUtilHolder {
        static ThirdPushTokenUtil INSTANCE = new ThirdPushTokenUtil();
    }

    public void setThirdPushToken(String thirdPushToken) {
        this.mThirdPushToken = thirdPushToken;
    }

    /**
     * 把推送token上报给IM，未拿到token时不上报
     */
    public void setPushTokenToTIM() {
        // A null or empty token sends nothing. Calling this before the token arrives does nothing,
        // so it has to be called again once the token is set.
        if (TextUtils.isEmpty(mThirdPushToken)) {
            return;
        }
        TIMOfflinePushToken param = new TIMOfflinePushToken(XIAOMI_PUSH_BUSSID, mThirdPushToken);
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("setOfflinePushToken err code = " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Logger.i("setOfflinePushToken success");
            }
        });
    }
}
