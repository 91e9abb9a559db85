package com.altebex.education;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.app.MyLifecycleHandler;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CrashUtil;
import com.altebex.education.util.JumpInterceptor;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import cn.com.altebex.im.event.GroupEvent;
import cn.com.altebex.im.event.MessageEvent;
import cn.com.altebex.im.event.RefreshEvent;
import cn.com.altebex.im.info.FriendInfo;
import cn.com.altebex.im.info.GroupInfo;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as a device would do it: starts the backend stand-in, launches the launcher activity that
 * Robolectric made from the manifest, runs the main looper until the app's requests are answered, and starts each
 * activity the app asks for (results go back to the activity that asked). Screens are read and touched by text.
 */
public class AppDriver {

    public final BackendServer backend;
    /** The app's io scheduler (Retrofit calls, parsing), on threads whose tasks settle can count. */
    private static final Counted IO = new Counted(0, Integer.MAX_VALUE, new SynchronousQueue<>());
    private static final Scheduler IO_SCHEDULER = Schedulers.from(IO);
    /** The OSS SDK's uploads, on the same kind of threads (each OSS client takes the SDK's default executor). */
    private static final Counted OSS = new Counted(5, 5, new LinkedBlockingQueue<>());

    /**
     * Counts the tasks handed to it and not finished yet: a task counts from its submission (a pool's own count misses
     * it while a thread starts or takes it, which on a busy machine can outlast settle's quiet checks).
     */
    private static class Counted extends ThreadPoolExecutor {
        final AtomicInteger pending = new AtomicInteger();

        Counted(int threads, int maxThreads, BlockingQueue<Runnable> queue) {
            super(threads, maxThreads, 60, TimeUnit.SECONDS, queue);
        }

        @Override
        public void execute(Runnable task) {
            pending.incrementAndGet();
            try {
                super.execute(task);
            } catch (RuntimeException e) {
                pending.decrementAndGet();
                throw e;
            }
        }

        @Override
        protected void afterExecute(Runnable task, Throwable thrown) {
            pending.decrementAndGet();
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final Map<String, Intent> answers = new HashMap<>();
    /** What the app handed over to other apps (dialler, browser, ...), which are not there. */
    public final List<Intent> handedOver = new ArrayList<>();
    private final Map<Intent, Intent> delivered = new IdentityHashMap<>();
    /** Prints each activity started and the screen each time the app waits for the user. */
    public boolean print;

    public AppDriver() throws Exception {
        backend = BackendServer.start();
        // Robolectric makes a new application for each test but keeps static state: reset what a new process
        // starts without (AccountHelper of the new application, the event bus, the IM SDK's signed-in user and the
        // app's IM event hubs, which register with it once, the count of started activities that tells whether the app
        // is in the foreground, the last tap that JumpInterceptor timed on the old clock,
        // a ButterKnife click whose re-enabling was dropped, uncaught-exception handlers chained by earlier tests,
        // FileProvider's roots in an earlier test's folders).
        Constructor<AccountHelper> constructor = AccountHelper.class.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        field(Class.forName(AccountHelper.class.getName() + "$AccountHelperHolder"), "INSTANCE").set(null, constructor.newInstance(application()));
        field(RxBus.class, "defaultInstance").set(null, null);
        field(CrashUtil.class, "defaultHandler").set(CrashUtil.getInstance(), null);
        Thread.setDefaultUncaughtExceptionHandler(CrashUtil.getInstance());
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        field(Class.forName(JumpInterceptor.class.getName() + "$JumpInterceptorHolder"), "INSTANCE").set(null, new JumpInterceptor());
        field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
        field(MyLifecycleHandler.class, "started").setInt(null, 0);
        field(TIMManager.class, "loginUser").set(TIMManager.getInstance(), null);
        ((List<?>) field(TIMManager.class, "messageListeners").get(TIMManager.getInstance())).clear();
        for (Class<?> hub : new Class<?>[]{MessageEvent.class, RefreshEvent.class, GroupEvent.class, FriendInfo.class, GroupInfo.class}) {
            field(hub, "instance").set(null, null);
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> IO_SCHEDULER);
        field(InternalRequestOperation.class, "executorServiceDefault").set(null, OSS);
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                delivered.put(intent, parceled(intent));
                return null;
            }
        });
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app as the launcher does, and follows it until it waits for the user. */
    public AppDriver launch() {
        Intent launch = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        start(launch);
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            Intent copy = delivered.containsKey(intent) ? delivered.remove(intent) : intent;
            if (print) {
                System.out.println("> " + type.getSimpleName() + (copy.getExtras() == null ? "" : " " + copy.getExtras()));
            }
            stack.add(Robolectric.buildActivity(type, copy).setup());
            intents.add(intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity " + intent.getComponent(), e);
        }
    }

    /** The result that the activity of this class (another app's, such as a picker) hands back the next time the app starts it. */
    public AppDriver answer(String activity, Intent result) {
        answers.put(activity, result);
        return this;
    }

    /** The intent as the system hands it to the new activity: a copy made through a parcel when it is started. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(AppDriver.class.getClassLoader());
        return copy;
    }

    /** Opens an activity as another app would, and follows the app until it waits for the user. */
    public AppDriver open(Intent intent) {
        start(intent);
        return settle();
    }

