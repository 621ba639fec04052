package it.calrafen.ui.profile.orders.neworders.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.FragmentMyOrdersAddressesBinding
import it.calrafen.ui.adapters.MyOrdersAddressesAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.ui.profile.orders.neworders.MyOrdersViewModel
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Bundle keys for the order number and the mode. The mode value must be exactly "delivery" or
 * "billing" for any of the mode-dependent branches below to run.
 */
private const val CASE = "case"
private const val ORDER_NUMBER = "orderNumber"

/**
 * Lets the user pick, add or edit the delivery or billing address for one order, then sends the
 * chosen address id to the view model. On a true edit result it pops itself after asking the host
 * activity to reload.
 */
class MyOrdersAddressesFragment : BaseFragment() {

    val viewModel: MyOrdersViewModel by viewModels()

    private var _binding: FragmentMyOrdersAddressesBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used from onCreateView onward.
     */
    private val binding get() = _binding!!

    /**
     * Zero means nothing has been picked yet. Both the delivery list and the pickup point list
     * write this field, so the last tap in either list wins. For example, tapping delivery id 5
     * and then pickup point id 9 leaves 9.
     */
    var deliveryAddressId = 0
    var billingAddressId = 0
    private var orderNumber: String? = null
    private var caseType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read once here. A missing key leaves the field null, so the later delivery
        // and billing checks all fail and no list is loaded.
        arguments?.let {
            orderNumber = it.getString(ORDER_NUMBER)
            caseType = it.getString(CASE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyOrdersAddressesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        initInterface()
        setListeners()
    }

    /**
     * Loading again on every resume refreshes the list after the user returns from the add or edit
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (caseType=="delivery") {
            getDeliveryAddresses()
        } else if (caseType=="billing") {
            getBillingAddresses()
        }
    }

    /**
     * Delivery mode also shows the pickup point section, whose data arrives through the separate
     * pickupPoints observer.
     */
    fun getDeliveryAddresses() {
        viewModel.loadDeliveryAddresses()
        binding.orderAddressesTitle.text = "Indirizzo di consegna"
        binding.orderPickupPointsTitle.visibility = View.VISIBLE
        binding.ordersPickupPointsRecyclerview.visibility = View.VISIBLE
    }

    /**
     * Billing mode hides the pickup point section, leaving only the billing list visible.
     */
    fun getBillingAddresses() {
        viewModel.loadBillingAddresses()
        binding.orderAddressesTitle.text = "Intestazione"
        binding.orderPickupPointsTitle.visibility = View.GONE
        binding.ordersPickupPointsRecyclerview.visibility = View.GONE
    }

    /**
     * Runs once per view creation. It sets the header and starts the first load before the
     * observers in setListeners are attached.
     */
    private fun initInterface() {
        binding.headerTitle.text  =  "Ordine $orderNumber"

        if (caseType=="delivery") {
            getDeliveryAddresses()
        } else if (caseType=="billing") {
            getBillingAddresses()
        }
    }

    private fun setListeners() {
        binding.apply {
            backButton.setOnClickListener { closeFragment() }
            addButton.setOnClickListener {
                openAddForm()
            }
            saveButton.setOnClickListener {
                // Saving is skipped until at least one id has been set by a selection, because
                // zero is the unset value.
                if (deliveryAddressId!=0 || billingAddressId!=0) {
                    saveAddress()
                }
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
        // !! throws if the view model posts a null list.
        viewModel.deliveryAddresses.observe(viewLifecycleOwner) {
            loadDelivery(it!!)
        }
        viewModel.pickupPoints.observe(viewLifecycleOwner) {
            loadPickupPoints(it!!)
        }

        viewModel.billingAddresses.observe(viewLifecycleOwner) {
            loadBilling(it!!)
        }

        // Only a true result closes the screen. A false result leaves it open with the current
        // selection kept.
        viewModel.addressEditResult.observe(viewLifecycleOwner) {
            if (it) {
                closeFragmentAndReload()
            }
        }
    }

    /**
     * Every emission builds a fresh layout manager and adapter, replacing the previous ones, so
     * any highlight on the old list is lost. An address with a null id is ignored when tapped,
     * keeping the earlier selection.
     */
    private fun loadDelivery(deliveryAddresses: ArrayList<Address>) {
        binding.ordersAddressesRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            val adapterOrders = MyOrdersAddressesAdapter(deliveryAddresses)
            adapterOrders.setOnCallback(object : MyOrdersAddressesAdapter.AdapterCallback {
                override fun selectItem(position: Int) {
                    deliveryAddresses[position].id?.let {
                        deliveryAddressId = it
                    }
                }

                override fun edit(position: Int) {
                    openEditForm(deliveryAddresses[position])
                }
            })
            adapter = adapterOrders
        }
    }


    /**
     * Same as loadDelivery, but a tap stores the id in billingAddressId.
     */
    private fun loadBilling(billingAddresses: ArrayList<Address>) {
        binding.ordersAddressesRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            val adapterOrders = MyOrdersAddressesAdapter(billingAddresses)
            adapterOrders.setOnCallback(object : MyOrdersAddressesAdapter.AdapterCallback {
                override fun selectItem(position: Int) {
                    billingAddresses[position].id?.let {
                        billingAddressId = it
                    }
                }

                override fun edit(position: Int) {
                    openEditForm(billingAddresses[position])
                }
            })
            adapter = adapterOrders
        }
    }

    /**
     * Pickup points fill their own list, but a tap stores the id in deliveryAddressId. This means
     * a pickup point is saved as the order's delivery address.
     */
    private fun loadPickupPoints(pickupPointsAddresses: ArrayList<Address>) {
        binding.ordersPickupPointsRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            val adapterOrders = MyOrdersAddressesAdapter(pickupPointsAddresses)
            adapterOrders.setOnCallback(object : MyOrdersAddressesAdapter.AdapterCallback {
                override fun selectItem(position: Int) {
                    pickupPointsAddresses[position].id?.let {
                        deliveryAddressId = it
                    }
                }

                override fun edit(position: Int) {
                    openEditForm(pickupPointsAddresses[position])
                }
            })
            adapter = adapterOrders
        }
    }

