/*
 * Holds an order line's optional status description and integer deletability flag.
 */
package it.calrafen.base.model

data class DeletionOrderLine(val orderLineStatusDescription: String? = null, val isRowDeletable: Int? = null)
