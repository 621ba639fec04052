package it.calrafen.ui.product

import it.calrafen.base.model.ProductVersion

// Orders versions by their selected flag, descending.
class ProductFragmentDrawVersionsComparator<T> : Comparator<Any?> { override fun compare(first: Any?, second: Any?) = compareValues((second as ProductVersion).selected, (first as ProductVersion).selected) }
