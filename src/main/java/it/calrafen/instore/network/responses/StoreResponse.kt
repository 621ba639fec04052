package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.instore.dto.CalrafenEvent
import java.io.Serializable

/**
 * Unknown keys are ignored and absent ones stay null; Store, Error and CalrafenEvent must also
 * be Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoreResponse(
        @JsonProperty("store")
        val store: Store? = null,
        @JsonProperty("error")
        val error: Error? = null,
        @JsonProperty("otherEvents")
        val otherEvents: List<CalrafenEvent>? = null
) : Serializable
