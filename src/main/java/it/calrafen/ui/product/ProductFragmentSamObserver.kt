/*
 * Wraps a function as a LiveData Observer that passes each value to it; equality and hashCode use
 * the wrapped function, so two wrappers of one function count as the same observer.
 */
package it.calrafen.ui.product

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ProductFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) { function(value) }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
