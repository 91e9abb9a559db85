/*
 * Singleton Observable that forwards each group tips element from the IM SDK to its observers,
 * passing the element itself as the notify argument.
 */
package cn.com.altebex.im.event;

import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;

import java.util.Observable;

/*
 * 描述：群事件（入群、退群、解散等群提示）通知给观察者
 */
public class GroupEvent extends Observable implements TIMGroupEventListener {

    private static GroupEvent instance;

    public static synchronized GroupEvent getInstance() {
        if (instance == null) {
            instance = new GroupEvent();
        }
        return instance;
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
        // Without setChanged, the Observable's notifyObservers call does nothing.
        setChanged();
        notifyObservers(elem);
    }
}
