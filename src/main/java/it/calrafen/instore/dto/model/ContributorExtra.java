/*
 * Gathers optional contributor extras (awards, videos, podcasts and biographies) from one JSON
 * object. Each key that is present and not JSON null goes to its element class's parseList, and
 * isEmpty reports whether anything usable came back. Awards are read with isBio set to true, so
 * their titles come from each element's "text" field. The JSON key "podcasts" fills the field
 * podcast.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.List;

public class ContributorExtra extends ExtraContent implements Serializable {
    List<CalrafenAward> awards;
    List<CalrafenVideo> videos;
    List<CalrafenPodcast> podcast;
    List<CalrafenBiography> biographies;

    /**
     * True only when the key exists and is not JSON null. A null data node throws inside the try,
     * which yields false.
     */
    private static boolean checkValidity(JsonNode data, String jsonTag) {
        try {
            boolean isNull = (data.get(jsonTag) == null || data.get(jsonTag).isNull());
            return !isNull;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The instance is built before the check, but null or JSON-null input returns null, not an
     * empty object. A section that is absent, or whose parseList fails, stays null.
     */
    public static ContributorExtra read(JsonNode json) {
        ContributorExtra data = new ContributorExtra();
        if (json == null || json.isNull()) return null;

        if (checkValidity(json, "awards")) data.awards = CalrafenAward.parseList(json.get("awards"), true);
        if (checkValidity(json, "videos")) data.videos = CalrafenVideo.parseList(json.get("videos"));
        if (checkValidity(json, "podcasts")) data.podcast = CalrafenPodcast.parseList(json.get("podcasts"));
        if (checkValidity(json, "biographies"))
            data.biographies = CalrafenBiography.parseList(json.get("biographies"));

        return data;
    }

    /**
     * Null and empty lists count alike, so the result is true only when none of the four sections
     * holds an element.
     */
    public boolean isEmpty() {
        return isNull(awards) && isNull(videos) && isNull(podcast) && isNull(biographies);
    }

    private boolean isNull(List data) {
        return data == null || data.isEmpty();
    }

    public List<CalrafenAward> getAwards() {
        return awards;
    }

    public List<CalrafenVideo> getVideos() {
        return videos;
    }

    public List<CalrafenPodcast> getPodcast() {
        return podcast;
    }

    public List<CalrafenBiography> getBiographies() {
        return biographies;
    }
}
