/*
 * Status filter values for orders, as Italian strings sent verbatim.
 */
package it.calrafen.base.model

object MyOrderStatus {
    const val RECENT = "recente"
    const val ARCHIVED = "archiviato"
}
