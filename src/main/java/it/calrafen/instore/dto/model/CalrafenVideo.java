/*
 * Wraps one video URL and parses a JSON array of objects with a "url" field into a list.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenVideo implements Serializable {
    public String url;

    public CalrafenVideo(String value) {
        this.url = value;
    }

    /**
     * Returns null for null or JSON-null input, and when any element lacks "url". An empty array
     * yields an empty list.
     */
    public static List<CalrafenVideo> parseList(JsonNode data) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenVideo> list = new ArrayList<>();

            for (JsonNode el : data) {
                list.add(new CalrafenVideo(el.get("url").asText()));
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }}
