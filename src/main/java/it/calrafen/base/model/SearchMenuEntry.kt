/*
 * Holds one menu entry as Jackson parses it from JSON. Every field is nullable and defaults to
 * null, so a missing key leaves that field null. Entries nest through subMenuList into
 * SearchSubMenu, which can hold entries again, and the mapping extensions turn this tree into
 * MenuItem objects.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the parse, and Serializable also covers the
 * nested SearchSubMenu values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchMenuEntry(
    @JsonProperty("accordionOpened")
    val accordionOpened: Boolean? = null,
    @JsonProperty("column")
    val column: String? = null,
    @JsonProperty("editorial")
    val editorial: Boolean? = null,
    @JsonProperty("imageUrl")
    val imageUrl: String? = null,
    @JsonProperty("resourceType")
    val resourceType: String? = null,
    @JsonProperty("special")
    val special: Boolean? = null,
    @JsonProperty("strong")
    val strong: Boolean? = null,
    @JsonProperty("subMenuList")
    val subMenuList: ArrayList<SearchSubMenu>? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("departmentId")
    val departmentId: String? = null,
    @JsonProperty("label")
    val label: String? = null,
    @JsonProperty("subUrl")
    val subUrl: String? = null
) : Serializable
