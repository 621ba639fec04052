/*
 * Holds three nullable lists of DeliveryDocument, filled by Jackson from the creditNoteInfos,
 * invoiceInfos and noteInfos keys.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown keys are skipped, and a list absent from the JSON stays null rather than empty, so each
 * must be null-checked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryDocumentInfo(
    @JsonProperty("creditNoteInfos")
    val creditNoteInfos: ArrayList<DeliveryDocument>? = null,
    @JsonProperty("invoiceInfos")
    val invoiceInfos: ArrayList<DeliveryDocument>? = null,

    @JsonProperty("noteInfos")
    val noteInfos: ArrayList<DeliveryDocument>? = null
) : Serializable
