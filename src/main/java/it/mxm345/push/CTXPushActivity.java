package it.mxm345.push;

import android.content.Context;

import it.mxm345.core.CTXOpenInteraction;
import it.mxm345.core.ContextClient;
import it.mxm345.interactions.actions.CTXBaseActionFragment;

/**
 * Shows the fragment of a push interaction opened from a notification, in the SDK's stack screen.
 */
public class CTXPushActivity {

    public static void startActivity(Context context, CTXBaseActionFragment fragment) {
        new CTXOpenInteraction(ContextClient.get()).openInStackSDKChannel(fragment.getInteractionId(), fragment, true);
    }
}
