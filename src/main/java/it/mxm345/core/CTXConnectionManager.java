/*
 * Lazily created singleton that takes network availability events, passes each one to a single
 * optional app listener and logs it. init reads the current status through CTXNetworkStateReceiver
 * and replays it as one of the two events. So a listener registered before init hears the starting
 * state, while one registered later only hears the events that follow.
 */
package it.mxm345.core;

import android.content.Context;

import it.mxm345.utils.Logger;

/**
 * This class hides network state notification integration to the APP, and offers
 * a method to register appNetworkStateReceiverListener.
 */
public class CTXConnectionManager implements CTXNetworkStateReceiver.NetworkStateReceiverListener {

  private static CTXConnectionManager instance = null;
  private CTXNetworkStateReceiver.NetworkStateReceiverListener appNetworkStateReceiverListener;
  private boolean notified = false;
  private Context context;

  public static CTXConnectionManager getInstance() {

    if (instance == null)
      instance = new CTXConnectionManager();

    return instance;
  }

  /**
   * The app listener is notified before logging. This method then reads the trigger loop interval
   * from the shared ContextClient config, so that client must already be available when init or a
   * network event calls it.
   */
  @Override
  public void networkAvailable() {
    if (appNetworkStateReceiverListener != null)
      appNetworkStateReceiverListener.networkAvailable();
    Logger.info("CTXConnectionManager: network available.");

    int timer = ContextClient.get().getConfig().secsForTriggersLoop;

    // When notified is set and the interval is non-zero, notified is cleared.
    if (notified && timer != 0) {
      notified = false;
      return;
    }

  }

  @Override
  public void networkUnavailable() {
    if (appNetworkStateReceiverListener != null)
      appNetworkStateReceiverListener.networkUnavailable();
    Logger.info("CTXConnectionManager: network unavailable.");
  }

  /**
   * Inizialize connection manager receiver
   *
   * @param context Android context
   */
  public void init(Context context) {
    // A null context is only logged: no state is stored and no listener is notified.
    if(null!=context) {
      this.context = context;

      if (CTXNetworkStateReceiver.getNetworkStatus(context)) {
        networkAvailable();
      } else {
        networkUnavailable();
      }
      Logger.info("Register connection Receiver");

    } else {
      Logger.warning("Context contex must not be null.");
    }
  }

  /**
   * Replaces any earlier listener rather than adding another. Passing null stops forwarding, and
   * events are still logged.
   */
  public void registerNetworkStateReceiver(CTXNetworkStateReceiver.NetworkStateReceiverListener appNetworkStateReceiverListener) {
    this.appNetworkStateReceiverListener = appNetworkStateReceiverListener;
  }
}
