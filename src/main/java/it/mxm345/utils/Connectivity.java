package it.mxm345.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Class containing convenient methods to handle network connectivity.
 *
 */
public class Connectivity {

    /**
     * Value in milliseconds. The probe in hasActiveInternetConnection uses it for its connect,
     * read and disconnect timers.
     */
    public static final int SOCKET_TIMEOUT = 4000;
    private static final String TAG = "Connectivity";

    /**
     * Set only by hasActiveInternetConnection. It stays null until the first probe finishes or
     * fails.
     */
    private static ConnectionQuality connectionQuality;
    private static ConnectivityManager connectivityManager;

    public static ConnectionQuality getConnectionQuality() {
        return connectionQuality;
    }

    /**
     * Returns the NetworkInfo from the Context service connectivity.
     *
     * @param aContext - The Context.
     *
     * @return the NetworkInfo.
     */

    public static NetworkInfo getNetworkInfo(Context aContext) {
        // The manager is looked up once, from whichever Context arrives first. Later calls ignore
        // their Context for this lookup.
        if (connectivityManager == null) connectivityManager =
                (ConnectivityManager) aContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns null when no network is active, so every caller checks for null.
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Convenience method which will make a connected state check in background and will call the callback.
     *
     * @param context  - The Context.
     * @param callback - callback to handle connectivity state.
     */

    public static void hasAnActiveInternetConnection(final AppCompatActivity context, final Callback callback) {

        // The probe blocks on network I/O, so it runs off the main thread. The result comes back
        // on the main thread in onPostExecute.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return hasActiveInternetConnection(context);
            }

            @Override
            protected void onPostExecute(Boolean hasNet) {
                super.onPostExecute(hasNet);
                // Exactly one of the two callback methods runs for each check.
                if (hasNet) callback.hasConnection();
                else callback.noConnection();
            }
        }.execute();
    }

    /**
     * Returns true if there is an active connection to the Internet.
     *
     * @param aContext - The Context.
     *
     * @return true if the connectivity check succeeded
     */
    public static boolean hasActiveInternetConnection(final Context aContext) {
        // A request is sent only when the link type counts as fast. A connected link of any other
        // mobile subtype reports BAD without sending anything.
        if (isConnectedFast(aContext)) {
            try {
                // This lifts StrictMode limits on the calling thread so the request is not
                // rejected when that thread is the main thread. The policy stays in effect on that
                // thread after return.
                StrictMode.ThreadPolicy policy =
                        new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                long start = System.currentTimeMillis();

                final HttpURLConnection urlc =
                        (HttpURLConnection) new URL("http://clients3.google.com/generate_204").openConnection();

                urlc.setRequestProperty("User-Agent", "Android");
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(SOCKET_TIMEOUT);
                urlc.setReadTimeout(SOCKET_TIMEOUT);

                // Force a disconnect once the timeout has expired
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // CountDownTimer needs a Looper, so the timer is started on the main
                        // thread. After 4000 ms it disconnects, which ends a getResponseCode call
                        // that is still waiting. It fires even when the probe has already
                        // finished.
                        new CountDownTimerConn(SOCKET_TIMEOUT, urlc).start();
                    }
                });

                // Success needs status 204 and a zero content length. Any other status, such as a
                // redirect or a 200 page, gives false.
                boolean result = (urlc.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT &&
                        urlc.getContentLength() == 0);

                // The elapsed time covers connect plus response. For example, 420 ms gives GOOD,
                // 750 ms gives MEDIUM and 1500 ms gives BAD.
                long pingTime = System.currentTimeMillis() - start;

                if (pingTime < 500) connectionQuality = ConnectionQuality.GOOD;
                else if (pingTime < 1000) connectionQuality = ConnectionQuality.MEDIUM;
                else connectionQuality = ConnectionQuality.BAD;

                return result;
            } catch (SocketTimeoutException e) {
                Logger.error(e);
            } catch (IOException e) {
                Logger.error(e);
            }
        } else {
            Logger.debug("Connectivity: No network available!");
        }

        // Every failure path, including no fast network, a timeout or an I/O error, sets the
        // quality to BAD.
        connectionQuality = ConnectionQuality.BAD;
        return false;
    }

    /**
     * Returns true if the device is connected to a network.
     *
     * @param context - The Context.
     *
     * @return true if connected
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);

        return info != null
                && (info.isConnected());
    }

    /**
     * Returns true if the device is connected to a network and that network
     * is WiFi.
     *
     * @param context - The Context.
     *
     * @return true if connected through WiFi
     */

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null
                && (info.isConnected())
                && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns true if the device is connected to a network and that network
     * is a mobile connection.
     *
     * @param context - The Context.
     *
     * @return true if connected through a mobile network
     */

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null
                && (info.isConnected())
                && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Returns true if the device is connected to a network and that network
     * is considered to be "fast" based on the connectivity type of the network.
     *
     * @param context - The Context.
     *
     * @return true if connected to a fast network
     */

    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null
                && (info.isConnected())
                && isConnectionFast(info.getType(), info.getSubtype());
    }

    /**
     * Returns true if the type of network we are connected to is considered to be fast.
     *
     * @param type    - The type of network.
     * @param subType - The subtype of the network.
     *
     * @return true if the network is considered fast
     */

    public static boolean isConnectionFast(int type, int subType) {
        // WiFi counts as fast whatever its subtype.
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // Only the listed 3G subtypes, LTE and 5G NR count as fast. Any other mobile subtype
            // returns false.
            switch (subType) {
                // 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                // 4G
                case TelephonyManager.NETWORK_TYPE_LTE:
                // 5G
                case TelephonyManager.NETWORK_TYPE_NR:
                    return true;

                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    public enum ConnectionQuality {
        GOOD, MEDIUM, BAD
    }

    /**
     * Interface class to define custom network callbacks.
     */

    public interface Callback {

        /**
         * Method called in case of a connection successful.
         */
        void hasConnection();

        /**
         * Method called in case of there is no connection.
         */
        void noConnection();
    }

    private interface CallbackTimer {

        /**
         * Method called when the timer have expired.
         */
        void onTimeout();

    }

    /**
     * Because the tick interval equals the duration, the timer's only job is onFinish. onTick is
     * left empty.
     */
    public static class CountDownTimerConn extends CountDownTimer {

        private HttpURLConnection urlc;

        public CountDownTimerConn(long millisInFuture, HttpURLConnection urlc) {
            super(millisInFuture, millisInFuture);
            this.urlc = urlc;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            try {
                // Exceptions from disconnect are printed and never escape the main-thread timer
                // callback.
                urlc.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
