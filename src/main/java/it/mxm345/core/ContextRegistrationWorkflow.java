/*
 * Subscribes the device to push notifications and unsubscribes it. SubscribeTask gets a push id
 * from GCMHelper and a location, then sends both to the server. UnsubscribeTask unregisters
 * locally and then tells the server. Both actions use the same workflow name and the private
 * namespace, and both ignore the response body.
 */
package it.mxm345.core;

import com.google.android.gms.maps.model.LatLng;

import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContextRegistrationWorkflow {

	private static final String WORKFLOW = "pushNotificationWorkflow";

	// Subscribe task

	public static class SubscribeTask extends ContextWorkflow<Void> {
		public SubscribeTask(ContextClient client, ContextCallback<Void> cb) {
			super(client, cb);
		}

		@Override
		public Void execute() throws Exception {
			Logger.info("Register GCM");
			Config config = client.config();
			// With no sender id configured, the task returns before it takes a trace id or
			// registers.
			if(config.gcmSenderId==null) {
				Logger.warning("No sender id defined ignoring subscription for push notifications");
				return null;
			}
			String traceId = client.nextTraceId();
			GCMHelper gcmh = client.gcmHelper();
			String pushId = gcmh.register();
			LatLng lastKnowLocation=null;
			// If reading the last known location throws, the client's default location is used
			// instead, which is (0, 0) when none was set.
			try {
				 lastKnowLocation=Utils.getLastKnowSystemLocation(client);
			} catch (Exception e) {
				Logger.error(e);
				lastKnowLocation=client.getDefaultLocation();
			}
			SubscribeAction sa = new SubscribeAction(traceId, config, pushId,
					lastKnowLocation);
			client.executeAction(sa);
			return null;
		}

	}
	
	static class UnsubscribeTask extends ContextWorkflow<Void> {

		UnsubscribeTask(ContextClient client, ContextCallback<Void> cb) {
			super(client, cb);
		}

		@Override
		Void execute() throws Exception {
			Logger.info("Unregister GCM");
			String traceId = client.nextTraceId();
			Config config = client.config();
			GCMHelper gcmh = client.gcmHelper();
			// The local unregister happens before the server call, so a failed server call still
			// leaves the device unregistered locally.
			gcmh.unregister();
			UnsubscribeAction ua = new UnsubscribeAction(traceId, config);
			client.executeAction(ua);
			return null;
		}

	}

	private static class UnsubscribeAction extends ContextAction<Void> {

		private static final String ACTION_UNSUBSCRIBE = "actionPushUnsubscribe";

		private UnsubscribeAction(String traceId, Config config) {
			super(WORKFLOW, ACTION_UNSUBSCRIBE, traceId, Namespace.PRIVATE,
					config);
		}

		@Override
		protected JSONObject bodyToJson() throws ContextException {
			return new JSONObject();
		}

		@Override
		protected Void parseBody(JSONObject data,
				ContextClient.CallbackResultAction resultAction) throws ContextException {
			return null;
		}

	}

	private static class SubscribeAction extends ContextAction<Void> {

		private final String pushId;
		private final LatLng latLng;
		private static final String ACTION_SUBSCRIBE = "actionPushSubscribe";

		protected SubscribeAction(String traceId, Config config, String pushId,LatLng latLng) {
			super(WORKFLOW, ACTION_SUBSCRIBE, traceId, Namespace.PRIVATE,
					config);
			this.pushId = pushId;
			this.latLng=latLng;
		}

		@Override
		protected JSONObject bodyToJson() throws ContextException {
			try {
				JSONObject json = new JSONObject();
				// The body has a fixed provider tag, the push token, and the latitude and
				// longitude as separate fields.
				json.put("apn", "google");
				json.put("pushDeviceToken", pushId);
				json.put("lastLat", latLng.latitude);
				json.put("lastLon", latLng.longitude);
				return json;
			} catch (JSONException e) {
				// The JSONException is replaced by a ContextException with a generic message, and
				// the original cause is not attached.
				throw new ContextException("Error creating subscription body");
			}
		}

		@Override
		protected Void parseBody(JSONObject data,
				ContextClient.CallbackResultAction resultAction) throws ContextException {
			return null;
		}

	}

	

}
