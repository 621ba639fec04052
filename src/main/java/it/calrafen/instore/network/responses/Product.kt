/*
 * Describes one catalog item as it arrives in a network response, mapped field by field from JSON
 * through Jackson's @JsonProperty names. The single data class holds no logic, and consumers only
 * read its values once it has been deserialized. Most values, including prices, ratings, counts
 * and page numbers, are nullable strings, so callers must null-check and parse them before doing
 * arithmetic. Contributor roles such as authors, actors or translators are separate nullable
 * lists. Series, categories, suggestion, extras, tracks and reviews nest other response types. An
 * error field is part of the same object, so a response decoded as Product may carry error
 * details.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped rather than failing deserialization, so extra fields sent by the
 * server do not break parsing. Every parameter has a default, so a Product built without a value
 * gets null for nearly all of them. The exceptions are purchasableInStore, which becomes false,
 * and quantityAvailable, the only non-nullable field, which becomes 0, so an absent stock count
 * reads as none available. Serializable allows the object to be written with Java serialization,
 * which also requires any nested type held in a non-null field to be serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Product(
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("eanCode") val eanCode: String? = null,
        @JsonProperty("title") val title: String? = null,
        @JsonProperty("description") val description: String? = null,
        @JsonProperty("image") val image: String? = null,
        @JsonProperty("price") val price: String? = null,
        @JsonProperty("finalPrice") val finalPrice: String? = null,
        @JsonProperty("rating") val rating: String? = null,
        @JsonProperty("reviewsCount") val reviewsCount: String? = null,
        @JsonProperty("discount") val discount: String? = null,
        @JsonProperty("points") val points: String? = null,
        @JsonProperty("artists") val artists: List<String>? = null,
        @JsonProperty("actors") val actors: List<String>? = null,
        @JsonProperty("authors") val authors: List<String>? = null,
        @JsonProperty("singers") val singers: List<String>? = null,
        @JsonProperty("chorales") val chorales: List<String>? = null,
        @JsonProperty("curatos") val curatos: List<String>? = null,
        @JsonProperty("directors") val directors: List<String>? = null,
        @JsonProperty("executors") val executors: List<String>? = null,
        @JsonProperty("photographes") val photographes: List<String>? = null,
        @JsonProperty("illustrators") val illustrators: List<String>? = null,
        @JsonProperty("performers") val performers: List<String>? = null,
        @JsonProperty("casts") val casts: List<String>? = null,
        @JsonProperty("orchestras") val orchestras: List<String>? = null,
        @JsonProperty("readers") val readers: List<String>? = null,
        @JsonProperty("translators") val translators: List<String>? = null,
        @JsonProperty("transcribers") val transcribers: List<String>? = null,
        @JsonProperty("producer") val producer: String? = null,
        @JsonProperty("shortAbstract") val shortAbstract: String? = null,
        @JsonProperty("publishDate") val publishDate: String? = null,
        @JsonProperty("keywords") val keywords: List<String>? = null,
        @JsonProperty("onlyPdv") val onlyPdv: String? = null,
        @JsonProperty("series") val series: Serie? = null,
        @JsonProperty("numberOfBooks") val numberOfBooks: String? = null,
        @JsonProperty("illustrated") val illustrated: String? = null,
        @JsonProperty("numberOfPages") val numberOfPages: String? = null,
        @JsonProperty("country") val country: String? = null,
        @JsonProperty("languages") val languages: List<String>? = null,
        @JsonProperty("relatedProduct") val relatedProduct: String? = null,
        @JsonProperty("numberOfDiscs") val numberOfDiscs: String? = null,
        @JsonProperty("tracks") val tracks: List<Track>? = null,
        @JsonProperty("duration") val duration: String? = null,
        @JsonProperty("subtitles") val subtitles: List<String>? = null,
        @JsonProperty("playersNumber") val playersNumber: String? = null,
        @JsonProperty("onlineSupport") val onlineSupport: String? = null,
        @JsonProperty("pegi") val pegi: List<String>? = null,
        @JsonProperty("remainder") val remainder: Boolean? = null,
        @JsonProperty("publisher") val publisher: String? = null,
        @JsonProperty("sellable") val sellable: Boolean? = null,
        @JsonProperty("categories") val categories: Category? = null,
        @JsonProperty("reservable") val reservable: Boolean? = null,
        @JsonProperty("productType") val productType : String? = null,
        @JsonProperty("genre") val genre : String? = null,
        @JsonProperty("recommendable") val recommendable : Boolean? = null,
        @JsonProperty("suggestion") val suggestion : Suggestion? = null,
        @JsonProperty("reviews") val reviews : List<Review>? = null,
        @JsonProperty("extras") val extras : Extra? = null,
        @JsonProperty("app18") val app18 : Boolean? = null,
        @JsonProperty("cartaDocente") val cartaDocente : Boolean? = null,
        @JsonProperty("purchasableInStore") val purchasableInStore : Boolean? = false,
        @JsonProperty("quantityAvailable") val quantityAvailable : Int = 0,
        @JsonProperty("error") val error : Error?=null,
) : Serializable
