/*
 * Holds delivery-date data read from JSON: six nullable flags saying which kind of date may be
 * shown, plus the estimated start, estimated end and delivery dates kept as unparsed strings.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are ignored, and because every parameter defaults to null, a key missing from
 * the JSON leaves its field null rather than false or empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryDateInfo(@field:JsonProperty("canShowIsAvailableFromDate")val canShowIsAvailableFromDate: Boolean? = null,
                            @field:JsonProperty("canShowDownloadedDate")val canShowDownloadedDate: Boolean? = null,
                            @field:JsonProperty("canShowDigitalGiftSentDate")val canShowDigitalGiftSentDate: Boolean? = null,
                            @field:JsonProperty("canShowDeliveredDate")val canShowDeliveredDate: Boolean? = null,
                            @field:JsonProperty("canShowEstimatedDeliveryDates")val canShowEstimatedDeliveryDates: Boolean? = null,
                            @field:JsonProperty("canShowDeliveryNotExpected")val canShowDeliveryNotExpected: Boolean? = null,
                            @field:JsonProperty("estimatedDeliveryEndDate")val estimatedDeliveryEndDate: String? = null,
                            @field:JsonProperty("estimatedDeliveryStartDate")val estimatedDeliveryStartDate: String? = null,
                            @field:JsonProperty("deliveryDate")val deliveryDate: String? = null) : Serializable
