/*
 * Shows a list of archived orders passed in through the fragment's arguments, or an empty-state
 * panel when there are none. newInstance stores the list in the arguments, onCreate reads it back,
 * and once the view exists initInterface binds it to a vertical RecyclerView through
 * MyOrdersAdapter. Callers can later replace the list with updateList or append to it with
 * addOrders. Both use binding, so they work only between onCreateView and onDestroyView. The
 * userAction field picks the empty-state wording: it starts as "normal", becomes "search" the
 * first time updateList gets an empty list, and is never set back.
 */
package it.calrafen.ui.profile.orders.neworders.archived

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.OrderV2
import it.calrafen.databinding.FragmentMyOrdersArchivedBinding
import it.calrafen.ui.adapters.MyOrdersAdapter
import it.calrafen.ui.base.BaseFragment

private const val ARCHIVED_ORDERS = "archivedOrders"

class MyOrdersArchivedFragment : BaseFragment() {
    private var _binding: FragmentMyOrdersArchivedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var archivedOrders: ArrayList<OrderV2>? = null
    private var userAction: String = "normal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when the arguments lack the key, which initInterface then treats the same
            // as an empty list.
            archivedOrders = it.getSerializable(ARCHIVED_ORDERS) as ArrayList<OrderV2>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyOrdersArchivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released, and later updateList
        // or addOrders calls will throw here.
        _binding = null
    }

    private fun initInterface() {
        // A null list and an empty list both show the empty panel, and then no adapter is
        // attached.
        if (archivedOrders.isNullOrEmpty()) manageEmptyLayout()
        else {
            archivedOrders?.let {
                with(binding.archivedOrdersRecyclerView) {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    adapter = MyOrdersAdapter(it)
                }
            }
            binding.empty.visibility = View.GONE
        }
    }

    fun updateList(orders: ArrayList<OrderV2>, filter: String = "") {
        // The adapter is still null when initInterface took the empty path, so the first
        // updateList call builds the layout manager and adapter itself.
        val adapter = binding.archivedOrdersRecyclerView.adapter
        if (adapter == null) {
            with(binding.archivedOrdersRecyclerView) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                this.adapter = MyOrdersAdapter(orders)
            }
        } else (adapter as? MyOrdersAdapter)?.updateList(orders)

        // For example, updateList(emptyList, "1") sets userAction to "search" and shows the title
        // ending in "Digitale".
        if (orders.isEmpty()) {
            userAction = "search"
            manageEmptyLayout(filter)
        } else {
            binding.archivedOrdersRecyclerView.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE
        }
    }

    fun addOrders(newOrders: ArrayList<OrderV2>) {
        with(binding.archivedOrdersRecyclerView) {
            val myOrdersAdapter = this@with.adapter as MyOrdersAdapter
            myOrdersAdapter.addOrders(newOrders)
        }
    }

    private fun manageEmptyLayout(filter: String = "") {
        with(binding) {
            empty.visibility = View.VISIBLE
            archivedOrdersRecyclerView.visibility = View.GONE
            // The home button finishes the host activity instead of navigating inside it.
            goHomeButton.setOnClickListener {
                activity?.finish()
            }

            when (userAction) {
                "normal" -> {
                    emptyTitle.text = "Non hai ancora alcun ordine"
                    empty.visibility = View.VISIBLE
                }

                "search" -> {
                    empty.visibility = View.VISIBLE
                    var text = ""
                    // Codes 0 to 3 map to labels; any other code, or an empty filter, leaves the
                    // label blank after the colon.
                    if (!filter.isNullOrEmpty()) text = when (filter) {
                        "3" -> "Gift card"
                        "1" -> "Digitale"
                        "0" -> "Retail"
                        "2" -> "Tutti"
                        else -> ""
                    }

                    emptyTitle.text = "Nessun ordine trovato per: $text"
                    emptyImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.empty_search_order
                        )
                    )
                }
            }
        }
    }

    private fun setListeners() {

    }

    companion object {
        @JvmStatic
        fun newInstance(archivedOrders: ArrayList<OrderV2>) =
            MyOrdersArchivedFragment().apply {
                arguments = Bundle().apply {
                    // The list goes into the Bundle as a Serializable under ARCHIVED_ORDERS, the
                    // same key onCreate reads.
                    putSerializable(ARCHIVED_ORDERS, archivedOrders)
                }
            }
    }
}
