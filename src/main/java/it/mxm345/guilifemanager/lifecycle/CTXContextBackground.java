/*
 * Tracks activity lifecycles for one application, answering whether the app is in the foreground
 * and whether a given activity class is started or resumed. init registers the single instance as
 * lifecycle callbacks and must run before get. The start and stop callbacks keep per-class running
 * counts plus one global started count, while resume and pause keep per-class active counts.
 * Listeners hear once when the global count leaves zero and once when it returns to zero.
 */
package it.mxm345.guilifemanager.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the activities of the application: whether the app is in the foreground, which
 * activities are started or resumed, and tells its listeners when the app comes to the
 * foreground or goes to the background.
 */
public class CTXContextBackground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static CTXContextBackground instance;

    private Application application;
    /**
     * Copy-on-write, so a listener added during a notification does not disturb the loop already
     * in progress.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** started (not yet stopped) activities by class */
    private final Map<Class, Integer> running = new HashMap<>();
    /** resumed (not yet paused) activities by class */
    private final Map<Class, Integer> active = new HashMap<>();
    /**
     * Counts activities started and not yet stopped, across all classes; isForeground reads this
     * value.
     */
    private int startedCount = 0;

    public static CTXContextBackground init(Application app) {
        if (instance == null) {
            instance = new CTXContextBackground();
        }
        // Passing the same application again changes nothing. A different one moves the callbacks
        // to it and restarts every count at zero.
        if (instance.application != app) {
            if (instance.application != null) {
                instance.application.unregisterActivityLifecycleCallbacks(instance);
            }
            instance.application = app;
            instance.running.clear();
            instance.active.clear();
            instance.startedCount = 0;
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static CTXContextBackground get() {
        if (instance == null) {
            throw new IllegalStateException("CTXContextBackground is not initialised: call init(Application) first");
        }
        return instance;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized boolean isActivityActive(Class activityClass) {
        Integer n = active.get(activityClass);
        return n != null && n > 0;
    }

    public synchronized boolean isActivityRunning(Class activityClass) {
        Integer n = running.get(activityClass);
        return n != null && n > 0;
    }

    private static void count(Map<Class, Integer> map, Activity activity, int delta) {
        Integer n = map.get(activity.getClass());
        // Clamped at zero, so a stop or pause seen without its start or resume, such as after init
        // mid-lifecycle, leaves 0 rather than -1.
        map.put(activity.getClass(), Math.max(0, (n == null ? 0 : n) + delta));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            count(running, activity, 1);
        }
        // Only the step from 0 to 1 notifies: A starts (1, foreground), B starts (2), A stops (1),
        // so moving between activities raises no events.
        if (startedCount++ == 0) {
            for (Listener l : listeners) l.onBecameForeground();
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        count(active, activity, 1);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        count(active, activity, -1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (this) {
            count(running, activity, -1);
        }
        // A stop seen while the count is already 0 is ignored; only the step from 1 to 0 reports
        // background.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener l : listeners) l.onBecameBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
