/*
 * Shows the closing screen of registration and marks the user as authenticated as soon as its view
 * exists. The back button and the start shopping button both call handleBackButton. That method
 * finishes RegistrationActivity when it hosts the fragment, and otherwise clears the parent back
 * stack.
 */
package it.calrafen.ui.login.registration.cases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.ui.login.registration.RegistrationActivity

/**
 * A simple [Fragment] subclass.
 * Use the [LastStepFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LastStepFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_last_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()

        // Runs on every view creation, including when the fragment returns from the back stack; if
        // app or userPreferences is null the flag is not set.
        LaCalrafenApplication.app?.userPreferences?.setAuth(true)

    }

    private fun setListeners() {
        // Pulsante Indietro
        view?.let { view ->
            val backButton = view.findViewById<ImageView>(R.id.backButton)
            // The safe call skips wiring when the layout has no backButton.
            backButton?.setOnClickListener {
                handleBackButton()
            }
        }

        view?.let { view ->
            val startShoppingButton = view.findViewById<Button>(R.id.startShoppingButton)
            // Start shopping leads to the same exit as back and opens nothing else.
            startShoppingButton?.setOnClickListener {
                handleBackButton()
            }
        }
    }

    /**
     * When the host is not RegistrationActivity, every entry of the parent back stack is popped,
     * not only this fragment.
     */
    private fun handleBackButton() {
        if (activity is RegistrationActivity) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment LastStepFragment.
         */
        @JvmStatic
        fun newInstance() =
            LastStepFragment()
    }
}
