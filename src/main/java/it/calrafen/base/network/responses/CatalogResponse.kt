/*
 * Jackson maps a catalog reply onto this class: the catalog lines and a principal result.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.CatalogLine
import java.io.Serializable
import java.util.ArrayList

/**
 * Keys not listed here are ignored, and absent keys leave the null defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CatalogResponse(
    @field:JsonProperty("lines")
    val lines: ArrayList<CatalogLine>? = null,
    @field:JsonProperty("principalResult")
    val principalResult: PrincipalResult? = null
) : Serializable
