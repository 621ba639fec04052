/*
 * Confirmation screen shown after a password-reset request. It inflates its view binding, wires
 * both buttons to the hosting activity's back handling, and drops the binding when the view is
 * destroyed.
 */
package it.calrafen.ui.login.forgotpassword.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.calrafen.databinding.FragmentForgotPasswordCompletedBinding

/**
 * Shown over ForgotPasswordActivity once the reset e-mail has been requested. Both buttons go back
 * to the login.
 */
class ForgotPasswordCompletedFragment : Fragment() {

    private var _binding: FragmentForgotPasswordCompletedBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentForgotPasswordCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call makes a tap do nothing if the fragment is no longer attached to an
        // activity.
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        binding.loginButton.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ForgotPasswordCompletedFragment()
    }
}
