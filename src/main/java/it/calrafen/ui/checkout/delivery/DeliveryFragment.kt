/*
 * Hosts the checkout delivery screen: it inflates fragment_delivery and then fills the layout's
 * ViewPager with a single page, the home delivery form. setupTabs reaches the pager through
 * requireView(), so it has to run from onViewCreated, after onCreateView has returned the inflated
 * view.
 */
package it.calrafen.ui.checkout.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import it.calrafen.R
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseFragment

class DeliveryFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delivery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initInterface builds the pager before setListener runs, so any listeners added later can
        // find the page already in place.
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initInterface() {
        setupTabs()
    }

    /**
     * Builds a one-tab pager holding the home delivery form. The adapter gets
     * childFragmentManager, so the page fragment belongs to this fragment.
     */
    private fun setupTabs() {
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(
            DeliveryHomeFragment.newInstance(),
            getString(R.string.checkout_tab_home)
        )

        // requireView() throws if no view exists yet. This line is reached only from
        // onViewCreated, so a view is always present here.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
    }

    private fun setListener() {

    }

    companion object {
        @JvmStatic
        fun newInstance(): DeliveryFragment {
            return DeliveryFragment()
        }
    }
}
