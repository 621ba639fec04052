/*
 * Holds one product's inventory data as Jackson maps it from JSON, ignoring unknown keys, and
 * derives display strings from it. The date fields arrive as yyyyMMdd text and are reformatted as
 * dd/MM/yyyy. The extended-month getter builds on the sale-start formatting, so both share that
 * getter's fallback. The omnibus price integer is divided by 100 into a euro label. Each derived
 * value is recomputed on every read, with new formatter instances each time.
 */
package it.calrafen.base.model

import android.util.Log

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
data class Inventory(

    @JsonProperty("id")
    val id: Int? = null,
    @JsonProperty("price")
    val price: Int? = null,
    @JsonProperty("specialPrice")
    val specialPrice: Boolean? = null,
    @JsonProperty("specialPriceLabel")
    val specialPriceLabel: String? = null,
    @JsonProperty("priceList")
    val priceList: Int? = null,
    @JsonProperty("priceOmnibus")
    val priceOmnibus: Int? = null,
    @JsonProperty("status")
    var status: Int? = null,
    @JsonProperty("difficultAvailability")
    val difficultAvailability: Boolean? = null,
    @JsonProperty("publicationDate")
    val publicationDate: String? = null,
    @JsonProperty("saleStartDate")
    val saleStartDate: String? = null,
    @JsonProperty("fidelityPoints")
    val fidelityPoints: Int? = null,
    @JsonProperty("availabilityLabel")
    val availabilityLabel: String? = null,
    @JsonProperty("badge")
    val badge: Badge? = null,
    @JsonProperty("promo")
    val promo: ArrayList<ProductPromo>? = null,
    @JsonProperty("additionalInfo")
    val additionalInfo: AdditionalInfo? = null
) : Serializable {

    val publicationDateFormated: String
        @Throws(ParseException::class)
        get() {
            // A null publicationDate becomes the text "null", which fails to parse, and the
            // ParseException reaches the caller, unlike the sale-date getter.
            val formatterExtactDate = SimpleDateFormat("yyyyMMdd")
            val d1 = formatterExtactDate.parse(publicationDate.toString())
            val formatterFormatDate = SimpleDateFormat("dd/MM/yyyy")
            return formatterFormatDate.format(d1)

        }

    val saleStartDateFormated: String
        get() {
            // Any failure, including a null or malformed saleStartDate, is caught and logged, and
            // a fixed dd/MM/yyyy fallback is returned instead.
            return try {
                val formatterExtactDate = SimpleDateFormat("yyyyMMdd")
                val d1 = formatterExtactDate.parse(saleStartDate.toString())
                val formatterFormatDate = SimpleDateFormat("dd/MM/yyyy")
                formatterFormatDate.format(d1)
            } catch (e: Exception) {
                Log.d("Failed date formatting", "Failed to format sales start date correctly")
                "01/01/1970"
            }
        }

    val priceOmnibusString: String
        get() = try {
            // setScale(2) before dividing keeps two decimals in the quotient: 1999 becomes 1999.00
            // / 100 = 19.99, giving "19.99 €", and a null price counts as 0 and gives "0.00 €".
            val bigDecimal = BigDecimal(priceOmnibus ?: 0).setScale(2).divide(BigDecimal(100))
            "$bigDecimal €"
        } catch (e: Exception) {
            ""
        }

    val saleStartDateExtendedMonth: String?
        get() {
            var monthNumber: String
            return try {
                monthNumber = saleStartDateFormated
                // Indexes 3 and 4 of dd/MM/yyyy hold the month; with a leading zero only index 4
                // is read, so "dd/03/yyyy" gives month 3, "marzo", and then "dd marzo yyyy".
                if (monthNumber[3].toString() == "0") {
                    val monthIndex = monthNumber[4].digitToInt()
                    val genericMonth =
                        Month.of(monthIndex).getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                    monthNumber =
                        monthNumber.replaceRange(3..4, genericMonth).toString().replace("/", " ")
                } else {
                    val monthIndex = "${monthNumber[3]}${monthNumber[4]}"
                    // Month.of throws for values outside 1 to 12, and the catch below turns that
                    // into the plain formatted date.
                    val genericMonth = Month.of(monthIndex.toInt())
                        .getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                    monthNumber =
                        monthNumber.replaceRange(3..4, genericMonth).toString().replace("/", " ")
                }
                monthNumber

            } catch (e: Exception) {
                Log.d("getSaleStartDateExtendedMonth", "error converting")
                // Returns the unextended dd/MM/yyyy text, so callers still get a date string when
                // the month conversion fails.
                saleStartDateFormated
            }
        }

    companion object {
        const val NotPurchasable : Int = 0
        const val Purchasable : Int = 1
        const val Bookable : Int = 2
        const val Downloadable : Int = 3
    }
}
