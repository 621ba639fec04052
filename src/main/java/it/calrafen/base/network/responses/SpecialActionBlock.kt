package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Every key is optional: a block lacking any of them still deserializes, with null in that field,
 * and unknown keys are ignored. Portrait and landscape images each carry their own type, id and
 * URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpecialActionBlock (
        @JsonProperty("label")
        val label: String? = null,
        /**
         * Color used by the text in the label box.
         */
        @JsonProperty("labelTextColor")
        val labelTextColor: String? = null,
        @JsonProperty("buttonLabel")
        val buttonLabel: String? = null,
        /**
         * Color used by the text in the button.
         */
        @JsonProperty("buttonLabelColor")
        val buttonLabelColor: String? = null,
        /**
         * Color used by the button background.
         */
        @JsonProperty("buttonBackgroundColor")
        val buttonBackgroundColor: String? = null,
        /**
         * Color used by the button border.
         */
        @JsonProperty("buttonBorderColor")
        val buttonBorderColor: String? = null,
        /**
         * Type of portrait image.
         */
        @JsonProperty("portraitType")
        val portraitType: String? = null,
        /**
         * Type of landscape image.
         */
        @JsonProperty("landscapeType")
        val landscapeType: String? = null,
        /**
         *  ID of portrait image.
         */
        @JsonProperty("portraitImageId")
        val portraitImageId: Int? = null,
        /**
         *  ID of landscape image.
         */
        @JsonProperty("landscapeImageId")
        val landscapeImageId: Int? = null,
        /**
         *  URL of portrait image.
         */
        @JsonProperty("portraitUrl")
        val portraitUrl: String? = null,
        /**
         *  URL of landscape image.
         */
        @JsonProperty("landscapeUrl")
        val landscapeUrl: String? = null,
        @JsonProperty("order")
        val order: Int? = null,
        @JsonProperty("horizontalOrder")
        val horizontalOrder: Int? = null,
        @JsonProperty("layout")
        /**
         *  Vertical layout.
         */
        val layout: String? = null,
        @JsonProperty("callToAction")
        val callToAction: CallToAction? = null,
) : Serializable {

    /**
     * The layout field is typed as a plain String, not this enum, so a value outside this list
     * still deserializes without error.
     */
    enum class Layout {
        SMALL, SMALL_CUT, MEDIUM, MEDIUM_CUT, CAROUSEL
    }

}
