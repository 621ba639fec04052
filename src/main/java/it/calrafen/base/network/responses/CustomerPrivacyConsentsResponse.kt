/*
 * Unwraps the "customerPrivacyConsents" object into a PrivacyConsentsResponse, which is null when
 * the key is absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown sibling keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerPrivacyConsentsResponse constructor(
  @JsonProperty("customerPrivacyConsents") val customerPrivacyConsents: PrivacyConsentsResponse? = null
) : Serializable
