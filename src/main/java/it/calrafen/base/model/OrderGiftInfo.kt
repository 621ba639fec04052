/*
 * Carries the gift options of an order as an immutable, serializable value read from JSON by
 * Jackson.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are ignored and absent ones stay null; the keys signature, image and giftbox map to
 * giftSignature, giftImage and giftBox, so renaming a property leaves its JSON key unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderGiftInfo(
        @JsonProperty("email")
        val email: String? = null,


        @JsonProperty("giftDate")
        val giftDate: String? = null,


        @JsonProperty("giftMessage")
        val giftMessage: String? = null,


        @JsonProperty("giftPaper")
        val giftPaper: String? = null,


        @JsonProperty("signature")
        val giftSignature: String? = null,


        @JsonProperty("image")
        val giftImage: String? = null,


        @JsonProperty("giftbox")
        val giftBox: Boolean? = null,


        @JsonProperty("videoRecordUrl")
        val videoRecordUrl: String? = null,

        @JsonProperty("giftType")
        val giftType: String? = null

) : Serializable
