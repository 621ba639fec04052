/*
 * Shows one product image at full size and passes taps back to the host. newInstance packs the URL
 * and product type into the arguments, onCreate unpacks them, and onViewCreated loads the image
 * with Glide and wires a tap to EventCallback.zoomOut. The listener is a plain field set through
 * setOnCallback, so taps do nothing until the host sets it, or after the system re-creates the
 * fragment.
 */
package it.calrafen.ui.product.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import it.calrafen.databinding.FragmentProductImageExpandedBinding
import kotlin.jvm.JvmStatic

private const val ARG_IMAGE = "image"
private const val ARG_PRODUCT_TYPE = "productType"

class ProductImageExpandedFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(image: String, productType: String) =
            ProductImageExpandedFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE, image)
                    putString(ARG_PRODUCT_TYPE, productType)
                }
            }
    }

    /**
     * The host implements this to leave the expanded view; it receives the URL that was on screen.
     */
    interface EventCallback {
        fun zoomOut(imageUrl: String)
    }

    private var _binding: FragmentProductImageExpandedBinding? = null
    private val binding get() = _binding!!

    /**
     * This field is not saved in the arguments or the instance state, so only the fragment object
     * that setOnCallback was called on holds it.
     */
    private var mListener: EventCallback? = null

    private var imageUrl: String? = null
    private var productType: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString(ARG_IMAGE)
            productType = it.getString(ARG_PRODUCT_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProductImageExpandedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null URL is still handed to Glide.
        Glide.with(requireContext())
            .load(imageUrl)
            .into(binding.expandedImageView)


        binding.expandedImageView.setOnClickListener {
            // The tap is ignored when the URL is null or no listener has been set.
            imageUrl?.let { url ->
                mListener?.zoomOut(imageUrl = url)
            }
        }
    }

    fun setOnCallback(mItemClickListener: EventCallback) {
        this.mListener = mItemClickListener
    }
}
