/*
 * Keeps one process-wide set of notification colors and icon resource ids, defaulting to app
 * resources and persisted to app storage under a single key. getInstance builds the defaults on
 * first use and replaces them with a stored copy when one exists. Every setter then writes the
 * whole object back, which relies on the class being Serializable. Getters return the plain values
 * read by the card, while the two Drawable getters resolve the ids on demand.
 */
package it.mxm345.interactions.actions.notification;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import it.mxm345.R;
import it.mxm345.generics.StylePlugin;
import it.mxm345.utils.StorageUtils;

import java.io.IOException;
import java.io.Serializable;

public class StyleNotifications extends StylePlugin implements Serializable {
    private int notificationIcoResId;
    private int notificationSmallIcoResId;
    private int notificationBackgroundColor;
    private int notificationTextColor;
    private int notificationLineSeparatorColor;


    /**
     * Storage key used by both save and initFromMemory, so a saved style is found only under this
     * exact string.
     */
    private static final String KEY_NOTIFICATION_STYLE = "temp_pathsdk_notification_style";
    private static final long serialVersionUID = -99641236567694845L;
    /**
     * Null until the first getInstance call, then returned by every later call.
     */
    private static StyleNotifications sSelf;

    /**
     * Leaves every color and resource id at 0.
     */
    public StyleNotifications() {
        super();
    }

    public StyleNotifications(Context context) {
        super(context);
        notificationIcoResId = R.drawable.ic_notification_alert;
        notificationSmallIcoResId = R.drawable.ic_notification_alert_small;
        notificationBackgroundColor = ContextCompat.getColor(context, R.color.notification_bacground_color);
        notificationLineSeparatorColor = ContextCompat.getColor(context, R.color.notification_line_color);
        notificationTextColor = ContextCompat.getColor(context, R.color.notification_text_color);
    }


    public static StyleNotifications getInstance(Context context) {
        if (sSelf == null) {
            // The defaults are built first, then initFromMemory may swap sSelf for the stored
            // object, dropping them. Later calls ignore their context argument.
            sSelf = new StyleNotifications(context);
            sSelf.initFromMemory(context);
        }
        return sSelf;
    }

    /**
     * Each setter already saves, so this writes the object five times and the final save a sixth.
     */
    public void setNotificationsGraphics(Context context, int notificationBackgroundColor, int notificationTextColor, int notificationLineSeparatorColor, int notificationIcoResId, int notificationSmallIcoResId) {
        setNotificationBackgroundColor(context, notificationBackgroundColor);
        setNotificationTextColor(context, notificationTextColor);
        setNotificationLineSeparatorColor(context, notificationLineSeparatorColor);
        setNotificationIcoResId(context, notificationIcoResId);
        setNotificationSmallIcoResId(context, notificationSmallIcoResId);
        save(context);
    }

    public int getNotificationIcoResId() {
        return notificationIcoResId;
    }

    public void setNotificationIcoResId(Context context, int notificationIcoResId) {
        this.notificationIcoResId = notificationIcoResId;
        save(context);
    }

    public int getNotificationSmallIcoResId() {
        return notificationSmallIcoResId;
    }

    public void setNotificationSmallIcoResId(Context context, int notificationSmallIcoResId) {
        this.notificationSmallIcoResId = notificationSmallIcoResId;
        save(context);
    }

    public Drawable getNotificationIco(Context context) {
        // Resolves the id through the given context's resources on every call.
        return context.getResources().getDrawable(notificationIcoResId);
    }

    public Drawable getNotificationSmallIco(Context context) {
        return context.getResources().getDrawable(notificationSmallIcoResId);
    }

    public int getNotificationBackgroundColor() {
        return notificationBackgroundColor;
    }

    public void setNotificationBackgroundColor(Context context, int notificationBackgroundColor) {
        this.notificationBackgroundColor = notificationBackgroundColor;
        save(context);
    }

    public int getNotificationTextColor() {
        return notificationTextColor;
    }

    public void setNotificationTextColor(Context context, int notificationTextColor) {
        this.notificationTextColor = notificationTextColor;
        save(context);
    }

    public int getNotificationLineSeparatorColor() {
        return notificationLineSeparatorColor;
    }

    public void setNotificationLineSeparatorColor(Context context, int notificationLineSeparatorColor) {
        this.notificationLineSeparatorColor = notificationLineSeparatorColor;
        save(context);
    }

    /**
     * Writes this object. An IOException is printed, and the
     * change then stays only in memory.
     */
    private void save(Context context) {
        try {
            StorageUtils.saveInAppData(context, this, KEY_NOTIFICATION_STYLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initFromMemory(Context context) {
        StyleNotifications foundSelf = StorageUtils.getFromAppData(context, KEY_NOTIFICATION_STYLE);
        if (foundSelf != null) {
            // Replaces the static instance instead of copying fields into this object; getInstance
            // returns sSelf after this, so the stored copy is what callers get.
            sSelf = foundSelf;
        }
    }
}
