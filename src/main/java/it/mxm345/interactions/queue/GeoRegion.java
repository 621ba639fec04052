/*
 * Keeps coordinates and radius as text and parses them on every read. Text that parseDouble
 * rejects gives 0 for latitude and longitude and 1 for the radius.
 */
package it.mxm345.interactions.queue;

import it.mxm345.utils.Logger;

import java.io.Serializable;

public class GeoRegion implements Serializable {
    private String lat = null;
    private String lon = null;
    private String radius = null;

    public GeoRegion(String lat, String lon, String radius) {
        this.lat = lat;
        this.lon = lon;
        this.radius = radius;
    }

    public double getLat() {
        try {
            return Double.parseDouble(lat);
        } catch (NumberFormatException e) {
            Logger.error(e);
        }
        return 0;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public double getLon() {
        try {
            return Double.parseDouble(lon);
        } catch (NumberFormatException e) {
            Logger.error(e);
        }
        return 0;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public float getRadius() {
        try {
            // The fraction is dropped through the long cast: "12.7" gives 12.0.
            return (long)Double.parseDouble(radius);
        } catch (NumberFormatException e) {
            Logger.error(e);
        }
        return 1;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
