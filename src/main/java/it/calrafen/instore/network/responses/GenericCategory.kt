/*
 * Holds a category's id and description as read from JSON; each stays null when its key is absent.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class GenericCategory(
    @field:JsonProperty("categoryId") val categoryId: String? = null,
    @field:JsonProperty("categoryDescription") val categoryDescription: String? = null
) : Serializable
