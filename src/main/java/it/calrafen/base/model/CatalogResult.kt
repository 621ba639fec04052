/*
 * Holds a catalog page parsed from JSON: the Product list, Paging data and FilterGroup list, kept
 * as ArrayList and null when a key is absent.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CatalogResult(@JsonProperty("items") val items: ArrayList<Product>? = null,
                         @JsonProperty("paging") val paging: Paging? = null,
                         @JsonProperty("macroFilters") val macroFilters: ArrayList<FilterGroup>? = null) : Serializable
