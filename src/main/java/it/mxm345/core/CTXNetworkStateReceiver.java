package it.mxm345.core;

import android.content.Context;

import it.mxm345.utils.Connectivity;

/**
 * Network state as seen by the SDK (through Connectivity), and the listener CTXConnectionManager
 * forwards it to.
 */
public class CTXNetworkStateReceiver {

    public static boolean getNetworkStatus(Context context) {
        return Connectivity.isConnected(context);
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
