/*
 * Wraps one review description and parses a JSON array of objects with a "description" field into
 * a list.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenReview implements Serializable {
    public String description;

    public CalrafenReview(String value) {
        this.description = value;
    }

    /**
     * Null or JSON-null input, or any element missing "description", makes the method return null.
     * An empty array gives an empty list.
     */
    public static List<CalrafenReview> parseList(JsonNode data) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenReview> list = new ArrayList<>();

            for (JsonNode el : data) {
                list.add(new CalrafenReview(el.get("description").asText()));
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
