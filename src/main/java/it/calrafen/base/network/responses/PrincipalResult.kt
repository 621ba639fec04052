/*
 * Wraps the list of macro filter groups from a JSON reply.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.FilterGroup

import java.io.Serializable

/**
 * A missing list stays null rather than empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrincipalResult(
        @field:JsonProperty("macroFilters")
        val macroFilters: ArrayList<FilterGroup>? = null
) : Serializable
