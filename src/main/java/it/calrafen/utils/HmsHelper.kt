/*
 * Reports whether Huawei Mobile Services are usable, returning false for a null context without
 * querying HuaweiApiAvailability.
 */
package it.calrafen.utils

import android.content.Context
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability

object HmsHelper {
    fun isHmsAvailable(context: Context?): Boolean {
        return context != null && HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
