/*
 * Holds one promotion record read from JSON with its id, start and end dates kept as raw strings,
 * two flags and three message texts.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra JSON keys are dropped rather than raising an error, and every property defaults to null,
 * so a missing promoTime or priceHidden reads as null, not false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductPromo(
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("endDate") val endDate: String? = null,
    @JsonProperty("startDate") val startDate: String? = null,
    @JsonProperty("promoTime") val promoTime: Boolean? = null,
    @JsonProperty("priceMessage") val priceMessage: String? = null,
    @JsonProperty("catalogMessage") val catalogMessage: String? = null,
    @JsonProperty("priceHidden") val priceHidden: Boolean? = null,
    @JsonProperty("outputSmartlist") val outputSmartlist: String? = null
) : Serializable
