/*
 * Holds the data for one interaction: its layout, ids, beacon fields, notification text, a list of
 * actions, and an optional action bar and global call-to-action. The nested types are built from
 * JSON objects, and each key falls back to its own default when it is missing or has the wrong
 * type. ActionBar builds its Close from a nested "close" object. Action turns its type string into
 * a CTXChannelEnum channel. All types are Serializable so an entity can be serialized as a whole,
 * and GlobalCallToAction can also travel through an Android Parcel.
 */
package it.mxm345.interactions.actions.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.ui.Layout;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for interaction entities; the protected fields are meant to be filled directly by
 * subclasses or through the setters below.
 */
public abstract class CTXBaseEntity implements Serializable {
    protected long updated;
    protected String interactionId;
    protected Layout layout;
    protected String beaconTriggerId;
    protected String beaconMacAddress;
    /**
     * Null after the no-arg constructor; getActions() creates the list on first access.
     */
    protected ArrayList<Action> actions;
    /**
     * Private, unlike the other state, so subclasses reach it only through getNotificationText and
     * setNotificationText.
     */
    private String notificationText;


    /**
     * One action attached to an entity: an id, a type string that picks its channel, and the
     * layout it is shown with.
     */
    public static class Action implements Serializable{

        private Layout layout;
        private String actionId;
        private String actionType;

        public Action(String id, String actionType, Layout layout) {
            this.layout = layout;
            this.actionId = id;
            this.actionType = actionType;
        }

