/*
 * Carries one page of a catalog line as Jackson maps it: the line's name, the names of the
 * following lines, a suggestion, filter parameters kept as a raw string, and the catalog results.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.CatalogResult
import it.calrafen.base.model.Suggestion

import java.io.Serializable

/**
 * Unknown keys are ignored; missing ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrincipalPageResponse(
        @field:JsonProperty("lineName")
        val lineName: String? = null,
        @field:JsonProperty("nextProductsLines")
        val nextProductsLines: ArrayList<String>? = null,
        @field:JsonProperty("suggestion")
        val suggestion: Suggestion? = null,
        @field:JsonProperty("filterParams")
        val filterParams: String? = null,
        @field:JsonProperty("results")
        val results: CatalogResult? = null
) : Serializable
