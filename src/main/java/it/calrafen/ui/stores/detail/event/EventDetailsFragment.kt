/*
 * Shows one event's details: its title, its HTML abstract, the first participation mode, a seller
 * line with a bold name, and a horizontal list of the event's products. `newInstance` stores the
 * event in the arguments, and `onCreate` reads it back. The binding exists only between
 * `onCreateView` and `onDestroyView`, and the views are filled in `onViewCreated`. Product-list
 * callbacks open a product screen, start a booking, add to the cart through the host activity, or
 * add to the wishlist through the base fragment using the shared view model.
 */
package it.calrafen.ui.stores.detail.event

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.network.responses.SearchEventsPoint
import it.calrafen.databinding.FragmentEventDetailsBinding
import it.calrafen.ui.adapters.StoreEventProductsAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.ui.stores.StoresViewModel
import it.calrafen.utils.UIHelper

/**
 * Argument key that both `newInstance` and `onCreate` use, so the two must stay the same.
 */
private const val EVENT = "event"

class EventDetailsFragment : BaseFragment() {

    private var _binding: FragmentEventDetailsBinding? = null
    /**
     * Throws if it is read before `onCreateView` or after `onDestroyView`, so use it only while
     * the view exists.
     */
    private val binding get() = _binding!!
    private var event: SearchEventsPoint? = null
    /**
     * Scoped to the host activity, so this fragment and the activity share one `StoresViewModel`
     * instance.
     */
    private val modelView: StoresViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when no event was stored, and then `initInterface` leaves every view
            // untouched.
            event = it.getSerializable(EVENT) as SearchEventsPoint?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEventDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding on to
        // a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(modelView)
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        event?.let {
            binding.eventTitle.text = it.title
            binding.eventDescription.text =
                Html.fromHtml(it.eventAbstract, Html.FROM_HTML_MODE_LEGACY)
            // Only the first join mode's name is shown; a null or empty list sets null text, so
            // the view shows nothing.
            binding.eventParticipationDescription.text = it.joinModes?.firstOrNull()?.name

            binding.soldByTextView.text = SpannableStringBuilder().apply {
                append("Venditore ")
                bold {
                    append("Calrafen")
                }
            }

            // A null product list skips loading, which leaves the recycler view without an
            // adapter.
            it.products?.let { products ->
                loadProductsRecyclerView(products)
            }
        }
    }

    private fun setListeners() {
        binding.eventParticipationAction.setOnClickListener {

        }
    }

    private fun loadProductsRecyclerView(products: ArrayList<Product>) {
        // An empty list also leaves the recycler view with no layout manager and no adapter.
        if (products.isNotEmpty()) {
            binding.eventProductsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            val adapter = StoreEventProductsAdapter(products, requireContext())
            adapter.setOnCallback(object : StoreEventProductsAdapter.AdapterCallback {
                override fun onClickListener(ean: String) {
                    UIHelper.addFragment(
                        parentFragmentManager,
                        ProductFragment.newInstance(ean, false, true),
                        null,
                        false,
                        true,
                        true,
                        true
                    )
                    // The cast requires the host to be `StoreEventDetailActivity`; any other host
                    // throws `ClassCastException`.
                    activity?.let { act ->
                        (act as StoreEventDetailActivity).hideTakeMeThereButton()
                        UIHelper.changeStatusBar("red", act.window, requireContext())
                    }
                }

                // `position` indexes the same `products` list the adapter was built from; a null
                // EAN or title is sent as an empty string.
                override fun booking(position: Int) {
                    startActivity(
                        BookingActivity.newIntent(
                            requireContext(),
                            products[position].ean.orEmpty(),
                            products[position].title.orEmpty()
                        )
                    )
                }

                override fun addToCart(position: Int) {
                    (activity as StoreEventDetailActivity).addToCartForEvent(products[position])
                }

                override fun addToWishlist(position: Int) {
                    // The `this@EventDetailsFragment` label is needed because the anonymous
                    // callback has its own `addToWishlist`; without it the call would recurse into
                    // the callback instead of the fragment's method.
                    this@EventDetailsFragment.addToWishlist(
                        products[position],
                        Inventory(
                            products[position].inventoryId,
                            products[position].price?.toInt()
                        ),
                        modelView
                    )
                }
            })
            binding.eventProductsRecyclerView.adapter = adapter
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(event: SearchEventsPoint) =
            EventDetailsFragment().apply {
                // Values in `arguments` survive fragment recreation, so `onCreate` can rebuild
                // `event` from them.
                arguments = Bundle().apply {
                    putSerializable(EVENT, event)
                }
            }
    }
}
