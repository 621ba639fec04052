/*
 * Decoded payment tender line in which every value, amounts and line number included, is a
 * nullable String, so callers must null-check and parse before arithmetic or ordering.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Each JsonProperty value fixes the JSON key, so a property can be renamed safely only if its
 * annotation keeps the old key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Tender(
    @JsonProperty("amount")
    val amount: String? = null,
    @JsonProperty("availableAmount")
    val availableAmount: String? = null,
    @JsonProperty("tenderPan")
    val tenderPan: String? = null,
    @JsonProperty("customerName")
    val customerName: String? = null,
    @JsonProperty("lineItemToken")
    val lineItemToken: String? = null,
    @JsonProperty("lineNumber")
    val lineNumber: String? = null,
    @JsonProperty("tenderDescription")
    val tenderDescription: String? = null,
    @JsonProperty("tenderId")
    val tenderId: String? = null,
    @JsonProperty("tenderType")
    val tenderType: String? = null
) : Serializable
