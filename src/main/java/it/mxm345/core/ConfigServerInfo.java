/*
 * Serializable holder of server-supplied settings: info1 to info3, the statistics endpoint and API
 * key, a skin id, and nested show-interaction and error settings, all set once by a
 * package-private constructor.
 */
package it.mxm345.core;

import java.io.Serializable;

public class ConfigServerInfo implements Serializable {
	private static final long serialVersionUID = -799888549233765593L;
	
	public final String info1;
	public final String info2;
	public final String info3;

	public final String statisticEndPoint;
	public final String statisticApiKey;

	/**
	 * This object serializes only if these nested objects are serializable too;
	 * ConfigServerShowInteraction is.
	 */
	public final ConfigServerShowInteraction showInteraction;
	public final ConfigServerError error;

	public final long skinId;
	
	ConfigServerInfo(final String info1, final String info2, final String info3, final String statisticEndPoint,
	                 final String statisticApiKey, final long skinId, final ConfigServerShowInteraction shwIntr, final ConfigServerError error) {
		this.info1 = info1;
		this.info2 = info2;
		this.info3 = info3;
		this.statisticEndPoint = statisticEndPoint;
		this.statisticApiKey = statisticApiKey;
		this.skinId = skinId;
		this.showInteraction = shwIntr;
		this.error = error;
	}
}
