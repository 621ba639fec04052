/*
 * Pairs each product-deletion reason's numeric code with its Italian display text. REASONS_LIST
 * holds the four pairs in the order they are declared here.
 */
package it.calrafen.base.model

object MyOrdersProductsDeletionReasons {
    val NOT_IN_TIME = Pair(1, "Gli articoli non arriverebbero in tempo")
    val DELIVERY_COSTS = Pair(2,"Costi di spedizione")
    val UNEDITABLE_ORDER = Pair(3, "Non riesco a modificare l'ordine")
    val OTHERS = Pair(5, "Altro")

    val REASONS_LIST = arrayListOf(
        NOT_IN_TIME,
        DELIVERY_COSTS,
        UNEDITABLE_ORDER,
        OTHERS
    )
}
