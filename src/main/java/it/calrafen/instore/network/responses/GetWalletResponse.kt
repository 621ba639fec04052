/*
 * Carries a wallet reply with wallet cards and an error; as a plain class, its instances compare
 * by identity, not content.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class GetWalletResponse(
    @field:JsonProperty("wallets") val wallets: List<WalletCard>? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
