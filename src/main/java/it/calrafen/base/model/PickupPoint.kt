/*
 * Holds one pickup point as read by Jackson from JSON, with every property optional and bound to
 * its JSON key name. It implements the Maps clustering ClusterItem, so a cluster manager can place
 * it through getPosition and label it through getTitle, and Serializable, so whole instances can
 * be serialized. Computed getters build an address line, a debug text block and a drawable
 * resource id chosen from tipo. Nothing is mutated: each result is recomputed from the constructor
 * values on every call.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import it.calrafen.R
import java.io.Serializable

/**
 * Unknown JSON keys are skipped rather than failing the read, and because every parameter defaults
 * to null, a key missing from the JSON leaves that property null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PickupPoint(
    @JsonProperty("orariFineSab")
    val orariFineSab: String? = null,

    @JsonProperty("ragSoc")
    val ragSoc: String? = null,

    @JsonProperty("infoOrari")
    val infoOrari: String? = null,

    @JsonProperty("infoIndirizzo")
    val infoIndirizzo: String? = null,

    @JsonProperty("tipo")
    val tipo: String? = null,

    @JsonProperty("orariInizioSab")
    val orariInizioSab: String? = null,

    @JsonProperty("infoPagamenti")
    val infoPagamenti: String? = null,

    @JsonProperty("pagamentoAssegni")
    val pagamentoAssegni: String? = null,

    @JsonProperty("infoArrivarci")
    val infoArrivarci: String? = null,

    @JsonProperty("infoOrariMat")
    val infoOrariMat: String? = null,

    @JsonProperty("cod_point")
    val cod_point: String? = null,

    @JsonProperty("provincia")
    val provincia: String? = null,

    @JsonProperty("orariFineLunven")
    val orariFineLunven: String? = null,

    @JsonProperty("chiusura")
    val chiusura: String? = null,

    @JsonProperty("cap")
    val cap: String? = null,

    @JsonProperty("pos")
    val pos: String? = null,

    @JsonProperty("contrassegno")
    val contrassegno: String? = null,

    @JsonProperty("infoOrariPom")
    val infoOrariPom: String? = null,

    @JsonProperty("infoTipo")
    val infoTipo: String? = null,

    @JsonProperty("orariInizioLunve")
    val orariInizioLunve: String? = null,

    @JsonProperty("pagamentoContanti")
    val pagamentoContanti: String? = null,

    @JsonProperty("lat")
    val lat: Double? = null,

    @JsonProperty("orariPom")
    val orariPom: String? = null,

    @JsonProperty("infoOrariLunven")
    val infoOrariLunven: String? = null,

    @JsonProperty("lng")
    val lng: Double? = null,

    @JsonProperty("infoChiusura")
    val infoChiusura: String? = null,

    @JsonProperty("orariMat")
    val orariMat: String? = null,

    @JsonProperty("esclusioniPos")
    val esclusioniPos: String? = null,

    @JsonProperty("infoComune")
    val infoComune: String? = null,

    @JsonProperty("infoCap")
    val infoCap: String? = null,

    @JsonProperty("infoOrariInizioSab")
    val infoOrariInizioSab: String? = null,

    @JsonProperty("comune")
    val comune: String? = null,

    @JsonProperty("infoTel")
    val infoTel: String? = null,

    @JsonProperty("pagamento")
    val pagamento: String? = null,

    @JsonProperty("openingTime")
    val openingTime: ArrayList<OpeningHours>? = null

) : Serializable, ClusterItem{
    // Nulls are printed as text by the template, so infoIndirizzo null with comune "Roma" yields
    // "null, Roma".
    val storeCompleteAddress: String get() {
        return "$infoIndirizzo, $comune"
    }

    // Both coordinates are needed; if either is null the point falls back to 0,0, so lat 45.0 with
    // lng null is placed at (0.0, 0.0).
    override fun getPosition(): LatLng {
        var ll = LatLng(0.0,0.0)
        if(lat!=null && lng!=null){
            ll = LatLng(lat,lng)
        }
        return ll
    }

    override fun getTitle(): String? {
        return ragSoc
    }

    // The snippet is always empty and the z-index below is always 0, so every point has the same
    // stacking order.
    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float {
        return 0f
    }

    // Builds a multi-line text of selected fields for logging, with null values printed as "null".
    fun log():String {
        return "- ragSoc: $ragSoc\n" +
                "- lat: $lat\n" +
                "- lng: $lng\n" +
                "- infoTel: $infoTel\n" +
                "- infoIndirizzo: $infoIndirizzo\n" +
                "- infoCap: $infoCap\n" +
                "-infoComune: $infoComune\n" +
                "- infoOrari: $infoOrari\n" +
                "- infoTipo: $infoTipo\n" +
                "-tipo: $tipo"
    }

    // Picks a drawable by exact, case-sensitive match on tipo, so "PP" gives punto_poste while
    // "pp", null or any unlisted code keeps ic_pack.
    val pickupIcon: Int get() {
        var icon = R.drawable.ic_pack
        when(tipo){
            "P" -> icon = R.drawable.poste_italiane
            "PP" -> icon = R.drawable.punto_poste
            "T" -> icon = R.drawable.fedex
            "E" -> icon = R.drawable.prima_edicola
            "F" -> icon = R.drawable.calrafen_f
            "G" -> icon = R.drawable.gls_icon
        }
        return icon
    }
}
