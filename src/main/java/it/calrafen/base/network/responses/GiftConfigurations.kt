/*
 * Holds gift options from a checkout reply; a missing giftbox key leaves giftBox true, while a
 * missing imageUrl stays null.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class GiftConfigurations(
    @JsonProperty("imageUrl")
    val imageUrl : String? = null,
    @JsonProperty("giftbox")
    val giftBox : Boolean? = true): Serializable
