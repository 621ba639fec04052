/*
 * Holds one loyalty perk's title, description, image and link as optional strings, read from JSON
 * by Jackson, which ignores unknown properties.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoyaltyPerks(
    @field:JsonProperty("title")
    val title: String? = null,
    @field:JsonProperty("description")
    val description: String? = null,
    @field:JsonProperty("image")
    val image: String? = null,
    @field:JsonProperty("link")
    val link: String? = null
) : Serializable
