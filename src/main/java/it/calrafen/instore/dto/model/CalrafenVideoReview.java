/*
 * Pairs a thumbnail with a stream URL for one video review, built from a list of JSON nodes.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;

public class CalrafenVideoReview implements Serializable {
    public String thumbnail;
    public String url;

    public CalrafenVideoReview(String thumbnail, String value) {
        this.thumbnail = thumbnail;
        this.url = value;
    }

    /**
     * The URL comes from the "smoothStreaming" field. There is no null guard or catch: null data,
     * or an element missing either field, throws to the caller.
     */
    public static ArrayList<CalrafenVideoReview> parseList(ArrayList<JsonNode> data) {
        ArrayList<CalrafenVideoReview> list = new ArrayList<>();

        for (JsonNode el : data) {
            list.add(new CalrafenVideoReview(el.get("thumbnail").asText(), el.get("smoothStreaming").asText()));
        }
        return list;
    }
}
