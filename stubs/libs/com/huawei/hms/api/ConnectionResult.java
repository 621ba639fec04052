// Stand-in for Huawei Mobile Services' result codes (com.huawei.hms:base): see HuaweiApiAvailability.java.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
