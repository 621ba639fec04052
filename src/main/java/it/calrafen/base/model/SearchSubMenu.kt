/*
 * Holds one submenu item parsed from JSON, with every field nullable and defaulting to null. Its
 * subMenu field nests further SearchMenuEntry lists, which builds the tree that toMenuItems walks
 * recursively.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are ignored, so extra JSON fields never fail the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchSubMenu(
    @JsonProperty("child")
    val child: Boolean? = null,
    @JsonProperty("imageUrl")
    val imageUrl: String? = null,
    @JsonProperty("resourceType")
    val resourceType: String? = null,
    @JsonProperty("special")
    val special: Boolean? = null,
    @JsonProperty("strong")
    val strong: Boolean? = null,
    @JsonProperty("subMenu")
    val subMenu: ArrayList<SearchMenuEntry>? = null,
    @JsonProperty("subTitle")
    val subTitle: String? = null,
    @JsonProperty("subUrl")
    val subUrl: String? = null,
    @JsonProperty("departmentId")
    val departmentId: String? = null
) : Serializable
