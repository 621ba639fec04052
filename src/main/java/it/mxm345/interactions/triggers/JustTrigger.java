/*
 * A Trigger with no fields of its own. It only passes every constructor argument on to Trigger, so
 * it differs from Trigger in type alone.
 */
package it.mxm345.interactions.triggers;

import java.io.Serializable;
import java.util.ArrayList;

public class JustTrigger extends Trigger implements Serializable{

    // region Costruttore
    public JustTrigger(String interactionId, String startDate, String endDate, String interactionContentId, String notificationText, ArrayList<InteractionState> interactionStates) {
        super(interactionId, startDate, endDate, interactionContentId, notificationText, interactionStates);
    }
    // endregion

}
