/*
 * Mutable holder for the values handed to an asynchronous request. One constructor fills the
 * values for a map position: the trace id, the config and the coordinates. The other fills the
 * values for an action tied to a cache: the interaction and action ids, the cache, the cache key
 * and the JSON that was cached before. Fields left out by the chosen constructor keep their Java
 * defaults, null or 0.0, until a setter changes them.
 */
package it.mxm345.core;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public class CTXAsyncParameters {
	private Config config;
	private String interactionId;
	private String actionId;
	private CTXBaseCache cache;
	private String key;
	private double latitude;
	private double longitude;
	/**
	 * Defaults to false; only the setter turns it on.
	 */
	private boolean ignoreResponse = false;
	private String traceId;
	/**
	 * The JSON that was in the cache before this request.
	 */
	private JSONObject oldJsonObjectCached;
	
	/**
	 * A null position leaves latitude and longitude at 0.0, which cannot be told apart from a real
	 * position at 0,0.
	 */
	public CTXAsyncParameters(String traceId, Config config, LatLng mapCenterPosition) {
		super();
		this.traceId = traceId;
		this.config = config;		
		if (mapCenterPosition!=null){
			latitude=mapCenterPosition.latitude;
			longitude=mapCenterPosition.longitude;
		}
	}

	/**
	 * The coordinates are not set here and stay 0.0.
	 */
	public CTXAsyncParameters(String traceId, Config config, String interactionId, String actionId, CTXBaseCache cache, String key, JSONObject oldJsonObjectCached) {
		super();
		this.traceId = traceId;
		this.config = config;		
		this.interactionId = interactionId;
		this.actionId = actionId;
		this.cache = cache;
		this.key = key;
		this.oldJsonObjectCached = oldJsonObjectCached;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public Config getConfig() {
		return config;
	}
	public void setConfig(Config config) {
		this.config = config;
	}
	
	public String getInteractionId() {
		return interactionId;
	}
	public void setInteractionId(String interactionId) {
		this.interactionId = interactionId;
	}
	public String getActionId() {
		return actionId;
	}
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}
	public CTXBaseCache getCache() {
		return cache;
	}
	public void setCache(CTXBaseCache cache) {
		this.cache = cache;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

    public boolean isIgnoreResponse() {
        return ignoreResponse;
    }

    public void setIgnoreResponse(boolean ignoreResponse) {
        this.ignoreResponse = ignoreResponse;
    }

	public JSONObject getOldJsonObjectCached() {
		return oldJsonObjectCached;
	}

	public void setOldJsonObjectCached(JSONObject oldJsonObjectCached) {
		this.oldJsonObjectCached = oldJsonObjectCached;
	}
}
