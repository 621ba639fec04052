/*
 * Wraps the login data of a ContextClient session, so callers get tokens only when a real login
 * exists and get null otherwise.
 */
package it.calrafen.base.account;

import it.calrafen.LaCalrafenApplication;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextLoginInfo;

public class CalrafenLoginInfo {
    private final ContextLoginInfo info;

    private CalrafenLoginInfo(ContextLoginInfo info) {
        this.info = info;
    }

    /**
     * Returns null for a null context and for the NOT_LOGGED and FAKE login types, calling
     * removeUserName on the stored preferences before returning. Any other login type gets a
     * wrapper around context.getLoginInfo().
     */
    public static CalrafenLoginInfo from(ContextClient context) {
        if (context == null) {
            LaCalrafenApplication.Companion.getApp().getUserPreferences().removeUserName();
            return null;
        }
        switch (context.getAuthManager().getLoginType()) {
            case NOT_LOGGED:
            case FAKE:
                LaCalrafenApplication.Companion.getApp().getUserPreferences().removeUserName();
                return null;
            default:
                return new CalrafenLoginInfo(context.getLoginInfo());
        }
    }

    /**
     * Prefixes info1 with the HTTP Bearer scheme, while refreshToken and expiration hand back
     * info2 and info3 unchanged.
     */
    public String accessToken() {
        return "Bearer " + info.info1;
    }

    public String refreshToken() {
        return info.info2;
    }

    public String expiration() {
        return info.info3;
    }
}
