package it.mxm345.core;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import it.mxm345.utils.Logger;

/**
 * Check play services availability.
 */
class PlayServiceHelper {

    /**
     * Static methods only, so no instances are created.
     */
    private PlayServiceHelper() {
    }

    /**
     * Check for Google Play Services APK.
     *
     * @return true if the apk is available, false otherwise
     */
    public static boolean checkPlayAvailability(Context context) {
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Any code other than SUCCESS returns false. Recoverable and unrecoverable errors differ
        // only in the warning logged.
        if(code != ConnectionResult.SUCCESS){
            if(GooglePlayServicesUtil.isUserRecoverableError(code)){
                Logger.warning("Play Services are not available");
            }else{
                Logger.warning("Play Servces unrecoverable error");
            }
            return false;
        }else{
            return true;
        }
    }
}
