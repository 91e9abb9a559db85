// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
    private boolean enabled;
    private AndroidSettings androidSettings;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
    }

    public static class AndroidSettings {
        private String title;

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class IOSSettings {
        private boolean badgeEnabled;

        public void setBadgeEnabled(boolean badgeEnabled) {
            this.badgeEnabled = badgeEnabled;
        }
    }
}
