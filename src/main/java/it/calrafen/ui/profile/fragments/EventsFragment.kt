/*
 * Placeholder tab fragment that inflates its binding and clears it when the view goes away, with
 * no listeners or data.
 */
package it.calrafen.ui.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.calrafen.databinding.FragmentEventsBinding

/**
 * The Eventi tab of StoresActivity: its layout has no content of its own.
 */
class EventsFragment : Fragment() {

    private var _binding: FragmentEventsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fragment instance can outlive its view, for example on the back stack, so the binding
        // is released here.
        _binding = null
    }
}
