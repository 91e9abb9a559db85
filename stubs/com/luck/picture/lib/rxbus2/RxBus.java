// Stand-in for PictureSelector's rxbus2 (com.luck.picture.lib.rxbus2), missing from the served v2.7.3-rc10.
package com.luck.picture.lib.rxbus2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus over an RxJava subject: {@link #register} subscribes each {@link Subscribe} method of the object
 * (one parameter) to the objects posted of that parameter's type; {@link #send} posts a {@link Message}.
 * {@link ThreadMode#MAIN} methods are called on Android's main thread.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        if (isRegistered(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                Class<?> eventType = method.getParameterTypes()[0];
                Observable<Object> events = bus.filter(eventType::isInstance);
                if (subscribe.threadMode() == ThreadMode.MAIN) {
                    events = events.observeOn(AndroidSchedulers.mainThread());
                }
                disposables.add(events.subscribe(event -> invoke(method, subscriber, event)));
            }
        }
        subscriptions.put(subscriber, disposables);
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public boolean isRegistered(Object subscriber) {
        return subscriptions.containsKey(subscriber);
    }

    public void send(int code) {
        post(new Message(code, null));
    }

    public void send(int code, Object object) {
        post(new Message(code, object));
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static void invoke(Method method, Object subscriber, Object event) throws Exception {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw (Error) cause;
        }
    }
}
