/*
 * Wraps an owner producer as a zero-argument function; each invoke calls the producer again
 * instead of caching the owner it returned.
 */
package it.calrafen.ui.product

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProductFragmentViewModelsOwnerForwarder(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> { override fun invoke(): ViewModelStoreOwner = ownerProducer() }
