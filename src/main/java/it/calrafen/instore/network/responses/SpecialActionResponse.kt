/*
 * Wraps the blocks under the JSON key "specialBlocks"; the list is null, not empty, when that key
 * is absent.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SpecialActionResponse(@JsonProperty("specialBlocks") val specialBlocks: List<SpecialActionBlock>? = null) : Serializable
