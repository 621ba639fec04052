/*
 * Shows a product image on top of a blurred, center-cropped copy of itself and passes taps back
 * through EventCallback.zoom. newInstance stores the URL and the product type in the arguments,
 * and onCreate reads them into fields. onViewCreated then runs both Glide loads and rounds a
 * corner of the background depending on the type. The binding is cleared in onDestroyView, so
 * views may only be touched from onCreateView until then; the host supplies the listener through
 * setOnCallback.
 */
package it.calrafen.ui.product.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.CornerFamily
import it.calrafen.R
import it.calrafen.databinding.FragmentProductImageBinding
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.jvm.JvmStatic

private const val ARG_IMAGE = "image"
private const val ARG_PRODUCT_TYPE = "productType"

class ProductImageFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(image: String, productType: String) =
            ProductImageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE, image)
                    putString(ARG_PRODUCT_TYPE, productType)
                }
            }
    }

    interface EventCallback {
        fun zoom(imageUrl: String)
    }

    private var _binding: FragmentProductImageBinding? = null
    private val binding get() = _binding!!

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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProductImageBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same URL is loaded twice: this plain request fills image, and the next one fills
        // bgBlur behind it.
        Glide.with(requireContext())
            .load(imageUrl)
            .into(binding.image)

        // The background copy is center-cropped and blurred with the glide-transformations
        // BlurTransformation before it goes into bgBlur.
        Glide.with(requireContext())
            .load(imageUrl)
            .centerCrop()
            .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15      )))
            .into(binding.bgBlur)

        // The type check ignores case and handles null: "Audiobook" or "BOOK" both match, while a
        // null type matches neither branch. Both branches round only the bottom-right corner of
        // bgBlur with the same dimension; any other type keeps the default shape.
        if (productType?.lowercase()?.contains("book") == true) {
            val radius = resources.getDimension(R.dimen.image_product_corner_radius)
            binding.bgBlur.shapeAppearanceModel = binding.bgBlur.shapeAppearanceModel.toBuilder()
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .build()
        } else if (productType?.lowercase()?.contains("libri") == true) {
            val radius = resources.getDimension(R.dimen.image_product_corner_radius)
            binding.bgBlur.shapeAppearanceModel = binding.bgBlur.shapeAppearanceModel.toBuilder()
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .build()
        }

        // A tap anywhere on imageLayout triggers zoom. It does nothing when the URL is null or no
        // listener has been set.
        binding.imageLayout.setOnClickListener {
            imageUrl?.let { url ->
                mListener?.zoom(imageUrl = url)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding to the destroyed views; any use of binding after this point throws
        // until onCreateView runs again.
        _binding = null
    }

    fun setOnCallback(mItemClickListener: EventCallback) {
        this.mListener = mItemClickListener
    }
}
