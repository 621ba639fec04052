package it.mxm345.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This helper helps reducing boilerplate when creating custom workflows.
 */
public abstract class CustomWorkflow<T> {
	protected final ContextClient client;

	private final ContextCallback<T> callback;
	private final boolean isPublic;
	private final String workflowName;
	private final String actionName;
	private String apiVersion = null;

	/**
	 * Returns the parsed body to the app awaiting for the completion of the workflow.
	 */
	protected abstract void onSuccess(T body);

	/**
	 * Called in case of failure during the workflow.
	 */
	protected abstract void onFailure(ContextException ex);

	/**
	 * Creates the request body specifying the data field to be sent in the request.
	 */
	protected abstract JSONObject requestBody() throws Exception;

	/**
	 * Parses the json response body and return it in the method {@see #onSuccess}
	 */
	protected abstract T parseBody(JSONObject body) throws Exception;

	/**
	 * Builds the task instance ready to be executed.
	 */
	protected CustomWorkflow(ContextClient client, boolean isPublic, String workflowName, String actionName) {
		// The callback only forwards to this class's abstract onSuccess and onFailure. Its thread
		// is fixed when run() builds the task.
		callback = newCallback();
		this.client = client;
		this.isPublic = isPublic;
		this.workflowName = workflowName;
		this.actionName = actionName;
	}

	protected CustomWorkflow(ContextClient client, boolean isPublic, String workflowName, String actionName, String apiVersion) {
		callback = newCallback();
		this.client = client;
		this.isPublic = isPublic;
		this.workflowName = workflowName;
		this.actionName = actionName;
		this.apiVersion = apiVersion;
	}

	/**
	 * Runs the workflow.
	 */
	public void run() {
		// A new task is built on each call. The thread calling run() decides where onSuccess and
		// onFailure are delivered.
		client.runWorkflow(new GenericTask(client, callback));
	}

	private ContextCallback<T> newCallback() {
		return new ContextCallback<T>() {
			public void onSuccess(T body) {
				CustomWorkflow.this.onSuccess(body);
			}

			public void onFailure(ContextException ex) {
				CustomWorkflow.this.onFailure(ex);
			}
		};
	}

	private class GenericTask extends ContextWorkflow<T> {
		GenericTask(ContextClient c, ContextCallback<T> callback) {
			super(c, callback);
		}

		T execute() throws Exception {
			// A trace id is taken even when the configuration wait fails and nothing is sent.
			String traceId = client.nextTraceId();
			//The client must be configured.
			if(!client.waitConfiguration()) {
				//Not configured, abort the operation
				throw new ContextConnectionException();
			}

			GenericAction action = new GenericAction(traceId);
			return client.executeAction(action);
		}
	}

	private class GenericAction extends ContextAction<T> {

		protected GenericAction(String traceId) {
			super(workflowName, actionName, traceId,
					isPublic ? Namespace.PUBLIC : Namespace.PRIVATE,
					client.config());
		}

		protected JSONObject bodyToJson() throws ContextException {
			try {
				return requestBody();
			} catch (Exception ex) {
				throw new ContextException(ex);
			}
		}

		protected T parseBody(JSONObject data,
				ContextClient.CallbackResultAction resultAction) throws ContextException {
			try {
				return CustomWorkflow.this.parseBody(data);
			} catch (Exception ex) {
				// resultAction may be null. When it is present, it is told about the parse failure
				// before the exception propagates.
				if (null != resultAction) {
					resultAction.onFailed();
				}
				throw new ContextException(ex);
			}
		}

		@Override
		protected JSONObject createHeader() throws JSONException {
			JSONObject jsonObject = super.createHeader();
			// The header gets apiVersion only when one was given and it is not empty.
			if(null != apiVersion && !apiVersion.isEmpty()) jsonObject.put("apiVersion", apiVersion);
			return jsonObject;
		}
	}
}
