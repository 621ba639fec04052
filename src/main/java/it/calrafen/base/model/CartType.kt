/*
 * Maps a cart type from JSON, ignoring unknown keys; type is a var, so it can be changed after
 * parsing, while id cannot.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartType (

        @JsonProperty("id")
        val id: Int? = null,

        @JsonProperty("type")
        var type: Int? = null

) : Serializable
