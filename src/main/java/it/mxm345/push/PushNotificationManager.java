/*
 * Decides how a push for an interaction reaches the user and keeps track of pending ids. Both
 * handleNotification overloads read "key" (the interaction id) and "alertBody". In the background,
 * the id is added to the app-closed preference set, a system notification is posted and the
 * trigger is marked notified. In the foreground, the id is added to the app-open set and the
 * interaction opens at once through openInteraction. Tapping the notification starts
 * CTXStartAppProxyActivity, which checks the app-closed set. A separate file-backed
 * NotificationCache records which ids were marked as showed. getInstance must run first, because
 * the instance methods read the client it stores.
 */
package it.mxm345.push;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import it.mxm345.core.ConfigServerInfo;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.ContextRuntimeException;
import it.mxm345.core.InteractionManager;
import it.mxm345.core.InteractionsStatusObservers;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.notification.StyleNotifications;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.utils.Logger;
import it.mxm345.utils.StorageUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Use this class for managing the behavior of Push Notifications arrived from CONTEXT console.
 */


public class PushNotificationManager {
    public static final int MIN_SDK_FOR_TRACK_STACK_BUILDER_METHOD = 10;
    private ContextClient mClient;
    private Context mContext;

    /**
     * Set only by initializePermissionLauncher; while it is null, requestNotificationPermission
     * asks for nothing.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    /**
     * Loaded lazily from the app-data file by whichever synchronized method needs it first, and
     * written back by saveInCache.
     */
    private NotificationCache notificationCache;
    public static PushNotificationManager pushNotificationManager = null;
    private static final String FILE_NAME_NOTIFICATION_CACHE = "temp_cache_notifications";
    public static final String SP_KEY_GCM_NOTIFICATIONS_APP_CLOSED = "temp_path_gmc_notifications_app_closed";
    public static final String SP_KEY_GCM_NOTIFICATIONS_APP_OPEN = "temp_path_gmc_notifications_app_open";

    /**
     * The client is stored only on the first call; later calls return the same instance with that
     * first client, whatever client they pass.
     */
    public static PushNotificationManager getInstance(ContextClient client) {
        if (pushNotificationManager == null) {
            pushNotificationManager = new PushNotificationManager();
            pushNotificationManager.mClient = client;
        }
        return pushNotificationManager;
    }

