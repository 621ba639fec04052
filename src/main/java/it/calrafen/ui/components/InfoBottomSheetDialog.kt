package it.calrafen.ui.components

/**
 * The info / error bottom sheet (title, message, close button) is one dialog:
 * ErrorBottomSheetDialog.
 */
typealias InfoBottomSheetDialog = ErrorBottomSheetDialog
