/*
 * Schedules and handles a one-shot alarm that refreshes cached content. start sets an RTC alarm
 * secsForCacheFlow seconds ahead, using a broadcast PendingIntent aimed at this receiver, and
 * cancel removes the matching alarm. When the alarm fires, onReceive runs a
 * CacheManager.CacheUpdateTask through ContextClient, but only while the app is in the foreground.
 * A secsForCacheFlow of 0 turns all three into no-ops. onReceive never calls start, so each start
 * produces at most one delivery.
 */
package it.mxm345.cache;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.mxm345.core.CacheManager;
import it.mxm345.core.ContextClient;
import it.mxm345.utils.Logger;

import java.util.Calendar;

public class CTXFlowCacheReceiver extends BroadcastReceiver {
    private static final String TAG = "CTXFlowCacheReceiver";

    private static CTXFlowCacheReceiver sSelf;

    public static CTXFlowCacheReceiver getInstance() {
        if ( sSelf == null ) {
            sSelf = new CTXFlowCacheReceiver();
        }
        return sSelf;
    }

    public static void start(Context context) {
        int secs = ContextClient.get().getConfig().secsForCacheFlow;
        if ( secs != 0 ) {
            Intent intent = new Intent(context, CTXFlowCacheReceiver.class);
            // The same component, the same request code 0 and FLAG_UPDATE_CURRENT give the same
            // PendingIntent each time, so calling start again replaces the pending alarm instead
            // of adding a second one.
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            // For example, with secs = 60 the trigger time is the current wall-clock time plus 60
            // s. RTC does not wake the device, so a sleeping device receives the alarm when it
            // next wakes.
            calendar.add(Calendar.SECOND, secs);
            am.set(AlarmManager.RTC, calendar.getTimeInMillis(), sender);
        }
    }

    public static void cancel(Context context) {
        int secs = ContextClient.get().getConfig().secsForCacheFlow;
        if ( secs != 0 ) {
            Intent intent = new Intent(context, CTXFlowCacheReceiver.class);
            // Rebuilds an equal PendingIntent (same component and request code) so that
            // AlarmManager matches the alarm set by start; FLAG_CANCEL_CURRENT also discards the
            // existing PendingIntent.
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(sender);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int secs = ContextClient.get().getConfig().secsForCacheFlow;
        // A delivery that arrives while the app is in the background is dropped and not
        // rescheduled.
        if ( secs == 0 || !ContextClient.get().isApplicationInForeground()) {
            // disabled or app is in background
            return;
        }

        Logger.info("%s: onReceive", TAG);

        ContextClient contextClient = ContextClient.get();

        if ( contextClient != null ) {
            contextClient.runWorkflow(new CacheManager.CacheUpdateTask(contextClient, null));
        }
    }

}
