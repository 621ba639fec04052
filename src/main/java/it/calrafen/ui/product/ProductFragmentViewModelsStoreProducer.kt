package it.calrafen.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Resolves the store of the lazily created owner.
class ProductFragmentViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> { override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore }
