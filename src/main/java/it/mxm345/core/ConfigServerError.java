package it.mxm345.core;

import java.io.Serializable;

/**
 * The "error" object of the configuration check response ({code, description}).
 */
public class ConfigServerError implements Serializable {

	public final String code;
	public final String description;

	ConfigServerError(final String code, final String description) {
		this.code = code;
		this.description = description;
	}
}
