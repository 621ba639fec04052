/*
 * Holds a numeric id and a media string for one podcast, and parses a JSON array of such objects
 * into a list.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenPodcast implements Serializable {
    public long id;
    public String media;

    public CalrafenPodcast(long id, String media) {
        this.id = id;
        this.media = media;
    }

    /**
     * Leaves id at its default of 0.
     */
    public CalrafenPodcast(String media) {
        this.media = media;
    }

    /**
     * Jackson's asLong returns 0 for values it cannot convert rather than throwing, so a
     * non-numeric "id" becomes 0. Only a missing "id" or "media" field, where el.get returns null,
     * triggers the inner return of null. Null or JSON-null input also yields null.
     */
    public static List<CalrafenPodcast> parseList(JsonNode data) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenPodcast> list = new ArrayList<>();

            for (JsonNode el : data) {
                // a malformed entry discards the whole list silently
                try {
                    list.add(new CalrafenPodcast(el.get("id").asLong(), el.get("media").asText()));
                } catch (Exception e) {
                    return null;
                }
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
