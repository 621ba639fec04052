/*
 * Orders triggers by start timestamp, earliest first.
 */
package it.mxm345.interactions.queue;

import it.mxm345.interactions.triggers.Trigger;

import java.util.Comparator;

public class CTXStartDateComparator implements Comparator<Trigger> {
    @Override
    public int compare(Trigger trigger1, Trigger trigger2) {
        return trigger1.getTimestampStartDate().compareTo(trigger2.getTimestampStartDate());
    }
}
