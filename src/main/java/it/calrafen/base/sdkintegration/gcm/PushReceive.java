/*
 * Push receiver on the SDK's base receiver; its constructor only logs each construction.
 */
package it.calrafen.base.sdkintegration.gcm;

import it.mxm345.push.ContextPushReceiver;
import it.mxm345.utils.Logger;

/**
 * Receives GCM pushes.
 */
public class PushReceive extends ContextPushReceiver {

    public PushReceive() {
        Logger.info("PushReceive build");
    }
}
