/*
 * Holds one optional name read from JSON.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, so extra fields don't fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Dedication(
        @JsonProperty("name") val name: String? = null
) : Serializable
