/*
 * Holds one catalogue product as Jackson deserializes it from JSON, with every field nullable and
 * most values kept as raw strings, and derives display text from those raw values.
 * Semicolon-separated name lists become comma-separated text or arrays, the HTML abstract becomes
 * plain text, and prices stored as whole cents are shown in euros. Compact date strings are
 * reformatted for display. All of these helpers return an empty string on bad input, except
 * getPublicationDateFormated, which throws.
 */
package it.calrafen.base.model

import android.text.Html
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.utils.Constant
import java.io.Serializable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * With ignoreUnknown, JSON keys that have no matching property below are skipped instead of making
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Product(
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("ean")
    var ean: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("compositeTitle")
    val compositeTitle: String? = null,
    @JsonProperty("abstractText")
    val abstractText: String? = null,
    @JsonProperty("titleSortable")
    val titleSortable: String? = null,
    @JsonProperty("authors")
    var authors: String? = null,
    @JsonProperty("authorsSortable")
    val authorsSortable: String? = null,
    @JsonProperty("curators")
    val curators: String? = null,
    @JsonProperty("curatorsSortable")
    val curatorsSortable: String? = null,
    @JsonProperty("publisher")
    val publisher: String? = null,
    @JsonProperty("directors")
    val directors: String? = null,
    @JsonProperty("actors")
    val actors: String? = null,
    @JsonProperty("artists")
    val artists: String? = null,
    @JsonProperty("artistsSortable")
    val artistsSortable: String? = null,
    @JsonProperty("translators")
    val translators: String? = null,
    @JsonProperty("translatorsSortable")
    val translatorsSortable: String? = null,
    @JsonProperty("dateEdition")
    val dateEdition: String? = null,
    @JsonProperty("year")
    val year: String? = null,
    @JsonProperty("illustrators")
    val illustrators: String? = null,
    @JsonProperty("illustratorsSortable")
    val illustratorsSortable: String? = null,
    @JsonProperty("audioLanguage")
    val audioLanguage: String? = null,
    @JsonProperty("subtitleLanguage")
    val subtitleLanguage: String? = null,
    @JsonProperty("age")
    val age: String? = null,
    @JsonProperty("format")
    val format: String? = null,
    @JsonProperty("priceList")
    val priceList: String? = null,
    @JsonProperty("price")
    val price: String? = null,
    @JsonProperty("specialPrice")
    var specialPrice: Boolean? = null,
    @JsonProperty("specialPriceLabel")
    val specialPriceLabel: String? = null,
    @JsonProperty("priceUsed")
    val priceUsed: String? = null,
    @JsonProperty("rating")
    val rating: String? = null,
    @JsonProperty("reviewsRatingMsg")
    val reviewsRatingMsg: String? = null,
    @JsonProperty("days")
    val days: String? = null,
    @JsonProperty("daysUsed")
    val daysUsed: String? = null,
    @JsonProperty("availability")
    val availability: String? = null,
    @JsonProperty("publicationDate")
    val publicationDate: String? = null,
    @JsonProperty("saleStartDate")
    val saleStartDate: String? = null,
    @JsonProperty("isPhysical")
    val isPhysical: String? = null,
    @JsonProperty("quantityAvailable")
    var quantityAvailable: Int? = null,
    @JsonProperty("promoListId")
    val promoListId: String? = null,
    @JsonProperty("listPath")
    val listPath: String? = null,
    @JsonProperty("bookType")
    val bookType: String? = null,
    @JsonProperty("productType")
    var productType: String? = null,
    @JsonProperty("productTypeDescription")
    val productTypeDescription: String? = null,
    @JsonProperty("numReview")
    val numReview: String? = null,
    @JsonProperty("inventoryId")
    var inventoryId: Int? = null,
    @JsonProperty("status")
    var status: Int? = null,
    @JsonProperty("fidelityPoints")
    val fidelityPoints: Int? = null,
    @JsonProperty("details")
    val details: ArrayList<ProductDetail>? = null,
    @JsonProperty("cartaDocenteUse")
    val cartaDocenteUse: Boolean? = null,
    @JsonProperty("app18Use")
    val app18Use: Boolean? = null,
    @JsonProperty("freeShipping")
    val freeShipping: Boolean? = null,
    @JsonProperty("difficultAvailability")
    val difficultAvailability: Boolean? = null,
    @JsonProperty("discount")
    val discount: Int? = null,
    @JsonProperty("totalDiscount")
    val totalDiscount: Int? = null,
    @JsonProperty("images") var images: ArrayList<ProductImage>? = null,
    @JsonProperty("badge")
    val badge: Badge? = null,
    @JsonProperty("subcategories")
    val subcategories: ArrayList<String>? = null,
    @JsonProperty("prenotaRitira")
    val prenotaRitira: Boolean? = null,
    @JsonProperty("position")
    val position: Int? = null,
    @JsonProperty("oldPosition")
    val oldPosition: Int? = null,
    @JsonProperty("departmentId")
    val departmentId: String? = null,
    @JsonProperty("giftCard")
    val giftCard: Boolean? = null,
    @JsonProperty("giftCardImage")
    val giftCardImage: String? = null,
    @JsonProperty("availabilityLabel")
    val availabilityLabel: String? = null,
    @JsonProperty("additionalInfo")
    val additionalInfo: AdditionalInfo? = null
) : Serializable {
    val authorsString: String get() {
        // Each ";" becomes ", " and then the result is trimmed, so "Rossi;Bianchi;" becomes
        // "Rossi, Bianchi, " and then "Rossi, Bianchi,". A null authors value gives "".
        var string = authors?.replace(";", ", ")?.trim() ?: ""
        // Drops one trailing separator, which turns "Rossi, Bianchi," into "Rossi, Bianchi". The
        // isNotEmpty check keeps last() from throwing on an empty string.
        if (string.isNotEmpty() && (string.last() == ';' || string.last() == ','))
            string = string.dropLast(1)
        return string
    }

    val artistsString: String get() {
        val tmp = artists?.replace(";", ", ")?.trim() ?: ""
        // The leading ", " is added only when authors is non-empty, so the result can be appended
        // straight after authorsString. For example, authors "Rossi" and artists "Verdi;Neri" give
        // ", Verdi, Neri".
        return if (tmp.isNotEmpty() && !authors.isNullOrEmpty())
            ", $tmp"
        else
            tmp
    }

    fun getAuthorsArray(): Array<String>? {
        // Names are neither trimmed nor filtered, so "A;B;" yields ["A", "B", ""]. A null authors
        // value returns null, not an empty array.
        return authors?.split(";")?.toTypedArray()
    }

    fun getTranslatorsArray(): Array<String>? {
        // Splits the same way as getAuthorsArray and returns null when translators is null.
        return translators?.split(";")?.toTypedArray()
    }

    fun getAbstractString(): String {
        // Strips the HTML tags and decodes entities in legacy mode (flag 0). A null abstract gives
        // "".
        return Html.fromHtml(abstractText ?: "", 0).toString()
    }

    // The price holds integer cents, so "1290" becomes 1290.00 and then 12.90, giving "12.90 €". A
    // null price gives "0.00 €". A non-integer string such as "12.90" makes toInt throw, and the
    // catch returns "".
    val priceString: String get() {
        return try {
            "${
                BigDecimal(
                    price?.toInt() ?: 0
                )
                    .setScale(2)
                    .divide(BigDecimal(100))
            } €"
        } catch (e: Exception) {
            ""
        }
    }

    // Converts priceList from cents the same way as priceString, with the same null and error
    // cases.
    val priceListString: String get() {
        return try {
            "${
                BigDecimal(
                    priceList?.toInt() ?: 0
                )
                    .setScale(2)
                    .divide(BigDecimal(100))
            } €"
        } catch (e: Exception) {
            ""
        }
    }

    // Uses substring matching, so any productType that contains EBOOK or AUDIOBOOK counts as
    // digital. A null productType falls through to physical.
    val cartType: Int get() =
        if (this.productType?.contains("EBOOK") == true || this.productType?.contains("AUDIOBOOK") == true)
            Constant.CART_TYPE_DIGITAL
        else
            Constant.CART_TYPE_PHYS

    // Parse errors reach the caller here. A null publicationDate becomes the text "null", which
    // does not parse and throws a ParseException.
    @Throws(ParseException::class)
    fun getPublicationDateFormated(): String {
        // The input must be yyyyMMdd, so "20210315" becomes "15/03/2021". Both formats use the
        // default time zone, so the day does not shift.
        val input = SimpleDateFormat("yyyyMMdd")
        val output = SimpleDateFormat("dd/MM/yyyy")
        return output.format(input.parse(publicationDate.toString()))
    }

    fun getPublicationDateYear(): String {
        // Uses the same yyyyMMdd input as getPublicationDateFormated but keeps only the year, so
        // "20210315" gives "2021". A null or malformed date gives "".
        return try {
            val input = SimpleDateFormat("yyyyMMdd")
            val output = SimpleDateFormat("yyyy")
            output.format(input.parse(publicationDate.toString()))
        } catch (e: Exception) {
            ""
        }
    }

    val saleStartDateFormated: String get() {
        return try {
            // Expects a local date-time with no zone, so "2021-03-15T09:30:00" becomes
            // "15.03.2021". parse reads from the start of the string and ignores any text after
            // the seconds.
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val output = SimpleDateFormat("dd.MM.yyyy")
            output.format(input.parse(saleStartDate.toString()))
        } catch (e: Exception) {
            ""
        }
    }

    // Compares only title, ean, price and id. All other fields, such as quantityAvailable or
    // status, can differ and the method still returns true, unlike the data-class equals, which
    // compares every constructor property.
    fun isTheSameProduct(item: Product): Boolean {
        return this.title == item.title &&
                this.ean == item.ean &&
                this.price == item.price &&
                this.id == item.id &&
                this.price == item.price
    }
}
