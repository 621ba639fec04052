/*
 * Reads and writes a list of profile options through ContextClient. Every request is a
 * ContextAction on workflow "profileWorkflow" in the private namespace, built with a fresh trace
 * id and the client's current config. Writes run asynchronously: a SettingsActionSet is wrapped in
 * a SettingsTaskSet that the client runs. Reads run either synchronously through executeAction or
 * asynchronously through a SettingsTask. Option converts each setting to and from JSON, and the
 * actions use those conversions for the request body and the reply's "options" array.
 */
package it.mxm345.core;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager implements SettingsManagerI{
    private final static String TAG = "SettingsManager";
    private static SettingsManagerI instance;
    private ContextClient contextClient;
    /**
     * The client serves every request; each call below asks it for a new trace id and reads the
     * config at call time, so a changed config applies to later requests.
     */
    public SettingsManager(ContextClient contextClient){
        this.contextClient=contextClient;
    }

    /**
     * Returns as soon as the workflow is handed to the client. SettingsActionSet parses every
     * reply to null, so no value comes back beyond the outcome.
     */
    @Override
    public void setSettings(ArrayList<SettingsManager.Option> settings, ContextCallback<Void> callback) {
        final String traceId = contextClient.nextTraceId();
        final Config config = contextClient.config();
        final SettingsTaskSet execSettings = new SettingsTaskSet(contextClient, new SettingsActionSet(traceId, config, settings), callback);
        contextClient.runWorkflow(execSettings);
    }

    /**
     * Blocks the calling thread while the client executes the action. A ContextException is
     * printed and becomes a null return, so callers must tell null (failure) apart from an empty
     * list (a reply whose "options" array is empty).
     */
    @Override
    public ArrayList<SettingsManager.Option> getSettings() {
        try {
            final String traceId = contextClient.nextTraceId();
            final Config config = contextClient.config();
            final SettingsAction action = new SettingsAction(traceId, config);
            return contextClient.executeAction(action);
        } catch (ContextException e) {
            e.printStackTrace();
            return null;
        }
    }
	
	/**
	 * Asynchronous form of the read: the same action, run as a SettingsTask so the list or the
	 * failure arrives through the callback.
	 */
	@Override
    public void getSettings(ContextCallback<ArrayList<SettingsManager.Option>> callback) {
        final String traceId = contextClient.nextTraceId();
        final Config config = contextClient.config();
        final SettingsTask execSettings = new SettingsTask(contextClient, new SettingsAction(traceId, config), callback);
        contextClient.runWorkflow(execSettings);
    }

    /**
     * execute() delegates to the client held by ContextWorkflow and returns the action's null
     * result.
     */
    private class SettingsTaskSet extends ContextWorkflow<Void> {
        private SettingsActionSet action;

        SettingsTaskSet(ContextClient client, SettingsActionSet action, ContextCallback<Void> callback) {
            super(client, callback);
            this.action = action;
        }

        @Override
        Void execute() throws Exception {
            return client.executeAction(action);
        }
    }

    /**
     * Request that sends the options to set; parseBody ignores the reply body.
     */
    static class SettingsActionSet extends ContextAction<Void> {
        private final static String WORKFLOW = "profileWorkflow";
        private final static String ACTION = "actionSetSettings";
        private ArrayList<SettingsManager.Option> optionsToSet;

        protected  SettingsActionSet(String traceId, Config config, ArrayList<SettingsManager.Option> options) {
            super(WORKFLOW, ACTION, traceId, Namespace.PRIVATE, config);
            optionsToSet=options;
        }

        /**
         * Builds {"options": [...]} with one entry per option in list order; an empty list sends
         * an empty array. A JSONException is rethrown as ContextException, so the request fails
         * instead of sending a partial body.
         */
        @Override
        protected JSONObject bodyToJson() throws ContextException {
            try {
                JSONArray jarray=new JSONArray();
                for(Option o:optionsToSet){
                    jarray.put(o.toJson());
                }
                JSONObject jObj=new JSONObject();
                jObj.put("options",jarray);
                return jObj;
            } catch (JSONException e) {
                e.printStackTrace();
                throw new ContextException("Errore Json");
            }
        }

        @Override
        protected Void parseBody(JSONObject jBody, ContextClient.CallbackResultAction resultAction) throws ContextException {
            return null;
        }
    }

    /**
     * Request that reads the options; bodyToJson returns null, so it sends no body of its own.
     */
    static class SettingsAction extends ContextAction<ArrayList<SettingsManager.Option>> {
        private final static String WORKFLOW = "profileWorkflow";
        private final static String ACTION = "actionGetSettings";

        protected SettingsAction(String traceId, Config config) {
            super(WORKFLOW, ACTION, traceId, Namespace.PRIVATE, config);
        }

        @Override
        protected JSONObject bodyToJson() throws ContextException {
            return null;
        }

        @Override
        protected ArrayList<Option> parseBody(JSONObject jBody, ContextClient.CallbackResultAction resultAction) throws ContextException {
            try {
                // getJSONArray throws when "options" is missing or is not an array, and that
                // becomes a ContextException.
                JSONArray jarray=jBody.getJSONArray("options");
                ArrayList<Option> options=new ArrayList<>();
                for(int i=0;i<jarray.length();i++){
                    // Keeps the reply's order. Option.fromJson catches its own field errors, so a
                    // bad field still yields an Option, but a non-object entry makes getJSONObject
                    // throw and fails the whole parse.
                    options.add(Option.fromJson(jarray.getJSONObject(i)));
                }
                return options;
            } catch (JSONException e) {
                e.printStackTrace();
                throw new ContextException("Errore Json");
            }

        }
    }

    private class SettingsTask extends ContextWorkflow<ArrayList<SettingsManager.Option>> {
        private SettingsAction action;

        SettingsTask(ContextClient client, SettingsAction action, ContextCallback<ArrayList<Option>> callback) {
            super(client, callback);
            this.action = action;
        }

        @Override
        ArrayList<Option> execute() throws Exception {
            return client.executeAction(action);
        }
    }


    /**
     * One setting as exchanged with the server. The Boolean fields are objects, so null can mark a
     * value that was absent from the JSON.
     */
    public static class Option implements Serializable {
        public long id;
        public String selected;
        public String type;
        public String label;
        public Boolean editable;
        public String description;
        public Boolean enabled;
        public Boolean forAuthenticathedUser;
        public ArrayList<SelectOption> selectOptions;

        /**
         * Each key is put in its own try block, so a failure on one key is printed and the rest
         * are still written; the method never throws JSONException.
         */
        public JSONObject toJson(){
            JSONObject jObj=new JSONObject();
            try {
                jObj.put("id",id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("selected",selected);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("type",type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("label",label);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("editable",editable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("description",description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("enabled",enabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("forAuthenticathedUser",forAuthenticathedUser);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Written only when the list has at least one entry, so an empty list and null
                // both produce no "selectOptions" key. fromJson turns a missing key into null, so
                // an empty list does not survive a round trip.
                if(selectOptions!=null&&selectOptions.size()>0){
                    JSONArray jArray=new JSONArray();
                    for (SelectOption selectOption: selectOptions){
                        JSONObject jSObj=new JSONObject();
                        jSObj.put("value",selectOption.value);
                        jSObj.put("label",selectOption.label);
                        jArray.put(jSObj);
                    }
                    jObj.put("selectOptions",jArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jObj;
        }
        /**
         * Returns null for null input. Otherwise each key is read only if present, so absent keys
         * keep their defaults (id 0, other fields null). A value that cannot be read as the needed
         * type is printed and that field is skipped.
         */
        public static Option fromJson(JSONObject jObj){
            if(jObj!=null){
                Option op=new Option();
                if(jObj.has("id"))
                    try {
                        op.id=jObj.getLong("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("selected"))
                    try {
                        op.selected=jObj.getString("selected");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("type"))
                    try {
                        op.type=jObj.getString("type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("label"))
                    try {
                        op.label=jObj.getString("label");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("editable"))
                    try {
                        op.editable=jObj.getBoolean("editable");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("description"))
                    try {
                        op.description=jObj.getString("description");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("enabled"))
                    try {
                        op.enabled=jObj.getBoolean("enabled");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("forAuthenticathedUser"))
                    try {
                        op.forAuthenticathedUser=jObj.getBoolean("forAuthenticathedUser");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if(jObj.has("selectOptions"))
                    try {
                        // The list is created before the array is read, so a failing entry stops
                        // the loop and leaves the entries read so far. For example, a three-entry
                        // array whose second entry lacks "label" ends with one entry.
                        op.selectOptions=new ArrayList<>();
                        JSONArray jArray=jObj.getJSONArray("selectOptions");
                        for(int i=0;i<jArray.length();i++){
                            SelectOption selectOption=new SelectOption();
                            selectOption.label=jArray.getJSONObject(i).getString("label");
                            selectOption.value=jArray.getJSONObject(i).getString("value");
                            op.selectOptions.add(selectOption);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                return op;
            }
            return null;
        }
    }

    /**
     * Fields are package-private, so code outside this package can create a SelectOption but
     * cannot read or set value and label.
     */
    public static class SelectOption implements Serializable {
        String value;
        String label;
    }
}
