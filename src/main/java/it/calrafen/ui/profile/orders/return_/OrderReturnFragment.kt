/*
 * Lets the user ask to return products from the order held by the activity-scoped OrdersViewModel.
 * After init(viewModel), initInterface titles the screen with the order number and lists the
 * order's lines. The return button gathers the ids of the selected lines, together with the name,
 * IBAN and reason fields, and passes them to returnProducts. The companion's instance points at
 * the fragment from construction until onDestroy.
 */
package it.calrafen.ui.profile.orders.return_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import it.calrafen.R
import it.calrafen.databinding.FragmentOrderReturnBinding
import it.calrafen.ui.adapters.OrderReturnProductAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.profile.orders.OrdersViewModel
import it.calrafen.utils.UIHelper

class OrderReturnFragment : BaseFragment() {

    private var _binding: FragmentOrderReturnBinding? = null
    private val binding get() = _binding!!

    private val viewModel: OrdersViewModel by activityViewModels()

    /**
     * Runs at construction, so instance holds the most recently created fragment until onDestroy
     * sets it back to null.
     */
    init {
        instance = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderReturnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun setListener() {
        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.doReturnButton.setOnClickListener { returnOrder() }
    }

    private fun initInterface() {
        binding.returnTitleText.text = getString(R.string.order_order) + " " + viewModel.orderNumber
        // When the order or its lines are null, the list gets no layout manager or adapter and
        // stays empty.
        viewModel.order.value?.orderLines?.let { orderLines ->
            binding.returnProductsList.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = OrderReturnProductAdapter(orderLines, requireContext())
            }
        }
    }

    private fun returnOrder() {
        // The keyboard is hidden before either outcome, the snackbar or the request.
        UIHelper.hideSoftKeyBoard(requireContext(), binding.fullnameIbanEditText)
        var orderLineIds: ArrayList<Int> = arrayListOf()
        viewModel.order.value?.orderLines?.let{
            for (orderline in it) {
                // Only lines with selected == true and a non-null id are sent.
                if(orderline.selected == true) orderline.orderLineId?.let{id ->  orderLineIds.add(id) }
            }
        }
        // With no selected line, no request is sent and only a snackbar appears.
        if (orderLineIds.isNullOrEmpty()) {
            //Si deve selezionare almeno un prodotto
            Snackbar.make(binding.returnOrderLayout, R.string.order_selectedproduct, Snackbar.LENGTH_LONG).show()
        } else {
            // Arguments go in this order: the fullnameIbanEditText text, the ibanEditText text,
            // the order number, the reason text and the ids; idUserReason and refundChosen are
            // sent as null.
            viewModel.returnProducts(
                binding.fullnameIbanEditText.text.toString(),
                binding.ibanEditText.text.toString(),
                viewModel.orderNumber,
                idUserReason = null,
                userText = binding.reasonEditText.text.toString(),
                orderLineIds,
                refundChosen = null
            )
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = OrderReturnFragment()

        var instance: OrderReturnFragment? = null
    }
}
