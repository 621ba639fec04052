/*
 * Models one wallet card read from JSON by Jackson; unknown keys are skipped, each field takes its
 * default when absent, and only the selected flag can change after parsing.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class WalletCard(
    @field:JsonProperty("id")
    val id: Int? = null,

    @field:JsonProperty("alias")
    val alias: String? = null,

    @field:JsonProperty("type")
    val type: String? = null,

    @field:JsonProperty("expirydate")
    val expirydate: String? = null,

    @field:JsonProperty("selected")
    var isSelected: Boolean = false
): Serializable
