/*
 * Maps a JSON reply listing payment modes under "paymentModes", with an "error" entry, and the
 * list stays null, not empty, when its key is missing.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.PaymentMode
import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentModesResponse(@field:JsonProperty("paymentModes") val paymentModes: ArrayList<PaymentMode>? = null,
                                @field:JsonProperty("error") val error: Error? = null) : Serializable
