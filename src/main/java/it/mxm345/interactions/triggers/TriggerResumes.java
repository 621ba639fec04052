/*
 * Holds a list of trigger summaries, each with an interaction id, notification text and start and
 * end timestamps, all serializable for Java object streams. TriggerResumes only wraps the list
 * handed to its constructor and hands that same list back. TriggerResume gives value-based equals
 * and hashCode over all four fields, so summaries can be compared or used as set and map keys.
 */
package it.mxm345.interactions.triggers;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

public class TriggerResumes implements Serializable {

    // region Variables
    private static final long serialVersionUID = -5527744456416320434L;
    /**
     * Kept as given, with no copy and no null check, so changes to the caller's list show through
     * getTriggerResumes.
     */
    ArrayList<TriggerResume> triggerResumes;
    // endregion

    // region Costruttore
    public TriggerResumes(ArrayList<TriggerResume> triggerResumes){
        this.triggerResumes = triggerResumes;
    }
    // endregion

    // region Getter/Setter
    public ArrayList<TriggerResume> getTriggerResumes() {
        // Returns the stored list itself, so edits made through it change this object.
        return triggerResumes;
    }

    // endregion

    public static class TriggerResume implements Serializable {

        /**
         * Fixed so that serialized summaries keep matching this class through compatible changes.
         */
        private static final long serialVersionUID = -3716863285817397943L;

        /**
         * ID dell'interazione.
         */
        private String interactionId;

        /**
         * Testo della notifica.
         */
        private String notificationText;

        /**
         * Data di inizio del trigger.
         */
        private Timestamp timeStampStartDate;

        /**
         * Data di fine del trigger.
         */
        private Timestamp timeStampEndDate;

        /**
         * Costruttore del riepilogo del Trigger.
         *
         * @param interactionId -> ID interazione.
         * @param notificationText -> Testo della notifica da mostrare
         * @param timeStampStartDate -> Data di inizio
         * @param timeStampEndDate -> Data di fine
         */
        public TriggerResume(String interactionId, String notificationText, Timestamp timeStampStartDate, Timestamp timeStampEndDate) {
            // Fields are stored as given. Any of them may be null, which both equals and hashCode
            // handle.
            this.interactionId = interactionId;
            this.notificationText = notificationText;
            this.timeStampStartDate = timeStampStartDate;
            this.timeStampEndDate = timeStampEndDate;
        }


        public String getInteractionId() {
            return interactionId;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public String getNotificationText() {
            return notificationText;
        }

        public void setNotificationText(String notificationText) {
            this.notificationText = notificationText;
        }

        public Timestamp getTimeStampStartDate() {
            return timeStampStartDate;
        }

        public void setTimeStampStartDate(Timestamp timeStampStartDate) {
            this.timeStampStartDate = timeStampStartDate;
        }

        public Timestamp getTimeStampEndDate() {
            return timeStampEndDate;
        }

        public void setTimeStampEndDate(Timestamp timeStampEndDate) {
            this.timeStampEndDate = timeStampEndDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TriggerResume that = (TriggerResume) o;

            // Each field is compared null-safely in turn: two nulls match, a null and a value do
            // not. Timestamp.equals also needs equal nanoseconds, so two summaries with the same
            // millisecond but different nanos differ.
            if (interactionId != null ? !interactionId.equals(that.interactionId) : that.interactionId != null)
                return false;
            if (notificationText != null ? !notificationText.equals(that.notificationText) : that.notificationText != null)
                return false;
            if (timeStampStartDate != null ? !timeStampStartDate.equals(that.timeStampStartDate) : that.timeStampStartDate != null)
                return false;
            return timeStampEndDate != null ? timeStampEndDate.equals(that.timeStampEndDate) : that.timeStampEndDate == null;

        }

        @Override
        public int hashCode() {
            // Combines the four field hashes with multiplier 31 in the same order as equals. A
            // null field adds 0, so a summary with all fields null hashes to 0.
            int result = interactionId != null ? interactionId.hashCode() : 0;
            result = 31 * result + (notificationText != null ? notificationText.hashCode() : 0);
            result = 31 * result + (timeStampStartDate != null ? timeStampStartDate.hashCode() : 0);
            result = 31 * result + (timeStampEndDate != null ? timeStampEndDate.hashCode() : 0);
            return result;
        }
    }

}
