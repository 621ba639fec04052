package it.mxm345.core;

import java.util.ArrayList;

/**
 * In SettingsManager the blocking getSettings returns null on failure, while the callback variants
 * report failures through the callback.
 */
public interface SettingsManagerI {
    /**
     * Set profile settings
     *
     * @param callback the {@link ContextCallback} implementation where the response to this
     *                 actionSetSettings will be notified
     */
    void setSettings(ArrayList<SettingsManager.Option> settings, ContextCallback<Void> callback);

    /**
     * Get profile settings
     *
     * @return the retrieved settings
     */
    ArrayList<SettingsManager.Option> getSettings();
	
	/**
     * Get profile settings
     *
     * @param callback the {@link ContextCallback} implementation where the response to this
     *                 request will be notified
     */
    void getSettings(ContextCallback<ArrayList<SettingsManager.Option>> callback);
}
