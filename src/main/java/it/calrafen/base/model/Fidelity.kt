/*
 * Holds a card's points and tier status read by Jackson, and reformats its tier expiry timestamp
 * for display as day/month/year, yielding an empty string whenever the value is missing or cannot
 * be parsed.
 */
package it.calrafen.base.model

import android.util.Log

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
data class Fidelity (
    @JsonProperty("premiumCard")
    val premiumCard: String? = null,

    @JsonProperty("premiumLevel")
    val premiumLevel: String? = null,

    @JsonProperty("livelloAnnoCorrente")
    val livelloAnnoCorrente: String? = null,

    @JsonProperty("totalePuntiCumulati")
    val totalePuntiCumulati: Int? = null,

    @JsonProperty("missingPoints")
    val missingPoints: Int? = null,

    @JsonProperty("nextStatusName")
    val nextStatusName: String? = null,

    @JsonProperty("fullPercentage")
    val fullPercentage: Double? = null,

    @JsonProperty("tierExpirationYear")
    val tierExpirationYear: Int? = null,

    @JsonProperty("tierExpiryDate")
    val tierExpiryDate: String? = null

): Serializable {
    fun getTierExpiryDateString(): String {
        // Null, empty or whitespace-only values return an empty string before any parsing.
        if (tierExpiryDate.isNullOrBlank()) {
            return ""
        }
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // SimpleDateFormat.parse reads from the start and ignores trailing text, such as
            // fractional seconds or an offset, so those do not cause failure.
            val date: Date? = inputFormat.parse(tierExpiryDate)
            if (date != null) {
                outputFormat.format(date)
            } else {
                Log.e("Fidelity", "parser.parse returned null for date: $tierExpiryDate")
                ""
            }
        } catch (e: ParseException) {
            // Text not matching the pattern throws ParseException, which is logged and mapped to
            // an empty string like the blank case.
            Log.e("Fidelity", "Error parsing tierExpiryDate: $tierExpiryDate", e)
            ""
        }
    }
}
