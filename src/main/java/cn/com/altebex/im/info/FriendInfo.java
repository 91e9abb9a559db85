/*
 * Caches user profiles by account id and notifies observers whenever a fetch delivers any. A
 * lookup of an unknown id starts a one-time background fetch and answers with fallbacks until it
 * returns. refresh() fetches profiles for the current conversations, and both fetch paths deliver
 * through the shared update callback.
 */
package cn.com.altebex.im.info;

import android.text.TextUtils;

import cn.com.altebex.im.IMManager;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/*
 * 描述：会话对方的资料（昵称、头像），refresh() 或新会话的对方取回后通知观察者
 */
public class FriendInfo extends Observable {

    private static FriendInfo instance;

    /**
     * A key mapped to null means a fetch was started but no profile has arrived yet.
     */
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    private final TIMValueCallBack<List<TIMUserProfile>> update = new TIMValueCallBack<List<TIMUserProfile>>() {
        // A failed fetch changes nothing, so the ids it covered keep their null placeholder and
        // their fallback values.
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess(List<TIMUserProfile> list) {
            for (TIMUserProfile profile : list) {
                // Each profile is stored under its identifier, replacing the placeholder or an
                // older profile. Observers are told once per batch.
                profiles.put(profile.getIdentifier(), profile);
            }
            setChanged();
            notifyObservers();
        }
    };

    public static synchronized FriendInfo getInstance() {
        if (instance == null) {
            instance = new FriendInfo();
        }
        return instance;
    }

    public void refresh() {
        IMManager.getUserProfileList(IMManager.getConversationList(), update);
    }

    /** 资料，还没有的（新会话的对方）去取回一次 */
    private TIMUserProfile getProfile(String identifier) {
        if (!profiles.containsKey(identifier)) {
            // Storing null first stops later calls for the same id from starting another fetch
            // while this one is pending. The first call therefore returns null.
            profiles.put(identifier, null);
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identifier), true, update);
        }
        return profiles.get(identifier);
    }

    /** 昵称，未设置时为账号本身 */
    public String getNikeName(String identifier) {
        TIMUserProfile profile = getProfile(identifier);
        if (profile == null || TextUtils.isEmpty(profile.getNickName())) {
            return identifier;
        }
        return profile.getNickName();
    }

    public String getFaceUrl(String identifier) {
        TIMUserProfile profile = getProfile(identifier);
        // Until the profile arrives, the face URL is an empty string rather than null.
        return profile == null ? "" : profile.getFaceUrl();
    }
}
