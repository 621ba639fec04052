/*
 * Push service that keeps the SDK base service behavior unchanged.
 */
package it.calrafen.base.sdkintegration.gcm;

import it.mxm345.push.ContextPushService;

public class PushService extends ContextPushService {
}
