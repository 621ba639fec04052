/*
 * Jackson-bound result of an email check: a state, the matching customers' data, an opt-in status
 * string and a message.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * The JSON key customersData is read into the customerData property, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CheckEmailResult(
    @field:JsonProperty("state")
    val state: StateCheckMail? = null,
    @field:JsonProperty("customersData")
    val customerData: ArrayList<CheckMailCustomersData>? = null,
    @field:JsonProperty("optinStatus")
    val optInStatus: String? = null,
    @field:JsonProperty("message")
    val message: String? = null
) : Serializable
