/*
 * Describes a delivery document read from JSON by url, integer type and id; each field is null
 * when its key is absent, and unknown keys are ignored.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryDocument(@field:JsonProperty("url")val url: String? = null,
                            @field:JsonProperty("type")val type: Int? = null,
                            @field:JsonProperty("id")val id: Int? = null) : Serializable