    private fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    /**
     * The reload only happens when the host is MyOrdersDetailActivity. Under any other host the
     * fragment is simply popped.
     */
    private fun closeFragmentAndReload() {
        if (activity is MyOrdersDetailActivity) {
            (activity as MyOrdersDetailActivity).reload()
        }

        parentFragmentManager.popBackStack()
    }

    private fun openEditForm(address: Address) {
        // A null or unrecognised mode falls back to the delivery type.
        val type = if (caseType=="delivery") {
            AddAddressActivity.TYPE_DELIVERY
        } else if (caseType=="billing") {
            AddAddressActivity.TYPE_BILLING
        } else {
            AddAddressActivity.TYPE_DELIVERY
        }

        val intent = AddAddressActivity.newIntent(requireContext(), type, address)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * Passing a null address opens the form empty, for creating a new address instead of editing
     * one.
     */
    private fun openAddForm() {
        val type = if (caseType=="delivery") {
            AddAddressActivity.TYPE_DELIVERY
        } else if (caseType=="billing") {
            AddAddressActivity.TYPE_BILLING
        } else {
            AddAddressActivity.TYPE_DELIVERY
        }

        val intent = AddAddressActivity.newIntent(requireContext(), type, null)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * orderNumber is converted with toInt, which throws NumberFormatException for non-numeric
     * text. A null order number is passed on as null. Any other mode sends nothing.
     */
    private fun saveAddress() {
        if (caseType=="delivery") {
            viewModel.editOrderDeliveryAddress(deliveryAddressId, orderNumber?.toInt())
        } else if (caseType=="billing") {
            viewModel.editOrderBillingAddress(billingAddressId, orderNumber?.toInt())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderNumber: String, case: String) =
            MyOrdersAddressesFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_NUMBER, orderNumber)
                    putString(CASE, case)
                }
            }
    }
}
