/*
 * Serializable promotion record decoded by Jackson, ignoring unknown keys; every field is a
 * nullable String defaulting to null, including startDate and endDate, which stay as raw text
 * since nothing here parses them.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Promotions(

    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("title")
    val title: String? = null,

    @JsonProperty("image")
    val image: String? = null,

    @JsonProperty("banner")
    val banner: String? = null,

    @JsonProperty("prmc")
    val prmc: String? = null,

    @JsonProperty("categoryId")
    val categoryId: String? = null,

    @JsonProperty("categoryName")
    val categoryName: String? = null,

    @JsonProperty("startDate")
    val startDate: String? = null,

    @JsonProperty("endDate")
    val endDate: String? = null
): Serializable
