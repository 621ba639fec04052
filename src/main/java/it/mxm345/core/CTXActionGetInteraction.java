/*
 * Describes the request that fetches one interaction by id in the private namespace of the action
 * workflow. The request body carries only the id, and the response body is returned unchanged
 * after the finish callback has run.
 */
package it.mxm345.core;

import org.json.JSONException;
import org.json.JSONObject;

public class CTXActionGetInteraction extends ContextAction<JSONObject> {
	private final static String WORKFLOW = "actionWorkflow";
	private final static String ACTION_GETINTERACTION = "actionGetInteraction";	
	private String interactionId;	
	
	public CTXActionGetInteraction(String traceId, Config config, String interactionId) {
		super(WORKFLOW, ACTION_GETINTERACTION, traceId, Namespace.PRIVATE, config);	
		this.interactionId=interactionId;
	}
	

	@Override
	public JSONObject bodyToJson() throws ContextException {
		try {
			JSONObject bodyJson = new JSONObject();			
			// With org.json, putting a null value removes the key, so a null interactionId sends
			// an empty body.
			bodyJson.put("id", interactionId);		
			
			return bodyJson;
		} catch (JSONException e) {
			// Should never occur
			throw new ContextException("Error creating interaction body");
		}
	}

	@Override
	public JSONObject parseBody(JSONObject bodyJson, ContextClient.CallbackResultAction callbackFinish) throws ContextException {		
		// The callback is optional and runs before the body is returned, without looking at its
		// content.
		if (callbackFinish!=null)
			callbackFinish.onFinished();	
		
		return bodyJson;
	}
	
}
