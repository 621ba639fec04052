/*
 * Serializable placement record mapped by Jackson: element id, strategy message, HTML, placement
 * name and a nullable list of recommended products.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Lacks ignoreUnknown, so with default mapper settings an extra JSON key fails deserialization.
 */
data class Placement(

    @JsonProperty("htmlElementId")
    val htmlElementId: String? = null,

    @JsonProperty("strategyMessage")
    val strategyMessage: String? = null,

    @JsonProperty("html")
    val html: String? = null,

    @JsonProperty("placement")
    val placement: String? = null,

    @JsonProperty("recommendedProducts")
    val recommendedProducts: List<Product>? = null
): Serializable
