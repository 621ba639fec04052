package it.calrafen.ui.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.calrafen.R
import it.calrafen.databinding.FragmentEbookBinding

/**
 * The "I miei ebook" tab of ProfileActivity: it only tells where the purchased eBooks are read, and
 * makes no backend call.
 */
class EBookFragment : Fragment() {

    private var _binding: FragmentEbookBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEbookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ebookDescription.text = getString(R.string.ebook_description)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
