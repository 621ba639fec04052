/*
 * Holds one review read from JSON by Jackson and derives display values from it: a score scaled
 * down by 100, and the creation date as day/month/year, which the Italian month-name form is then
 * built on.
 */
package it.calrafen.base.model

import android.util.Log
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductReview(
        @JsonProperty("name")  val name: String? = null,
        @JsonProperty("userName") val userName: String? = null,
        @JsonProperty("title") val title: String? = null,
        @JsonProperty("author1") val author1: String? = null,
        @JsonProperty("creationDate") val creationDate: String? = null,
        @JsonProperty("email") val email: String? = null,
        @JsonProperty("score") val score: Int? = null,
        @JsonProperty("vote") val vote: Int? = null,
        @JsonProperty("reviewId") val reviewId: Int? = null,
        @JsonProperty("reviewDate") val reviewDate: String? = null,
        @JsonProperty("reviewText") val reviewText: String? = null,
        @JsonProperty("content") val content: String? = null,
        @JsonProperty("reviewNumber") val reviewNumber: Int? = null,
        @JsonProperty("emailVisible") val emailVisible: Int? = null)
    : Serializable {
    /**
     * A missing score counts as zero, and a score of 85 gives 0.85.
     */
    val normalizedScore: Float
        get() = BigDecimal(score ?: 0).divide(BigDecimal.valueOf(100)).toFloat()
    val creationDateFormatted: String
        get() {

            // Parsing reads only the text that matches this pattern, so anything after the seconds
            // is left unread; for example, "2021-03-05T10:20:30" comes out as "05/03/2021".
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val df2 = SimpleDateFormat("dd/MM/yyyy")
            creationDate?.replace(".", "")
            return df2.format(df.parse(creationDate))

        }
    val creationDateExtendedMonth: String
        get() {
            return try {
                val noYear = creationDateFormatted
                //check if one-digit month
                val returnValue: String
                // Indexes 3 and 4 hold the month in the dd/MM/yyyy text. A leading zero means only
                // index 4 is read, so "05/03/2021" becomes "05 marzo 2021" once the slashes turn
                // into spaces.
                if (noYear[3].toString() == "0") {

                    val month = noYear[4].digitToInt()
                    val dateOut =
                            Month.of(month).getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                    returnValue = noYear.replaceRange(3..4, dateOut).toString().replace("/", " ")
                } else {
                    //two-digit month
                    val month = "" + noYear[3] + noYear[4]
                    val dateOut =
                            Month.of(month.toInt()).getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                    returnValue = noYear.replaceRange(3..4, dateOut).toString().replace("/", " ")
                }
                returnValue
            } catch (ex: Exception) {
                // Any failure, including a creation date that cannot be parsed, falls back to the
                // raw creation date, or to an empty string when it is null.
                Log.d("getSaleStartDateExtendedMonth", "error converting")
                creationDate ?: ""
            }
        }

}
