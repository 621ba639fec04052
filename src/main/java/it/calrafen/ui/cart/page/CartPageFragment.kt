/*
 * Shows one of three carts (physical, digital or gift card), chosen by an int argument, by
 * observing the matching LiveData on the activity-scoped CartViewModel and redrawing totals and
 * item rows on each emission. Quantity changes and removals made in the list go back to the view
 * model tagged with this page's type, and removals also log an analytics event. The buy button
 * sends signed-out users to login and otherwise opens checkout with the current cart value.
 * Suggestions and cross products are observed for every type, and the first cross product fills a
 * collapsible promo box with an image pager and dot indicator. onViewCreated runs init, then
 * initInterface, then setListener.
 */
package it.calrafen.ui.cart.page

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.Cart
import it.calrafen.base.model.CrossProduct
import it.calrafen.databinding.FragmentCartPageBinding
import it.calrafen.ui.adapters.CartAdapter
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.cart.CartViewModel
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.login.LoginActivity
import it.calrafen.ui.product.images.ProductImageFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper

class CartPageFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException because of
     * the non-null assertion.
     */
    private var _binding: FragmentCartPageBinding? = null
    private val binding get() = _binding!!

    /**
     * Pixel sizes set in initInterface, used for each carousel dot's size and right margin and for
     * the width of the dots line under the pager.
     */
    private var imageCarouselSize = 0
    private var imageCarouselMargin = 0

    /**
     * Overwritten in onCreate from arguments; a value other than the three constants leaves
     * setListener observing no cart, while the buy button falls back to the physical cart.
     */
    private var mType = TYPE_PHYSICAL
    private val modelView: CartViewModel by activityViewModels()

    companion object {

        // The type is stored under the key "type", which onCreate reads back; when no arguments
        // are set, mType keeps its physical default.
        fun newInstance(type: Int): CartPageFragment {
            val fragment = CartPageFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }

        const val TYPE_PHYSICAL = 0
        const val TYPE_DIGITAL = 1
        const val TYPE_GIFT_CARD = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getInt("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCartPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(modelView)
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setListener() {
        // Each type observes its own LiveData; the discount code text is INVISIBLE, not GONE, for
        // gift cards, so it still takes up its layout space.
        when (mType) {
            TYPE_PHYSICAL -> modelView.cart.observe(viewLifecycleOwner) {
                drawCart(it)
                binding.checkoutDiscountCodeText.visibility = View.VISIBLE
            }
            TYPE_DIGITAL -> modelView.cartDigital.observe(viewLifecycleOwner) {
                drawCart(it)
                binding.checkoutDiscountCodeText.visibility = View.VISIBLE
            }
            TYPE_GIFT_CARD -> modelView.cartGiftCard.observe(viewLifecycleOwner) {
                drawCart(it)
                binding.checkoutDiscountCodeText.visibility = View.INVISIBLE
            }
        }

        binding.viewCrossProducts.crossBox.setOnClickListener {
            // The text and rotation below read isVisible after this toggle, so they follow the new
            // state: expanded shows the "less" text and turns the icon by 180 degrees.
            binding.viewCrossProducts.crossContentBox.visibility = if (binding.viewCrossProducts.crossContentBox.isVisible) View.GONE else View.VISIBLE
            binding.viewCrossProducts.crossDiscoverText.text = if (binding.viewCrossProducts.crossContentBox.isVisible) getString(R.string.crossproduct_discover_less) else getString(R.string.crossproduct_discover_more)
            binding.viewCrossProducts.crossDiscoverIcon.rotation = if (binding.viewCrossProducts.crossContentBox.isVisible) 180f else 0f
        }

        binding.buyButton.setOnClickListener {
            // When the application or its preferences are null, let does not run, the login check
            // is skipped and checkout opens.
            LaCalrafenApplication.app?.userPreferences?.let { pref ->
                if (!pref.isAuth) {
                    startActivity(LoginActivity.newIntent(requireContext()))
                    return@setOnClickListener
                }
            }
            // Falls back to an empty Cart when the LiveData has no value yet.
            val cart = when (mType) {
                TYPE_DIGITAL -> modelView.cartDigital.value?:Cart()
                TYPE_GIFT_CARD -> modelView.cartGiftCard.value?:Cart()
                else -> modelView.cart.value?:Cart()
            }
            startActivity(CheckoutActivity.newIntent(requireContext(), cart))
            // Called right after startActivity so the new activity slides in from the right.
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }

        binding.cartExpandButton.setOnClickListener {
            if (binding.cartExpandedBox.isVisible) {
                binding.cartExpandedBox.visibility = View.GONE
                binding.cartExpandArrow.rotation = 0f
                binding.cartExpandLabel.text = getString(R.string.cart_show_more)
            } else {
                binding.cartExpandedBox.visibility = View.VISIBLE
                binding.cartExpandArrow.rotation = 180f
                binding.cartExpandLabel.text = getString(R.string.cart_show_less)
            }
        }

        modelView.suggestion.observe(viewLifecycleOwner) {
            // Null emissions leave the current suggestions in place.
            if(it != null) {
                drawSuggestion(it, modelView, binding.suggestionsList)
            }
        }

        modelView.crossProducts.observe(viewLifecycleOwner) {
            // Only a non-empty list redraws the cross product box; null or empty emissions leave
            // it as it was.
            if (!it.isNullOrEmpty() && it.size > 0) {
                drawCrossProducts(it)
            }
        }

    }

    private fun initInterface() {
        // Both values come from 8dp converted to whole pixels, so dots and gaps are the same size.
        imageCarouselSize = UIHelper.convertDpToPixel(8f, requireContext()).toInt()
        imageCarouselMargin = UIHelper.convertDpToPixel(8f, requireContext()).toInt()

        // The promo code entry is shown only on the physical cart page.
        if(mType != TYPE_PHYSICAL) {
            binding.promoCodeLayout.visibility = View.GONE
        }
    }

    private fun drawCart(mCart: Cart) {
        binding.totalExpandedText.text = mCart.totalOrder_2
        // The subtotal label is formatted with the number of item lines, or 0 when itemLines is
        // null.
        binding.subtotalLabel.text = String.format(getString(R.string.cart_subtotal), mCart.itemLines?.size?:0)
        binding.subtotalText.text = mCart.totalProducts_2

        binding.deliveryCostLabel.text = getString(R.string.cart_delivery_cont)
        binding.deliveryCostText.text = mCart.deliveryCost_2

        // The delivery promotion row appears only when totalPromotionForDelivery is above zero;
        // null counts as zero.
        if((mCart.totalPromotionForDelivery?:0) > 0) {
            binding.deliveryPromotionLayout.visibility = View.VISIBLE
            binding.deliveryPromotionText.text = mCart.deliveryPromotion
        } else {
            binding.deliveryPromotionLayout.visibility = View.GONE
        }

        // For example, 15 points gives "+15 " followed by the points string; zero or null points
        // hide the text.
        binding.pointText.text = if ((mCart.totalPremiumPoints?:0) > 0) "+${mCart.totalPremiumPoints} ${getString(R.string.cart_search_point)}" else ""
        binding.pointText.visibility = if ((mCart.totalPremiumPoints?:0) > 0) View.VISIBLE else View.GONE

        // A new decoration is built on every redraw but added only when the list has none, so
        // dividers do not stack across emissions.
        val decoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        ResourcesCompat.getDrawable(resources, R.drawable.cart_items_divider, null)?.let {
            decoration.setDrawable(it)
        }
        if (binding.productsList.itemDecorationCount == 0) binding.productsList.addItemDecoration(decoration)
        // A new adapter is set on every emission; a null itemLines makes let return null, which
        // clears the list.
        binding.productsList.adapter = mCart.itemLines?.let {
            CartAdapter(it, requireContext()).apply adapter@ {
                setOnCallback(object : CartAdapter.AdapterCallback {
                    override fun updateQuantity(position: Int, quantity: Int) {
                        // Indexes the mCart captured when this adapter was built; itemLines is
                        // non-null here because the adapter only exists when it was.
                        val itemToUpdate = mCart.itemLines!![position]
                        // A null ean is sent as an empty string and a null inventoryId as 0.
                        modelView.updateQuantity(itemToUpdate.ean?:"", quantity, itemToUpdate.productInfo?.inventoryId?:0, mType)
                    }

                    override fun deleteItem(position: Int) {
                        val itemToDelete = mCart.itemLines!![position]
                        // The item bundle always reports quantity 1 and limits the title to 100
                        // characters. The price becomes 0.0 when it is missing.
                        val bundle = Bundle().apply {
                            this.putString("item_id", itemToDelete.ean)
                            this.putLong("quantity", 1)
                            this.putString("item_brand", itemToDelete.productInfo?.publisher)
                            this.putString("item_name", (itemToDelete.productInfo?.title)?.take(100))
                            this.putString("item_category", itemToDelete.productInfo?.productTypeDescription)

                            // The variant is "digitale" when productType contains EBOOK or
                            // AUDIOBOOK and "fisico" otherwise, including when productType is
                            // null.
                            val variant = when{
                                itemToDelete.productInfo?.productType?.contains("EBOOK") == true -> "digitale"
                                itemToDelete.productInfo?.productType?.contains("AUDIOBOOK") == true -> "digitale"
                                else -> "fisico"
                            }
                            this.putString("item_variant", variant)
                            this.putDouble("price", (itemToDelete.productInfo?.price)?.toDouble() ?: 0.0)
                        }

                        // Logged before the removal request, with the currency fixed to EUR and
                        // the single item bundle in an array.
                        Firebase.analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART) {
                            param("store", AnalyticsHelper.getStore(requireContext()))
                            param("section", AnalyticsHelper.section)
                            param(FirebaseAnalytics.Param.CURRENCY, "EUR")
                            param(FirebaseAnalytics.Param.ITEMS, arrayOf(bundle))
                        }

                        val inventoryId = itemToDelete.productInfo?.inventoryId
                        // Gift card removals also pass the line id. Other types identify the item
                        // only by ean, inventoryId and type.
                        when(mType) {
                            TYPE_GIFT_CARD -> modelView.removeItem(itemToDelete.ean?:"", inventoryId?:0, mType, itemToDelete.id)
                            else -> modelView.removeItem(itemToDelete.ean?:"", inventoryId?:0, mType)
                        }
                    }
                })
            }
        }
        // The layout manager is replaced on every redraw, together with the adapter.
        binding.productsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun drawCrossProducts(crossProducts: ArrayList<CrossProduct>) {
        binding.viewCrossProducts.root.visibility = View.VISIBLE
        // Only the first cross product is drawn; the observer calls this only with a non-empty
        // list.
        val product = crossProducts[0]

        Glide.with(requireContext()).load(product.bannerUrl).into(binding.viewCrossProducts.crossCoverImage)

        // A color string that cannot be parsed throws, and the catch leaves the previous
        // background in place and only logs.
        try {
            binding.viewCrossProducts.crossBox.setBackgroundColor(Color.parseColor(product.backgroundColor))
        } catch (e: Exception) {
            Log.d("", "Failed setting crossBox bg color")
        }

        binding.viewCrossProducts.crossSectionText.text = product.sectionTitle
        binding.viewCrossProducts.crossTitleText.text = product.moduleTitle
        binding.viewCrossProducts.crossDescText.text = product.syntheticDescription
        binding.viewCrossProducts.crossPriceText.text = product.priceIndicationText
        binding.viewCrossProducts.crossDescExpandedText.text = product.moreInfoText

        val adapter = ViewPagerAdapter(childFragmentManager)
        // Each media entry with a non-null url adds one pager page and one dot; entries without a
        // url add neither, so the page and dot counts match.
        product.mediaUrls?.forEach { imageCarousel ->
            imageCarousel.url?.let {
                adapter.addFragment(ProductImageFragment.newInstance(it, ""), "")
                val view = ImageView(requireContext())
                view.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.viewpager_dot_default))
                binding.viewCrossProducts.dotsLayout.addView(view)
                val lp = LinearLayout.LayoutParams(imageCarouselSize, imageCarouselSize)
                lp.setMargins(0, 0, imageCarouselMargin, 0)
                view.layoutParams = lp
                view.requestLayout()
            }
        }
        binding.viewCrossProducts.crossImageList.adapter = adapter
        // A null or empty media list hides the pager, the dots and the dots line together.
        if(product.mediaUrls.isNullOrEmpty()) {
            binding.viewCrossProducts.apply {
                crossImageList.visibility = View.GONE
                dotsLayout.visibility = View.GONE
                dotsLine.visibility = View.GONE
            }
        }

        binding.viewCrossProducts.crossImageList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            override fun onPageSelected(position: Int) {
                binding.viewCrossProducts.crossImageList.currentItem = position
                // The line width covers dots 0 through position and the gaps between them: size
                // plus position times (size + margin). For example, with 8dp for both, position 2
                // gives 8 + 16 + 16 = 40dp in pixels.
                binding.viewCrossProducts.dotsLine.layoutParams.width = imageCarouselSize + imageCarouselSize * position + imageCarouselMargin * position
                binding.viewCrossProducts.dotsLine.requestLayout()
            }
        })

        binding.viewCrossProducts.crossAddCartButton.setOnClickListener {
            // Adds one unit to the cart of this page's type, with inventoryId 0 when missing;
            // nothing happens when ean is null.
            product.ean?.let { ean -> modelView.addToCart(ean, 1, product.inventoryId?:0, mType) }
        }
    }
}
