/*
 * Lists the events of one store for the events tab of the store detail screen. newInstance puts
 * the store, distance and coordinates in the arguments, and onCreate reads them back. Once the
 * view exists, it asks the view model for the store's events and fills in the header. It then
 * observes the events LiveData to either build the list or show the empty text. The view model is
 * scoped to the host activity, so its data is shared with that activity. Tapping an event opens
 * its detail screen with the same store data.
 */
package it.calrafen.ui.stores.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.base.model.Store
import it.calrafen.databinding.FragmentStoreEventsBinding
import it.calrafen.ui.adapters.SearchEventsAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.stores.StoresViewModel
import it.calrafen.ui.stores.detail.event.StoreEventDetailActivity
import it.calrafen.utils.UIHelper

class StoreEventsFragment : BaseFragment() {

    private var _binding: FragmentStoreEventsBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    internal var store: Store? = null
    internal var distance: String? = null
    internal var lat: Double = 0.0
    internal var long: Double  = 0.0

    val modelView by activityViewModels<StoresViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing store gives null, and then loadEvents and the header filling both skip
            // their work.
            store = it.getSerializable("store") as Store?
            distance = it.getString("distance")
            // getDouble returns 0.0 when the key is absent.
            lat = it.getDouble("lat")
            long = it.getDouble("long")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreEventsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(modelView)

        initInterface()
        setListeners()
    }

    private fun loadEvents(){
        store?.storeId?.let {
            // The result is not returned here; it arrives through modelView.events, which
            // setListeners observes.
            modelView.getSearchEventsPoint(it.toInt(), 0)
        }
    }

    private fun initInterface (){
        loadEvents()

        store?.let {
            binding.apply {
                storeTitle.text = it.storeTitle
                // The qualified this is needed because the binding has a view named distance that
                // hides the fragment's field.
                distance.text = this@StoreEventsFragment.distance
            }
        }
    }

    private fun setListeners() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view gets the latest value already held by the activity-scoped view model.
        modelView.events.observe(viewLifecycleOwner){ events ->
            binding.eventsRecyclerview.apply {
                // A null or empty list hides the list and shows the empty text. Each non-empty
                // emission builds a new adapter.
                if(events != null && events.isNotEmpty()){
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    var adapter = SearchEventsAdapter(events).apply {
                        setOnCallback(object : SearchEventsAdapter.AdapterCallback{
                            override fun openEventDetails(eventCode: String) {
                                activity?.let {
                                    UIHelper.changeStatusBar("red", it.window, requireContext())
                                }
                                // distance.toString() turns a null distance into the text "null"
                                // before it is passed on.
                                startActivity(StoreEventDetailActivity.newIntent(requireContext(), eventCode, store, distance.toString(), lat, long))

                            }
                        })

                    }
                    this.adapter = adapter
                } else {
                    visibility = View.GONE
                    binding.emptyEventsText.visibility = View.VISIBLE
                }

            }

        }

    }

    companion object {

        @JvmStatic
        fun newInstance(store: Store?, distance: String?, lat: Double, long: Double) =
            StoreEventsFragment().apply {
                // These keys must match those read in onCreate, and the arguments bundle is kept
                // when the system recreates the fragment.
                arguments = Bundle().apply {
                    putSerializable("store", store)
                    putString("distance", distance)
                    putDouble("lat", lat)
                    putDouble("long", long)

                }
            }
    }
}
