/*
 * Holds one product image record read from JSON: a cover flag, its num and inventoryId, and three
 * URL strings named preview, cover and thumbnail.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Keys not declared here are ignored, and each property stays null when its key is missing, so
 * callers must null-check before use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductImage(
   @JsonProperty("cover") val cover: Boolean? = null,
   @JsonProperty("num") val num: Int? = null,
   @JsonProperty("inventoryId") val inventoryId: Int? = null,
   @JsonProperty("urlPreview") val urlPreview: String? = null,
   @JsonProperty("urlCover") val urlCover: String? = null,
   @JsonProperty("urlThumbnail") val urlThumbnail: String? = null
) : Serializable
