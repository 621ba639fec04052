/*
 * Gathers optional product extras (awards, videos, images, events, excerpts, reviews,
 * bibliographies and TV events) from one JSON object. Each key that is present and not JSON null
 * is handed to its class's parseList. Awards are read with isBio set to false, so titles come from
 * each element's "award" field. isEmpty then decides whether the result carries anything, counting
 * backCoverImage alongside the lists.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import it.calrafen.instore.dto.CalrafenEffe;
import it.calrafen.instore.dto.CalrafenExtraEvent;

import java.io.Serializable;
import java.util.List;

public class ProductExtra extends ExtraContent implements Serializable {
    List<CalrafenAward> awards;
    List<CalrafenVideo> videos;
    List<CalrafenImage> images;
    List<CalrafenExtraEvent> events;
    List<CalrafenExcerpts> excerpts;
    List<CalrafenReview> reviews;
    List<CalrafenBibliography> bibliographies;
    List<CalrafenEffe> tvEvents;
    /**
     * Starts null; any non-null value makes isEmpty return false.
     */
    String backCoverImage = null;

    /**
     * Returns false for a null node. Otherwise the result is true only when the key exists and its
     * value is not JSON null.
     */
    private static boolean checkValidity(JsonNode data, String jsonTag) {
        try {
            if (data == null) return false;

            if (data.get(jsonTag) != null && !data.get(jsonTag).isNull() && (data.get(jsonTag) != null))
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike ContributorExtra.read, JSON-null input returns an empty instance rather than null.
     * Any section that is absent, or whose parseList fails, stays null.
     */
    public static ProductExtra read(JsonNode json) {
        ProductExtra data = new ProductExtra();
        if (json.isNull())
            return data;

        if (checkValidity(json, "awards")) data.awards = CalrafenAward.parseList(json.get("awards"), false);
        if (checkValidity(json, "videos")) data.videos = CalrafenVideo.parseList(json.get("videos"));
        if (checkValidity(json, "images")) data.images = CalrafenImage.parseList(json.get("images"));
        if (checkValidity(json, "events")) data.events = CalrafenExtraEvent.parseList(json.get("events"));
        if (checkValidity(json, "excerpts")) data.excerpts = CalrafenExcerpts.parseList(json.get("excerpts"));
        if (checkValidity(json, "reviews")) data.reviews = CalrafenReview.parseList(json.get("reviews"));
        if (checkValidity(json, "bibliographies"))
            data.bibliographies = CalrafenBibliography.parseList(json.get("bibliographies"));
        if (checkValidity(json, "tvEvents")) data.tvEvents = CalrafenEffe.parseList(json.get("tvEvents"));

        return data;
    }

    /**
     * Consults tvEvents, awards, videos, events, bibliographies, excerpts and backCoverImage, but
     * not images or reviews. For example, an instance holding only images still reports empty.
     */
    public boolean isEmpty() {
        return isNull(tvEvents) && isNull(awards) && isNull(videos) && isNull(events) && isNull(bibliographies)
                && isNull(excerpts) && backCoverImage == null;
    }

    /**
     * Treats a null list and an empty list the same, so a section parsed from an empty JSON array
     * counts as absent.
     */
    private boolean isNull(List data) {
        return data == null || data.isEmpty();
    }

    public List<CalrafenEffe> getTvEvents() {
        return tvEvents;
    }

    public List<CalrafenReview> getReviews() {
        return reviews;
    }

    public List<CalrafenAward> getAwards() {
        return awards;
    }

    public List<CalrafenVideo> getVideos() {
        return videos;
    }

    public List<CalrafenImage> getImages() {
        return images;
    }

    public List<CalrafenExtraEvent> getEvents() {
        return events;
    }

    public List<CalrafenExcerpts> getExcerpts() {
        return excerpts;
    }

    public List<CalrafenBibliography> getBibliographies() {
        return bibliographies;
    }

    public String getBackCoverImage() {
        return backCoverImage;
    }
}
