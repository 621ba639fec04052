package it.mxm345.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import it.mxm345.R;
import it.mxm345.interactions.queue.CTXActionGetTriggers;

import java.util.Calendar;

/**
 * Broadcast receiver that records the startup time
 * and reprocesses the cached triggers
 */
public class StartupBroadcastReceiver extends BroadcastReceiver {
    /**
     * Changing this key makes getLastStartup return 0 until the next broadcast, because the stored
     * value stays under the old key.
     */
    private static final String KEY_PREFS_LAST_STARTUP = "_1290409235";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The startup time is stored before triggers are reprocessed, so it is recorded even when
        // trigger processing throws.
        setLastStartup(context);
        try {
            CTXActionGetTriggers.processJSONTriggers(CacheManager.getCachedTriggers(context));
        } catch (ContextException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the last time of startup of the app
     *
     * @param context the active context
     */
    private void setLastStartup(Context context) {
        try {
            // The preferences file is named after the app_name resource. getLastStartup must open
            // the same file to see this value.
            SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_PREFS_LAST_STARTUP, Calendar.getInstance().getTimeInMillis());
            // apply writes to disk asynchronously, but the in-memory preferences are updated at
            // once, so a read right after returns the new time.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Return the time of the last time of startup of the application
     *
     * @param context the current context
     * @return the last time of startup of the application
     */
    public static long getLastStartup(Context context) {
        // 0 means either never recorded or the read failed. Callers cannot tell these apart.
        long lastStartup = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            lastStartup = prefs.getLong(KEY_PREFS_LAST_STARTUP, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return lastStartup;
    }

}
