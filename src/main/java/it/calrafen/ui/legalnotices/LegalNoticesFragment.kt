/*
 * Shows a legal-notices screen whose buttons open web pages, go back, or bring up the Didomi
 * consent preferences. onViewCreated wires the buttons and registers one Didomi listener. On each
 * preferences save, the listener reduces the current user status to one consent flag and, after a
 * short delay, sends it to analytics and to the activity-scoped HomeProfileViewModel.
 * onDestroyView unregisters that listener.
 */
package it.calrafen.ui.legalnotices

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import io.didomi.sdk.Didomi
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent

import it.calrafen.databinding.FragmentLegalNoticesBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.home.profile.HomeProfileViewModel
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LegalNoticesFragment: BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LegalNoticesFragment()
    }
    /**
     * Scoped to the activity, so the flag sent from here reaches the view model instance shared by
     * that activity's screens.
     */
    val modelView: HomeProfileViewModel by activityViewModels()

    private var _binding: FragmentLegalNoticesBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    /**
     * Reset to true on every save, then lowered by the save listener if that save reports a
     * disabled item.
     */
    private var privacyFlag = true

    /**
     * Kept so onDestroyView can remove exactly the listener this fragment added; null before
     * setListener runs and after the view is destroyed.
     */
    private var didomiListener: EventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLegalNoticesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, which setListener needs to reach the
        // buttons.
        init(modelView)
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { UIHelper.changeStatusBar("red",it,requireContext()) }
    }

    override fun onDestroyView() {
        // The Didomi instance comes from a singleton getter, so removing the listener here keeps
        // it from updating this fragment's flag after its view is gone.
        didomiListener?.let { Didomi.getInstance().removeEventListener(it) }
        didomiListener = null
        super.onDestroyView()
    }

    private fun initInterface() {
    }

    private fun setListener() {
        val didomi:Didomi = Didomi.getInstance()
        didomi.addEventListener(object : EventListener() {
            override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
                super.preferencesClickSaveChoices(event)
                // Any disabled vendor or purpose clears the consent flag
                val userStatus = didomi.currentUserStatus
                // Example: all vendors enabled but one purpose disabled gives false; empty vendor
                // and purpose maps leave it true.
                privacyFlag = true
                for ((key, value) in userStatus.vendors) {
                    if(!value.enabled){
                        privacyFlag = false
                    }
                }

                for((key, value) in userStatus.purposes){
                    if(!value.enabled){
                        privacyFlag = false
                    }
                }

                // privacyFlag is read only after the 750 ms delay, so a second save within that
                // window changes what this coroutine sends.
                lifecycleScope.launch {
                    delay(750)
                    AnalyticsHelper.sendCMPAnalyticsConsents(requireContext(), privacyFlag)
                    modelView.sendCMPFlag(privacyFlag)
                }
            }



        }.also { didomiListener = it })
        binding.closeButton.setOnClickListener {
            // Sets the same red status bar as onResume before leaving.
            activity?.window?.let {  UIHelper.changeStatusBar("red",it,requireContext()) }
            activity?.onBackPressed()
        }

        binding.generalButton.setOnClickListener {
            // ACTION_VIEW with a web address lets the system choose the app that opens it; the
            // three link buttons differ only in the address.
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse("https://www.bookshop.example/about/condizioni-generali-di-vendita")
            startActivity(openURL)
        }

        binding.privacyButton.setOnClickListener {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse("https://www.bookshop.example/about/informativa-privacy")
            startActivity(openURL)
        }

        binding.accessibilityButton.setOnClickListener {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse("https://www.bookshop.example/accessibilita-android")
            startActivity(openURL)
        }

        binding.cookieBannerButton.setOnClickListener {
            // Does nothing when no activity is attached; saving inside the preferences shown here
            // triggers the listener registered above.
            activity?.let { hostActivity -> Didomi.getInstance().showPreferences(hostActivity) }
        }
    }
}
