/*
 * Keeps one process-wide set of per-kind caches, created by init. Static helpers store four raw
 * server responses (triggers, require nonce, check nonce signature, login), each in its own
 * SharedPreferences file, and the beacon distance thresholds go in the file named by the app_name
 * resource. init must run before getInstance, getCache's callers or CacheUpdateTask, because all
 * of them read the static instance that init sets. CacheUpdateTask waits for configuration and
 * then sends CMActionCheckCache with the last-update stamps of the interaction cache and every
 * cache-enabled plugin. For each type whose returned count is positive, it issues a fetch that
 * carries that type's stamp, and CMActionGetInteractions writes the fetched interactions into the
 * interaction cache.
 */
package it.mxm345.core;

import android.content.Context;
import android.content.SharedPreferences;

import it.mxm345.R;
import it.mxm345.cache.CTXBeaconTriggerCache;
import it.mxm345.cache.CTXFlowCacheReceiver;
import it.mxm345.cache.CTXGeoTriggerCache;
import it.mxm345.cache.CTXImageCache;
import it.mxm345.cache.CTXInteractionCache;
import it.mxm345.cache.CTXJustTriggerCache;
import it.mxm345.cache.CTXNotificationCache;
import it.mxm345.cache.CTXPushTriggerCache;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.generics.CacheGetActions;
import it.mxm345.interactions.queue.CTXActionGetTriggers;
import it.mxm345.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheManager {

	/** risposta trigger salvata in shared pref*/
	private static final String KEY_TRIGGER_CACHE = "pathxp_trigger_cache_key";
	/**
	 * The file name and the key are the same string, so each response is one entry in a
	 * preferences file of the same name, and a new write replaces the old one.
	 */
	private static final String FILE_NAME_TRIGGER_CACHE = KEY_TRIGGER_CACHE;

	/**
	 * Same name-equals-key pattern as the trigger cache, in a separate file, so the four response
	 * kinds never overwrite each other.
	 */
	private static final String KEY_REQUIRE_NONCE_CACHE = "temp_pathxp_require_nonce_cache_key";
	private static final String FILE_NAME_REQUIRE_NONCE_CACHE = KEY_REQUIRE_NONCE_CACHE;

	private static final String KEY_CHECK_NONCE_SIGNATURE_CACHE = "temp_pathxp_check_nonce_signature_cache_key";
	private static final String FILE_NAME_CHECK_NONCE_SIGNATURE_CACHE = KEY_CHECK_NONCE_SIGNATURE_CACHE;

	private static final String KEY_LOGIN_CACHE = "temp_pathxp_login_cache_key";
	private static final String FILE_NAME_LOGIN_CACHE = KEY_LOGIN_CACHE;

	/** classe singleton */
	private static CacheManager cacheManagerInstance;

	/** Tipologie di interazioni **/
	private static final String INTERACTION = "INTERACTION";

	/** attività da fare */
	private static final String WORKFLOW = "cacheWorkflow";

	/** Cache delle interazioni */
	private CTXInteractionCache interactionCache;
	/**
	 * These caches are built once, in the private constructor, from the context given to the first
	 * init call. They are never reassigned, so each getter returns the same object for the life of
	 * the instance.
	 */
	private CTXNotificationCache notificationCache;
	private CTXBeaconTriggerCache beaconTriggerCache;
	private CTXGeoTriggerCache geoTriggerCache;
	private CTXJustTriggerCache justTriggerCache;
	private CTXPushTriggerCache pushTriggerCache;
	private CTXImageCache imageCache;

	/**
	 * Only the first call builds the caches. Later calls ignore their context argument and return
	 * the existing instance.
	 */
	public static CacheManager init(final Context context) {
		if (cacheManagerInstance == null) {
			cacheManagerInstance = new CacheManager(context);
		}
		return cacheManagerInstance;
	}
	
	/**
	 * If nothing is stored or the stored text does not parse, getCachedTriggers throws. The stack
	 * trace is printed and processJSONTriggers is not called at all.
	 */
	public static void loadCachedTriggers(final Context context) {
		try {
			CTXActionGetTriggers.processJSONTriggers( getCachedTriggers(context) );
			
		} catch (ContextException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns whatever init stored, which is null if init has not run yet, so callers that
	 * dereference the result depend on init having been called first.
	 */
	public static CacheManager getInstance() throws ContextException {
		try {
			return cacheManagerInstance;
		} catch(NullPointerException e) {
			throw new ContextException("Attenzione: fare la init di CacheManager");
		}
	}

	private CacheManager(final Context context) {
		interactionCache = new CTXInteractionCache(context);
		notificationCache = new CTXNotificationCache(context);
		beaconTriggerCache = new CTXBeaconTriggerCache(context);
		geoTriggerCache = new CTXGeoTriggerCache(context);
		justTriggerCache = new CTXJustTriggerCache(context);
		pushTriggerCache = new CTXPushTriggerCache(context);
		imageCache = new CTXImageCache(context);
	}

	public CTXInteractionCache getInteractionCache() {
		return interactionCache;
	}

	/**
	 * Resolves the cache through the plugin that ContextClient holds for actionType. Any exception
	 * in the lookup, for example a null plugin, is printed and becomes a null return, so callers
	 * must check for null.
	 */
	public CTXBaseCache getCache(String actionType) {
		try {
			ActionPlugin actionPlugin = ContextClient.get().getPlugin(actionType);
			return actionPlugin.getCache();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public CTXNotificationCache getNotificationCache() {
		return notificationCache;
	}

	public CTXBeaconTriggerCache getBeaconTriggerCache() {
		return beaconTriggerCache;
	}

	public CTXGeoTriggerCache getGeoTriggerCache() {
		return geoTriggerCache;
	}

	public CTXJustTriggerCache getJustTriggerCache() {
		return justTriggerCache;
	}

	public CTXPushTriggerCache getPushTriggerCache() {
		return pushTriggerCache;
	}

	public CTXImageCache getImageCache() {
		return imageCache;
	}

	// STORE METHODS //

	public void storeInCacheAndCommit(final CTXBaseCache cache, final String itemId, final JSONObject json) throws ContextException {
		// The object is stored as its JSON text under itemId and committed at once, so each call
		// persists on its own. A null json throws NullPointerException before anything is added.
		cache.addObject(itemId, json.toString());
		cache.cacheCommit();
	}

	// triggers shared pref
	/** scrive nello store il trigger */
	public static void cacheTriggerResponse(final Context context, final JSONObject jsonResponse) {
		// Recupero l'accesso al sistema di storage.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_TRIGGER_CACHE, Context.MODE_PRIVATE);

		// Recupero l'editor dello storage
		SharedPreferences.Editor editor = sharedPrefs.edit();

		// Inserisco le nuove informazioni
		editor.putString(KEY_TRIGGER_CACHE, jsonResponse.toString());

		// Per confermare i dati salvati.
		editor.apply();
	}

	/** recupera i trigger dalla cache */
	public static JSONObject getCachedTriggers(final Context context) throws ContextException {
		// Reads the same file and key that cacheTriggerResponse writes. The null default means
		// nothing has been stored yet.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_TRIGGER_CACHE, Context.MODE_PRIVATE);
		String cachedTriggers = sharedPrefs.getString(KEY_TRIGGER_CACHE, null);

		// A missing entry and unparseable text both end in the message-less ContextException
		// below. The parse error is only printed.
		if (cachedTriggers != null) {
			try {
				return new JSONObject(cachedTriggers);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		throw new ContextException();
	}

	// require nonce shared pref
	/** scrive nello store la risposta require nonce */
	public static void cacheRequireNonceResponse(final Context context, final JSONObject jsonResponse) {
		// Recupero l'accesso al sistema di storage.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_REQUIRE_NONCE_CACHE, Context.MODE_PRIVATE);

		// Recupero l'editor dello storage
		SharedPreferences.Editor editor = sharedPrefs.edit();

		// Inserisco le nuove informazioni
		editor.putString(KEY_REQUIRE_NONCE_CACHE, jsonResponse.toString());

		// Per confermare i dati salvati.
		editor.apply();
	}

	/** recupera la risposta require nonce dalla cache */
	public static JSONObject getCachedRequireNonce(final Context context) throws ContextException {
		// Same read, parse or throw pattern as getCachedTriggers, applied to the require-nonce
		// file.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_REQUIRE_NONCE_CACHE, Context.MODE_PRIVATE);
		String cachedTriggers = sharedPrefs.getString(KEY_REQUIRE_NONCE_CACHE, null);

		if (cachedTriggers != null) {
			try {
				return new JSONObject(cachedTriggers);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		throw new ContextException();
	}

	// check nonce shared pref
	/** scrive nello store la risposta check nonce signature */
	public static void cacheCheckNonceSignatureResponse(final Context context, final JSONObject jsonResponse) {
		// Recupero l'accesso al sistema di storage.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_CHECK_NONCE_SIGNATURE_CACHE, Context.MODE_PRIVATE);

		// Recupero l'editor dello storage
		SharedPreferences.Editor editor = sharedPrefs.edit();

		// Inserisco le nuove informazioni
		editor.putString(KEY_CHECK_NONCE_SIGNATURE_CACHE, jsonResponse.toString());

		// Per confermare i dati salvati.
		editor.apply();
	}

	/** recupera la risposta check nonce signature dalla cache */
	public static JSONObject getCachedCheckNonceSignature(final Context context) throws ContextException {
		// Same read, parse or throw pattern, applied to the check-nonce-signature file.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_CHECK_NONCE_SIGNATURE_CACHE, Context.MODE_PRIVATE);
		String cachedTriggers = sharedPrefs.getString(KEY_CHECK_NONCE_SIGNATURE_CACHE, null);

		if (cachedTriggers != null) {
			try {
				return new JSONObject(cachedTriggers);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		throw new ContextException();
	}

	// login shared pref
	/** scrive nello store la risposta di login */
	public static void cacheLoginResponse(final Context context, final JSONObject jsonResponse) {
		// Recupero l'accesso al sistema di storage.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_LOGIN_CACHE, Context.MODE_PRIVATE);

		// Recupero l'editor dello storage
		SharedPreferences.Editor editor = sharedPrefs.edit();

		// Inserisco le nuove informazioni
		editor.putString(KEY_LOGIN_CACHE, jsonResponse.toString());

		// Per confermare i dati salvati.
		editor.apply();
	}

	/** recupera la risposta di login dalla cache */
	public static JSONObject getCachedLogin(final Context context) throws ContextException {
		// Same read, parse or throw pattern, applied to the login file. A caller gets a
		// ContextException until cacheLoginResponse has stored a valid object.
		SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_LOGIN_CACHE, Context.MODE_PRIVATE);
		String cachedTriggers = sharedPrefs.getString(KEY_LOGIN_CACHE, null);

		if (cachedTriggers != null) {
			try {
				return new JSONObject(cachedTriggers);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		throw new ContextException();
	}

	/** chiama la funzione per il refresh del vi **/

	public static void updateLayout() {
		// The VI restart via startVI(true) happens only while interactions are enabled; otherwise
		// this call does nothing. CMActionGetInteractions calls it once per stored interaction.
		if (InteractionsStatusObservers.getInstance().isInteractionsEnabled()) {
			ApplicationManager.getInstance().startVI(true);
		}
	}

	//////////// dimensioni in dBm per la modalità di ricerca dei beacon ///////////////

	private static final int DEFAULT_NEAR = -65;
	/**
	 * Defaults are -35 dBm for immediate, -65 for near and -75 for far; a less negative value is a
	 * stronger signal. For example, a reading of -50 dBm lies between the near and immediate
	 * defaults.
	 */
	private static final String NEAR_KEY = "_NEAR_KEY";
	
	/**
	 * Saved in the app_name preferences file, which all three thresholds share. Any failure, such
	 * as a missing resource, is swallowed and the value is simply not saved.
	 */
	public void saveDistanceNearParameter(final Context context, final int value) {
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putInt(NEAR_KEY, value);
			editor.apply();
		} catch (Exception e) {}
	}

	/**
	 * Returns -65 both when nothing was saved and when the read fails, so a caller never sees an
	 * error, only the default.
	 */
	public int getDistanceNearParameter(final Context context) {
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
			return sharedPref.getInt(NEAR_KEY, DEFAULT_NEAR);
		} catch (Exception e) {
			return DEFAULT_NEAR;
		}
	}
	
	private static final int DEFAULT_IMMEDIATE = -35;
	private static final String IMMEDIATE_KEY = "_IMMEDIATE_KEY";
	
	/**
	 * Same storage and silent-failure rules as saveDistanceNearParameter, under IMMEDIATE_KEY.
	 */
	public void saveDistanceImmediateParameter(final Context context, final int value) {
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putInt(IMMEDIATE_KEY, value);
			editor.apply();
		} catch (Exception e) {}
	}

	/**
	 * Falls back to -35 whether the value is absent or the read fails.
	 */
	public int getDistanceImmediateParameter(final Context context) {
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
			return sharedPref.getInt(IMMEDIATE_KEY, DEFAULT_IMMEDIATE);
		} catch (Exception e) {
			return DEFAULT_IMMEDIATE;
		}
	}
	
	private static final int DEFAULT_FAR = -75;
	private static final String FAR_KEY = "_FAR_KEY";
	
	/**
	 * Same storage and silent-failure rules as the other two savers, under FAR_KEY.
	 */
	public void saveDistanceFarParameter(final Context context, final int value) {
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putInt(FAR_KEY, value);
			editor.apply();
		} catch (Exception e) {}
	}

	/**
	 * Falls back to -75 whether the value is absent or the read fails.
	 */
	public int getDistanceFarParameter(final Context context) {
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
			return sharedPref.getInt(FAR_KEY, DEFAULT_FAR);
		} catch (Exception e) {
			return DEFAULT_FAR;
		}
	}

	//////////// CACHE ACTIONS ///////////////

	public static class CacheUpdateTask extends ContextWorkflow<Void> {

		public CacheUpdateTask(final ContextClient client, final ContextCallback<Void> callback) {
			super(client, callback);
		}

		@Override
		Void execute() throws Exception {
			// Aborts with ContextConnectionException unless the wait for configuration succeeds,
			// so client.config() is ready before checkCache reads it.
			if(!client.waitConfiguration()) throw new ContextConnectionException();
			// checkCache catches its own errors, so the state still becomes CACHE_UPDATED and the
			// flow receiver still starts when the refresh stops partway.
			checkCache();
			ContextClient.get().setState(ContextClient.State.CACHE_UPDATED);
			CTXFlowCacheReceiver.start(ContextClient.get().getContext());
			return null;
		}

		private void checkCache() throws Exception{
			final Config config = client.config();
			Logger.info("Start cache workflow");
			// One trace id is shared by the check request and every fetch it triggers.
			final String traceId = client.nextTraceId();
			// Reads the instance that init set. If init never ran this is null, and the
			// interaction fetch below throws into the catch.
			cacheManagerInstance = CacheManager.getInstance();
			try {
				CMActionCheckCache checkCache = new CMActionCheckCache(traceId, config);
				HashMap<String, Integer> countItems = client.executeAction(checkCache);
				// parseBody always puts INTERACTION, using optInt's 0 when the field is absent, so
				// unboxing here does not meet a missing key.
				if (countItems.get(INTERACTION) > 0) {
					CMActionGetInteractions actionGetInteractions = new CMActionGetInteractions(client.getContext(), traceId, config, cacheManagerInstance.interactionCache.getLastUpdated());
					client.executeAction(actionGetInteractions);
				}
				for (Map.Entry<String, ActionPlugin> entry : ContextClient.get().getPlugins().entrySet()) {
					ActionPlugin actionItem = entry.getValue();
					// A plugin's key exists only if the plugin was cache-enabled when parseBody
					// ran. Testing isCacheEnabled first keeps other plugins from reaching get. For
					// example, with an interaction count of 0 and a count of 3 for one plugin
					// type, only that plugin's CacheGetActions runs.
					if (actionItem.isCacheEnabled() && countItems.get(actionItem.getActionType()) > 0) {
						// Each fetch carries the plugin's own action list and its cache's current
						// last-update stamp.
						CacheGetActions cacheGetAction = new CacheGetActions(traceId, config, actionItem.getActionType(), actionItem.getCacheGetActions(), actionItem.getCache().getLastUpdated());
						client.executeAction(cacheGetAction);
					}
				}
			} catch (Exception e) {
				// The first failure stops the remaining fetches. It is logged and the state is set
				// to CACHE_UPDATED, which execute then sets again.
				Logger.error(e);
				ContextClient.get().setState(ContextClient.State.CACHE_UPDATED);
			}
		}
	}

	/** actionCheckCache **/

	protected static class CMActionCheckCache extends ContextAction<HashMap<String, Integer>> {

		/**
		 * Sent under the cacheWorkflow workflow in the public namespace, like the fetch actions.
		 */
		private static final String ACTION_CHECKCACHE = "actionCheckCache";

		private CMActionCheckCache(final String traceId, final Config config) {
			super(WORKFLOW, ACTION_CHECKCACHE, traceId, Namespace.PUBLIC, config);
		}

		@Override
		protected JSONObject bodyToJson() throws ContextException {
			try {
				JSONObject json = new JSONObject();
				// The body pairs interactionsLastUpdate, and each cache-enabled plugin's own
				// last-update field name, with that cache's stored stamp.
				json.put("interactionsLastUpdate", CacheManager.getInstance().interactionCache.getLastUpdated());
				for (Map.Entry<String, ActionPlugin> entry : ContextClient.get().getPlugins().entrySet()) {
					ActionPlugin actionItem = entry.getValue();
					if (actionItem.isCacheEnabled()) {
						json.put(actionItem.getCacheLastUpdate(), actionItem.getCache().getLastUpdated());
					}
				}
				return json;
			} catch (JSONException e) {
				// Only JSONException is wrapped here. A ContextException from getInstance passes
				// through with its own message.
				throw new ContextException("Error creating checkCache body");
			}
		}

		@Override
		protected HashMap<String, Integer> parseBody(JSONObject body, ContextClient.CallbackResultAction callback) {
			HashMap<String, Integer> hashMap = new HashMap<>();
			// optInt yields 0 for a missing or non-numeric field, so an absent count means nothing
			// is fetched, not an error.
			hashMap.put(INTERACTION, body.optInt("interactionsCount"));
			try {
				for (Map.Entry<String, ActionPlugin> entry : ContextClient.get().getPlugins().entrySet()) {
					ActionPlugin actionItem = entry.getValue();
					if (actionItem.isCacheEnabled()) {
						// The value is read from the plugin's count field name but keyed by its
						// action type, which is the key checkCache looks up.
						hashMap.put(actionItem.getActionType(), body.optInt(actionItem.getCacheCount()));
					}
				}
			} catch (Exception e) {
				// A failure while walking the plugins leaves only the entries added so far, and
				// the callback still runs.
				e.printStackTrace();
			}
			if (callback != null) {
				callback.onFinished();
			}
			return hashMap;
		}

	}

	/** actionGetInteractions **/

	protected static class CMActionGetInteractions extends BaseCacheAction<Void> {

		private static final String ACTION_GETINTERACTIONS = "actionGetInteractions";
		private Context context;

		private CMActionGetInteractions(final Context context, final String traceId, final Config config,
										final long lastUpdate) {
			// Uses the BaseCacheAction constructor without an action type, so actionType stays
			// null.
			super(ACTION_GETINTERACTIONS, traceId, config, lastUpdate);
			this.context = context;
		}

		@Override
		protected Void parseBody(final JSONObject body, ContextClient.CallbackResultAction callback) throws ContextException {
			try {
				// getJSONArray throws if interactions is missing or not an array. That path
				// reports onFailed and rethrows as ContextException.
				JSONArray array = body.getJSONArray("interactions");
				CTXInteractionCache interactionCache = CacheManager.getInstance().interactionCache;
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					// Each interaction is stored under its id field.
					interactionCache.addDataOnCache(json.optString("id"), json);
					// Runs after every item, so n interactions can restart the VI up to n times.
					CacheManager.updateLayout();
				}
				// onFinished fires only after all items are stored. A parse error midway leaves
				// the earlier items in the cache.
				if (callback != null) {
					callback.onFinished();
				}
				return null;
			} catch (JSONException e) {
				if (callback != null) {
					callback.onFailed();
				}
				throw new ContextException("Error parsing json", e);
			}
		}

	}

	/**
	 * Base for cache fetch actions: the request body carries only the last-update stamp, and
	 * subclasses supply parseBody.
	 */
	public static abstract class BaseCacheAction<R> extends ContextAction<R> {

		protected long lastUpdate;
		protected String actionType;

		protected BaseCacheAction(final String actionName, final String traceId,
								  final Config config, final long lastUpdate) {
			super(WORKFLOW, actionName, traceId, Namespace.PUBLIC, config);
			this.lastUpdate = lastUpdate;
		}

		/**
		 * Also records actionType for subclasses; bodyToJson does not include it.
		 */
		protected BaseCacheAction(final String actionName, final String actionType,
								  final String traceId, final Config config, final long lastUpdate) {
			super(WORKFLOW, actionName, traceId, Namespace.PUBLIC, config);
			this.actionType = actionType;
			this.lastUpdate = lastUpdate;
		}

		@Override
		protected JSONObject bodyToJson() throws ContextException {
			try {
				JSONObject json = new JSONObject();
				// For example, a lastUpdate of 1500 produces the body {"lastUpdate":1500}.
				json.put("lastUpdate", lastUpdate);
				return json;
			} catch (JSONException e) {
				throw new ContextException("Error creating cache action body", e);
			}
		}

	}

}
