/*
 * Second step of an email change: it reads the new address from its arguments, asks for the
 * current password, and hands both to the activity-scoped EditEmailViewModel. The save button
 * stays disabled until the password field holds a non-blank character. When the view model posts
 * true to emailEditSuccess, the fragment calls logoutAfterEmailChange, restarts HomeActivity with
 * a sign-out action and finishes its own activity. The back button only pops this fragment off the
 * parent back stack.
 */
package it.calrafen.ui.profile.editprofile.editemail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import it.calrafen.databinding.FragmentEditEmailConfirmBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.home.HomeActivity
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
const val EMAIL_PARAM = "email"

class EditEmailConfirmFragment : BaseFragment() {
    private var _binding: FragmentEditEmailConfirmBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the same instance outlives this fragment and is shared with
     * other fragments of that activity.
     */
    private val viewModel: EditEmailViewModel by activityViewModels()
    /**
     * Stays empty when arguments are missing or lack the key, and that empty string is then what
     * the save button sends.
     */
    private var email: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            email = it.getString(EMAIL_PARAM, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditEmailConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(viewModel)
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        activity?.let {
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so the 400 ms wait and the status bar
                // change are cancelled if the fragment is destroyed first.
                delay(400)
                UIHelper.changeStatusBar("white", it.window, requireContext())
            }
        }
    }

    private fun setListeners() {
        //Edit email
        viewModel.emailEditSuccess?.observe(viewLifecycleOwner) { success ->
            if (success) {
                logoutAndBackToHome()
            }
        }

        //Text field
        binding.editEmailCurrentPwEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Whitespace-only input such as "   " keeps the button disabled, while " a"
                // enables it.
                binding.saveButton.isEnabled = text.isNotBlank() && text.isNotEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.backButton.setOnClickListener {
            activity?.let {
                UIHelper.changeStatusBar("red", it.window, requireContext())
            }
            parentFragmentManager.popBackStack()
        }

        binding.saveButton.setOnClickListener {
            // The view model checks the password and reports back through emailEditSuccess or its
            // error channel, not through a return value.
            viewModel.changeEmailWithPassword(email, binding.editEmailCurrentPwEditText.text.toString())
        }
    }

    private fun logoutAndBackToHome() {
        activity?.let {
            UIHelper.changeStatusBar("red", it.window, requireContext())
        }

        val intent = Intent(requireContext(), HomeActivity::class.java)
        // If HomeActivity is already in the task, the activities above it are cleared and the
        // existing instance receives the intent in onNewIntent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("ACTION", "SIGN_OUT_SHOW_SHOP")

        // The logout runs before HomeActivity is started, and finish then removes the current
        // activity from the stack.
        logoutAfterEmailChange()
        startActivity(intent)
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(email: String) =
            EditEmailConfirmFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_PARAM, email)
                }
            }
    }
}
