package it.calrafen.ui.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.calrafen.databinding.InBookstoreFragmentBinding

/**
 * The "In libreria" tab of DeliveryActivity: its layout has no content of its own.
 */
class InBookStoreFragment : Fragment() {

    private var _binding: InBookstoreFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = InBookstoreFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