        public Layout getLayout() {
            return layout;
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        /**
         * Matches exactly and is case sensitive, so "Notification" or " notification" fall through
         * to SDK_STACK_CHANNEL, as null and any unknown type also do; only "notification",
         * "feedback" and "callback" map to their own channels.
         */
        public static CTXChannelEnum getChannel(String action) {

            if(action == null){
                return CTXChannelEnum.SDK_STACK_CHANNEL;
            }

            if (action.equals("notification")) {
                return CTXChannelEnum.NOTIFICATION_CHANNEL;
            } else if (action.equals("feedback")) {
                return CTXChannelEnum.FEEDBACK_CHANNEL;
            }  else if (action.equals("callback")) {
                return CTXChannelEnum.CALLBACK_CHANNEL;
            } else {
                return CTXChannelEnum.SDK_STACK_CHANNEL;
            }
        }

        public CTXChannelEnum getChannelForAction(){
            return getChannel(this.actionType);
        }

        /**
         * Equality uses only actionId and actionType, so two actions that differ only in layout
         * count as equal, for example in ArrayList.contains or remove.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Action action = (Action) o;

            if (actionId != null ? !actionId.equals(action.actionId) : action.actionId != null)
                return false;
            return actionType != null ? actionType.equals(action.actionType) : action.actionType == null;

        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals so equal actions hash alike: 31 * hash(actionId)
            // + hash(actionType), and a null field counts as 0, so an action with both fields null
            // hashes to 0.
            int result = actionId != null ? actionId.hashCode() : 0;
            result = 31 * result + (actionType != null ? actionType.hashCode() : 0);
            return result;
        }
    }

    protected ActionBar actionBar;
    protected GlobalCallToAction globalCallToAction;




    /**
     * Leaves every field at its Java default, including a null actions list and null strings;
     * getActions() covers the list but the string getters can return null.
     */
    public CTXBaseEntity(){}
    /**
     * Strings start empty rather than null and the action list starts empty; actionBar is not set
     * here and stays null until setActionBar is called.
     */
    public CTXBaseEntity(Layout layout){
        this.layout = layout;
        actions = new ArrayList<Action>();
        interactionId = "";
        beaconTriggerId = "";
        beaconMacAddress = "";
        notificationText = "";
        globalCallToAction = null;
    }

    public ActionBar getActionBar() {
        return this.actionBar;
    }
    public void setActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public CTXBaseEntity.GlobalCallToAction getGlobalCallToAction() {
        return this.globalCallToAction;
    }
    public void setGlobalCallToAction(GlobalCallToAction globalCallToAction) {
        this.globalCallToAction = globalCallToAction;
    }

    public long getUpdated() {
        return this.updated;
    }
    public void setUpdated(long updated) {
        this.updated = updated;
    }

    /**
     * The new list is stored in the field, so items added to the returned list stay on the entity.
     */
    public ArrayList<Action> getActions() {
        if(actions == null)
            actions = new ArrayList<Action>();
        return this.actions;
    }
    public void setActions(ArrayList<Action> actions) {
        this.actions = actions;
    }

    public String getInteractionId() {
        return interactionId;
    }
    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public Layout getLayout() {
        return layout;
    }
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public String getBeaconTriggerId() {
        return beaconTriggerId;
    }
    public void setBeaconTriggerId(String beaconTriggerId) {
        this.beaconTriggerId = beaconTriggerId;
    }

    public String getBeaconMacAddress() {
        return beaconMacAddress;
    }
    public void setBeaconMacAddress(String beaconMacAddress) {
        this.beaconMacAddress = beaconMacAddress;
    }

    public String getNotificationText() {
        return notificationText;
    }
    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    /**
     * Top bar settings. The defaults are hidden, "#000000" background, "#FFFFFF" text, an empty
     * title and a default Close.
     */
    public static class ActionBar implements Serializable {
        private boolean visible;
        private String backgroundColor;
        private String textColor;
        private String title;
        private Close close;

        public ActionBar() {
            visible = false;
            backgroundColor = "#000000";
            textColor = "#FFFFFF";
            title = "";
            close = new Close();
        }

        public boolean isVisible() {
            return visible;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTitle() {
            return title;
        }

        public Close getClose() {
            return close;
        }

        /**
         * Reads each key on its own, so one bad value does not reset the others. A missing key or
         * one that cannot be read as the expected type gives the same default as the no-arg
         * constructor, and the exception is only printed.
         */
        public ActionBar(JSONObject json) {
            if (json.has("visible")) {
                try {
                    visible = json.getBoolean("visible");
                } catch (JSONException e) {
                    e.printStackTrace();
                    visible = false;
                }
            } else {
                visible = false;
            }

            if (json.has("backgroundColor")) {
                try {
                    backgroundColor = json.getString("backgroundColor");
                } catch (JSONException e) {
                    e.printStackTrace();
                    backgroundColor = "#000000";
                }
            } else {
                backgroundColor = "#000000";
            }

            if (json.has("textColor")) {
                try {
                    textColor = json.getString("textColor");
                } catch (JSONException e) {
                    e.printStackTrace();
                    textColor = "#FFFFFF";
                }
            } else {
                textColor = "#FFFFFF";
            }

            if (json.has("title")) {
                try {
                    title = json.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                    title = "";
                }
            } else {
                title = "";
            }

            // If "close" is present but is not a JSON object, getJSONObject throws and the default
            // Close is used.
            if (json.has("close")) {
                try {
                    close = new Close(json.getJSONObject("close"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    close = new Close();
                }
            }
            else{
                close = new Close();
            }

        }
    }

    /**
     * Close-button settings. Unlike ActionBar, it is visible by default, placed on the "right",
     * with a "#000000" background and a "#FFFFFF" icon.
     */
    public static class Close implements Serializable {
        private boolean visible;
        private String position;
        private String backgroundColor;
        private String iconColor;

        public boolean isVisible() {
            return visible;
        }

        public String getPosition() {
            return position;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getIconColor() {
            return iconColor;
        }

        /**
         * Same per-key pattern as ActionBar(JSONObject); each missing or unreadable key takes the
         * value the no-arg Close() constructor uses.
         */
        public Close(JSONObject json) {

            if (json.has("visible")) {
                try {
                    visible = json.getBoolean("visible");
                } catch (JSONException e) {
                    e.printStackTrace();
                    visible = true;
                }
            } else {
                visible = true;
            }

            if (json.has("position")) {
                try {
                    position = json.getString("position");
                } catch (JSONException e) {
                    e.printStackTrace();
                    position = "right";
                }
            } else {
                position = "right";
            }

            if (json.has("backgroundColor")) {
                try {
                    backgroundColor = json.getString("backgroundColor");
                } catch (JSONException e) {
                    e.printStackTrace();
                    backgroundColor = "#000000";
                }
            } else {
                backgroundColor = "#000000";
            }

            if (json.has("iconColor")) {
                try {
                    iconColor = json.getString("iconColor");
                } catch (JSONException e) {
                    e.printStackTrace();
                    iconColor = "#FFFFFF";
                }
            } else {
                iconColor = "#FFFFFF";
            }

        }

        public Close() {
            visible = true;
            position = "right";
            backgroundColor = "#000000";
            iconColor = "#FFFFFF";
        }
    }

    /**
     * A call-to-action button with public mutable fields. It is parsed from JSON and can be passed
     * through a Parcel as well as serialized.
     */
    public static class GlobalCallToAction implements Parcelable, Serializable {
        public int order;
        public String textColor;
        public String url;
        public int eventId;
        public int actionId;
        public String label;
        public String color;
        public String borderColor;
        public int borderWidth;
        public String actionType;


        /**
         * Leaves all strings null and all ints 0.
         */
        public GlobalCallToAction(){

        }
        /**
         * Every field is reset to null or 0 first, then each key present in the JSON overwrites
         * its field. A key whose value cannot be read keeps the reset value, because the catch
         * blocks only print the exception.
         */
        public GlobalCallToAction(JSONObject json) {

            this.textColor = null;
            this.url = null;
            this.color = null;
            this.borderColor = null;
            this.borderWidth = 0;
            this.eventId = 0;
            this.actionId = 0;
            this.label = null;
            this.actionType = null;
            this.order = 0;

            if (json.has("textColor")) {
                try {
                    this.textColor = json.getString("textColor");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("url")) {
                try {
                    this.url = json.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("color")) {
                try {
                    this.color = json.getString("color");
                } catch (JSONException e) {
                    e.printStackTrace();
                    color = null;
                }
            }
            if (json.has("borderColor")) {
                try {
                    this.borderColor = json.getString("borderColor");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("borderWidth")) {
                try {
                    this.borderWidth = json.getInt("borderWidth");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("eventId")) {
                try {
                    this.eventId = json.getInt("eventId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("actionId")) {
                try {
                    this.actionId = json.getInt("actionId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("label")) {
                try {
                    this.label = json.getString("label");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("actionType")) {
                try {
                    this.actionType = json.getString("actionType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("order")) {
                try {
                    this.order = json.getInt("order");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }


        /**
         * Reads fields in exactly the order writeToParcel writes them (eventId, actionId, label,
         * color, actionType), so both methods must change together. Fields that are not written
         * keep their Java defaults after unparceling.
         */
        protected GlobalCallToAction(Parcel in) {
            eventId = in.readInt();
            actionId = in.readInt();
            label = in.readString();
            color = in.readString();
            actionType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(eventId);
            dest.writeInt(actionId);
            dest.writeString(label);
            dest.writeString(color);
            dest.writeString(actionType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<GlobalCallToAction> CREATOR = new Creator<GlobalCallToAction>() {
            @Override
            public GlobalCallToAction createFromParcel(Parcel in) {
                return new GlobalCallToAction(in);
            }

            @Override
            public GlobalCallToAction[] newArray(int size) {
                return new GlobalCallToAction[size];
            }
        };
    }


}
