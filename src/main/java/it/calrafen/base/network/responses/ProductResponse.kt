package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.model.ProductImage
import it.calrafen.base.model.ProductReview
import it.calrafen.base.model.ProductVersion
import it.calrafen.base.model.ReviewsInfo
import it.calrafen.base.model.Suggestion

import java.io.Serializable
import java.util.ArrayList

/**
 * The ProductResponse. </br>
 *
 * @param product the product details
 *
 * @param quantityAvailable the quantityAvailable
 *
 * @param inventory the inventory
 *
 * @param images the images
 *
 * @param reviews the reviews
 *
 * @param reviewsInfo the reviewsInfo
 *
 * @param productVersions the productVersions
 *
 * @param suggestion the suggestion
 *
 * @param availableInTwo the availableInTwo
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductResponse(

  @JsonProperty("product")
  val product: Product? = null,

  @JsonProperty("quantityAvailable")
  val quantityAvailable: Int? = null,

  @JsonProperty("inventory")
  val inventory: Inventory? = null,

  @JsonProperty("images")
  val images: ArrayList<ProductImage>? = null,

  @JsonProperty("reviews")
  val reviews: ArrayList<ProductReview>? = null,

  @JsonProperty("reviewsInfo")
  val reviewsInfo: ReviewsInfo? = null,

  @JsonProperty("productVersions")
  val productVersions: ArrayList<ProductVersion>? = null,

  @JsonProperty("suggestion")
  val suggestion: Suggestion? = null,

  @JsonProperty("availableInTwo")
  val availableInTwo: Boolean? = null

) : Serializable
