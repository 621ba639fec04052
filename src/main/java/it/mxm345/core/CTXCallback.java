package it.mxm345.core;

/**
 * Callback notified of the success or failure of an operation.
 */
public interface CTXCallback {
  /**
   * The operation has completed.
   */
  public void onSuccess();

  /**
   * The operation has failed.
   */
  public void onError();
}
