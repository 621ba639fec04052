package it.calrafen.ui.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.calrafen.databinding.PickupPointFragmentBinding
import it.calrafen.ui.base.BaseFragment

/**
 * The pickup point delivery tab of DeliveryActivity: its layout holds no views of its own.
 */
class PickupPointFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PickupPointFragmentBinding.inflate(inflater, container, false).root
    }
}
