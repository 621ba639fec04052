/*
 * Holds one search response that Jackson reads from JSON: the matching products with their paging,
 * a total count, filter parameters and filter groups, and an optional error.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.FilterGroup
import it.calrafen.base.model.Paging
import it.calrafen.base.model.Product
import java.io.Serializable

/**
 * Unknown JSON keys are skipped, and any absent key leaves its field null, so callers must
 * null-check every field, resultCount included.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchResult (
    @JsonProperty("items")
    val items: ArrayList<Product>? = null,
    @JsonProperty("paging")
    val paging: Paging? = null,
    @JsonProperty("resultCount")
    val resultCount: Int? = null,
    @JsonProperty("baseFilterParams")
    val baseFilterParams: String? = null,
    @JsonProperty("macroFilters")
    val macroFilters: ArrayList<FilterGroup>? = null,
    @JsonProperty("error")
    val error: Error? = null
): Serializable
