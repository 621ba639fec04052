/*
 * Base class for an action plugin. It stores the workflow and get-action names, the cache-related
 * strings and the entity class, and it creates a CTXBaseCache backed by a preferences file named
 * "pathxp_" + getAction + "_cache.pref". Data the cache receives through its addActionDataOnCache
 * hook is forwarded to the subclass's updateActionCache. Subclasses also supply the tile and
 * fullscreen fragments, JSON-to-entity parsing and the style. The remaining methods expose the
 * stored values or delegate to the cache.
 */
package it.mxm345.generics;

import androidx.fragment.app.Fragment;

import it.mxm345.core.CTXBaseCache;
import it.mxm345.core.CTXBaseGetAction;
import it.mxm345.core.Config;
import it.mxm345.core.ContextClient;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.ui.Layout;
import it.mxm345.ui.gui.PositionOnScreen;

import org.json.JSONObject;

public abstract class ActionPlugin {

    private static final String PREFS_START_FILENAME = "pathxp_";
    private static final String PREFS_END_FILENAME = "_cache.pref";


    private String mWorkflow;
    private String mGetAction;
    private String mCacheGetActions;
    private String mCacheCount;
    private String mCacheLastUpdate;
    private String mActionType;

    private Class<? extends CTXBaseEntity> mClassEntity;
    private CTXBaseCache mCtxBaseCache;

    public ActionPlugin(String workflow, String getAction, String actionType,
                        String cacheGetActions, String cacheCount,
                        String cacheLastUpdate, Class<? extends CTXBaseEntity> classEntity){
        mClassEntity = classEntity;
        mActionType = actionType;
        mWorkflow = workflow;
        mGetAction = getAction;

        mCacheGetActions = cacheGetActions;
        mCacheCount = cacheCount;
        mCacheLastUpdate = cacheLastUpdate;

        // ContextClient.getApplication() must be usable when a plugin is constructed. Plugins
        // sharing the same getAction name share one cache file.
        mCtxBaseCache = new CTXBaseCache(ContextClient.getApplication(), PREFS_START_FILENAME + mGetAction + PREFS_END_FILENAME){
            @Override
            protected void addActionDataOnCache(JSONObject data) {
                // The anonymous cache subclass forwards its hook to whichever concrete plugin
                // created it.
                ActionPlugin.this.updateActionCache(data);
            }
        };

    }

    protected abstract void updateActionCache(JSONObject data);
    public abstract <T extends DashBoardBlock> Fragment getTileFragment(T block);
    public abstract <T extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T entity);
    public abstract <T extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T entity, PositionOnScreen position);
    public abstract  <T extends CTXBaseEntity> T jsonToEntity(JSONObject jsonObject, Layout layout);

    protected abstract StylePlugin getStyle();

    /**
     * Cache switching is delegated to the cache, which keeps the flag.
     */
    public void cacheEnabled(boolean enable) {
        mCtxBaseCache.setCacheEnabled(enable);
    }

    public boolean isCacheEnabled() {
        return mCtxBaseCache.isCacheEnabled();
    }

    public CTXBaseCache getCache() {
        return mCtxBaseCache;
    }

    /**
     * Combines the plugin's fixed workflow and action names with the per-call trace, config,
     * interaction, action and beacon identifiers into a new request object.
     */
    public CTXBaseGetAction getGetAction(String traceId, Config config, String interactionId, String actionId, String beaconTriggerId, String beaconMacAddress) {
        return new CTXBaseGetAction(mWorkflow, mGetAction, traceId, config, interactionId, actionId, beaconTriggerId, beaconMacAddress);
    }

    public Class<? extends CTXBaseEntity> getClassEntity() {
        return mClassEntity;
    }

    public String getActionType() {
        return mActionType;
    }

    public String getGetAction() {
        return mGetAction;
    }

    public String getCacheGetActions() {
        return mCacheGetActions;
    }

    public String getCacheCount() {
        return mCacheCount;
    }

    public String getCacheLastUpdate() {
        return mCacheLastUpdate;
    }

    /**
     * Both image helpers are protected so that subclasses can use them inside updateActionCache.
     */
    protected void storeImageOnCache(JSONObject old, String key) {
        mCtxBaseCache.storeImageOnCache(old, key);
    }

    protected void storeImageId(long id) {
        mCtxBaseCache.storeImageId(id);
    }
}
