/*
 * Shows pickup points as a vertical list, fed by a view model scoped to the host activity, so
 * other screens of that activity can share and refilter the same data. The filter type comes from
 * the arguments bundle written by newInstance and is read in onCreate; filter() updates it and
 * asks the shared view model to filter again. Each emission of pickupPoints rebuilds the adapter,
 * whose callbacks open either a detail bottom sheet or a choose dialog.
 */
package it.calrafen.ui.profile.addresses.pickuppoints.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.base.model.PickupPoint
import it.calrafen.databinding.FragmentPickupPointsListBinding
import it.calrafen.ui.adapters.PickupPointsListAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.components.PickupPointInfoBottomSheet
import it.calrafen.ui.profile.addresses.pickuppoints.PickupPointsViewModel

class PickupPointsListFragment : BaseFragment() {

    /**
     * Being activity-scoped, a filterPickupPoints call made through any fragment sharing this
     * model changes the list this fragment observes too.
     */
    private val ppModelView by activityViewModels<PickupPointsViewModel>()
    private var _binding: FragmentPickupPointsListBinding? = null
    private var filterType: String? = null

    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding, so it is only
     * usable while the view exists.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The "Default" fallback applies only when arguments exist but lack the key; with no
            // arguments at all, filterType stays null.
            filterType = it.getString("filterType", "Default")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPickupPointsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(ppModelView)
        initInterface()
        setListeners()
    }
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initInterface() {}

    fun filter(filter: String) {
        filterType = filter
        ppModelView.filterPickupPoints(filter)
    }

    private fun setListeners() {
        // Tied to viewLifecycleOwner, so emissions stop reaching setList once the view is
        // destroyed and resume for a recreated view.
        ppModelView.pickupPoints.observe(viewLifecycleOwner) {
            setList(it)
        }
    }

    private fun setList(points: ArrayList<PickupPoint>) {
        // Runs on every emission, so the layout manager and adapter are replaced rather than
        // updated, and scroll position is not kept across refilters.
        binding.storesListRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // userLocation is read once here, so a later location change only shows after the next
        // list emission.
        val pickupPointsListAdapter = PickupPointsListAdapter(points, ppModelView.userLocation)
        pickupPointsListAdapter.setOnCallback(object : PickupPointsListAdapter.AdapterCallback {
            override fun openDetail(store: PickupPoint, holder: PickupPointsListAdapter.PickupPointsListViewHolder) {
                PickupPointInfoBottomSheet.newInstance(store, ppModelView.userLocation, false)
                    .show(parentFragmentManager, "pointMoreInfo")
            }

            override fun selectPoint(code: String) {
                PickupPointChooseDialog(code).show(parentFragmentManager, "choosePointDialog")
            }
        })
        binding.storesListRecyclerview.adapter = pickupPointsListAdapter
    }

    companion object {

        /**
         * The key written here must match the one read in onCreate.
         */
        @JvmStatic fun newInstance(filterType: String) =
            PickupPointsListFragment().apply {
                arguments = Bundle().apply {
                    putString("filterType", filterType)
                }
            }
    }
}
