/*
 * Carries a user's profile, loyalty card and consent data, which Jackson decodes from a JSON
 * response by binding each field to the key in its annotation. The same payload can also carry an
 * error object.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra JSON keys are ignored. When a key is missing, text fields stay null and flags stay false,
 * so callers cannot tell an absent flag from an explicit false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CalrafenUserDataNewResponse(
    @field:JsonProperty("username") val username: String? = null,
    @field:JsonProperty("active") val active: Boolean = false,
    @field:JsonProperty("email") val email: String? = null,
    @field:JsonProperty("name") val name: String? = null,
    @field:JsonProperty("lastname") val lastname: String? = null,
    @field:JsonProperty("birthday") val birthday: String? = null,
    @field:JsonProperty("cardNumber") val cardNumber: String? = null,
    @field:JsonProperty("cardType") val cardType: String? = null,
    @field:JsonProperty("cardExpiryDate") val cardExpiryDate: String? = null,
    @field:JsonProperty("cardPoint") val cardPoint: String? = null,
    @field:JsonProperty("address") val address: String? = null,
    @field:JsonProperty("addressNumber") val addressNumber: String? = null,
    @field:JsonProperty("city") val city: String? = null,
    @field:JsonProperty("prov") val prov: String? = null,
    @field:JsonProperty("authorizationPrivacyPromotions") val authorizationPrivacyPromotions: Boolean = false,
    @field:JsonProperty("authorizationPrivacyMarketing") val authorizationPrivacyMarketing: Boolean = false,
    @field:JsonProperty("authorizationPrivacyThirdParties") val authorizationPrivacyThirdParties: Boolean = false,
    @field:JsonProperty("newsletterFlag") val newsletterFlag: Boolean = false,
    @field:JsonProperty("allowToBeContacted") val allowToBeContacted: Boolean? = false,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
