package it.calrafen.ui.profile.orders.neworders.operations

/**
 * Bundle argument keys, private to this file. Whatever writes and reads them must use the same
 * strings.
 */
private const val ORDER_NUMBER = "orderNumber"
private const val ORDER_LINE_ID = "orderLineId"
private const val ORDER_LINES_ARRAY = "orderLinesArray"
private const val CASE = "case"
