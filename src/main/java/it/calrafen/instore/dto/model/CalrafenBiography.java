/*
 * Holds an optional id, a title and a text for one biography entry, and parses a JSON array of
 * title/text objects into a list.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenBiography implements Serializable {
    public String title;
    public String text;
    public String id;

    public CalrafenBiography(String id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    /**
     * Leaves id null. parseList uses this constructor, so parsed biographies carry no id.
     */
    public CalrafenBiography(String title, String text) {
        this.title = title;
        this.text = text;
    }

    /**
     * Null or JSON-null input returns null, and so does any element without "title" or "text",
     * since the exception falls through to the final return. An empty array gives an empty list.
     */
    public static List<CalrafenBiography> parseList(JsonNode data) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenBiography> list = new ArrayList<>();

            for (JsonNode el : data) {
                list.add(new CalrafenBiography(el.get("title").asText(), el.get("text").asText()));
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
