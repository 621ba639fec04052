/*
 * Reads the menu list reply; as a plain class it has no generated equals or copy, and unlike its
 * neighbours it is not Serializable.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.SearchMenu

@JsonIgnoreProperties(ignoreUnknown = true)
class GetMenuResponse(
    @field:JsonProperty("menuList") val menuList: ArrayList<SearchMenu>? = null
)
