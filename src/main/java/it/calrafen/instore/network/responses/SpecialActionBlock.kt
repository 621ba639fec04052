/*
 * Holds one special-action block as Jackson reads it. Every field is nullable and defaults to
 * null, so an object missing any key still deserializes, and unknown keys are skipped. Image type,
 * id and URL come in portrait and landscape pairs. Serializing a block that has a callToAction
 * requires CallToAction to be Serializable.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SpecialActionBlock(@JsonProperty("label") val label: String? = null,
                              @JsonProperty("labelTextColor") val labelTextColor: String? = null,
                              @JsonProperty("buttonLabel") val buttonLabel: String? = null,
                              @JsonProperty("buttonLabelColor") val buttonLabelColor: String? = null,
                              @JsonProperty("buttonBackgroundColor") val buttonBackgroundColor: String? = null,
                              @JsonProperty("buttonBorderColor") val buttonBorderColor: String? = null,
                              @JsonProperty("portraitType") val portraitType: String? = null,
                              @JsonProperty("landscapeType") val landscapeType: String? = null,
                              @JsonProperty("portraitImageId") val portraitImageId: Int? = null,
                              @JsonProperty("landscapeImageId") val landscapeImageId: Int? = null,
                              @JsonProperty("portraitUrl") val portraitUrl: String? = null,
                              @JsonProperty("landscapeUrl") val landscapeUrl: String? = null,
                              @JsonProperty("order") val order: Int? = null,
                              @JsonProperty("horizontalOrder") val horizontalOrder: Int? = null,
                              @JsonProperty("layout") val layout: String? = null,
                              @JsonProperty("callToAction") val callToAction: CallToAction? = null) : Serializable {

    // layout is kept as a String and is not converted to this enum here, so mapping it needs
    // valueOf, which throws on unknown or differently cased names.
    enum class Layout {
        SMALL,
        SMALL_CUT,
        MEDIUM,
        MEDIUM_CUT,
        CAROUSEL
    }
}
