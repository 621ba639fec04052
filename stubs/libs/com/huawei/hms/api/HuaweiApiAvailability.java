// Stand-in for Huawei Mobile Services' availability check (com.huawei.hms:base), which no registry
// reachable here serves: only the members the app calls. This machine has no Huawei Mobile Services,
// so the check answers SERVICE_MISSING and the app takes its Google path.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
