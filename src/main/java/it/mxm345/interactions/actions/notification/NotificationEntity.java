/*
 * Holds one notification action's text and image id on top of the shared base entity, and builds
 * it from JSON. The factory always returns an entity: a null object or missing keys leave the
 * defaults, and a JSONException is logged while any fields already read are kept.
 */
package it.mxm345.interactions.actions.notification;

import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.Layout;
import it.mxm345.utils.Logger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationEntity extends CTXBaseEntity implements Serializable {

    private String notificationText;
    /**
     * Starts at -1 and keeps that value when the JSON has no imageId key.
     */
    private long imageId;

    public NotificationEntity(Layout layout) {
        super(layout);
        notificationText = "";
        imageId = -1;
    }

    @Override
    public String getNotificationText() {
        return notificationText;
    }

    @Override
    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }


    public static NotificationEntity jsonToCTXNotificationEntity(JSONObject json, Layout layout) {
        NotificationEntity entity = new NotificationEntity(layout);
        if (json == null) {
            Logger.warning("CTXNotificationEntity jsonToCTXNotificationEntity, JSONObject is null.");
            return entity;
        }
        // imageId is read before the text, so if getString throws, an image id already set stays
        // on the returned entity.
        try {
            if (json.has("imageId")) {
                entity.setImageId(json.getLong("imageId"));
            }

            if (json.has("notificationText")) {
                entity.setNotificationText(json.getString("notificationText"));
            }

        } catch (JSONException e) {
            Logger.error(e);
        }
        return entity;
    }
}
