/*
 * Groups the optional extra content of one item as parsed from JSON, with each list holding its
 * own typed entries.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored and missing ones stay null; events, tvEvents and bibliographies hold
 * plain strings, unlike the typed lists before them, and backCoverImage is a single string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Extra(
    @JsonProperty(value = "awards")
    val awards: List<Award>? = null,
    @JsonProperty(value = "biographies")
    val biographies: List<Biography>? = null,
    @JsonProperty(value = "podcasts")
    val podcasts: List<PodCast>? = null,
    @JsonProperty(value = "videos")
    val videos: List<Video>? = null,
    @JsonProperty(value = "reviews")
    val reviews: List<ExtrasReview>? = null,
    @JsonProperty(value = "excerpts")
    val excerpts: List<ExtrasExcerpts>? = null,
    @JsonProperty(value = "images")
    val images: List<Image>? = null,
    @JsonProperty(value = "events")
    val events: List<String>? = null,
    @JsonProperty(value = "tvEvents")
    val tvEvents: List<String>? = null,
    @JsonProperty(value = "bibliographies")
    val bibliographies: List<String>? = null,
    @JsonProperty(value = "backCoverImage")
    val backCoverImage: String? = null
): Serializable
