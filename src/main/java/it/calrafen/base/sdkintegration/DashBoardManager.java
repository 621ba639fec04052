/*
 * Lazily created singleton of the SDK dashboard delegate, which C345Manager.initContext hands to
 * the initializer.
 */
package it.calrafen.base.sdkintegration;

import it.mxm345.interactions.actions.dashboard.DashBoardManagerDelegate;

public class DashBoardManager extends DashBoardManagerDelegate {

    private static DashBoardManager sSelf;

    public static DashBoardManager getInstance() {
        if (sSelf == null) {
            sSelf = new DashBoardManager();
        }
        return sSelf;
    }
}
