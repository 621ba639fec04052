/*
 * Shows four product-extra pages (description, author, videos, details) as tabs in a ViewPager
 * nested in this fragment, with a TabLayout bound to it. An optional tab index in the arguments
 * chooses the page shown first. The toolbar title is the title of the product held in the shared
 * HomeViewModel, or null when no product is loaded. The page list is rebuilt each time the view is
 * created and before the adapter reads it. TAB_TITLES is indexed by the same position as that
 * list, so both must keep the same order and length.
 */
package it.calrafen.instore.home.product

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel

class ProductExtrasContainerFragment : BaseFragment<HomeViewModel>() {

    // -----------------------------------------------------------------------------------
    // ------------------------------------- LOGIC ---------------------------------------
    // -----------------------------------------------------------------------------------

    private val contentsfragments: MutableList<Fragment> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasHomeButton(true)

        // The list is a field and outlives the view, so clearing it keeps it at four entries when
        // the view is recreated; without this a second pass would make it eight and double the
        // adapter count.
        contentsfragments.clear()
        contentsfragments.add(ProductExtraDescriptionFragment.getInstance())
        contentsfragments.add(ProductExtraAuthorFragment.getInstance())
        contentsfragments.add(ProductExtraVideosFragment.getInstance())
        contentsfragments.add(ProductExtraDetailFragment.getInstance())

        // The adapter uses this fragment's childFragmentManager, so the pages are nested
        // in this fragment.
        requireView().findViewById<ViewPager>(R.id.vpContents).adapter =
            ContentsPagerAdapter()
        // setupWithViewPager takes the tab labels from the adapter's page titles, so the adapter
        // has to be set before this call.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpContents))


        // Only getInstance puts arguments on this fragment; an instance built another way has none
        // and opens on the first page.
        arguments?.let {
            // -1 marks "no tab requested"; for example getInstance(2) opens on index 2, the VIDEO
            // page.
            val tabToShow = it.getInt(TAB_TO_SHOW, -1)

            if (tabToShow != -1)
                requireView().findViewById<ViewPager>(R.id.vpContents).currentItem = tabToShow
        }
    }


    // -----------------------------------------------------------------------------------
    // --------------------------------- BASEFRAGMENT ------------------------------------
    // -----------------------------------------------------------------------------------

    override fun getToolbarTitle(): String? = viewModel.product.value?.title

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getLayoutToInflate(): Int = R.layout.fragment_product_content


    // -----------------------------------------------------------------------------------
    // ---------------------------------- ADAPTER ----------------------------------------
    // -----------------------------------------------------------------------------------

    private inner class ContentsPagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Returns the instance already held in the list rather than a new one; with
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
         */
        override fun getItem(position: Int) = contentsfragments[position]

        override fun getCount() = contentsfragments.size

        /**
         * Uses the same position as getItem, so position 3 gives "DETTAGLI" for the detail page.
         */
        override fun getPageTitle(position: Int) = TAB_TITLES[position]
    }


    // -----------------------------------------------------------------------------------
    // -------------------------------- COMPANION OBJECT ---------------------------------
    // -----------------------------------------------------------------------------------

    companion object {

        /**
         * Bundle key under which getInstance stores the index of the first page to show.
         */
        const val TAB_TO_SHOW = "TAB_TO_SHOW"

        val TAB_TITLES: List<String> = arrayListOf(
            "DESCRIZIONE",
            "CONOSCI L'AUTORE",
            "VIDEO",
            "DETTAGLI"
        )

        /**
         * Puts the index into the arguments that onViewCreated reads back; any value other than -1
         * is used as the page index without further checks.
         */
        fun getInstance(tabToShow: Int) = ProductExtrasContainerFragment().apply {
            arguments = Bundle().apply {
                putInt(TAB_TO_SHOW, tabToShow)
            }
        }
    }

}
