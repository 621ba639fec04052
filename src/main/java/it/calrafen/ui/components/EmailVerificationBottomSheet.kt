/*
 * Inflates the sheet through view binding, writes the address given to newInstance into its text
 * and closes when the button is tapped. The address is kept in the fragment arguments, so it is
 * still there when the fragment is recreated.
 */
package it.calrafen.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.calrafen.databinding.VerificationEmailBottomsheetBinding

/**
 * Shown once the verification e-mail has been sent again (ActionInsertOptIn), naming the address
 * it went to.
 */
class EmailVerificationBottomSheet : BottomSheetDialogFragment() {

    private var _binding: VerificationEmailBottomsheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VerificationEmailBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet created without newInstance has no arguments, so the text stays empty.
        binding.emailSentToText.text = arguments?.getString(EMAIL_PARAM)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }

    companion object {
        private const val EMAIL_PARAM = "email"

        @JvmStatic
        fun newInstance(email: String) = EmailVerificationBottomSheet().apply {
            arguments = Bundle().apply { putString(EMAIL_PARAM, email) }
        }
    }
}
