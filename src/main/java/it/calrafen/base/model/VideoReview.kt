/*
 * Holds one video review read from JSON by Jackson: identifiers, a thumbnail URL and
 * ProgressiveVideoInfo entries, each null when its key is absent.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown JSON keys are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VideoReview (

    @JsonProperty("ean")
    val ean: String? = null,
    @JsonProperty("id")
    val id: Int? = null,
    @JsonProperty("reviewerId")
    val reviewerId: Int? = null,
    @JsonProperty("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @JsonProperty("progressiveVideoInfo")
    val progressiveVideoInfo: ArrayList<ProgressiveVideoInfo>? = null

) : Serializable
