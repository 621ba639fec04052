/*
 * Pairs a description with a URL for one excerpt, and parses a JSON array of such objects into a
 * list.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenExcerpts implements Serializable {
    String description;
    String url;

    public CalrafenExcerpts(String description, String url) {
        this.description = description;
        this.url = url;
    }

    /**
     * Every element must carry both "description" and "url". Otherwise the thrown exception is
     * caught and the method returns null, the same result as for null or JSON-null input.
     */
    public static List<CalrafenExcerpts> parseList(JsonNode data) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenExcerpts> list = new ArrayList<>();

            for (JsonNode el : data) {
                list.add(new CalrafenExcerpts(el.get("description").asText(), el.get("url").asText()));
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
