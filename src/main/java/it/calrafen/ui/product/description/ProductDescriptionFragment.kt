/*
 * Shows the author, title and abstract of a Product passed in the fragment's arguments.
 * newInstance stores the product as a Serializable under "product", and onCreate reads it back
 * before onViewCreated fills the views, so the fragment must be built through newInstance. Both
 * the on-screen back button and the system back press pop a back-stack entry.
 */
package it.calrafen.ui.product.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentProductDescriptionBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.utils.UIHelper
import kotlin.jvm.JvmStatic

class ProductDescriptionFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(product: Product) = ProductDescriptionFragment().apply {
            arguments = Bundle().apply {
                putSerializable("product", product)
            }
        }
    }

    private var _binding : FragmentProductDescriptionBinding? = null
    /**
     * Non-null access to _binding, valid only once onCreateView has run; before that the !!
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var product : Product


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments, product stays uninitialised and initInterface throws when it
            // reads it.
            product = it.getSerializable("product") as Product
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProductDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInterface()
        setListener()
    }

    private fun setListener(){
        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // callbacks do not pile up when the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This pops the activity's fragment manager, while the back button pops
                    // parentFragmentManager; the two are the same manager only when this fragment
                    // sits directly in the activity.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        )
    }

    private fun initInterface(){

        binding.authorText.text = product.authorsString
        binding.titleText.text = product.title
        binding.abstractText.text = product.getAbstractString()

        // In store mode only the description heading is recoloured; the other texts keep their
        // layout colours.
        if (AppRepository.instore){
            binding.descriptionTitle.setTextColor(UIHelper.getInstoreColor(requireContext()))
        }
    }


}
