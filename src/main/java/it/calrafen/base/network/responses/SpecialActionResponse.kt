/*
 * Carries the list of special action blocks read from JSON.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, and a missing specialBlocks key leaves the list null rather than
 * empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpecialActionResponse (
    @JsonProperty("specialBlocks")
    val specialBlocks: List<SpecialActionBlock>? = null
) : Serializable
