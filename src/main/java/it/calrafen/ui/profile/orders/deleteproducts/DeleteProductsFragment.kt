/*
 * Displays the product held in the activity-scoped OrdersViewModel's validateDeletion value, along
 * with its validation message and a selectable product list. Everything is read once, when the
 * view is created. The return button calls deleteMoreProduct on the view model. The screen pops
 * itself off the back stack when back is pressed or deletionDone emits. A companion field holds
 * the latest constructed instance until onDestroy clears it.
 */
package it.calrafen.ui.profile.orders.deleteproducts

import it.mxm345.core.ContextClient
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import it.calrafen.databinding.FragmentDeleteProductBinding
import it.calrafen.ui.adapters.DeleteProductAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.profile.orders.OrdersViewModel
import it.calrafen.utils.UIHelper

class DeleteProductsFragment(): BaseFragment() {

    private   val viewModel: OrdersViewModel by activityViewModels()
    private var _binding: FragmentDeleteProductBinding? = null
    private var mAdapter: DeleteProductAdapter? = null

    init {
        // Every construction overwrites the shared field, so it refers to the most recently
        // created fragment, not necessarily the one on screen.
        instance = this
    }

    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    companion object {

        var instance: DeleteProductsFragment? = null

        @JvmStatic
        fun newInstance(): DeleteProductsFragment = DeleteProductsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeleteProductBinding.inflate(inflater, container, false)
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
        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.doReturnButton.setOnClickListener {
            viewModel.deleteMoreProduct()
        }

        // Any emitted value closes the screen
        viewModel.deletionDone.observe(viewLifecycleOwner) {
            // LiveData delivers its current value to a new observer, so if deletionDone already
            // holds a value the screen closes as soon as it is shown.
            parentFragmentManager.popBackStack()
        }
    }

    private fun initInterface() {
        binding.product.premiumPointsText.visibility = View.GONE
        binding.product.deleteProductButton.visibility = View.GONE
        binding.product.productStatusText.visibility = View.GONE

        // Read once and not observed, so later changes do not refresh the screen; when null, the
        // product card keeps its layout defaults and no adapter is attached.
        val validationResult = viewModel.validateDeletion.value

        if(validationResult != null) {
            val productDeleted = validationResult.productDeleted
            // With ean 123 this gives serverUrl/images/123_0_0_500_75.jpg; a null productDeleted
            // puts the text null into the path.
            val url = "${ContextClient.get().config.serverUrl}/images/" + productDeleted?.ean + "_0_0_500_75.jpg"
            val typeFile = productDeleted?.productType
            UIHelper.showProductImage(requireContext(),url, typeFile, binding.product.photoImageView, binding.product.bgBlur)

            binding.product.titleText.text = productDeleted?.title ?: ""
            binding.product.authorText.text = productDeleted?.author
            binding.product.priceText.text = productDeleted?.netPriceString
            binding.product.quantityText.visibility = View.GONE

            binding.descriptionText.text = validationResult.validationMessage
            val products = validationResult.products ?: ArrayList()
            mAdapter = DeleteProductAdapter(products, requireContext()).apply {
                setOnCallback(object : DeleteProductAdapter.AdapterCallback {
                    override fun updateSelectedProduct() {
                        // Checks the same list the adapter received, so the button is enabled only
                        // while at least one product is selected; a null list gives false.
                        binding.doReturnButton.isEnabled = validationResult.products?.any { it.selected } == true
                    }
                })
            }
            binding.productsList.adapter = mAdapter
        }
    }
}
