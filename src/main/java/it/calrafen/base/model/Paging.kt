/*
 * Holds the page position returned with a list: the current page, the page count and the results
 * per page, each null when the JSON leaves it out.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Paging(
    @field:JsonProperty("currentPage")
    val currentPage: Int? = null,
    @field:JsonProperty("pageCount")
    val pageCount: Int? = null,
    @field:JsonProperty("resultsPerPage")
    val resultsPerPage: Int? = null
) : Serializable
