/*
 * Lets the user type a dedication and add the current product to the cart with it. newInstance
 * stores a string under ARG_PARAM1, and onCreate reads it into param1. When the view is created,
 * the fragment hands its view model to the base class's init and turns the status bar white after
 * a short delay. It then wires the back and continue buttons. Continue passes the text to the live
 * ProductFragment.instance and closes, and closing turns the status bar red before popping the
 * back stack.
 */
package it.calrafen.ui.product.dedication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import it.calrafen.databinding.FragmentDedicationBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.product.ProductFragment
import it.calrafen.ui.product.ProductViewModel
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"

/**
 * Class that manages the user interface for add and edit the field of dedication for the book to be purchased.
 */
class DedicationFragment : BaseFragment() {
    private var _binding: FragmentDedicationBinding? = null
    private val binding get() = _binding!!

    /**
     * This view model is scoped to this fragment and is created on first access in onViewCreated.
     */
    private val modelView: ProductViewModel by viewModels()

    private var param1: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDedicationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(modelView)
        initInterface()
        setListeners()
    }

    /**
     * Every exit path comes through here, so the red status bar is always restored before the pop.
     */
    private fun closeFrag() {
        activity?.let {
            UIHelper.changeStatusBar("red", it.window, it, "MyOrdersSortFragment")
        }
        parentFragmentManager.popBackStack()
    }

    private fun initInterface() {
        // lifecycleScope follows the fragment, not its view, so this coroutine is cancelled only
        // when the fragment itself is destroyed; after 400 ms the activity may be gone, and then
        // nothing changes.
        lifecycleScope.launch {
            delay(400)
            activity?.let {
                UIHelper.changeStatusBar("white", it.window, it)
            }
        }
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            closeFrag()
        }
        binding.continueDedicationButton.setOnClickListener {
            // Null or empty text does nothing, and the screen stays open.
            if (binding.dedicationEditText.text?.isNotEmpty() == true) {
                // With no ProductFragment instance, the dedication is dropped and the screen stays
                // open.
                ProductFragment.instance?.let { instance ->
                    instance.addToCartWithDedication(
                        arrayListOf(binding.dedicationEditText.text.toString()
                            .replace("[", "").replace("]", ""))
                    )
                    closeFrag()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            DedicationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
