/*
 * Lets the user pick a cancellation reason and then cancel either a whole order or one order line,
 * chosen by the "case" argument ("order" or "product"). The factories in the companion object pack
 * the case, the order number and either a line id or a list of line ids into the arguments, and
 * onCreate reads them back into fields. A spinner listener keeps selectedReason in step with the
 * chosen entry, and the proceed button sends it to MyOrdersViewModel. When either deletion
 * LiveData emits true, the fragment tells the hosting detail activity to reload and pops itself
 * off the back stack.
 */
package it.calrafen.ui.profile.orders.neworders.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import it.calrafen.base.model.MyOrdersProductsDeletionReasons
import it.calrafen.databinding.FragmentMyOrdersDeleteBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.components.ButtonInfoBottomSheetDialog
import it.calrafen.ui.profile.orders.neworders.MyOrdersViewModel
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import it.calrafen.utils.UIHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundle keys shared by the newInstance factories and onCreate; if one side is renamed and the
 * other is not, the matching field keeps its default.
 */
private const val ORDER_NUMBER = "orderNumber"
private const val ORDER_LINE_ID = "orderLineId"
private const val ORDER_LINES_ARRAY = "orderLinesArray"
private const val CASE = "case"

class MyOrdersDeleteFragment: BaseFragment() {

    private var _binding: FragmentMyOrdersDeleteBinding? = null
    private val binding get() = _binding!!
    val viewModel: MyOrdersViewModel by viewModels()

    private var case: String? = null
    private var orderNumber = 0
    private var orderLineId = 0
    private var orderLinesArray: ArrayList<Int>? = null
    /**
     * Holds the first value of the chosen REASONS_LIST pair as text, or "invalid" while the
     * placeholder row is selected; only "invalid" stops the proceed button.
     */
    var selectedReason: String = "0"

    /**
     * Built once per fragment instance and reused every time the user tries to proceed without
     * choosing a reason.
     */
    private val invalidBottomSheet  = ButtonInfoBottomSheetDialog.newInstance(
        "Attenzione",
        "Per poter proseguire è necessario selezionare una motivazione tra quelle proposte",
        ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, and a null case makes both
        // initInterface and the proceed button skip their order/product branches.
        arguments?.let {
            this.case = it.getString(CASE)
            this.orderNumber = it.getInt(ORDER_NUMBER)
            this.orderLineId = it.getInt(ORDER_LINE_ID)
            this.orderLinesArray = it.getIntegerArrayList(ORDER_LINES_ARRAY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding getter asserts non-null, so every binding access must come after this
        // assignment.
        _binding = FragmentMyOrdersDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initInterface must run before setListeners; it fills the spinner and installs its
        // selection listener through loadDeletionReasons.
        init(viewModel)
        initInterface()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    private fun initInterface() {
        // The status bar change is delayed by 400 ms inside lifecycleScope, so it is dropped if
        // the fragment is destroyed before the delay ends.
        lifecycleScope.launch {
            activity?.let {
                delay(400)
                UIHelper.changeStatusBar("white", it.window, requireContext())
            }
        }
        // Any other case value leaves the titles from the layout unchanged.
        if (this.case == "order") {
            val title = "Cancellazione ordine"
            binding.headerTitle.text = title
            binding.title.setText(title)
        } else if (this.case == "product") {
            val title = "Cancellazione prodotto"
            binding.headerTitle.text = title
            binding.title.setText(title)
        }
        loadDeletionReasons()
    }

    private fun setListeners() {

        binding.backButton.setOnClickListener {
            closeFragment()
        }

        // Both deletion results end the same way: a reload of the detail screen, then a pop of
        // this fragment.
        viewModel.productDeletionDone.observe(viewLifecycleOwner) {
            if (it) closeFragmentAndReload()
        }

        viewModel.orderDeletionDone.observe(viewLifecycleOwner) {
            if (it) closeFragmentAndReload()
        }

        binding.proceedButton.setOnClickListener {
            if (selectedReason == "invalid") {
                invalidBottomSheet.show(parentFragmentManager, "InvalidReasonBottomSheet")
                return@setOnClickListener
            }

            if (this.case == "order") {
                // The order path needs the line id list; if it is missing, pressing the button
                // does nothing.
                orderLinesArray?.let {
                    viewModel.deleteOrder(orderNumber, it, selectedReason)
                }
            }
            else if (this.case == "product") {
                // The product path sends a single line, widening both ids to Long.
                viewModel.validateProductDeletion(orderNumber.toLong(), orderLineId.toLong(), selectedReason)
            }
        }
    }

    private fun closeFragment() {
        activity?.let {
            // Restores the red status bar that initInterface replaced with white.
            UIHelper.changeStatusBar("red", it.window, requireContext())
        }
        parentFragmentManager.popBackStack()
    }

    private fun closeFragmentAndReload() {
        activity?.let {
            // The host must be a MyOrdersDetailActivity, because the cast throws for any other
            // activity.
            val act = it as MyOrdersDetailActivity
            act.reload()
            UIHelper.changeStatusBar("red", act.window, requireContext())
        }
        parentFragmentManager.popBackStack()
    }

    private fun loadDeletionReasons() {
        val reasons = MyOrdersProductsDeletionReasons.REASONS_LIST
        // The placeholder takes index 0, so each reason label sits one position after its index in
        // REASONS_LIST.
        val options = mutableListOf("Motivo cancellazione") + reasons.map { it.second }
        val adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item,
            options)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.deletionSpinner.adapter = adapter
        spinnerManager()
    }

    private fun spinnerManager() {

        // Position 0 is the placeholder entry, so it marks the selection as invalid
        binding.deletionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedReason = if (position == 0) {
                    "invalid"
                } else {
                    // The position is shifted back by one to skip the placeholder; for example,
                    // spinner position 3 reads REASONS_LIST[2] and stores its first value as a
                    // string.
                    MyOrdersProductsDeletionReasons.REASONS_LIST[position - 1].first.toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    companion object {
        /**
         * Factory for the "product" case, which carries a single order line id.
         */
        @JvmStatic
        fun newInstance(case: String, orderNumber: Int, orderLineId: Int) =
            MyOrdersDeleteFragment().apply {
                arguments = Bundle().apply {
                    putString(CASE, case)
                    putInt(ORDER_NUMBER, orderNumber)
                    putInt(ORDER_LINE_ID, orderLineId)
                }
            }

        /**
         * Factory for the "order" case, which carries every line id of the order as a list.
         */
        fun newInstance(case: String, orderNumber: Int, orderLinesArray: ArrayList<Int>) =
            MyOrdersDeleteFragment().apply {
                arguments = Bundle().apply {
                    putString(CASE, case)
                    putInt(ORDER_NUMBER, orderNumber)
                    putSerializable(ORDER_LINES_ARRAY, orderLinesArray)
                }
            }
    }
}
