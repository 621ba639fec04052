/*
 * TimerTask that, on each timer tick, posts InteractionManager.getTriggers to the main thread with
 * the callback it was given. The actual trigger request therefore never runs on the Timer's own
 * thread.
 */
package it.mxm345.core;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Manage the trigger loop to discover if local triggers are available
 */
public class CTXGetTriggerTask extends TimerTask {

  private final ContextClient mClient;
  private Handler mHandler;
  private final InteractionManager.GetTriggersCallback callback;

  public CTXGetTriggerTask(ContextClient client, InteractionManager.GetTriggersCallback callback) {
    this.callback = callback;

    mClient = client;
    mHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void run() {
    final Handler h = new Handler(Looper.getMainLooper());
    h.post(new Runnable() {
      @Override
      public void run() {
        InteractionManager.getTriggers(callback);
      }
    });
  }
}