    /**
     * Runs the main looper until the app is idle: no request of the app's OkHttp client running or queued, no
     * background task or upload of the app's running, the main looper idle, no activity to start or finish; at most 20 s.
     */
    public AppDriver settle() {
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; ) {
            // a frame passes: layouts the app asked for (posted on the next frame) are done
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            boolean busy = false;
            Intent next = shadowOf(application()).getNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(application().getPackageName()))) {
                handedOver.add(next);
                busy = true;
            } else if (next != null && answers.containsKey(next.getComponent().getClassName())) {
                shadowOf(current()).receiveResult(next, Activity.RESULT_OK, answers.remove(next.getComponent().getClassName()));
                busy = true;
            } else if (next != null) {
                start(next);
                busy = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing()) {
                    finished(i);
                    busy = true;
                }
            }
            busy |= requestsInFlight() || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            sleep(busy ? 5 : 20);
        }
        if (print) {
            System.out.println(screen());
        }
        return this;
    }

    /** Whether a call of the app's OkHttp client is running or queued, a task on the app's io scheduler, or an upload. */
    private static boolean requestsInFlight() {
        try {
            if (IO.pending.get() + OSS.pending.get() > 0) {
                return true;
            }
            Retrofit retrofit = (Retrofit) field(ApiCreator.class, "retrofit").get(ApiCreator.getInstance());
            Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void finished(int index) {
        boolean top = index == stack.size() - 1;
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent intent = intents.remove(index);
        Activity activity = controller.get();
        if (top) {
            controller.pause().stop();
        }
        controller.destroy();
        if (top && index > 0) {
            ActivityController<? extends Activity> caller = stack.get(index - 1);
            try {
                shadowOf(caller.get()).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without a request code: nothing to hand back
            }
            caller.restart().resume();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes to the phone's home screen: the activity on top stops, the app is in the background. */
    public AppDriver home() {
        stack.get(stack.size() - 1).pause().stop();
        return settle();
    }

    /** Finishes the activity on top (another app's, such as a picker) with its result, as that app would. */
    public AppDriver finishWith(int resultCode, Intent data) {
        current().setResult(resultCode, data);
        current().finish();
        return settle();
    }

    /** The activity on top. */
    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** The view with this id, the shown one first where fragments of the screen repeat ids (in the dialog if one shows). */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        Dialog dialog = dialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        if (view == null) {
            view = shown(current().getWindow().getDecorView(), id);
        }
        return (T) (view != null ? view : current().findViewById(id));
    }

    private static View shown(View view, int id) {
        if (!view.isShown() || view.getId() == id) {
            return view.isShown() ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog showing now, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public AppDriver type(int id, String text) {
        TextView view = view(id);
        view.setText(text);
        return this;
    }

    /**
     * A person taps a second after the last tap: the app ignores taps that come too soon after the last (by the
     * clock, JumpInterceptor; by the wall clock, PictureSelector's DoubleUtils, which Robolectric does not shadow).
     */
    public static void pause() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        try {
            field(DoubleUtils.class, "lastClickTime").set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public AppDriver click(int id) {
        View view = view(id);
        if (view == null) {
            throw new AssertionError("no view " + application().getResources().getResourceEntryName(id) + " on " + screen());
        }
        return tap(view);
    }

    /** Clicks the visible view showing this text (in the pop-up or dialog if one shows). */
    public AppDriver click(String text) {
        View view = find(root(), text);
        if (view == null) {
            throw new AssertionError("no '" + text + "' on " + screen());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return tap(view);
    }

    /** Taps the view as a user does, a while after the last tap. */
    public AppDriver tap(View view) {
        pause();
        view.performClick();
        return settle();
    }

    /** A pull on the SwipeRefreshLayout with this id: it shows its spinner and calls its listener. */
    public AppDriver pull(int id) throws Exception {
        SwipeRefreshLayout layout = view(id);
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        return settle();
    }

    /** Long-presses the view with this id, or the nearest view around it that takes long presses. */
    public AppDriver longClick(int id) {
        pause();
        View view = view(id);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        return settle();
    }

    /** Scrolls the list to the item and clicks its child view with this id. */
    public AppDriver clickItem(int listId, int position, int id) {
        return tap(item(listId, position).findViewById(id));
    }

    /** Scrolls the list to the item and clicks it. */
    public AppDriver clickItem(int listId, int position) {
        return tap(item(listId, position));
    }

    /** Scrolls the list to the item and answers its visible texts. */
    public List<String> texts(int listId, int position) {
        List<String> texts = new ArrayList<>();
        collect(item(listId, position), texts);
        return texts;
    }

    /**
     * Scrolls the list to the item and answers its view, scrolling once more where the screen changed its layout on the
     * scroll and took the item out of sight (the home shows its title and to-do bars once its header is scrolled away).
     */
    private View item(int listId, int position) {
        RecyclerView list = view(listId);
        list.scrollToPosition(position);
        settle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            settle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View root() {
        Dialog dialog = dialog();
        PopupWindow popup = shadowOf(application()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of the screen (and of its dialog and pop-up), in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        PopupWindow popup = shadowOf(application()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            collect(popup.getContentView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The screen as one line: the activity and its visible texts. */
    public String screen() {
        return current().getClass().getSimpleName() + " " + texts();
    }
}
