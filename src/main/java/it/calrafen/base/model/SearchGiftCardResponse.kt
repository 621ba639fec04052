/*
 * Wraps the list of SearchGiftCard items that Jackson reads from the JSON key "giftCard".
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

/**
 * Other keys are ignored, and the list is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchGiftCardResponse(
        @field:JsonProperty("giftCard")
        val giftCards : ArrayList<SearchGiftCard>? = null
)
