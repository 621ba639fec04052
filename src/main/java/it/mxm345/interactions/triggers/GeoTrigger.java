package it.mxm345.interactions.triggers;

import it.mxm345.interactions.queue.GeoRegion;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Trigger tied to a list of GeoRegion; the fourth constructor argument becomes the Trigger id. The
 * region list is kept by reference and may be null. Trigger.fromJson never produces this type.
 */
public class GeoTrigger extends Trigger implements Serializable {

    private ArrayList<GeoRegion> geoRegions;

    // region Costruttore
    public GeoTrigger(String interactionId, String startDate, String endDate, String interactionContentId, String notificationText, ArrayList<GeoRegion> geoRegions, ArrayList<InteractionState> interactionStates) {
        super(interactionId, startDate, endDate, interactionContentId, notificationText, interactionStates);
        this.geoRegions = geoRegions;
    }
    // endregion

    // region Getter/Setter

    /**
     * Ellenco l'insieme di {@link GeoRegion} dove si dovrà verificare l'evento e scattare il campanello.
     *
     * @return -> Elenco dei GeoRegion
     */
    public ArrayList<GeoRegion> getGeoRegions() {
        return geoRegions;
    }

    /**
     * Cambio i geoRegions dove devo andare a ricercare il trigger.
     *
     * @param geoRegions -> Nuovo array di GeoRegion
     */
    public void setGeoRegions(ArrayList<GeoRegion> geoRegions) {
        this.geoRegions = geoRegions;
    }

    // endregion
}
