/*
 * Shows the profile screen as four buttons, each of which starts a separate activity through that
 * activity's newIntent factory. The view binding is inflated in onCreateView and the click
 * handlers are attached in onViewCreated, so the handlers only ever run against a binding that
 * exists. Every launch also replaces the window transition with a slide-in from the right.
 */
package it.calrafen.ui.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.calrafen.R
import it.calrafen.databinding.FragmentProfileBinding
import it.calrafen.ui.profile.addresses.AddressesActivity
import it.calrafen.ui.profile.card.CardActivity
import it.calrafen.ui.profile.editprofile.EditProfileActivity
import it.calrafen.ui.profile.preferences.PreferencesActivity

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Non-null accessor over the nullable backing field; reading it before onCreateView has set
     * _binding throws a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!
    private var rootViewGroup: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)


        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootViewGroup = view

        setListener()
    }

    private fun setListener(){
        binding.apply {
            userDataButton.setOnClickListener {
                startActivity(EditProfileActivity.newIntent(requireContext()))
                // overridePendingTransition applies to the activity start just requested, so it
                // must follow startActivity rather than come before it.
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }

            addressesButton.setOnClickListener {
                startActivity(AddressesActivity.newIntent(requireContext(), null, "profile"))

                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }

            cardButton.setOnClickListener {
                startActivity(CardActivity.newIntent(requireContext()))
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }

            preferencesButton.setOnClickListener {
                startActivity(PreferencesActivity.newIntent(requireContext()))
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }
        }
    }
}
