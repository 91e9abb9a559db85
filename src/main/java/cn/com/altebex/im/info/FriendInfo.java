package cn.com.altebex.im.info;

import android.text.TextUtils;

import cn.com.altebex.im.IMManager;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/*
 * 描述：会话对方的资料（昵称、头像），refresh() 取回后通知观察者
 */
public class FriendInfo extends Observable {

    private static FriendInfo instance;

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static synchronized FriendInfo getInstance() {
        if (instance == null) {
            instance = new FriendInfo();
        }
        return instance;
    }

    public void refresh() {
        IMManager.getUserProfileList(IMManager.getConversationList(), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> list) {
                for (TIMUserProfile profile : list) {
                    profiles.put(profile.getIdentifier(), profile);
                }
                setChanged();
                notifyObservers();
            }
        });
    }

    /** 昵称，未设置时为账号本身 */
    public String getNikeName(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null || TextUtils.isEmpty(profile.getNickName())) {
            return identifier;
        }
        return profile.getNickName();
    }

    public String getFaceUrl(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        return profile == null ? "" : profile.getFaceUrl();
    }
}
