/*
 * Base class for one request and response exchange with the server. Subclasses supply the request
 * body through bodyToJson and turn the reply body into their result through parseBody.
 * toJsonObject wraps the body with a header holding the trace id, workflow and action names, user
 * agent, API version, locale and last known coordinates. parseResponse checks the status code in
 * the response header and an optional error object in the body, calling the optional
 * CallbackResultAction's onFailed on its failure paths and leaving success reporting to parseBody.
 */
package it.mxm345.core;

import com.google.android.gms.maps.model.LatLng;

import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContextAction<R>
{
    private static final String USERAGENT = "userAgent";
    private static final String TRACE_ID = "traceId";
    private static final String WORKFLOW = "workflowName";
    private static final String ACTION = "actionName";
    private static final String LOCALE = "locale";


    private static final String LNG = "lon";
    private static final String LAT = "lat";

    private static final String REQUEST_HEADER = "requestHeader";
    protected static final String API_VERSION = "apiVersion";

    protected static final String RESPONSE_HEADER = "responseHeader";
    protected static final String STATUS = "responseStatus";
    protected static final String CODE = "statusCode";
    protected static final String BODY = "body";
    protected static final String DESCRIPTION = "statusDescription";


    protected final String mTraceID;
    protected final String mWorkflowName;
    protected final String mActionName;
    /**
     * Optional; when set to a non-empty string it is copied into the request body under
     * deferredAt.
     */
    private String deferredAt;
    protected final String mNamespace;

    protected final Config config;

    protected ContextAction(String workflowName, String actionName, String traceID, Namespace namespace, Config config)
    {
        // All five arguments are required and checked by Utils.nonNull with their names; the
        // namespace is kept only as its name string.
        this.mTraceID = Utils.nonNull(traceID, "traceId");
        this.mWorkflowName = Utils.nonNull(workflowName, "workflowName");
        this.mActionName = Utils.nonNull(actionName, "actionName");
        this.mNamespace = Utils.nonNull(namespace, "namespace").name;
        this.config = Utils.nonNull(config, "config");
    }

    public void setDeferredAt(String deferredAt)
    {
        this.deferredAt = deferredAt;
    }

    protected String getEndpoint()
    {
        // A namespace whose name is x yields the path /x/action.json.
        return String.format(Locale.US, "/%s/action.json", mNamespace);
    }

    JSONObject toJsonObject() throws ContextException
    {
        try
        {
            JSONObject header = createHeader();
            JSONObject body = bodyToJson();
            // A null body from bodyToJson becomes an empty object, and deferredAt is attached only
            // when it is non-empty and the subclass produced a body; e.g. RequireNonce returns
            // null, so its request never carries deferredAt.
            if (deferredAt == null || deferredAt.equals("") || body == null)
            {
                if (body == null)
                {
                    body = new JSONObject();
                }
            }
            else
            {
                body.put("deferredAt", deferredAt);
            }
            JSONObject json = new JSONObject();
            json.put(REQUEST_HEADER, header);
            json.put(BODY, body);
            return json;
        }
        catch (JSONException e)
        {
            throw new ContextException("Error serializing message", e);
        }
    }

    String toJson() throws ContextException
    {
        return toJson(false);
    }

    /**
     * With prettyFormat, nested levels are indented by two spaces; toString(true) uses this form.
     */
    String toJson(boolean prettyFormat) throws ContextException
    {
        JSONObject json = toJsonObject();
        if (prettyFormat)
        {
            try
            {
                return json.toString(2);
            }
            catch (JSONException e)
            {
                throw new ContextException("Error serializing message", e);
            }
        }
        else
        {
            return json.toString();
        }
    }

    R parseResponse(JSONObject response, ContextClient.CallbackResultAction action) throws ContextException
    {
        try
        {
            // A missing responseHeader or responseStatus raises JSONException, which the catch
            // below reports as a parse error after onFailed.
            JSONObject header = response.getJSONObject(RESPONSE_HEADER);
            JSONObject status = header.getJSONObject(STATUS);
            String codeStr = status.optString(CODE);
            String statusDescription = status.optString(DESCRIPTION);
            // A blank or absent statusCode leaves code at 0, which fails the 2xx test and reaches
            // the final branch.
            int code = 0;
            if (codeStr != null && codeStr.trim().length() > 0)
            {
                code = Integer.parseInt(codeStr);
            }

            // Integer division accepts 200 to 299: 204 / 100 is 2, while 302 / 100 is 3.
            if (code / 100 == 2)
            {
                JSONObject body = response.getJSONObject(BODY);

                Logger.info("RESPONSE: %s", body.toString(2));

                // A 2xx reply still fails when body.error exists and has no code, or a code that
                // is not all digits or is neither 0 nor in 200 to 299; e.g. 0 or 201 goes on to
                // parseBody, while 404 or E12 throws.
                if (body != null && body.has("error"))
                {
                    JSONObject error = body.getJSONObject("error");
                    if (!error.has("code"))
                    {
                        if (action != null)
                        {
                            action.onFailed();
                        }
                        throw new ContextException(statusDescription, code);
                    }
                    String errorDescription = null;
                    if (error.has("description"))
                    {
                        errorDescription = error.getString("description");
                    }
                    String errorCode = error.getString("code");
                    if (!errorCode.matches("\\d+") || !((Integer.parseInt(errorCode) == 0) || ((Integer.parseInt(errorCode) / 100) == 2)))
                    {
                        if (action != null)
                        {
                            action.onFailed();
                        }
                        // The body is parsed without an action only to attach details to the
                        // exception; if that parse throws, the error code is still reported
                        // without details.
                        Object details = null;
                        try
                        {
                            details = parseBody(body, null);
                        }
                        catch (Exception e)
                        {
                        }
                        throw new ContextException(errorDescription, Integer.parseInt(errorCode), details);
                    }
                }

                return parseBody(body, action);
            }
            else if (code == 403)
            {
                // A 403 starts reauthentication with callbacks that do nothing and does not wait
                // for it; this request still fails with the 403 code.
                ApplicationManager.getInstance().reAuthenticate(ContextClient.get().getApplicationInterface(), new ContextCallback<ContextLoginInfo>()
                {
                    @Override
                    public void onFailure(ContextException e)
                    {

                    }

                    @Override
                    public void onSuccess(ContextLoginInfo s)
                    {

                    }
                });
                if (action != null)
                {
                    action.onFailed();
                }
                throw new ContextException(statusDescription, code);
            }
            else
            {
                // Other codes attach the response body to the exception; if the body is missing,
                // the JSON parse error is thrown instead.
                JSONObject body = response.getJSONObject(BODY);
                if (action != null)
                {
                    action.onFailed();
                }
                throw new ContextException(statusDescription, code, body);

            }
        }
        catch (JSONException e)
        {
            if (action != null)
            {
                action.onFailed();
            }
            throw new ContextException("Error parsing json response", e);
        }
    }

    /**
     * Implementations get the action to report success or failure; parseResponse passes null when
     * it only wants error details.
     */
    protected abstract R parseBody(JSONObject jsonObject, ContextClient.CallbackResultAction action) throws ContextException;

    @Override
    public String toString()
    {
        return String.format(Locale.US, "ACTION[%s,%s]@%s", mWorkflowName, mActionName, mTraceID);
    }

    public String toString(boolean format)
    {
        if (format)
        {
            try
            {
                // ContextException is wrapped in ContextRuntimeException, so this method declares
                // no checked exception.
                return String.format(Locale.US, "%s:\n\t%s\n", toString(), toJson(true));
            }
            catch (ContextException e)
            {
                throw new ContextRuntimeException(e);
            }
        }
        else
        {
            return toString();
        }
    }

    protected abstract JSONObject bodyToJson() throws ContextException;

    /**
     * Locale and last known location are read each time a header is built, so the coordinates
     * reflect when toJsonObject runs, not when the action was constructed.
     */
    protected JSONObject createHeader() throws JSONException
    {
        JSONObject requestHeader = new JSONObject();
        requestHeader.put(TRACE_ID, mTraceID);
        requestHeader.put(WORKFLOW, mWorkflowName);
        requestHeader.put(ACTION, mActionName);
        requestHeader.put(USERAGENT, config.userAgent);
        requestHeader.put(API_VERSION, config.apiVersion);
        requestHeader.put(LOCALE, Utils.getLocale(ContextClient.getApplication()));
        LatLng latlng = Utils.getLastKnowSystemLocation(ContextClient.get());
        requestHeader.put(LAT, latlng.latitude);
        requestHeader.put(LNG, latlng.longitude);
        return requestHeader;
    }
}
