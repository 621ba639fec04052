/*
 * Describes one menu item that Jackson reads from JSON. It holds display settings such as colors,
 * image and bottom spacer, and its position by order and section. It also holds a link, update
 * stamps and nested SearchMenuEntry items under "entries".
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable with a null default, so any key may be absent, and unlisted keys are
 * ignored. lastUpdate and userLastUpdate stay raw strings rather than parsed dates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchMenu(
        @field:JsonProperty("bottomSpacer")
        val bottomSpacer: Boolean? = null,
        @field:JsonProperty("categoryId")
        val categoryId: Int? = null,
        @field:JsonProperty("color")
        val color: String? = null,
        @field:JsonProperty("entries")
        val entries: ArrayList<SearchMenuEntry>? = null,
        @field:JsonProperty("id")
        val id: Int? = null,
        @field:JsonProperty("imageUrl")
        val imageUrl: String? = null,
        @field:JsonProperty("key")
        val key: String? = null,
        @field:JsonProperty("lastUpdate")
        val lastUpdate: String? = null,
        @field:JsonProperty("order")
        val order: Int? = null,
        @field:JsonProperty("section")
        val section: String? = null,
        @field:JsonProperty("url")
        val url: String? = null,
        @field:JsonProperty("userLastUpdate")
        val userLastUpdate: String? = null,
        @field:JsonProperty("titleColor")
        val titleColor: String? = null
): Serializable
