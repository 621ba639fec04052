/*
 * Holds the optional list of dedications attached to a cart, deserialized from the JSON key
 * "dedication".
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartAdditionalInfo (

    @JsonProperty("dedication")
    val dedications:ArrayList<Dedication>? = null
): Serializable
