// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists group members as the logged-in user then each distinct sender of the group's stored
 * messages, unlike the SDK, which fetches the member list from the IM server.
 */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    /** The group's members known here: the logged-in user and everyone who wrote in the group. */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId)
                .getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        Set<String> users = new LinkedHashSet<>();
                        users.add(TIMManager.getInstance().getLoginUser());
                        for (TIMMessage message : messages) {
                            users.add(message.getSender());
                        }
                        List<TIMGroupMemberInfo> members = new ArrayList<>();
                        for (String user : users) {
                            members.add(new TIMGroupMemberInfo(user));
                        }
                        callBack.onSuccess(members);
                    }
                });
    }
}
