/*
 * Maps the JSON reply to an order deletion onto a nullable "result" string and "success" flag.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderDeletionResponse(@field:JsonProperty("result") val result: String? = null,
                                 @field:JsonProperty("success") val success: Boolean? = null) : Serializable
