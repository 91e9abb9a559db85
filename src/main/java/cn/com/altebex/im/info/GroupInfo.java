/*
 * Keeps a map from group id to group name. It is filled from the group-type conversations on each
 * refresh() and read with a fallback to the id.
 */
package cn.com.altebex.im.info;

import cn.com.altebex.im.IMManager;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/*
 * 描述：所在群的群名，refresh() 取回后通知观察者
 */
public class GroupInfo extends Observable {

    private static GroupInfo instance;

    private final Map<String, String> groupNames = new HashMap<>();

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        return instance;
    }

    public void refresh() {
        for (TIMConversation conversation : IMManager.getConversationList()) {
            if (conversation.getType() == TIMConversationType.Group) {
                // Entries are added or overwritten but never removed, so a group that has left the
                // conversation list keeps its last recorded name.
                groupNames.put(conversation.getPeer(), conversation.getGroupName());
            }
        }
        setChanged();
        notifyObservers();
    }

    /** 群名，未知时为群号本身 */
    public String getGroupName(String groupId) {
        String name = groupNames.get(groupId);
        return name != null ? name : groupId;
    }
}
