/*
 * Holds one product record bound from JSON by Jackson, including a nested list of
 * CrossProductMedia entries. Every property is nullable and defaults to null, so a key missing
 * from the JSON leaves that property null.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown JSON keys are skipped instead of failing parsing. Only ean is a var and can be
 * reassigned after parsing. Equality compares the mediaUrls contents because this is a data class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CrossProduct(
        @JsonProperty("ean") var ean: String? = null,
        @JsonProperty("inventoryId") val inventoryId: Int? = null,
        @JsonProperty("sectionTitle") val sectionTitle: String? = null,
        @JsonProperty("moduleTitle") val moduleTitle: String? = null,
        @JsonProperty("syntheticDescription") val syntheticDescription: String? = null,
        @JsonProperty("physical") val physical: Boolean? = null,
        @JsonProperty("available") val available: Boolean? = null,
        @JsonProperty("bannerUrl") val bannerUrl: String? = null,
        @JsonProperty("priceIndicationText") val priceIndicationText: String? = null,
        @JsonProperty("moreInfoText") val moreInfoText: String? = null,
        @JsonProperty("mediaUrls") val mediaUrls: ArrayList<CrossProductMedia>? = null,
        @JsonProperty("backgroundColor") val backgroundColor: String? = null
) : Serializable
