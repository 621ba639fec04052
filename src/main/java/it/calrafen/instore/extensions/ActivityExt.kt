/*
 * Activity helpers: one hides the soft keyboard for the focused view and only logs failures, the
 * other shows a short toast and does nothing on a null Activity.
 */
package it.calrafen.instore.extensions

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Activity.hideKeyboard() {
    try {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity?.showShortToast(message: String?) {
    this?.let {
        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }
}
