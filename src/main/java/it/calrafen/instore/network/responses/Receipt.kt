/*
 * Receipt record read by Jackson, holding name, date, image path and Base64 image text; the date
 * property reads the JSON key data.
 */
package it.calrafen.instore.network.responses

import android.graphics.Bitmap
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.instore.common.Utils
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Receipt(
    @JsonProperty("name")
    val name: String?=null,
    @JsonProperty("data")
    val date: String?=null,
    @JsonProperty("imagePath")
    val imagePath: String?=null,
    @JsonProperty("imageBase64")
    val imageBase64: String?=null
): Serializable{
    /**
     * Decoded anew on each read with no cache, and null when imageBase64 is null.
     */
    val image: Bitmap?
        get() = imageBase64?.let { Utils.getImageFromBase64(it) }
}
