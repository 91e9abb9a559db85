/*
 * Singleton Observable that turns both SDK refresh callbacks into one argument-free notification,
 * which tells observers to reload conversation data.
 */
package cn.com.altebex.im.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;

import java.util.List;
import java.util.Observable;

/*
 * 描述：登录后会话同步完成或会话有变化时，通知观察者刷新会话
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static RefreshEvent instance;

    public static synchronized RefreshEvent getInstance() {
        if (instance == null) {
            instance = new RefreshEvent();
        }
        return instance;
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        // The changed conversations are not passed on, so observers have to reload the whole list
        // rather than patch single entries.
        setChanged();
        notifyObservers();
    }
}
