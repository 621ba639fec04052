/*
 * Builds the shop tab: it observes the home block structure and loyalty data, wires the login,
 * scan-and-go and search buttons, and adds the in-store fragment to its container once. reload
 * refreshes the greeting and the blocks, and does nothing once the view is gone. The static
 * instance lets other code call reload on the live fragment. Login state decides whether the login
 * teaser or the greeting is shown, and only a logged-in user triggers getFidelity.
 */
package it.calrafen.ui.home.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentShopBinding
import it.calrafen.instore.prehome.PreHomeActivity
import it.calrafen.ui.adapters.HomeBlockAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.catalog.search.SearchActivity
import it.calrafen.ui.home.stores.HomeInstoreFragment
import it.calrafen.ui.login.LoginActivity

/**
 * The Shop tab: the home feed (special blocks and home blocks served by the backend), the login
 * teaser or the user's greeting with the loyalty card, the search bar and the in-store banner.
 */
class ShopFragment : BaseFragment() {

    private var _binding: FragmentShopBinding? = null
    private val binding get() = _binding!!
    private val viewModel: ShopViewModel by viewModels()

    companion object {
        // Set in onCreateView and cleared in onDestroyView only while it still points at this
        // fragment, so a newer fragment's entry is kept.
        var instance: ShopFragment? = null

        @JvmStatic
        fun newInstance() = ShopFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        instance = this
        _binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        setObservers()
        setListener()
        // On recreation the fragment manager restores the child itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.homeInstoreContainer, HomeInstoreFragment.newInstance()).commit()
        }
        reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        if (instance == this) instance = null
    }

    fun reload() {
        // Outside callers may reach this while the view is destroyed; in that case nothing is
        // loaded.
        if (_binding == null) return
        loadUserInfo()
        reloadBlocks()
    }

    fun reloadBlocks() {
        viewModel.getSpecialActionBlock()
    }

    fun loadUserInfo() {
        if (_binding == null) return
        if (LaCalrafenApplication.app?.userPreferences?.isAuth == true) {
            binding.viewLoginHome.root.visibility = View.GONE
            binding.viewUserinfoHome.root.visibility = View.VISIBLE
            // The greeting shows the name at once; the fidelity observer later rewrites it with
            // the loyalty line appended.
            binding.viewUserinfoHome.nameHomeText.text = getString(R.string.ciao_user, AppRepository.getUsername())
            viewModel.getFidelity()
        } else {
            binding.viewLoginHome.root.visibility = View.VISIBLE
            binding.viewUserinfoHome.root.visibility = View.GONE
        }
    }

    private fun setObservers() {
        viewModel.homeBlockStructure.observe(viewLifecycleOwner) { structure ->
            binding.blocksList.layoutManager = LinearLayoutManager(requireContext())
            binding.blocksList.adapter = HomeBlockAdapter(structure, requireContext(), viewModel, viewLifecycleOwner)
        }
        viewModel.fidelity.observe(viewLifecycleOwner) { fidelity ->
            binding.viewUserinfoHome.nameHomeText.text = getString(R.string.ciao_user, AppRepository.getUsername()) + "\n" +
                getString(R.string.shop_loyalty_teaser, fidelity?.livelloAnnoCorrente ?: "", fidelity?.totalePuntiCumulati ?: 0)
        }
    }

    private fun setListener() {
        binding.viewLoginHome.loginButton.setOnClickListener {
            startActivity(LoginActivity.newIntent(requireContext()))
            // Applies the bottom_up enter and nothing exit animations to the switch to the login
            // screen.
            requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.viewUserinfoHome.scanAndGoButton.setOnClickListener {
            PreHomeActivity.start(requireContext())
        }
        binding.viewSearchBar.searchOpenButton.visibility = View.VISIBLE
        binding.viewSearchBar.searchOpenButton.setOnClickListener {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), binding.viewSearchBar.searchView, "search"
            )
            startActivity(SearchActivity.newIntent(requireContext()), options.toBundle())
        }
    }
}
