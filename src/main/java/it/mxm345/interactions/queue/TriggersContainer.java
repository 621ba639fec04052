/*
 * Wraps a list of Trigger objects parsed from JSON. Both ways in go through fromJson, which
 * expects an object whose "triggers" key holds an array and turns each element into a Trigger. The
 * array constructor first wraps its argument under that key so it can reuse the same parsing.
 */
package it.mxm345.interactions.queue;

import it.mxm345.interactions.triggers.Trigger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriggersContainer {

    ArrayList<Trigger> triggers;

    public TriggersContainer(ArrayList<Trigger> triggers) {
        this.triggers = triggers;
    }

    /**
     * On a JSONException, or when fromJson returns null, triggers stays null rather than empty.
     */
    public TriggersContainer(JSONArray jsonTriggers){
        try {
            JSONObject triggers = new JSONObject();
            triggers.put("triggers",jsonTriggers);
            TriggersContainer tmpContainer = TriggersContainer.fromJson(triggers);
            if (tmpContainer != null) {
                this.triggers = tmpContainer.getTriggers();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null object, a missing key, or any element that is not a JSON object; no
     * partial list is kept.
     */
    public static TriggersContainer fromJson(JSONObject jsonTriggersContainer){
        if(jsonTriggersContainer!=null && jsonTriggersContainer.has("triggers")){
            try {
                JSONArray jsonTriggersList = jsonTriggersContainer.getJSONArray("triggers");
                ArrayList<Trigger> triggers = new ArrayList<>();
                for(int i = 0; i < jsonTriggersList.length();i++) {
                    JSONObject jsonTrigger = jsonTriggersList.getJSONObject(i);
                    triggers.add(Trigger.fromJson(jsonTrigger));
                }
                return new TriggersContainer(triggers);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public ArrayList<Trigger> getTriggers() {
        return triggers;
    }

    public void setTriggers(ArrayList<Trigger> triggers) {
        this.triggers = triggers;
    }
}
