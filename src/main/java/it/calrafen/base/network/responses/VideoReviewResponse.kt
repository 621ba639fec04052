/*
 * Holds video reviews from the JSON key review, which is singular despite carrying a list, plus an
 * optional error.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.VideoReview

import java.io.Serializable

/**
 * Extra keys are ignored, and absent keys leave the fields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VideoReviewResponse(
        @JsonProperty("review") val review: ArrayList<VideoReview>? = null,
        @JsonProperty("error") val error: Error? = null): Serializable
