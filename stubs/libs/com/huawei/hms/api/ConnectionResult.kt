// Stand-in for Huawei's HMS availability check (com.huawei.hms:base): the result codes.
package com.huawei.hms.api

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}
