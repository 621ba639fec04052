/*
 * Describes one page of products from a paged JSON response: totals, the previous, current and
 * next page numbers, page size and the Product items.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Counters are stored as sent and any may be null. Nothing here checks them against each other or
 * against the size of items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WishlistProductPage (

    @JsonProperty("totalItems")
    val totalItems: Int? = null,
    @JsonProperty("previousPage")
    val previousPage: Int? = null,
    @JsonProperty("nextPage")
    val nextPage: Int? = null,
    @JsonProperty("itemsPerPage")
    val itemsPerPage: Int? = null,
    @JsonProperty("totalPages")
    val totalPages: Int? = null,
    @JsonProperty("currentPage")
    val currentPage: Int? = null,
    @JsonProperty("items")
    val items: ArrayList<Product>? = null


) : Serializable
