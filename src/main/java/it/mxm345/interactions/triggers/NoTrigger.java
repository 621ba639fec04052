/*
 * A Trigger subtype whose constructor forwards all its arguments to Trigger unchanged. A NoTrigger
 * therefore starts with the same fields, and with notified set to false.
 */
package it.mxm345.interactions.triggers;

import it.mxm345.interactions.queue.GeoRegion;

import java.io.Serializable;
import java.util.ArrayList;

public class NoTrigger extends Trigger implements Serializable {

    private ArrayList<GeoRegion> geoRegions;

    // region Costruttore
    public NoTrigger(String interactionId, String startDate, String endDate, String interactionContentId, String notificationText, ArrayList<InteractionState> interactionStates) {
        super(interactionId, startDate, endDate, interactionContentId, notificationText, interactionStates);
    }
    // endregion

}
