package it.mxm345.interactions.queue;

import it.mxm345.interactions.triggers.GeoTrigger;
import it.mxm345.interactions.triggers.JustTrigger;
import it.mxm345.interactions.triggers.NoTrigger;
import it.mxm345.interactions.triggers.PushTrigger;
import it.mxm345.interactions.triggers.Trigger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one trigger per interaction id. A new set is built with startAddingTriggers, then
 * addToAllTriggers, then endAddingTriggers, and readers keep seeing the previous set until
 * endAddingTriggers swaps it in.
 */
public class TriggerBasket {

    private final Object mutex = new Object();

    private HashMap<String, Trigger> allTriggers = new HashMap<String, Trigger>();
    private HashMap<String, Trigger> tempTriggers;

    public static TriggerBasket getInstance() {
        return TriggerBasket.LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final TriggerBasket INSTANCE = new TriggerBasket();
    }


    /**
     * Get all triggers
     *
     * @param isValid , set true if you only want the list of inside validity date, false otherwise
     * @return list of triggers
     */
    public ArrayList<Trigger> getAllTriggers(boolean isValid) {
        // Works on a copy of the values, so filtering never changes allTriggers.
        ArrayList<Trigger> triggers;
        synchronized (mutex) {
            triggers = new ArrayList<Trigger>(allTriggers.values());
        }

        if (!isValid)
            return triggers;
        //return triggers only if they are valid
        else {
            // Removals go to a separate list while the copy is iterated, so the loop never
            // modifies the collection it walks.
            CopyOnWriteArrayList<Trigger> copyOnWriteArrayList = new CopyOnWriteArrayList<Trigger>(triggers);
            Iterator<Trigger> it = triggers.iterator();

            Trigger trigger;
            while (it.hasNext()) {
                trigger = it.next();
                boolean valid = isValidInteraction(trigger.getInteractionId());
                if (!valid)
                    copyOnWriteArrayList.remove(trigger);
            }
            //trasform the copyOnWriteArrayList into an ArrayList
            return new ArrayList<Trigger>(copyOnWriteArrayList);
        }

    }


    /**
     * Get trigger by interaction id
     *
     * @param interactionId ,id of the interaction that we want to get the trigger
     * @param isValid       , set true if you only want the list of inside validity date, false otherwise
     * @return the corresponding trigger, if it exists
     */
    public Trigger getTrigger(String interactionId, boolean isValid) {
        // Returns the first trigger with a matching interaction id, or null when there is none.
        // With isValid set, null is also returned when that trigger is outside its dates.
        for (Trigger trigger : getAllTriggers(isValid)) {
            if (trigger.getInteractionId().equals(interactionId))
                return trigger;
        }
        return null;

    }


    /**
     * Returns true if the interaction is inside the validity date
     *
     * @param interactionId
     * @return
     */
    public boolean isValidInteraction(String interactionId) {
        // A key matches at most once, so the scan stops at the first match, whether or not its
        // dates are valid.
        synchronized (mutex) {
            Iterator it = allTriggers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Trigger> pairs = (Map.Entry) it.next();
                if (pairs.getKey().equals(interactionId)) {
                    if (QueueTriggerHappened.isDateValid(pairs.getValue())) {
                        return true;
                    } else {
                        break;
                    }

                }
            }
        }
        return false;
    }


    public void startAddingTriggers() {
        // Must be called before addToAllTriggers. tempTriggers exists only between this call and
        // endAddingTriggers.
        tempTriggers = new HashMap<String, Trigger>();
    }


    public void endAddingTriggers() {
        synchronized (mutex) {
            // Clearing and refilling under the mutex means isValidInteraction never sees a
            // half-replaced set.
            allTriggers.clear();
            allTriggers.putAll(tempTriggers);
            tempTriggers = null;
        }
    }

    /**
     * Add all triggers into the allTriggers structure,
     * providing their respective fields
     *
     * @param triggerClass ,class of the triggers you are adding
     * @param jsonArray    ,totale triggers list provided by the context server
     * @param <T>
     * @throws JSONException
     */
    public <T> void addToAllTriggers(T triggerClass, JSONArray jsonArray) throws JSONException {

        Trigger trigger;
        ArrayList<Trigger> triggers = new ArrayList<Trigger>();

        for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject jObj = jsonArray.getJSONObject(i);

            // missing attributes become empty strings
            String interactionId = getTriggerProp(jObj, "interactionId");
            String startDate = getTriggerProp(jObj, "startDate");
            String endDate = getTriggerProp(jObj, "endDate");
            String id = getTriggerProp(jObj, "id");
            String notificationText = getTriggerProp(jObj, "notificationText");

            ArrayList<Trigger.InteractionState> states = Trigger.InteractionState.getInteractionStates(jObj);


            // An entry missing any of interactionId, startDate, endDate or id is skipped. A class
            // other than the four handled here also yields no trigger.
            if (isValidTrigger(interactionId, startDate, endDate, id)) {

                if (triggerClass == GeoTrigger.class)
                    trigger = new GeoTrigger(interactionId, startDate, endDate, id, notificationText, null, states);
                else if (triggerClass == PushTrigger.class)
                    trigger = new PushTrigger(interactionId, startDate, endDate, id, notificationText, states);
                else if (triggerClass == JustTrigger.class)
                    trigger = new JustTrigger(interactionId, startDate, endDate, id, notificationText, states);
                else if (triggerClass == NoTrigger.class)
                    trigger = new NoTrigger(interactionId, startDate, endDate, id, notificationText, states);
                else
                    trigger = null;

            } else
                trigger = null;


            if (trigger != null) {
                triggers.add(trigger);
            }

        }
        //fill the structure
        for (Trigger tri : triggers) {
            // A later trigger with the same interaction id replaces the earlier one, even across
            // calls for different trigger classes in the same batch.
            tempTriggers.put(tri.getInteractionId(), tri);
        }

    }


    private boolean isValidTrigger(String interactionId, String startDate, String endDate, String id) {
        return !(interactionId.equals("") || startDate.equals("") || endDate.equals("") || id.equals(""));
    }


    private String getTriggerProp(JSONObject jObj, String property) throws JSONException {
        String value = "";
        // A missing property becomes an empty string, and isValidTrigger rejects an empty string.
        if (jObj.has(property)) {
            value = jObj.getString(property);
        }

        return value;
    }
}
