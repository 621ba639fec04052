package it.calrafen.ui.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.calrafen.databinding.InBookstoreFragmentBinding
import it.calrafen.ui.base.BaseFragment

/**
 * The in bookstore delivery tab of DeliveryActivity: its layout holds no views of its own.
 */
class InBookStoreFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return InBookstoreFragmentBinding.inflate(inflater, container, false).root
    }
}
