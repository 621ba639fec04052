/*
 * Wraps one image URL and parses a JSON array of objects with a "url" field into a list.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenImage implements Serializable {
    public String url;

    public CalrafenImage(String value) {
        this.url = value;
    }

    /**
     * Returns null for null or JSON-null input, and also when any element lacks "url". An empty
     * array yields an empty list.
     */
    public static List<CalrafenImage> parseList(JsonNode data) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenImage> list = new ArrayList<>();

            for (JsonNode el : data) {
                list.add(new CalrafenImage(el.get("url").asText()));
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
