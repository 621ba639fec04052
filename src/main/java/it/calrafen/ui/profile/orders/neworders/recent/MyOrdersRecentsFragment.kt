/*
 * Shows a paged list of recent orders, or an empty-state layout when there are none. The initial
 * list, type and sort travel through newInstance's argument bundle, are read back in onCreate and
 * drawn by initInterface once the view exists. The host MyOrdersActivity supplies the view model
 * and pushes later results through updateList and addOrders. The scroll listener asks that view
 * model for the next page at the bottom. userAction records whether a list came from a search,
 * which sets the empty-state wording.
 */
package it.calrafen.ui.profile.orders.neworders.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.OrderV2
import it.calrafen.databinding.FragmentMyOrdersRecentsBinding
import it.calrafen.ui.adapters.MyOrdersAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.profile.orders.neworders.MyOrdersActivity

private const val RECENT_ORDERS = "recentOrders"

private const val ORDER_TYPE = "orderType"

private const val ORDERING_BY = "orderingBy"

class MyOrdersRecentsFragment : BaseFragment() {
    private var _binding: FragmentMyOrdersRecentsBinding? = null
    private var recentOrders: ArrayList<OrderV2>? = null
    /**
     * Throws if read before onCreateView sets _binding, so updateList and addOrders only work once
     * the view exists.
     */
    private val binding get() = _binding!!
    private var orderType = "2"
    private var orderingBy = "desc"
    private var userAction = "normal"
    /**
     * Set in onViewCreated from the host activity, so the fragment must be hosted by
     * MyOrdersActivity or that cast throws.
     */
    private lateinit var viewModel: BaseViewModel

    companion object {
        @JvmStatic
        fun newInstance(
            recentOrders: ArrayList<OrderV2>?,
            orderType: String,
            orderingBy: String
        ) =
            MyOrdersRecentsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(RECENT_ORDERS, recentOrders)
                    putString(ORDER_TYPE, orderType)
                    putString(ORDERING_BY, orderingBy)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, as when the fragment is built without newInstance, all three fields
        // keep their initial values; getString likewise falls back to the current value when a key
        // is missing.
        arguments?.let {
            // For the list, a missing bundle or a stored null leaves it null,
            // and initInterface then shows the empty layout.
            recentOrders = it.getSerializable(RECENT_ORDERS) as ArrayList<OrderV2>?
            orderType = it.getString(ORDER_TYPE, orderType)
            orderingBy = it.getString(ORDERING_BY, orderingBy)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyOrdersRecentsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = (activity as MyOrdersActivity).mViewModel

        initInterface()
        setListeners()
    }

    private fun initInterface() {
        // The adapter is created only for a non-empty list; otherwise it stays null and the first
        // updateList call builds it.
        if (!recentOrders.isNullOrEmpty()) {
            recentOrders?.let {
                binding.recentOrdersRecyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    adapter = MyOrdersAdapter(it)
                }
            }
            binding.empty.isVisible = false
            binding.explanationTextView.isVisible = true
        } else manageEmptyLayout()
    }

    private fun setListeners() {
        setupScrollingListener()
    }

    /**
     * Builds the adapter on the first call, when initInterface found no orders, and otherwise
     * hands the list to the existing adapter and sets userAction to "search". Visibility then
     * follows orders alone: after a search, an empty list with filter "1" shows the title ending
     * in "Digitale".
     */
    fun updateList(orders: ArrayList<OrderV2>, filter: String? = "") {
        if(binding.recentOrdersRecyclerView.adapter == null) {
            binding.recentOrdersRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = MyOrdersAdapter(orders)
            }
        } else {
            userAction = "search"
            binding.explanationTextView.isVisible = true
            (binding.recentOrdersRecyclerView.adapter as? MyOrdersAdapter)?.updateList(orders)
        }

        if (orders.isNotEmpty()) {
            binding.recentOrdersRecyclerView.isVisible = true
            binding.explanationTextView.isVisible = true
            binding.empty.isVisible = false
        } else manageEmptyLayout(filter)
    }

    /**
     * Appends to the adapter set up by initInterface or updateList, so it needs a non-empty
     * initial list or an earlier updateList call.
     */
    fun addOrders(newOrders: ArrayList<OrderV2>) {
        binding.explanationTextView.isVisible = true
        val recyclerViewAdapter = binding.recentOrdersRecyclerView.adapter
        (recyclerViewAdapter as MyOrdersAdapter).addOrders(newOrders)
    }

    /**
     * Shows the empty block, whose button finishes the host activity. With userAction "normal" the
     * layout keeps its own image. With "search", filters "0" to "3" map to a label and the search
     * image is swapped in; null or any other filter gives an empty label.
     */
    private fun manageEmptyLayout(filter:String? = "") {
        binding.empty.isVisible = true
        binding.recentOrdersRecyclerView.isVisible = false
        binding.explanationTextView.isVisible = false

        binding.goHomeButtonRecents.setOnClickListener {
            activity?.finish()
        }

        if (userAction == "normal") {
            binding.emptyTitle.text = "Non hai ancora alcun ordine"
            binding.empty.isVisible = true
        }
        else if (userAction == "search") {
            val title = when (filter) {
                "0" -> "Fisico"
                "1" -> "Digitale"
                "2" -> "Tutti"
                "3" -> "Gift card"
                else -> ""
            }

            binding.emptyTitle.text = "Nessun ordine trovato per: $title"
            binding.emptyImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.empty_search_order))
            binding.empty.isVisible = true
        }
    }

    private fun setupScrollingListener() {
        binding.recyclerScrollContainer.setOnScrollChangeListener(object :
            View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val view = (v as NestedScrollView)

                // Fires once the scroll reaches the end of the content: with a 2000 px child in an
                // 800 px container, any scrollY of 1200 or more qualifies.
                if (scrollY >= (view.getChildAt(0).measuredHeight - view.measuredHeight)) {
                    // Skipped while viewModel.isLoadingOrders is true, because the callback fires
                    // on every scroll change at the bottom.
                    if (!viewModel.isLoadingOrders) {
                        viewModel.apply {
                            // Empty options in the view model keep the fragment's last values,
                            // which start as the passed arguments, else "desc" and "2".
                            if (currentSortOption != "") {
                                orderingBy = currentSortOption
                            }
                            if (currentFilterOption != "") {
                                orderType = currentFilterOption
                            }
                            // Asks for the page after currentPage, so a currentPage of 3 requests
                            // "4", with the resolved type and sort and the status "recente".
                            getOrders(
                                sendUserPropertiesAnalytics = false,
                                orderStatus = "recente",
                                (currentPage.toInt() + 1).toString(),
                                orderType,
                                orderingBy, true
                            )
                        }
                    }
                }
            }
        })
    }
}
