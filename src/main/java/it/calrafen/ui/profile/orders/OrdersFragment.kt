/*
 * Shows the user's orders in a vertical list, or an empty-state view when there are none. Once the
 * view exists, it tints the status bar, subscribes to the activity-scoped view model's order list
 * and then asks it to load orders. Each list the view model publishes is redrawn by drawOrders.
 * Tapping a row opens that order's detail screen.
 */
package it.calrafen.ui.profile.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.Order
import it.calrafen.databinding.FragmentOrdersBinding
import it.calrafen.ui.adapters.OrderAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity
import it.calrafen.utils.UIHelper
import java.util.ArrayList

class OrdersFragment : BaseFragment() {

    private var _binding: FragmentOrdersBinding? = null

    // Non-null once onCreateView has run.
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<OrdersViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        initInterface()
        setListener()

        viewModel.getOrders(true, "recente")
    }

    private fun initInterface() {
        activity?.let { UIHelper.changeStatusBar("red", it.window, it) }
    }

    private fun setListener() {
        // Bound to the view's lifecycle, so emissions arriving after the view is destroyed never
        // reach binding.
        viewModel.orders.observe(viewLifecycleOwner, {
            drawOrders(it)
        })
    }

    private fun drawOrders(orders: ArrayList<Order>) {
        // An empty list shows the placeholder and returns before any adapter is built.
        if (orders.isEmpty()) {
            binding.listEmpty.visibility = View.VISIBLE
            return
        }
        binding.listEmpty.visibility = View.GONE

        // A new layout manager and adapter are built on every emission, wrapping the list just
        // received.
        binding.ordersList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = OrderAdapter(orders, requireContext()).apply {
                setOnCallback(object : OrderAdapter.AdapterCallback {
                    override fun showDetail(position: Int) {
                        // The position indexes the same list the adapter was built from, so it
                        // selects the order shown in that row.
                        val selectedOrder = orders[position]
                        // A tap on an order with no number does nothing; otherwise the number goes
                        // to the detail screen as a string together with "0".
                        selectedOrder.orderNumber?.let { orderNumber ->
                            startActivity(OrderDetailActivity.newIntent(requireContext(), orderNumber.toString(), "0"))
                            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                        }
                    }
                })
            }
        }
    }

}
