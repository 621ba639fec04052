/*
 * Serializable holder of an interaction id, its start and end dates as text, and timestamps parsed
 * from that text.
 */
package it.mxm345.interactions.queue;

import it.mxm345.core.TimeManager;
import it.mxm345.utils.Logger;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseContextObject implements Serializable {
    private String interactionId = null;
    private String startDate = null;
    private String endDate = null;
    private Timestamp timestampStartDate;
    private Timestamp timestampEndDate;


    public BaseContextObject() {}

    /**
     * The timestamps are computed only here; the string setters below do not recompute them.
     */
    public BaseContextObject( String interactionId, String startDate, String endDate) {
        this.interactionId = interactionId;
        this.startDate = startDate;
        this.endDate = endDate;

        this.timestampStartDate = StringToTimestamp(startDate);
        this.timestampEndDate = StringToTimestamp(endDate);
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Timestamp getTimestampStartDate() {
        return timestampStartDate;
    }

    public void setTimestampStartDate(Timestamp timestampStartDate) {
        this.timestampStartDate = timestampStartDate;
    }

    public Timestamp getTimestampEndDate() {
        return timestampEndDate;
    }

    public void setTimestampEndDate(Timestamp timestampEndDate) {
        this.timestampEndDate = timestampEndDate;
    }

    /**
     * Parses the pattern dd/MM/yyyy HH:mm in the device's default time zone. An empty or
     * unparsable date falls back to the server date plus 365 days, for start and end alike.
     */
    public Timestamp StringToTimestamp(String date) {
        if(date.length() > 0 ){
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            try {
                Date parsedDate = sdf.parse(date);
                return new java.sql.Timestamp(parsedDate.getTime());

            } catch (ParseException e) {
                Logger.error(e);
            }
        }

        // Fallback is one calendar year of days ahead of the server time from TimeManager, not the
        // device clock.
        Calendar cal = Calendar.getInstance();
        cal.setTime(TimeManager.getInstance().getServerDate());
        cal.add(Calendar.DATE, 365);

        return new Timestamp(cal.getTime().getTime());
    }
}
