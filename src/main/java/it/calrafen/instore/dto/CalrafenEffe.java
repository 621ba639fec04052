/*
 * Serializable holder for a titled item with subtitle, link, image URL and a from/to range, built
 * from a JSON array node. parseList turns each array element into one instance, reading fixed
 * keys. Any failure while parsing discards the whole list.
 */
package it.calrafen.instore.dto;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenEffe implements Serializable
{
    public String title;
    public String subtitle;
    public String imageUrl;
    public long dateFrom;
    public long dateTo;
    public String url;

    public CalrafenEffe(String title, String subtitle, String url, String imageUrl, long dateFrom, long dateTo) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Returns null for a missing or JSON-null node. Any element missing one of the six keys makes
     * get return null and throw, so the whole result becomes null rather than a partial list.
     */
    public static List<CalrafenEffe> parseList(JsonNode conLibri) {
        List<CalrafenEffe> libri = new ArrayList<>();

        try {
            if (conLibri == null || conLibri.isNull())
                return null;

            // Iterating a JsonNode visits array elements, or object values when the node is an
            // object.
            for (JsonNode libro : conLibri) {
                libri.add(new CalrafenEffe(
                        libro.get("title").asText(),
                        libro.get("subTitle").asText(),
                        libro.get("url").asText(),
                        libro.get("imageUrl").asText(),
                        libro.get("from").longValue(),
                        libro.get("to").longValue()
                ));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }

        return libri;
    }
}
