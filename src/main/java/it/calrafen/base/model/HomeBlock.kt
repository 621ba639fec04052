/*
 * Describes one block by its blockNumber, type, title and layout, all read from JSON into nullable
 * fields with no checks on their values.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped on read, and missing ones leave their fields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeBlock(@JsonProperty("blockNumber") val blockNumber: Int? = null,
                     @JsonProperty("type") val type: String? = null,
                     @JsonProperty("title") val title: String? = null,
                     @JsonProperty("layout") val layout: String? = null)
    : Serializable
