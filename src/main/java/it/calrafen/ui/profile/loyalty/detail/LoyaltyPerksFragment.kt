/*
 * Lists the loyalty perks handed over as a serialized argument in a vertical RecyclerView.
 * newInstance packs the list into arguments, onCreate unpacks it, and onViewCreated builds the
 * list and the back button. The status bar turns white shortly after the view appears and turns
 * red again when the view goes away. The red colour is set both by the back button and by
 * onDestroyView.
 */
package it.calrafen.ui.profile.loyalty.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.base.model.LoyaltyPerks
import it.calrafen.databinding.FragmentLoyaltyPerksBinding
import it.calrafen.ui.adapters.LoyaltyPerksAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Key shared by newInstance and onCreate.
 */
private const val PERKS_PARAM = "perks"

class LoyaltyPerksFragment : BaseFragment() {
    private var _binding: FragmentLoyaltyPerksBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; _binding is cleared in onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Stays null without arguments. In that case the list gets no adapter and shows nothing.
     */
    private var perks: ArrayList<LoyaltyPerks>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Unchecked cast. It relies on newInstance having stored an ArrayList under this key.
            perks = it.getSerializable(PERKS_PARAM) as ArrayList<LoyaltyPerks>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoyaltyPerksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInterface()
        setListeners()
    }

    private fun initInterface() {
        // Switch the status bar to white after a short delay
        lifecycleScope.launch {
            // Runs on the fragment's lifecycleScope, so it is cancelled only when the fragment is
            // destroyed. The activity check covers the case where the fragment is detached by
            // then.
            delay(400)
            activity?.let {
                UIHelper.changeStatusBar(
                    "white",
                    it.window,
                    requireContext()
                )
            }
        }
        perks?.let {
            binding.perksList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.perksList.adapter = LoyaltyPerksAdapter(it)
        }
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            activity?.let {
                UIHelper.changeStatusBar(
                    "red",
                    it.window,
                    requireContext()
                )
            }
            // Pops the top entry of the parent's back stack. onDestroyView then sets red again.
            parentFragmentManager.popBackStack();
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores red however the view is torn down, not only through the back button.
        activity?.let { UIHelper.changeStatusBar("red", it.window, requireContext()) }
        // After this, the binding getter throws until onCreateView runs again.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(perks: ArrayList<LoyaltyPerks>) =
            LoyaltyPerksFragment().apply {
                // Arguments survive fragment re-creation, unlike constructor parameters.
                arguments = Bundle().apply {
                    putSerializable(PERKS_PARAM, perks)
                }
            }

    }
}
