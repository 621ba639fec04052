/*
 * Parsed response holding a card list or an error; an absent list is null, not empty.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Card

import java.io.Serializable
import java.util.ArrayList

/**
 * Extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardsResponse(@JsonProperty("cards") val cards: ArrayList<Card>? = null,
                         @JsonProperty("error") val error: Error? = null) : Serializable
