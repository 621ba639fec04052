/*
 * Hosts the profile's two tabs, personal data and wallet, in a ViewPager bound to a TabLayout, and
 * uses a "my profile" string with its first letter capitalised as the toolbar title. The page
 * fragments are created once, together with this container, and the adapter reuses them each time
 * the view is built. titles and fragments are parallel lists read by the same page position.
 */
package it.calrafen.instore.home.profile

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.firstLetterCaps
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.profile.wallet.WalletFragment

class ProfileContainerFragment : BaseFragment<HomeViewModel>() {


    // -----------------------------------------------------------------------------------
    // ------------------------------------- LOGIC ---------------------------------------
    // -----------------------------------------------------------------------------------

    private val titles = listOf("DATI", "WALLET")
    /**
     * Built as a field initialiser, so returning to this container from the back stack reuses the
     * same two page instances. A new page has to be added to titles at the same index.
     */
    private val fragments = listOf<Fragment>(DataProfileFragment.getInstance(), WalletFragment.getInstance())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasHomeButton(true)

        // The adapter is built on this fragment's childFragmentManager, so the pages are managed
        // there and not by the activity's manager.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            ProfilePagerAdapter()
        // The adapter is set just above because the TabLayout reads its tab labels from the
        // adapter's page titles.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }


    // -----------------------------------------------------------------------------------
    // --------------------------------- BASEFRAGMENT ------------------------------------
    // -----------------------------------------------------------------------------------

    override fun getToolbarTitle() = getString(R.string.my_profile).firstLetterCaps()

    override fun getLayoutToInflate() = R.layout.fragment_profile_container

    override fun getViewModelClass() = HomeViewModel::class.java


    // -----------------------------------------------------------------------------------
    // ---------------------------------- ADAPTER ----------------------------------------
    // -----------------------------------------------------------------------------------

    inner class ProfilePagerAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Hands back the held instance for the position instead of creating one, so each page
         * keeps a single instance for the life of this container.
         */
        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size

        /**
         * Indexed like fragments, so position 1 gives "WALLET" for the WalletFragment page.
         */
        override fun getPageTitle(position: Int) = titles[position]
    }

    // -----------------------------------------------------------------------------------
    // -------------------------------- COMPANION OBJECT ---------------------------------
    // -----------------------------------------------------------------------------------

    companion object {

        fun getInstance() = ProfileContainerFragment()
    }

}
