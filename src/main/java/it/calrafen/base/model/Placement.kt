/*
 * Jackson-mapped placement holding an optional strategy message and an optional list of
 * recommended products.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown JSON fields are skipped; absent ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Placement (

    @JsonProperty("strategyMessage")
    val strategyMessage: String? = null,
    @JsonProperty("recommendedProducts")
    val recommendedProducts: ArrayList<RecommendedProduct>? = null

) : Serializable
