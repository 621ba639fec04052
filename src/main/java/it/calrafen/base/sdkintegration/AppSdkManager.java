package it.calrafen.base.sdkintegration;

import it.mxm345.core.ApplicationManagerDelegate;

/**
 * Manages all the behavior of 345 SDK ApplicationManager.
 * For now, we use a default implementation.
 */
public class AppSdkManager extends ApplicationManagerDelegate {

    private static AppSdkManager sSelf;

    public static AppSdkManager getInstance() {
        if (sSelf == null) {
            sSelf = new AppSdkManager();
        }
        return sSelf;
    }
}
