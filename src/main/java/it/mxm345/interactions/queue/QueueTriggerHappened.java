package it.mxm345.interactions.queue;

import it.mxm345.core.ApplicationManager;
import it.mxm345.core.CTXInteractionEntity;
import it.mxm345.core.ContextException;
import it.mxm345.core.InteractionManager;
import it.mxm345.core.InteractionsStatusObservers;
import it.mxm345.core.TimeManager;
import it.mxm345.interactions.triggers.GeoTrigger;
import it.mxm345.interactions.triggers.JustTrigger;
import it.mxm345.interactions.triggers.PushTrigger;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.utils.Logger;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Main class of interactions. Keeps the queues of the geo triggers, push triggers, just triggers and notifications
 * that have happened, and returns the interactions that are valid at the current server time.
 * <p>
 * Expired triggers found while scanning are removed from the queues.
 * <p>
 * Every time a trigger is put in a queue {@link ApplicationManager#startVI(boolean)} is called.
 */
public class QueueTriggerHappened extends TriggerStore {

    /**
     * The Constant TAG.
     */
    private static final String TAG = QueueTriggerHappened.class.getSimpleName();

    /**
     * The instance.
     */
    private static QueueTriggerHappened instance;

    /**
     * The mutex.
     */
    private final Object mutex = new Object();
    /**
     * The elastic threshold.
     */
    private final Double ELASTIC_THRESHOLD = 12d;
    private final boolean COLLECTIVE_POWER = false;
    private final int COUNT_TO_START_THRESHOLD = 3;
    private final static int DELETE_THRESHOLD = 12;
    /**
     * flag to unload queue
     */
    AtomicBoolean updateSortAuthorized = new AtomicBoolean(false);
    /**
     * Counts per interaction id used by {@link #verifyBeaconCount(String)}
     */
    private HashMap<String, Integer> countToStart;
    private int countBefodeDeleteAllBeacon;


    /**
     * The constructor is private, so the only instance is the one built by getInstance. It creates
     * isNotified and countToStart; the trigger lists and maps come from TriggerStore.
     */
    private QueueTriggerHappened() {
        super("QueueTriggerHappenedData.ser");

        isNotified = new HashMap<String, Boolean>();
        countToStart = new HashMap<String, Integer>();
    }

    /**
     * Gets the single instance of QueueTriggerHappened.
     *
     * @return single instance of QueueTriggerHappened
     */
    public static synchronized QueueTriggerHappened getInstance() {
        // The instance is built on the first call, and every later call returns that same object.
        if (instance == null)
            instance = new QueueTriggerHappened();

        return instance;
    }



    /**
     * Sort beacon queue after an incoming update in the beacon queue.
     */
    public void sortBeaconQueueAfterUpdate() {
        synchronized (mutex) {
            // nothing is sorted here
        }
    }

    /**
     * Puts in the queue the geo trigger known from the server for the given interaction.
     *
     * @param interactionId of the geoTrigger
     */
    public void putGeoTrigger(String interactionId) {
        synchronized (mutex) {
            // Only interactions that have a geo trigger in TriggerOnServer can be queued. An
            // unknown id changes nothing and does not call startVI.
            GeoTrigger geoTrigger = TriggerOnServer.getInstance().getGeoTriggersByInteracionId().get(interactionId);

            if (geoTrigger != null) {
                geoTriggersByInteracionId.put(interactionId, geoTrigger);
                geoTriggers.add(geoTrigger);
                // The list is sorted again after every insert, so its order never depends on the
                // order in which triggers arrived.
                Collections.sort(geoTriggers, new CTXStartDateComparator());

                // startVI runs only after both the map and the sorted list hold the new trigger,
                // and it runs while the mutex is still held.
                ApplicationManager.getInstance().startVI(false);
            }
        }
    }

    /**
     * Put a push trigger.
     *
     * @param interactionId the interaction id
     */
    public void putPushTrigger(String interactionId) {
        synchronized (mutex) {
            CTXInteractionEntity interaction = InteractionManager.getInstance().getInteractionObject(interactionId);
            // An interaction that InteractionManager does not know, or one with no actions, goes
            // to the notification queue and not to the push queue.
            if (interaction == null || interaction.getActions().size()==0){
                putNotificationAction(interactionId);
            }else {

                PushTrigger pushTrigger = TriggerOnServer.getInstance().getPushTriggersByInteracionId().get(interactionId);

                if (pushTrigger != null) {
                    // The old entry must be removed before the add. deletePushTrigger rebuilds the
                    // list from the map, so removing it later would also drop the new trigger. The
                    // mutex is reentrant, so the nested call does not block.
                    if (pushTriggersByInteracionId.containsKey(interactionId))
                        deletePushTrigger(interactionId);

                    pushTriggers.add(pushTrigger);
                    Collections.sort(pushTriggers, new CTXStartDateComparator());

                    pushTriggersByInteracionId.put(interactionId, pushTrigger);

                    ApplicationManager.getInstance().startVI(false);
                }
            }
        }
    }

    /**
     * Put a just trigger.
     *
     * @param interactionId the interaction id
     */
    public void putJustTrigger(String interactionId) {
        synchronized (mutex) {
            JustTrigger justTrigger = TriggerOnServer.getInstance().getJustTriggersByInteracionId().get(interactionId);

            if (justTrigger != null) {
                if (justTriggersByInteracionId.containsKey(interactionId))
                    deleteJustTrigger(interactionId);

                justTriggers.add(justTrigger);
                Collections.sort(justTriggers, new CTXStartDateComparator());

                justTriggersByInteracionId.put(interactionId, justTrigger);

                ApplicationManager.getInstance().startVI(false);
            }
        }
    }

    /**
     * Delete a geo trigger.
     *
     * @param interactionId the interaction id
     */
    public void deleteGeoTrigger(String interactionId) {
        synchronized (mutex) {
            geoTriggersByInteracionId.remove(interactionId);
            // The list is rebuilt from the map values, so afterwards it holds exactly one trigger
            // per remaining interaction id. HashMap order is arbitrary, which is why the sort is
            // needed.
            geoTriggers = new ArrayList<GeoTrigger>(geoTriggersByInteracionId.values());
            Collections.sort(geoTriggers, new CTXStartDateComparator());
        }
    }

    /**
     * Delete a push trigger.
     *
     * @param interactionId the interaction id
     */
    public void deletePushTrigger(String interactionId) {
        synchronized (mutex) {
            pushTriggersByInteracionId.remove(interactionId);
            pushTriggers = new ArrayList<PushTrigger>(pushTriggersByInteracionId.values());
            Collections.sort(pushTriggers, new CTXStartDateComparator());
        }
    }

    /**
     * Delete a just trigger.
     *
     * @param interactionId the interaction id
     */
    public void deleteJustTrigger(String interactionId) {
        synchronized (mutex) {
            justTriggersByInteracionId.remove(interactionId);
            justTriggers = new ArrayList<JustTrigger>(justTriggersByInteracionId.values());
            Collections.sort(justTriggers, new CTXStartDateComparator());
        }
    }

    /**
     * Scans the geo trigger and just trigger queues looking for active interactions. An interaction is active when the
     * current server time is between the startDate and endDate of its trigger. Expired triggers are removed from the
     * queues.
     *
     * @return the valid interactions, or null if interactions are disabled
     */
    public synchronized ArrayList<CtxValidInteractionObj> getAllValidI() {
        synchronized (mutex) {
            ArrayList<CtxValidInteractionObj> idiArr = new ArrayList<CtxValidInteractionObj>();
            try {

                if (!isInteractionEnable()) {
                    return null;
                }

                // Geo triggers are scanned before just triggers. addInteractionToList keeps the
                // first entry per id, so if an interaction has both kinds, the geo trigger's
                // states win.
                if (geoTriggers != null && !geoTriggers.isEmpty()) {
                    Iterator<GeoTrigger> geoTriggerListIterator = geoTriggers.listIterator();
                    while (geoTriggerListIterator.hasNext()) {
                        GeoTrigger geoTrigger = geoTriggerListIterator.next();

                        if (isDateValid(geoTrigger)) {
                            Logger.info("GeoTrigger interaction %s has valid date", geoTrigger.getInteractionId());

                            addInteractionToList(idiArr,
                                    new CtxValidInteractionObj(geoTrigger.getInteractionId(), null, null, geoTrigger.getInteractionStates()));

                        } else {
                            if (isExpired(geoTrigger)) {
                                Logger.info("GeoTrigger interaction %s has not valid date and it will be removed",
                                        geoTrigger.getInteractionId());
                                // The trigger is removed through the iterator, so the scan can go
                                // on without a ConcurrentModificationException.
                                geoTriggerListIterator.remove();
                                geoTriggersByInteracionId.remove(geoTrigger.getInteractionId());
                            }
                        }
                    }
                }

                if (justTriggers != null && !justTriggers.isEmpty()) {
                    Iterator<JustTrigger> justTriggerListIterator = justTriggers.listIterator();
                    while (justTriggerListIterator.hasNext()) {
                        JustTrigger justTrigger = justTriggerListIterator.next();

                        if (isDateValid(justTrigger)) {
                            Logger.info("JustTrigger interaction %s has valid date", justTrigger.getInteractionId());

                            addInteractionToList(idiArr,
                                    new CtxValidInteractionObj(justTrigger.getInteractionId(), null, null, justTrigger.getInteractionStates()));

                        } else {
                            if (isExpired(justTrigger)) {

                                Logger.info("JustTrigger interaction %s has not valid date and it will be removed",
                                        justTrigger.getInteractionId());
                                justTriggerListIterator.remove();
                                justTriggersByInteracionId.remove(justTrigger.getInteractionId());
                            }
                        }
                    }
                } else {
                    Logger.info("All queue are empty!");
                }

            } catch (Exception e) {
                Logger.error(e);
            }
            // The list is built geo first and then just, each in sorted order, and it is returned
            // in the reverse of that order.
            Collections.reverse(idiArr);

            Logger.info("getValidInteractionFinished");
            return idiArr;
        }
    }


    public HashSet<Trigger.InteractionState> getRequestedIS() {
        // If interactions are disabled, getAllValidI returns null, and this method gives an empty
        // set.
        ArrayList<CtxValidInteractionObj> idiArr = getAllValidI();
        return getRequestedIS(idiArr);
    }

    /*return the interaction states requested by the given interactions*/
    public HashSet<Trigger.InteractionState> getRequestedIS(ArrayList<CtxValidInteractionObj> idiArr) {
        // A set is used because several interactions can ask for the same state, and each state is
        // reported once.
        HashSet<Trigger.InteractionState> requestedIS = new HashSet();

        if (idiArr != null && idiArr.size() != 0) {
            for (CtxValidInteractionObj ctxValidInteractionObj : idiArr) {
                ArrayList<Trigger.InteractionState> listIa = ctxValidInteractionObj.getInteractionStates();
                if (listIa != null)
                    for (Trigger.InteractionState state : listIa) {
                        requestedIS.add(state);
                    }
            }
        }

        return requestedIS;
    }

    public ArrayList<CtxValidInteractionObj> getStateInteractions(Trigger.InteractionState state) {
        ArrayList<CtxValidInteractionObj> idiArr = getAllValidI();
        return extractStateInteractions(idiArr, state);
    }

    /**
     * Each interaction is added at most once, even when its state list repeats the state. contains
     * relies on CtxValidInteractionObj equality, which compares only interactionId.
     */
    public ArrayList<CtxValidInteractionObj> extractStateInteractions(ArrayList<CtxValidInteractionObj> idiArr,
                                                                      Trigger.InteractionState state) {
        ArrayList<CtxValidInteractionObj> stateIdi = new ArrayList<>();

        if (idiArr != null) {
            for (CtxValidInteractionObj ctxValidInteractionObj : idiArr) {
                ArrayList<Trigger.InteractionState> listIa = ctxValidInteractionObj.getInteractionStates();
                if (listIa != null)
                    for (Trigger.InteractionState trovato : listIa) {
                        if (trovato.equals(state) && !stateIdi.contains(ctxValidInteractionObj))
                            stateIdi.add(ctxValidInteractionObj);
                    }
            }
        }

        return stateIdi;
    }

    private boolean containsInteraction(ArrayList<CtxValidInteractionObj> idiArr, String interactionId) {
        for (CtxValidInteractionObj ctxValidInteractionObj : idiArr) {
            if (ctxValidInteractionObj.getInteractionId().equals(interactionId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * When an id is already in the list, the existing entry is kept and the new one is dropped.
     */
    private void addInteractionToList(ArrayList<CtxValidInteractionObj> idiArr,
                                      CtxValidInteractionObj ctxValidInteractionObj) {
        boolean addInteraction = true;

        for (CtxValidInteractionObj idi : idiArr) {
            if (idi.getInteractionId().equals(ctxValidInteractionObj.getInteractionId())) {
                addInteraction = false;
                break;
            }
        }

        if (addInteraction)
            idiArr.add(ctxValidInteractionObj);
    }

    /**
     * Counts calls per interaction id. With COUNT_TO_START_THRESHOLD = 3, the first three calls
     * for an id store 1, 2 and 3 and return false. The fourth call computes 4 > 3, clears the
     * counts of every id and returns true, so counting starts again from zero.
     */
    private boolean verifyBeaconCount(String interactionId) {
        Integer count = 0;

        if (countToStart.containsKey(interactionId))
            count = countToStart.get(interactionId) + 1;
        else
            count = 1;

        if (count > COUNT_TO_START_THRESHOLD) {
            countToStart.clear();
            return true;
        } else {
            countToStart.put(interactionId, count);
        }

        return false;
    }

    /**
     * Checks if is date valid.
     *
     * @param releasenote the releasenote
     * @return true, if is date valid
     */
    public static boolean isDateValid(BaseContextObject releasenote) {
        return isDateValid(releasenote.getTimestampStartDate(), releasenote.getTimestampEndDate());
    }

    /**
     * Both bounds are inclusive: a trigger is valid at the exact start and at the exact end
     * instant. The time comes from TimeManager's server date, not the device clock. Both
     * timestamps must be non-null.
     */
    public static boolean isDateValid(Timestamp ts_startDate, Timestamp ts_endDate) {

        Date actualDate = TimeManager.getInstance().getServerDate();
        Timestamp ts_actualDate = new Timestamp(actualDate.getTime());

        if (ts_startDate.compareTo(ts_actualDate) <= 0 && ts_endDate.compareTo(ts_actualDate) >= 0)
            return true;

        return false;
    }

    /**
     * Checks if is expired.
     *
     * @return true, if is expired
     */
    private boolean isExpired(BaseContextObject releasenote) {
        Date actualDate = TimeManager.getInstance().getServerDate();
        Timestamp ts_actualDate = new Timestamp(actualDate.getTime());

        // A trigger is expired only strictly after its end date. At the end instant itself
        // isDateValid still accepts it, so a trigger is never both valid and expired.
        if (releasenote.getTimestampEndDate().compareTo(ts_actualDate) < 0)
            return true;

        return false;
    }

    /**
     * Close all services.
     */
    public void closeAllServices() {
        synchronized (mutex) {
            // closeMainServices runs before the queues are cleared, and both run under the same
            // mutex.
            closeMainServices();
            resetQueues();
        }
    }

    /**
     * Close main services.
     */
    public void closeMainServices() {}

    /**
     * Clears all the trigger queues.
     */
    private void resetQueues() {
        // Empties every list and map, and isNotified as well. countToStart is left as it is.
        synchronized (mutex) {
            geoTriggers.clear();
            justTriggers.clear();
            pushTriggers.clear();
            geoTriggersByInteracionId.clear();
            justTriggersByInteracionId.clear();
            pushTriggersByInteracionId.clear();
            isNotified.clear();
        }
    }

    /**
     * Enable interactions.
     */
    public void enableInteraction() {
        InteractionsStatusObservers.getInstance().enableInteractions();
    }

    /**
     * Checks if interactions are enabled.
     *
     * @return true, if interactions are enabled
     */
    public boolean isInteractionEnable() {
        return InteractionsStatusObservers.getInstance().isInteractionsEnabled();
    }

    /**
     * Disable interactions.
     */
    public void disableInteraction() {
        InteractionsStatusObservers.getInstance().disableInteractions();
    }

    /**
     * Put a notification action.
     *
     * @param interactionId the interaction id
     */
    public void putNotificationAction(String interactionId) {
        synchronized (mutex) {
            // The notification queue stores the PushTrigger taken from TriggerOnServer. An id with
            // no push trigger there is ignored.
            PushTrigger pushTrigger = TriggerOnServer.getInstance().getPushTriggersByInteracionId().get(interactionId);

            if (pushTrigger != null) {
                // The previous notification for this id is removed first, so the list and the map
                // hold at most one entry per interaction id.
                if (notificationByInteracionId.containsKey(interactionId))
                    deleteNotification(interactionId);

                notifications.add(pushTrigger);
                Collections.sort(notifications, new CTXStartDateComparator());

                notificationByInteracionId.put(interactionId, pushTrigger);

                ApplicationManager.getInstance().startVI(false);
            }
        }
    }

    /**
     * Put an open app action.
     *
     * @param interactionId the interaction id
     * @param message       the alert body of the notification
     */
    public void putOpenAppAction(String interactionId, String message) {
        synchronized (mutex) {
            PushTrigger pushTrigger = TriggerOnServer.getInstance().getPushTriggersByInteracionId().get(interactionId);

            if (pushTrigger != null) {
                if (notificationByInteracionId.containsKey(interactionId))
                    deleteNotification(interactionId);

                // The message is set on the trigger before it is queued, so getOpenAppMessage can
                // read it back later by interaction id.
                pushTrigger.setAlertBody(message);
                notifications.add(pushTrigger);
                Collections.sort(notifications, new CTXStartDateComparator());

                notificationByInteracionId.put(interactionId, pushTrigger);

                ApplicationManager.getInstance().startVI(false);
            }
        }
    }

    /**
     * Gets the open app message.
     *
     * @param interactionId the interaction id
     * @return the alert body of the notification
     */
    public String getOpenAppMessage(String interactionId) {
        synchronized (mutex) {
            // The interaction id must already be in the notification queue, put there by
            // putOpenAppAction or putNotificationAction.
            PushTrigger pushTrigger = notificationByInteracionId.get(interactionId);
            return pushTrigger.getAlertBody();
        }
    }

    /**
     * Delete a notification.
     *
     * @param interactionId the interaction id
     */
    public void deleteNotification(String interactionId) {
        synchronized (mutex) {
            notificationByInteracionId.remove(interactionId);
            // Rebuilt from the map and sorted again, for the same reason as in the other delete
            // methods.
            notifications = new ArrayList<>(notificationByInteracionId.values());
            Collections.sort(notifications, new CTXStartDateComparator());
        }
    }

    public void removeExpiredTrigger() {

    }

    /**
     * Start valid interaction task.
     *
     * @param interval the interval
     * @throws ContextException the context exception
     */
    public void startValidInteractionTask(long interval) throws ContextException {

    }

    /**
     * Stop valid interaction task.
     *
     * @throws ContextException the context exception
     */
    public void stopValidInteractionTask() throws ContextException {

    }

    /**
     * The Class CtxValidInteractionObj.
     */
    public static class CtxValidInteractionObj {

        /**
         * The interaction id.
         */
        private String interactionId;

        /**
         * The beacon trigger id.
         */
        private String beaconTriggerId;

        /**
         * The beacon mac address.
         */
        private String beaconMacAddress;

        /**
         * The interaction states.
         */
        private ArrayList<Trigger.InteractionState> interactionStates;

        /**
         * Instantiates a new ctx valid object.
         *
         * @param interactionId      the interaction id
         * @param beaconTriggerId    the beacon trigger id
         * @param beaconMacAddress   the beacon mac address
         * @param interactionStates the interaction states
         */
        public CtxValidInteractionObj(String interactionId, String beaconTriggerId, String beaconMacAddress, ArrayList<Trigger.InteractionState> interactionStates) {
            super();

            this.interactionId = interactionId;
            this.beaconTriggerId = beaconTriggerId;
            this.beaconMacAddress = beaconMacAddress;
            this.interactionStates = interactionStates;
        }

        /**
         * Gets the beacon trigger id.
         *
         * @return the beacon trigger id
         */
        public String getBeaconTriggerId() {
            return beaconTriggerId;
        }

        /**
         * Sets the beacon trigger id.
         *
         * @param beaconTriggerId the new beacon trigger id
         */
        public void setBeaconTriggerId(String beaconTriggerId) {
            this.beaconTriggerId = beaconTriggerId;
        }

        /**
         * Gets the beacon mac address.
         *
         * @return the beacon mac address
         */
        public String getBeaconMacAddress() {
            return beaconMacAddress;
        }

        /**
         * Sets the beacon mac address.
         *
         * @param beaconMacAddress the new beacon mac address
         */
        public void setBeaconMacAddress(String beaconMacAddress) {
            this.beaconMacAddress = beaconMacAddress;
        }

        /**
         * Gets the interaction id.
         *
         * @return the interaction id
         */
        public String getInteractionId() {
            return interactionId;
        }

        public ArrayList<Trigger.InteractionState> getInteractionStates() {
            return interactionStates;
        }

        public void setInteractionStates(ArrayList<Trigger.InteractionState> list) {
            this.interactionStates = list;
        }

        /**
         * Equality and hashCode use only interactionId. Beacon fields and states are ignored, so
         * two objects for the same interaction count as duplicates.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            CtxValidInteractionObj that = (CtxValidInteractionObj) o;

            // Two objects whose ids are both null are equal.
            if (interactionId != null ? !interactionId.equals(that.interactionId) : that.interactionId != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            return interactionId != null ? interactionId.hashCode() : 0;
        }
    }

}
