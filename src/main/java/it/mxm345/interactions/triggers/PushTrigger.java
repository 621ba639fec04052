/*
 * A Trigger that also carries an alert body. The constructor takes no alert body, so it stays null
 * until setAlertBody is called.
 */
package it.mxm345.interactions.triggers;

import java.io.Serializable;
import java.util.ArrayList;

public class PushTrigger extends Trigger implements Serializable {

    // region Variables
    String alertBody;
    // endregion

    // region Costruttore
    public PushTrigger(String interactionId, String startDate, String endDate, String interactionContentId, String notificationText, ArrayList<InteractionState> interactionStates) {
        super(interactionId, startDate, endDate, interactionContentId, notificationText, interactionStates);
    }
    // endregion

    // region Getter Setter

    public String getAlertBody() {
        // Null unless setAlertBody has been called since construction.
        return alertBody;
    }

    public void setAlertBody(String alertBody) {
        this.alertBody = alertBody;
    }

    // endregion

}
