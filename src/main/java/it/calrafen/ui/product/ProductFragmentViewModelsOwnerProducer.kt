package it.calrafen.ui.product

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the view model store owner.
class ProductFragmentViewModelsOwnerProducer(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> { override fun invoke(): Fragment = fragment }
