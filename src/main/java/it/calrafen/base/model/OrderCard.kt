/*
 * Carries an order's payment card summary for Jackson JSON binding: expiry month and year as
 * strings, the last four digits, the holder's name and a numeric card type.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are ignored, and any absent key stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderCard(
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("ccexpiremm") val ccexpiremm: String? = null,
    @field:JsonProperty("ccexpireyy") val ccexpireyy: String? = null,
    @field:JsonProperty("cclast4") val cclast4: String? = null,
    @field:JsonProperty("ccname") val ccname: String? = null,
    @field:JsonProperty("cardType") val cardType: Int? = null
) : Serializable
