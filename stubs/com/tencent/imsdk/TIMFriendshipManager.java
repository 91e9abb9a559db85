// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    /**
     * Not in the SDK: the profiles held on the IM side, by identifier. An app's backend imports its users into
     * Tencent IM with their nick and face; the backend stand-in answers them here from its own users.
     */
    public static Function<String, TIMUserProfile> accounts = identifier -> new TIMUserProfile(identifier, "", "");

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String user : users) {
            profiles.add(accounts.apply(user));
        }
        TIMManager.post(() -> callBack.onSuccess(profiles));
    }
}
