package app.util;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import it.geo.GeoConstants;

public abstract class LocationUtils {
    /**
     * Verifica se il servizio del framework android "GooglePlayServices" è installato nel dispositivo e aggiornato
     * @return <b>true</b> se gli play services sono installati e aggiornati, <b>false</b> altrimenti
     */
    public static boolean isPlayServicesAvailable(Context context) {
        // Only SUCCESS counts. Any other status, such as a service that is missing, outdated or
        // disabled, gives false.
        int availabilityStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return availabilityStatus == ConnectionResult.SUCCESS;
    }

    /**
     * Date due Location (anche null), ritorna la migliore in base a data e accuratezza.
     * Se entrambe sono {@code null}, ritorna {@code null}.
     *
     * @param lastLocation una Location o {@code null}
     * @param location una Location o {@code null}
     * @return la Location migliore
     */
    public static Location pickBetterLocation(Location lastLocation, Location location) {
        if (location == null && lastLocation != null) {
            return lastLocation;
        }
        if (location != null && lastLocation == null) {
            return location;
        }
        if (lastLocation == null) {
            return null;
        }
        // Fixes more than 60 s apart are decided by time alone. For example, times of 120000 and
        // 30000 ms give a delta of 90000, so the first is returned whatever its accuracy.
        long timeDelta = lastLocation.getTime() - location.getTime();
        boolean isSignificantlyNewer = timeDelta > GeoConstants.LOCATION_SIGNIFICANTLY_NEWER;
        boolean isSignificantlyOlder = timeDelta < -GeoConstants.LOCATION_SIGNIFICANTLY_NEWER;

        if (isSignificantlyNewer) {
            return lastLocation;

        } else if (isSignificantlyOlder) {
            return location;
        }

        // Accuracy is a radius in metres, so lower is better, and the delta is truncated to int.
        // For example, 50 vs 20 gives 30, which is not over 60, so the first is kept. 100 vs 20
        // gives 80, so the second is returned.
        int accuracyDelta = (int) (lastLocation.getAccuracy() - location.getAccuracy());
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 60;

        if (isMoreAccurate || !isSignificantlyLessAccurate) {
            return lastLocation;
        }

        return location;
    }
}