    /**
     * Metodo necessario per android >= 13 - Registra il launcher per i permessi nella particolare activity indicata
     * Chiamata nell oncreate
     */
    public void initializePermissionLauncher(AppCompatActivity activity) {
        // AndroidX requires registerForActivityResult before the activity is started, hence the
        // call in onCreate. The result callback is empty, so whether the user grants the
        // permission is not acted on.
        permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                });
    }

    /**
     * Metodo necessario per android >= 13 - Controlla e richiede il permesso ottenuto
     *
     * @param activity
     */
    public void requestNotificationPermission(Activity activity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                Logger.info("Notification permission already granted");
            } else {
                if (permissionLauncher != null) {
                    Logger.info("Requesting notification permission");
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        } else {
            Logger.info("Notification permission not required for this Android version");
        }
    }

    /**
     * Utility for clear all notifications by a Context
     *
     * @param context Context
     */
    public void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Utility for clear notification by id
     *
     * @param id Notification id
     */
    public void clearNotifications(Context context, String id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id must be a decimal integer string, because notifications are posted with
        // Integer.valueOf(key): "42" cancels notification 42, and a non-numeric id throws
        // NumberFormatException to the caller.
        notificationManager.cancel(Integer.valueOf(id));
    }


    /**
     * Utility for set extras at push click if exist.
     *
     * @param source     Intent
     * @param mainIntent Intent that receives the push extras
     */
    public void setExtras(Intent source, Intent mainIntent) {
        // An intent counts as a push tap if it carries a Firebase message id, or the
        // openWithPushNotification flag set to true. Only then are key and alertBody copied and
        // the flag set, so checkExtras on the target intent later hands it to handleNotification.
        if (source.hasExtra("google.message_id") || (source.hasExtra("openWithPushNotification") && source.getBooleanExtra("openWithPushNotification", false))) {
            Bundle extras = source.getExtras();

            mainIntent.putExtra("openWithPushNotification", true);
            mainIntent.putExtra("key", extras.getString("key"));
            mainIntent.putExtra("alertBody", extras.getString("alertBody"));
        }
    }

    /***
     *
     * Utility for the click on a notification whose intent carries the push extras
     * @param intent
     */
    public void checkExtras(Intent intent) {
        Logger.info("Received Push with data: " + intent.getExtras());
        intent.getExtras();
        // Only intents flagged by setExtras are processed; others are only logged.
        if (intent.hasExtra("openWithPushNotification") && intent.getBooleanExtra("openWithPushNotification", false)) {
            Logger.info("Received Push with data: " + intent.getExtras());
            PushNotificationManager.getInstance(ContextClient.get()).handleNotification(intent);
        }
    }


    /**
     * Handle the notification contained in the intent extras.
     *
     * @param intent Intent
     */
    public void handleNotification(Intent intent) {
        // The context is taken from the client again on every call.
        mContext = mClient.getContext();

        try {
            Bundle extras = intent.getExtras();
            FirebaseMessaging.getInstance().getToken();
            // A null bundle throws here; the exception is caught below, logged, and the push is
            // dropped.
            if (!extras.isEmpty()) { // has effect of unparcelling Bundle

                String interactionId = extras.getString("key");
                String alert = extras.getString("alertBody");

                // In the background, the id is stored first so the proxy activity recognises it on
                // tap, then the notification is posted. In the foreground, the interaction opens
                // immediately and no system notification is shown.
                if (!ContextClient.get().isApplicationInForeground()) {
                    // App closed notification
                    Logger.info("!ContextClient.get().isApplicationInForeground()");

                    addGcmNotificationsAppClosed(mContext, interactionId);
                    showNotification(alert, interactionId);
                    QueueTriggerHappened.getInstance().setNotified(interactionId);

                } else {
                    // App opened notification
                    Logger.info("ContextClient.get().isApplicationInForeground()");
                    addGcmNotificationsAppOpen(mContext, interactionId);
                    openGcmPush(mContext, interactionId);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            Logger.info("Rilascio wakeful");
        }
    }

    /**
     * Handle the notification contained in the push data map.
     * @param data
     */
    public void handleNotification(Map<String, String> data) {
        // Same flow as the Intent overload. A missing "key" gives a null id, which
        // showNotification turns into notification id 0.
        mContext = mClient.getContext();

        try {
            String interactionId;
            String alert;
            FirebaseMessaging.getInstance().getToken();
            if (!data.isEmpty()) {

                interactionId = data.get("key");
                alert = data.get("alertBody");

                if (!ContextClient.get().isApplicationInForeground()) {
                    // App closed notification
                    Logger.info("!ContextClient.get().isApplicationInForeground()");

                    addGcmNotificationsAppClosed(mContext, interactionId);
                    showNotification(alert, interactionId);
                    QueueTriggerHappened.getInstance().setNotified(interactionId);

                } else {
                    // App opened notification
                    Logger.info("ContextClient.get().isApplicationInForeground()");
                    addGcmNotificationsAppOpen(mContext, interactionId);
                    openGcmPush(mContext, interactionId);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            Logger.info("Rilascio wakeful");
        }
    }

    /**
     * Show a notification on notification bar that starts the main activity when is pushed.
     *
     * @param message message for the notification body
     * @param key     key of the trigger push
     */
    public void showNotification(String message, String key) {
        // isPush defaults to false, so the proxy intent carries isTriggerNotification=false.
        showNotification(message, key, false);
    }

    public void showNotification(String message, String key, boolean isPush) {
        Logger.info("Showing notification");

        try {
            Context context = mClient.getContext();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            String channelId = "mxm345_channel_id";
            String channelName = "mxm345_channel_name";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is created on every call; creating it again with the same id keeps the
            // settings the user chose for it.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // The same application title is used for the expanded and the collapsed view.
            bigTextStyle.setBigContentTitle(mClient.getApplicationInterface().getNotificationTitle(context));
            bigTextStyle.bigText(message);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, "mxm345_channel_id")
                            .setSmallIcon(StyleNotifications.getInstance(context).getNotificationSmallIcoResId())
                            .setAutoCancel(true)
                            .setLargeIcon(BitmapFactory.decodeResource(mClient.getContext().getResources(), StyleNotifications.getInstance(context).getNotificationIcoResId()))
                            .setStyle(bigTextStyle)
                            .setContentTitle(mClient.getApplicationInterface().getNotificationTitle(context))
                            .setContentText(message);

            Class<?> mainClass = mClient.getMainActivity();

            Intent resultIntent = new Intent(mClient.getContext(), mainClass);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // The key becomes both the notification id and the pending-intent request code. For
            // example, "42" gives 42, so a second push for 42 replaces the first. A null key gives
            // 0. A non-numeric key throws, is caught at the end, and nothing is shown.
            int notificationId = 0;
            if (key != null) {
                notificationId = Integer.valueOf(key);
            }

            // The back stack is the main activity's parents, then the main activity, then the
            // proxy activity with its parents; the proxy sits on top, so the main activity is what
            // remains after the proxy finishes.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(mClient.getContext());
            stackBuilder.addParentStack(mainClass);
            stackBuilder.addNextIntent(resultIntent);

            Intent contextIntent = new Intent(mClient.getContext(), CTXStartAppProxyActivity.class);
            if (key != null) {
                contextIntent.putExtra("interactionId", key);
            }
            contextIntent.putExtra("isTriggerNotification", isPush);

            stackBuilder.addNextIntentWithParentStack(contextIntent);

            // FLAG_CANCEL_CURRENT drops an earlier pending intent with the same request code, so
            // the new extras are delivered. Android 12 and later require FLAG_IMMUTABLE or
            // FLAG_MUTABLE.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder.setContentIntent(resultPendingIntent);
            Notification notification = notificationBuilder.build();
            // Vibration and sound defaults are added to the built notification, in addition to the
            // channel's own settings.
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;

            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Only one id is opened: the first one the HashSet iterator returns, which follows no order.
     * openInteraction then empties the whole app-open set, so any other ids in it are cleared
     * without being opened.
     */
    public static void openGcmPushesWaiting(Context context) {
        // While interactions are disabled, nothing is opened and the set is kept.
        if (InteractionsStatusObservers.getInstance().isInteractionsEnabled()) {
            HashSet<String> waitingNotifications = PushNotificationManager.getGcmNotificationsAppOpen(context);
            if (waitingNotifications == null || waitingNotifications.size() == 0) {
                return;
            }
            PushNotificationManager.openGcmPush(context, waitingNotifications.iterator().next().toString());
        }
    }

    /**
     * With interactions enabled, it empties the app-open set, drops the key from the app-closed
     * set, cancels its notification, fetches the triggers and opens the key in the push channel
     * whether the fetch succeeds or fails. When disabled, the key is parked in the app-open set
     * for openGcmPushesWaiting. The key must parse as an integer, or the cancel throws to the
     * caller.
     */
    public static void openInteraction(Context context, String key) {
        if (InteractionsStatusObservers.getInstance().isInteractionsEnabled()) {
            PushNotificationManager.clearGcmNotificationsAppOpen(context);
            removeGcmNotificationsAppClosed(context, key);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.valueOf(key));

            InteractionManager.getTriggers(new InteractionManager.GetTriggersCallback() {
                @Override
                public void onGetTriggersFinished() {
                    ContextClient.get().getApplicationInterface().openInStackPushNotificationsChannel(key);
                }

                @Override
                public void onGetTriggersFailed() {
                    ContextClient.get().getApplicationInterface().openInStackPushNotificationsChannel(key);
                }
            });
        } else {
            // Interactions disabled: keep the notification waiting in the gcm open list
            PushNotificationManager.addGcmNotificationsAppOpen(context, key);
        }
    }

    /**
     * Open interaction of push
     *
     * @param context
     * @param key
     */
    public static void openGcmPush(Context context, String key) {
        openInteraction(context, key);
    }

    /**
     * Utility for remove the notification in the notification bar
     */
    public void removeNotification(String interactionId) {
        try {
            // A null id is ignored; a non-numeric id throws inside the try and is only logged.
            if (interactionId != null) {
                NotificationManager notificationManager = (NotificationManager) mClient.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(Integer.valueOf(interactionId));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Mark the notifications of all given interactions as showed
     *
     * @param activeInteractions interactions to mark as showed
     */
    public void setGroupNotificationsAsShowed(ArrayList<CTXBaseActionFragment> activeInteractions) {
        // Each marked id saves the cache through setNotificationAsShowed, and one more save
        // follows. Three interactions therefore write the file four times; a null list still
        // writes it once.
        if (activeInteractions != null) {
            for (CTXBaseActionFragment activeInteraction : activeInteractions) {
                if (activeInteraction.getInteractionId() != null) {
                    setNotificationAsShowed(activeInteraction.getInteractionId(), true);
                }
            }
        }
        saveInCache();
    }

    /**
     * Check the notificationShowed
     *
     * @param gcmInteractionId
     * @return true if the notification was marked as showed or the id is null
     */
    synchronized public boolean isNotificationShowed(String gcmInteractionId) {
        // A null id counts as already shown.
        if (gcmInteractionId == null) {
            return true;
        }
        if (notificationCache == null) {
            notificationCache = getCachedNotificationCache();
        }

        // Ids are stored as map values, so this is a linear search over the values.
        return notificationCache.getNotificationsShowed().containsValue(gcmInteractionId);
    }

    /**
     * Callback whose get() blocks until the server info or an error arrives.
     */
    private class ConnectionCallback implements ContextCallback<ConfigServerInfo> {

        /**
         * With a count of one, get() blocks until the first onSuccess or onFailure; later calls
         * only overwrite the fields.
         */
        private CountDownLatch latch = new CountDownLatch(1);
        private volatile ContextException error;
        private volatile ConfigServerInfo info;

        public ConfigServerInfo get() throws ContextException {
            try {
                latch.await();
                Logger.info("Server info unlocked");
            } catch (InterruptedException e) {
                // An interrupt while waiting is rethrown as an unchecked ContextRuntimeException.
                throw new ContextRuntimeException(e);
            }

            // An error takes precedence; on success the stored info is returned, and it can be
            // null if the callback received null.
            if (error != null) {
                throw error;
            }

            return info;
        }

        @Override
        public void onSuccess(ConfigServerInfo info) {
            resolve(info, null);
        }

        @Override
        public void onFailure(ContextException exception) {
            resolve(null, exception);
        }

        private void resolve(ConfigServerInfo info, ContextException error) {
            this.info = info;
            this.error = error;
            latch.countDown();
        }
    }

    /**
     * Save the Notification as showed
     *
     * @param gcmInteractionId the ID of the Trigger
     * @param b                true to mark as showed, false to remove the mark
     */
    synchronized private void setNotificationAsShowed(String gcmInteractionId, boolean b) {
        // Removing a mark deletes only the first entry whose value matches, even when the same id
        // was marked more than once.
        if (!b) {
            Set<Map.Entry<Long, String>> entries = notificationCache.getNotificationsShowed().entrySet();
            for (Iterator<Map.Entry<Long, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
                Map.Entry<Long, String> next = iterator.next();
                if (next.getValue().equals(gcmInteractionId)) {
                    iterator.remove();
                    break;
                }
            }

        } else {
            if (notificationCache == null) {
                notificationCache = getCachedNotificationCache();
            }
            // The key is the current time in milliseconds. Marking the same id twice gives two
            // entries; two marks in the same millisecond leave only the later id.
            notificationCache.getNotificationsShowed().put(Calendar.getInstance().getTimeInMillis(), gcmInteractionId);
        }
        saveInCache();
    }

    /**
     * Save the notification cache in the app data
     */
    synchronized private void saveInCache() {
        // Loading first means the file is never written from a null cache.
        if (notificationCache == null) {
            notificationCache = getCachedNotificationCache();
        }
        try {
            StorageUtils.saveInAppData(mClient.getContext(), notificationCache, FILE_NAME_NOTIFICATION_CACHE);
        } catch (IOException e) {
            // A failed write is only printed; the in-memory cache keeps the change until the next
            // save.
            e.printStackTrace();
        }
    }

    /**
     * Return the day of the month
     *
     * @param timeInMillis
     * @return
     */
    private int getDay(long timeInMillis) {
        Date date = new Date(timeInMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Load the notification cache from the app data
     * @return the cached NotificationCache, or a new one if none is stored
     */
    synchronized private NotificationCache getCachedNotificationCache() {
        // A missing or unreadable file gives an empty cache, which the next save writes over the
        // old file.
        NotificationCache notificationsShowed = null;

        try {
            notificationsShowed = StorageUtils.getFromAppData(mClient.getContext(), FILE_NAME_NOTIFICATION_CACHE);
            if (notificationsShowed != null) {
                return notificationsShowed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        notificationsShowed = new NotificationCache();

        return notificationsShowed;
    }

    /**
     * Remove one entry from the showed notifications and save the cache
     */
    public void resetNotificationShowed() {
        // This removes whichever entry the HashMap iterator yields first, which does not follow
        // the timestamps. It does nothing if the cache was never loaded in this process.
        if (notificationCache != null) {
            Iterator<Map.Entry<Long, String>> iter = notificationCache.getNotificationsShowed().entrySet().iterator();
            if (iter.hasNext()) {
                iter.next();
                iter.remove();
            }
            saveInCache();
        }
    }

    private static class NotificationCache implements Serializable {
        /**
         * A fixed serialVersionUID keeps an already stored file readable while the class stays
         * compatible.
         */
        private static final long serialVersionUID = 30234923093554000L;

        /**
         * Key: time in millis when the notification was marked as showed
         * Value: interaction id
         */
        private HashMap<Long, String> notificationsShowed = new HashMap<Long, String>();

        public HashMap<Long, String> getNotificationsShowed() {
            return notificationsShowed;
        }
    }

    /**
     * Read, add, write back: the cast holds because the getter always returns a HashSet. Adding an
     * id that is already present leaves the set unchanged but still rewrites it.
     */
    public static void addGcmNotificationsAppClosed(Context mContext, String interactionId) {
        Set<String> waitingNotifications = getGcmNotificationsAppClosed(mContext);
        waitingNotifications.add(interactionId);
        saveGcmNotificationsAppClosed(mContext, (HashSet<String>) waitingNotifications);
    }

    public static void removeGcmNotificationsAppClosed(Context mContext, String interactionId) {
        Set<String> waitingNotifications = getGcmNotificationsAppClosed(mContext);
        waitingNotifications.remove(interactionId);
        saveGcmNotificationsAppClosed(mContext, (HashSet<String>) waitingNotifications);
    }

    synchronized static private void saveGcmNotificationsAppClosed(Context context, HashSet<String> notificationsTriggers) {
        StorageUtils.saveStringArrayPref(context, SP_KEY_GCM_NOTIFICATIONS_APP_CLOSED, notificationsTriggers);
    }

    /**
     * Returns the same result as contains on the stored set; it is false when nothing is stored.
     */
    synchronized public static boolean haveWaitingGcmNotificationsAppClosed(Context context, String interactionId) {
        Set<String> waitingGcmNotifications = getGcmNotificationsAppClosed(context);
        Iterator<String> iterator = waitingGcmNotifications.iterator();
        boolean result = false;
        while (iterator.hasNext()) {
            String currentWaitingNotificationId = iterator.next();
            if (currentWaitingNotificationId.equals(interactionId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    synchronized public static HashSet<String> getGcmNotificationsAppClosed(Context context) {
        // A missing preference becomes an empty set, so callers can add to it without a null
        // check.
        HashSet<String> waitingGcmNotifications = StorageUtils.getStringArrayPref(context, SP_KEY_GCM_NOTIFICATIONS_APP_CLOSED);
        if (waitingGcmNotifications == null) {
            waitingGcmNotifications = new HashSet<String>();
        }
        return waitingGcmNotifications;
    }

    synchronized public static void clearGcmNotificationsAppClosed(Context context) {
        // Writes an empty set instead of deleting the preference key.
        StorageUtils.saveStringArrayPref(context, SP_KEY_GCM_NOTIFICATIONS_APP_CLOSED, new HashSet<String>());
    }

    /**
     * Same read-modify-write as the app-closed variant, but on the app-open key; openInteraction
     * uses this set to park ids.
     */
    public static void addGcmNotificationsAppOpen(Context mContext, String interactionId) {
        Set<String> waitingNotifications = getGcmNotificationsAppOpen(mContext);
        waitingNotifications.add(interactionId);
        saveGcmNotificationsAppOpen(mContext, (HashSet<String>) waitingNotifications);
    }

    public static void removeGcmNotificationsAppOpen(Context mContext, String interactionId) {
        Set<String> waitingNotifications = getGcmNotificationsAppOpen(mContext);
        waitingNotifications.remove(interactionId);
        saveGcmNotificationsAppOpen(mContext, (HashSet<String>) waitingNotifications);
    }

    synchronized private static void saveGcmNotificationsAppOpen(Context context, HashSet<String> notificationsTriggers) {
        StorageUtils.saveStringArrayPref(context, SP_KEY_GCM_NOTIFICATIONS_APP_OPEN, notificationsTriggers);
    }

    /**
     * Same linear membership check as the app-closed variant, on the app-open key.
     */
    synchronized public static boolean haveWaitingGcmNotificationsAppOpen(Context context, String interactionId) {
        Set<String> waitingGcmNotifications = getGcmNotificationsAppOpen(context);
        Iterator<String> iterator = waitingGcmNotifications.iterator();
        boolean result = false;
        while (iterator.hasNext()) {
            String currentWaitingNotificationId = iterator.next();
            if (currentWaitingNotificationId.equals(interactionId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    synchronized public static HashSet<String> getGcmNotificationsAppOpen(Context context) {
        // A missing preference becomes an empty set, as in the app-closed getter.
        HashSet<String> waitingGcmNotifications = StorageUtils.getStringArrayPref(context, SP_KEY_GCM_NOTIFICATIONS_APP_OPEN);
        if (waitingGcmNotifications == null) {
            waitingGcmNotifications = new HashSet<String>();
        }
        return waitingGcmNotifications;
    }

    synchronized public static void clearGcmNotificationsAppOpen(Context context) {
        // openInteraction calls this before opening a push, so every parked app-open id is
        // discarded at that point.
        StorageUtils.saveStringArrayPref(context, SP_KEY_GCM_NOTIFICATIONS_APP_OPEN, new HashSet<String>());
    }
}
