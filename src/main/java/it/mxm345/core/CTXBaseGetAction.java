/*
 * Builds the JSON request body for a GET action in the private namespace that names an interaction
 * and an action, and optionally the beacon that triggered it. bodyToJson chooses the beacon form
 * only when a beacon MAC address is present. parseBody tells the optional callback that the call
 * finished and hands the response back unchanged.
 */
package it.mxm345.core;

import org.json.JSONException;
import org.json.JSONObject;

public class CTXBaseGetAction extends ContextGetAction<JSONObject> {

  public static final String KEY_ACTION_ID = "actionId";
  public static final String KEY_INTERACTION_ID = "interactionId";
  private static final String KEY_BEACON_MAC_ADDRESS = "beaconMacAddress";
  private static final String KEY_BEACON_TRIGGER_ID = "beaconTriggerId";
  private String interactionId;
  private String actionId;
  private String beaconTriggerId;
  private String beaconMacAddress;

  /**
   * Always registers in Namespace.PRIVATE. The four trailing strings are kept as given and read
   * only when the body is built.
   */
  public CTXBaseGetAction(String workflow, String action, String traceId, Config config, String interactionId, String actionId, String beaconTriggerId, String beaconMacAddress) {
    super(workflow, action, traceId, Namespace.PRIVATE, config);
    this.interactionId = interactionId;
    this.actionId = actionId;
    this.beaconTriggerId = beaconTriggerId;
    this.beaconMacAddress = beaconMacAddress;
  }

  @Override
  public JSONObject bodyToJson() throws ContextException {

    // A null or empty MAC address selects the two-key body, even when beaconTriggerId is set. For
    // example, MAC "" with trigger "t1" sends only interactionId and actionId.
    if (beaconMacAddress == null || beaconMacAddress.length() == 0)
      return body();
    else
      return bodyWithBeacons();

  }

  /**
   * With org.json, putting a null value removes the key, so a null interactionId or actionId
   * leaves that key out of the body.
   */
  public JSONObject body() throws ContextException {

    JSONObject body;

    try {
      body = new JSONObject();
      body.put(KEY_INTERACTION_ID, interactionId);
      body.put(KEY_ACTION_ID, actionId);
    } catch (JSONException e) {
      throw new ContextException("Error creating body", e);
    }

    return body;
  }

  /**
   * Same two keys as body(), plus the beacon trigger id and MAC address under their private key
   * names.
   */
  public JSONObject bodyWithBeacons() throws ContextException {

    JSONObject body;

    try {
      body = new JSONObject();
      body.put(KEY_INTERACTION_ID, interactionId);
      body.put(KEY_ACTION_ID, actionId);
      body.put(KEY_BEACON_TRIGGER_ID, beaconTriggerId);
      body.put(KEY_BEACON_MAC_ADDRESS,beaconMacAddress);
    } catch (JSONException e) {
      throw new ContextException("Error creating body", e);
    }

    return body;
  }

  /**
   * The JSON is not parsed or changed. If onFinished throws, onFailed is called on the same
   * callback and the error is rethrown wrapped in a ContextException.
   */
  @Override
  public JSONObject parseBody(JSONObject jsonObject, ContextClient.CallbackResultAction callbackResultAction) throws ContextException {
    try {
      if (callbackResultAction != null)
        callbackResultAction.onFinished();
    } catch (Exception e) {
      if (callbackResultAction != null)
        callbackResultAction.onFailed();
      throw new ContextException("Error parsing json", e);
    }
    return jsonObject;
  }
}
