/*
 * Holds three GenericCategory levels, each null when its key is absent from the JSON.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The JSON key "category" fills the property categoryId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Category(
    @JsonProperty("category") val categoryId: GenericCategory? = null,
    @JsonProperty("categoryLevel1") val categoryLevel1: GenericCategory? = null,
    @JsonProperty("categoryLevel2") val categoryLevel2: GenericCategory? = null,
) : Serializable
