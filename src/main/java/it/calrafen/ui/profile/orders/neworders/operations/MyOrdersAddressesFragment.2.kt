package it.calrafen.ui.profile.orders.neworders.operations

/**
 * Key for the argument that selects the flow; any reader must use the same string.
 */
private const val CASE = "case"
/**
 * Key for the order number argument.
 */
private const val ORDER_NUMBER = "orderNumber"
