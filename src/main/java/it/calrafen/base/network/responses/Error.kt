/*
 * Carries the code, title and description of a failed call; inside this package the name Error
 * resolves to this class, not to kotlin.Error.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Error(
    @field:JsonProperty("code") val code: String? = null,
    @field:JsonProperty("title") val title: String? = null,
    @field:JsonProperty("description") val description: String? = null
) : Serializable
