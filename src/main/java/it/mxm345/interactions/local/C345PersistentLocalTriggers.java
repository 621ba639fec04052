/*
 * Records per interaction id when a local trigger interaction was last shown, and decides whether
 * it may be shown again. There are two independent stores, one for layouts and one for GCM
 * notifications, each a serialized set saved in app data under its own key. The set methods load a
 * store, add an entry, drop the queued geo trigger, save and restart VI. The check methods compare
 * the stored time with a debounce window that the config picks by trigger type, plus an optional
 * mute flag and same-day rule, and they clear the entry when showing is allowed. Every public
 * method is static synchronized on the class, so load-modify-save sequences do not interleave
 * within the process.
 */
package it.mxm345.interactions.local;

import android.content.Context;

import it.mxm345.core.ApplicationManager;
import it.mxm345.core.Config;
import it.mxm345.core.ContextClient;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.utils.Logger;
import it.mxm345.utils.StorageUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class C345PersistentLocalTriggers {

    /**
     * Storage key of the layout store; the GCM store below is kept fully separate, so an id can be
     * recorded in one and absent from the other.
     */
    private static final String KEY_LOCAL_TRIGGERS_LAYOUT = "KEY_LOCAL_TRIGGERS_LAYOUT";
    private static final String KEY_LOCAL_TRIGGERS_GCM = "KEY_LOCAL_TRIGGERS_GCM";

    public enum Type { BEACON, GEO }

    /**
     * Serializable wrapper saved and loaded whole under one storage key; changes to its set
     * persist only once the wrapper is saved again.
     */
    private static class NotificationShownCache implements Serializable {

        private static final long serialVersionUID = 2102386808140225559L;

        /**
         * Because NotificationShown compares by id only, the set holds at most one entry per
         * interaction id.
         */
        private HashSet<NotificationShown> notificationsShowed = new HashSet();

        public NotificationShownCache() {
        }

        public HashSet<NotificationShown> getNotificationsShowed() {
            return notificationsShowed;
        }

        /**
         * Scans linearly and matches on interaction id alone, ignoring the time.
         */
        public boolean contains(NotificationShown notificationShown) {
            Iterator i = notificationsShowed.iterator();
            while (i.hasNext()) {
                NotificationShown notificationCurrent = (NotificationShown) i.next();
                if(notificationCurrent.getInteractionId().equals(notificationShown.getInteractionId())) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * One shown record: interaction id plus the epoch milliseconds when it was shown. Equality and
     * hash use only the id, so two records with different times but the same id are equal.
     */
    private static class NotificationShown implements Serializable {
        private static final long serialVersionUID = 8849886008686710183L;

        private String interactionId = null;
        private long lastShown = 0;

        public NotificationShown(String interactionId, long lastShown) {
            this.interactionId = interactionId;
            this.lastShown = lastShown;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public long getLastShown() {
            return lastShown;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NotificationShown that = (NotificationShown) o;

            return interactionId != null ? interactionId.equals(that.interactionId) : that.interactionId == null;
        }

        @Override
        public int hashCode() {
            return interactionId != null ? interactionId.hashCode() : 0;
        }
    }

    //********************************
    // SET CACHE
    //********************************

    public static synchronized void setInteractionLayoutShowed(Context context, String interactionId) {
        setInteractionShowed(context, interactionId, KEY_LOCAL_TRIGGERS_LAYOUT);
    }

    public static synchronized void setInteractionGcmShowed(Context context, String interactionId) {
        setInteractionShowed(context, interactionId, KEY_LOCAL_TRIGGERS_GCM);
    }

    /**
     * Any exception is logged and swallowed, so the caller cannot tell whether the record was
     * saved.
     */
    private static synchronized void setInteractionShowed(Context context, String interactionId, String key) {
        try {
            NotificationShownCache notificationsShowed = getInteractionsShowed(context, key);
            long now = System.currentTimeMillis();
            NotificationShown notificationShown = new NotificationShown(interactionId, now);
            // If an entry for this id is already stored, HashSet.add keeps the old entry and its
            // old time, and the new time is not recorded.
            notificationsShowed.getNotificationsShowed().add(notificationShown);

            // Also removes the id from the queue of pending geo triggers, before the store is
            // saved.
            QueueTriggerHappened.getInstance().deleteGeoTrigger(interactionId);

            // Writes the whole set back; without this the added entry exists only in the loaded
            // copy.
            StorageUtils.saveInAppData(context, notificationsShowed, key);

            ApplicationManager.getInstance().startVI(false);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    //********************************
    // REMOVE NOTIFICATION SHOWED
    //********************************

    public static synchronized void removeShowInteractionLayout(Context context, String interactionId, Type triggerType) {
        removeShowInteraction(context, interactionId, KEY_LOCAL_TRIGGERS_LAYOUT, triggerType);
    }

    public static synchronized void removeShowInteractionGcm(Context context, String interactionId, Type triggerType) {
        removeShowInteraction(context, interactionId, KEY_LOCAL_TRIGGERS_GCM, triggerType);
    }

    private static synchronized void removeShowInteraction(Context context, String interactionId, String key, Type triggerType) {
        removeInteractionShowed(context, interactionId, key);
    }

    //********************************
    // CAN SHOW NOTIFICATION
    //********************************

    public static synchronized boolean canShowInteractionLayout(Context context, String interactionId, Type triggerType) {
        return canShowInteraction(context, interactionId, KEY_LOCAL_TRIGGERS_LAYOUT, triggerType);
    }

    public static synchronized boolean canShowInteractionGcm(Context context, String interactionId, Type triggerType) {
        return canShowInteraction(context, interactionId, KEY_LOCAL_TRIGGERS_GCM, triggerType);
    }

    /**
     * Returns false while a stored entry for the id still blocks; on true it also deletes the
     * entry from this store, so the next check passes until setInteraction*Showed records it
     * again.
     */
    private static synchronized boolean canShowInteraction(Context context, String interactionId, String key, Type triggerType) {

        long now = System.currentTimeMillis();

        Config config = ContextClient.get().getConfig();
        long debounceTime = 0;
        // Window in milliseconds, chosen by trigger type: for example secsForResetLocalGeoTriggers
        // = 300 gives 300000 ms for GEO.
        switch (triggerType) {
            case BEACON:
                debounceTime = config.secsForResetLocalBeaconsTriggers * 1000;
                break;
            case GEO:
                debounceTime = config.secsForResetLocalGeoTriggers * 1000;
                break;
            default: break;
        }


        // Read fresh from storage on every call; an absent or unreadable store yields an empty
        // set, which lets the check pass.
        NotificationShownCache localTriggersNotificationsShowedSet = getInteractionsShowed(context, key);

        Set<NotificationShown> notificationsShowed = localTriggersNotificationsShowedSet.getNotificationsShowed();

        // A zero window means "no time debounce". A stored entry then blocks when
        // keepBeaconInteractionMute is set, and that flag is read for GEO triggers too, or when
        // the daily debounce refuses it.
        if(debounceTime != 0) {
            Iterator i = notificationsShowed.iterator();
            while (i.hasNext()) {
                NotificationShown notificationCurrent = (NotificationShown) i.next();
                if(notificationCurrent.getInteractionId().equals(interactionId)) {
                    long previousTime = notificationCurrent.getLastShown();
                    long delta = now - previousTime;
                    //se risulta visto da n secondi non dobbiamo chiedere il permesso per far comparire la popup
                    if(delta <= debounceTime) {
                        Logger.info("C345PersistentLocalTriggers " + key + ": cannot show " + interactionId + " because was showed " + String.valueOf(delta) + " mills ago");
                        return false;
                    }

                    // Even past the window, a show on the same UTC day still blocks when daily
                    // debounce is on.
                    if (!canShowForDailyDebounce(config, now, previousTime)) {
                        Logger.info("C345PersistentLocalTriggers " + key + ": cannot show " + interactionId + " for daily debounce");
                        return false;
                    }
                }
            }
        } else if (config.keepBeaconInteractionMute) {
            Iterator i = notificationsShowed.iterator();
            while (i.hasNext()) {
                NotificationShown notificationCurrent = (NotificationShown) i.next();
                if(notificationCurrent.getInteractionId().equals(interactionId)) {
                    return false;
                }
            }
        } else if (config.debounceNotificationsDaily) {
            Iterator i = notificationsShowed.iterator();
            while (i.hasNext()) {
                NotificationShown notificationCurrent = (NotificationShown) i.next();
                if(notificationCurrent.getInteractionId().equals(interactionId)
                        && !canShowForDailyDebounce(config, now, notificationCurrent.getLastShown())) {
                    Logger.info("C345PersistentLocalTriggers " + key + ": cannot show " + interactionId + " for daily debounce");
                    return false;
                }
            }
        }

        Logger.info("C345PersistentLocalTriggers " + key + ": removeInteractionShowed");
        // Clears the stored entry so the permission is granted once; the caller is expected to
        // record a new show.
        removeInteractionShowed(context, interactionId, key);
        Logger.info("C345PersistentLocalTriggers " + key + ": can show " + interactionId);

        return true;
    }

    /**
     * Days are counted as whole UTC days since the epoch by integer division by 86400000 ms. For
     * example, 1000 ms and 86399999 ms are both day 0, so the check returns false; 86400000 ms is
     * day 1, so it returns true. With the flag off it always returns true.
     */
    private static boolean canShowForDailyDebounce(Config config, long now, long previousTime) {
        if (config.debounceNotificationsDaily) {
            int daysNowFromEpoch = (int)(now / (1000L * 60 * 60 * 24));
            int daysPreviousFromEpoch = (int)(previousTime / (1000L * 60 * 60 * 24));
            if (daysNowFromEpoch == daysPreviousFromEpoch) {
                return false;
            }
        }
        return true;
    }

    //********************************
    // GET NOTIFICATION SHOWED
    //********************************

    private static synchronized NotificationShownCache getInteractionsShowed(Context context, String key) {
        try {
            NotificationShownCache notificationsShowed = StorageUtils.getFromAppData(context, key);
            if (notificationsShowed!=null) {
                return notificationsShowed;
            }
            return new NotificationShownCache();
        } catch (Exception e) {
            Logger.error(e);
        }

        return new NotificationShownCache();
    }

    //********************************
    // REMOVE NOTIFICATION SHOWED
    //********************************

    private static synchronized boolean removeInteractionShowed(Context context, String interactionId, String key) {
        try {
            NotificationShownCache notificationsShowed = getInteractionsShowed(context, key);

            // The loop runs over a copy so that removing from the real set does not break the
            // iterator with a ConcurrentModificationException.
            Set<NotificationShown> notificationsShowedCopy = new HashSet<>(notificationsShowed.getNotificationsShowed());

            Iterator i = notificationsShowedCopy.iterator();
            while (i.hasNext()) {
                NotificationShown notificationCurrent = (NotificationShown) i.next();
                if(notificationCurrent.getInteractionId().equals(interactionId)) {
                    notificationsShowed.getNotificationsShowed().remove(notificationCurrent);
                }
            }

            StorageUtils.saveInAppData(context, notificationsShowed, key);
            return true;
        } catch (Exception e) {
            Logger.error(e);
        }

        return false;
    }

}
