/*
 * Opens an interaction in the SDK stack channel. It gets the action fragment for the interaction
 * from ApplicationManager, asks for the running stack fragment, and pushes the action fragment
 * onto that stack. Every failure is only logged or printed and never reported to the caller.
 */
package it.mxm345.core;

import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;
import it.mxm345.utils.Logger;

public class CTXOpenInteraction {
  private static final String TAG = "CTXOpenInteraction";
  public final static int MIN_SDK_FOR_TRACK_STACK_BUILDER_METHOD = 10;
  private ContextClient contextClient;

  public CTXOpenInteraction(ContextClient contextClient) {
    this.contextClient = contextClient;
  }


  /**
   * If no fragment exists for this interaction in SDK_STACK_CHANNEL, nothing is opened and nothing
   * is logged.
   */
  public void openInStackSDKChannel(final String interactionId, final boolean closable) {
    CTXBaseActionFragment baseFragment = ApplicationManager.getInstance().getActionFragmentForChannel(CTXChannelEnum.SDK_STACK_CHANNEL, interactionId);
    if (baseFragment != null) {
      openInStackSDKChannel(interactionId, baseFragment, closable);
    }
  }

  public void openInStackSDKChannel(final String interactionId, final CTXBaseActionFragment ctxBaseActionFragment, final boolean closable) {
    if (ctxBaseActionFragment != null) {
      try {
        // The stack lookup is asynchronous, so the push happens in the listener and not before
        // this method returns.
        ApplicationManager.getInstance().findRunningSF(null, true, new ApplicationManager.InteractionFlowListener() {
          @Override
          public void onFinish(CTXStackFragment stackFragment) {
            if (stackFragment != null) {
              Logger.info("%s: openInSDKChannel for state: NULL ", TAG);
              // The action fragment is always marked closable. The closable argument applies only
              // to the stack itself.
              ctxBaseActionFragment.setClosable(true);
              stackFragment.setClosableStack(closable);
              stackFragment.openInPushNotificationsChannel(interactionId, ctxBaseActionFragment);
            } else {
              Logger.info("%s: error openInSDKChannel for state: NULL: stack not found", TAG);
            }
          }

          @Override
          public void onError() {
            Logger.info("%s: error openInSDKChannel for state: NULL", TAG);
          }
        });
      } catch (ContextException e) {
        // A ContextException from the lookup is printed, and the listener is never called.
        e.printStackTrace();
      }
    }
  }

  /**
   * Logs, then delegates to the lookup-by-id overload.
   */
  public void openInteraction(final String interactionId, final boolean closable) {
    Logger.info("Showing notification");

    openInStackSDKChannel(interactionId, closable);
  }
}
