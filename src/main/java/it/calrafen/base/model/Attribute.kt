/*
 * Jackson reads two optional string lists into this serializable class and ignores unknown keys.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true) data class Attribute (
    @JsonProperty("Product_type_description") val Product_type_description: ArrayList<String>? = null,
    @JsonProperty("Authors") val Authors: ArrayList<String>? = null
) : Serializable {

    /**
     * Joins the authors with a comma and a space, so [A, B] gives "A, B"; a null list gives an
     * empty string.
     */
    val authorsString: String get() {
        return Authors?.joinToString(", ") ?: ""
    }
}
