/*
 * Describes one customer entry inside an email check result: first and last name, an external
 * customer id and privacy consents, each null if the JSON omits it.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unrecognized keys are ignored during binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CheckMailCustomersData(
    @field:JsonProperty("firstName")
    val firstName: String? = null,
    @field:JsonProperty("lastName")
    val lastName: String? = null,
    @field:JsonProperty("externalCustomerId")
    val externalCustomerId: String? = null,
    @field:JsonProperty("customerPrivacyConsents")
    val customerPrivacyConsents: CustomerPrivacyConsents? = null
) : Serializable
