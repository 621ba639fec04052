/*
 * Serializable value pairing an interaction id and a start and end date with a status that says
 * whether the interaction is shown and whether the app is blocked.
 */
package it.mxm345.core;

import java.io.Serializable;
import java.util.Date;

public class ConfigServerShowInteraction implements Serializable {
	private static final long serialVersionUID = -8366827746327494507L;
	
	public final long interactionId;
	public final Date startDate;
	public final Date endDate;
	public final ConfigServerStartappStatus status;
	
	ConfigServerShowInteraction(final long id, final Date startDate, final Date endDate, final ConfigServerStartappStatus status){
		this.interactionId = id;
		this.startDate = startDate;
		this.endDate = endDate;
		this.status = status;
	}
}
