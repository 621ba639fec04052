/*
 * Plugs the notification action into the shared ActionPlugin machinery: the constructor passes the
 * workflow, action, type and cache key names and the entity class, and the overrides supply JSON
 * parsing, image caching, the style and the fragments. Both fullscreen variants build the host
 * with the one-argument newInstance, so these notifications get no custom click handler and no
 * timed close.
 */
package it.mxm345.interactions.actions.notification;

import androidx.fragment.app.Fragment;

import it.mxm345.core.ContextClient;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.generics.DefaultTileFragment;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.ui.Layout;
import it.mxm345.ui.gui.PositionOnScreen;

import org.json.JSONObject;

public class NotificationPlugin extends ActionPlugin {
    private static final String WORKFLOW = "actionWorkflow";
    private static final String ACTION_GET_NOTIFICATION_ACTION = "actionGetNotificationAction";
    private static final String ACTION_TYPE = "notification";
    private static final String CACHE_ACTION_GET_NOTIFICATION_ACTION = "notificationActionsCount";
    private static final String CACHE_NOTIFICATION_ACTION_COUNT = "notificationActionsCount";
    private static final String CACHE_LAST_UPDATE = "notificationActionsLastUpdate";

    public NotificationPlugin() {
        super(WORKFLOW, ACTION_GET_NOTIFICATION_ACTION, ACTION_TYPE, CACHE_ACTION_GET_NOTIFICATION_ACTION, CACHE_NOTIFICATION_ACTION_COUNT, CACHE_LAST_UPDATE, NotificationEntity.class);
    }

    @Override
    public <T extends CTXBaseEntity> T jsonToEntity(JSONObject json, Layout layout) {
        // Unchecked cast: the caller's T must be NotificationEntity or a supertype, or a
        // ClassCastException surfaces at the call site.
        return (T) NotificationEntity.jsonToCTXNotificationEntity(json, layout);
    }

    @Override
    protected void updateActionCache(JSONObject json) {
        // Uses the same imageId key that NotificationEntity reads from the JSON.
        storeImageOnCache(json, "imageId");
    }

    @Override
    protected StyleNotifications getStyle() {
        // The shared style, with the customized and stored values.
        return StyleNotifications.getInstance(ContextClient.getApplication());
    }

    @Override
    public <T extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T entity) {
        return NotificationFragment.newInstance((NotificationEntity) entity);
    }

    @Override
    public <T extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T entity, PositionOnScreen positionOnScreen) {
        // positionOnScreen is not used; the result matches the one-argument variant.
        return NotificationFragment.newInstance((NotificationEntity) entity);
    }

    @Override
    public <T extends DashBoardBlock> Fragment getTileFragment(T block) {
        return DefaultTileFragment.newInstance(block);
    }
}
