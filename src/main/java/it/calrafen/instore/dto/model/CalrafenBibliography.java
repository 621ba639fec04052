/*
 * Holds the title, category and review of one bibliography entry, and parses a JSON array of such
 * objects into a list.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenBibliography implements Serializable {
    String title;
    String category;
    String review;

    public CalrafenBibliography(String title, String category, String review) {
        this.title = title;
        this.category = category;
        this.review = review;
    }

    /**
     * Each element needs all three fields. One missing field throws inside the loop and the whole
     * result becomes null, just as for null or JSON-null input. An empty array yields an empty
     * list.
     */
    public static List<CalrafenBibliography> parseList(JsonNode data) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenBibliography> list = new ArrayList<>();

            for (JsonNode el : data) {
                list.add(new CalrafenBibliography(el.get("title").asText(), el.get("category").asText(), el.get("review").asText()));
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
