/*
 * Pairs an optional status text with its order lines.
 */
package it.calrafen.base.model

import java.util.ArrayList

/**
 * orderLines has no default, so it must be supplied.
 */
data class DeletionOrder(
    val orderStatusDescription: String? = null,
    val orderLines: ArrayList<DeletionOrderLine>
)
