/*
 * Describes one entry with a type, a title, its tabs and its promotions, all null when missing
 * from the JSON.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Item(
    @field:JsonProperty("type") val type: String? = null,
    @field:JsonProperty("title") val title: String? = null,
    @field:JsonProperty("tabs") val tabs: List<Tab>? = null,
    @field:JsonProperty("promotions") val promotions: List<Promotions>? = null
) : Serializable
