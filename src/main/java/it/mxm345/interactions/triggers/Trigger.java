/*
 * Models a trigger: the interaction id, start date and end date handed to BaseContextObject, plus
 * a content id, a notified flag, a notification text and the interaction states in which it fires.
 * fromJson builds one from a JSON object field by field, reading each key on its own, so one bad
 * value leaves just that field null. The nested InteractionState pairs a CTXState with a text
 * param and can be built from JSON text. Its equals and hashCode let lists of states be compared
 * by value.
 */
package it.mxm345.interactions.triggers;

import it.mxm345.interactions.CTXState;
import it.mxm345.interactions.queue.BaseContextObject;
import it.mxm345.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Trigger extends BaseContextObject implements Serializable, Cloneable {

    /**
     * A fixed serialVersionUID makes Java serialization compare this value instead of one computed
     * from the class shape, so saved triggers can still be read after compatible changes.
     */
    private static final long serialVersionUID = 4443909354503020436L;

    private String id;

    private boolean notified;

    private String notificationText;

    private ArrayList<InteractionState> interactionStates;

    /**
     * Always builds a plain Trigger, never a subclass, and returns null only for a null argument.
     * The JSON key "id" becomes the trigger id. A missing key leaves its field null, while a
     * missing "interactionStates" gives an empty list, never null.
     */
    public static Trigger fromJson(JSONObject jsonTrigger){
        String interactionId = null;
        String startDate = null;
        String endDate = null;
        String interactionContentId = null;
        String notificationText = null;
        ArrayList<InteractionState> interactionStates = new ArrayList<>();
        if(jsonTrigger!=null){
            if(jsonTrigger.has("interactionStates")) {
                try {
                    JSONArray jsonInteractionStatesList = jsonTrigger.getJSONArray("interactionStates");
                    // The catch sits outside the loop. If the third of five elements is not a JSON
                    // object, the first two stay in the list and the rest are dropped.
                    for(int i = 0; i < jsonInteractionStatesList.length();i++) {
                        JSONObject jsonInteractionState = jsonInteractionStatesList.getJSONObject(i);
                        // Each element is turned back into text and reparsed by the String
                        // constructor. Unlike getInteractionStates, this also adds states whose
                        // CTXState is null.
                        InteractionState tmipInteractionState = new InteractionState(jsonInteractionState.toString());
                        interactionStates.add(tmipInteractionState);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(jsonTrigger.has("interactionId")) {
                try {
                    interactionId = jsonTrigger.getString("interactionId");
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(jsonTrigger.has("startDate")) {
                try {
                    startDate = jsonTrigger.getString("startDate");
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(jsonTrigger.has("endDate")) {
                try {
                    endDate = jsonTrigger.getString("endDate");
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(jsonTrigger.has("id")) {
                try {
                    interactionContentId = jsonTrigger.getString("id");
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(jsonTrigger.has("notificationText")) {
                try {
                    notificationText = jsonTrigger.getString("notificationText");
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Because of the catch blocks above, construction still happens when parsing fails,
            // using whatever fields were read.
            return new Trigger(interactionId,startDate,endDate,interactionContentId,notificationText,interactionStates);
        }else{
            return null;
        }
    }

    // region Costruttore
    public Trigger(String interactionId, String startDate, String endDate, String id, String notificationText, ArrayList<InteractionState> interactionStates) {
        super(interactionId, startDate, endDate);
        this.id = id;
        // Each trigger starts as not notified, whichever way it is built; only setNotified changes
        // that.
        this.notified = false;
        this.notificationText = notificationText;
        this.interactionStates = interactionStates;
    }
    // endregion

    // region Getter Setter

    /**
     * Definisco quella che è la chiave primaria del Trigger.
     *
     * @return - Chiave primaria del trigger.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Controllo se la notifica è stata effettuata oppure no sto trigger.
     *
     * @return Controllo se la notifica è stata effettuata.
     */
    public boolean isNotified() {
        return notified;
    }

    /**
     * Cambio lo stato di notified del trigger.
     * @param notified
     */
    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    /**
     * Preleva il testo della notifica.
     *
     * @return -> Preleva il contesto del trigger che si andrà a mostrare nella notifica.
     */
    public String getNotificationText() {
        return notificationText;
    }

    /**
     * Cambio il testo della notifica del trigger.
     *
     * @param notificationText -> Nuovo testo.
     */
    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    /**
     * Preleva gli stati dell'interazione nei quali questo trigger deve scattare.
     *
     * @return -> Lista dell'interazione.
     */
    public ArrayList<InteractionState> getInteractionStates() {
        return interactionStates;
    }

    public void setInteractionStates(ArrayList<InteractionState> interactionStates) {
        this.interactionStates = interactionStates;
    }

    // endregion

    // region Private Classes

    /**
     * Classe che contiene tutte le informazioni minime per scegliere e definire quale sarà lo stato nel quale dovrà scattare il trigger.
     */
    public static class InteractionState implements Serializable,Cloneable{

        // region Private Variables
        private static final long serialVersionUID = -6526241568073295088L;

        /**
         * Memorizza il valore dello stato nel quale l'interazione deve scattare.
         *
         * Questo stato è di tipo CTXState.
         */
        private CTXState state;

        /**
         * Parametro associato allo stato.
         */
        private String param;

        // endregion

        /**
         * Costruttore Void
         */
        public InteractionState(){
            // The no-argument state listens with an empty param, so it passes isValid.
            this.state = CTXState.listening;
            this.param = "";
        }

        public InteractionState(CTXState state, String param) {
            this.state = state;
            this.param = param;
        }

        /**
         * If the text is not a valid JSON object, both fields stay null and the state is invalid.
         * A missing "param" becomes an empty string, and a missing "state" leaves state null.
         */
        public InteractionState(String jsonInteractionState) {
            try {
                JSONObject jsonInteractionStateObj = new JSONObject(jsonInteractionState);
                if(jsonInteractionStateObj.has("state")) {
                    // valueOf needs the exact constant name; any other text throws
                    // IllegalArgumentException, which leaves state null.
                    try {
                        this.state = CTXState.valueOf(jsonInteractionStateObj.getString("state"));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                if(jsonInteractionStateObj.has("param")) {
                    this.param = jsonInteractionStateObj.getString("param");
                }else{
                    this.param = "";
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
        }

        /**
         * A state counts as valid only when its CTXState was set. param is not checked, so a null
         * param still passes.
         */
        public boolean isValid(){
            return  this.state!=null;
        }

        public CTXState getState() {
            return state;
        }

        public void setState(CTXState state) {
            this.state = state;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            InteractionState that = (InteractionState) o;

            // Enum constants are unique, so comparing them by reference matches equality. param is
            // compared null-safely, so listening with "" and listening with null are not equal.
            if (state != that.state) return false;
            return param != null ? param.equals(that.param) : that.param == null;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal states give equal hashes; with both fields
            // null the result is 0.
            int result = state != null ? state.hashCode() : 0;
            result = 31 * result + (param != null ? param.hashCode() : 0);
            return result;
        }

        /**
         * Unlike fromJson, this drops states whose CTXState could not be read. A missing or
         * non-array "interactionStates" key throws a JSONException, which is caught, so an empty
         * list comes back. An error midway keeps the states read before it.
         */
        public static ArrayList<InteractionState> getInteractionStates(JSONObject jsonTrigger){
            ArrayList<InteractionState> interactionStates = new ArrayList<>();
            try {
                JSONArray jsonInteractionStatesList = jsonTrigger.getJSONArray("interactionStates");
                for(int i = 0; i < jsonInteractionStatesList.length();i++) {
                    String jsonInteractionState = jsonInteractionStatesList.getString(i);
                    InteractionState tmipInteractionState = new InteractionState(jsonInteractionState);
                    if(tmipInteractionState.isValid()){
                        interactionStates.add(tmipInteractionState);
                    }
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
            return interactionStates;
        }

    }

    // endregion
}
