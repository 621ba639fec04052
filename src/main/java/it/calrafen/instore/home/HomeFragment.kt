/*
 * Runs the in-store home screen: it wires the scan, search, profile and login buttons, and fills
 * the toolbar, cart badge and promo banner from HomeViewModel LiveData. onViewCreated sets click
 * listeners and the cart observer, then asks for the remote cart. init runs after that from
 * onActivityCreated; it registers the events, products, product, store and special-block observers
 * and starts their loads. A product tap leads to a product screen through getRemoteProduct and the
 * product observer, and a scanner result leads there through onActivityResult. The companion holds
 * the most recently constructed instance in _instance until that instance is destroyed.
 */
package it.calrafen.instore.home

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.Firebase
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.dto.CalrafenEvent
import it.calrafen.instore.extensions.firstLetterCaps
import it.calrafen.instore.extensions.replaceTN
import it.calrafen.instore.home.adapter.EventsAdapter
import it.calrafen.instore.home.adapter.ProductAdapter
import it.calrafen.instore.home.product.ProductDetailFragment
import it.calrafen.instore.home.profile.ProfileContainerFragment
import it.calrafen.instore.home.scanning.ScannerActivity
import it.calrafen.instore.network.responses.CalrafenReview
import it.calrafen.instore.network.responses.Product
import it.calrafen.instore.network.responses.SpecialActionBlock
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.calrafen.instore.views.SpecialBlockAdapter
import it.calrafen.ui.catalog.search.SearchActivity
import it.calrafen.ui.login.LoginActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper
import it.mxm345.connector.Connector345
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextException
import it.mxm345.special.C345SpecialEntity
import java.util.Collections
import java.util.Comparator

/**
 * Home fragment whose UI state is held in HomeViewModel, with the event and product lists kept
 * here so that the adapters can be told to redraw when the observers refill them.
 */
class HomeFragment : BaseFragment<HomeViewModel>() {

	/**
	 * Built once in onCreate and passed to addFragment on every product-detail opening.
	 */
	private lateinit var productDetailFragment: ProductDetailFragment
	private val mEvents = mutableListOf<CalrafenEvent>()
	private val mProducts = mutableListOf<Product>()

	/**
	 * Nullable because init creates it; the list observers call it with ?. so an earlier emission
	 * only refills the list.
	 */
	private var productsAdapter: ProductAdapter? = null
	private var eventsAdapter: EventsAdapter? = null
	private var specialBlockAdapter: SpecialBlockAdapter? = null
	private var isAccordionClose = true

	init {
		// Every construction overwrites the shared reference, so it points at the newest
		// HomeFragment, which is not necessarily the one on screen.
		_instance = this
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		productDetailFragment = ProductDetailFragment.getInstance()

	}

	override fun getViewModelClass(): Class<HomeViewModel> {
		return HomeViewModel::class.java
	}

	override fun getToolbarTitle(): String? = null

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Runs after onViewCreated, so the view and viewLifecycleOwner that init relies on already
		// exist.
		init()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		//scannerizzazione
		requireView().findViewById<LinearLayout>(R.id.btnScansiona).setOnClickListener {
			scansiona()
		}

		//ricerca
		requireView().findViewById<LinearLayout>(R.id.btnSearchProduct).setOnClickListener { view ->

			// the context of the activity
			val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
				requireActivity(),

				// the view to be animated
				requireView().findViewById<LinearLayout>(R.id.btnSearchProduct),

				//transition name
				"search"
			)

			// start the new activity
			startActivity(SearchActivity.newIntent(requireContext()),options.toBundle())


		}
		//profilo
		requireView().findViewById<ConstraintLayout>(R.id.cardContainer).setOnClickListener {
			// A fresh ProfileContainerFragment is created for each tap.
			addFragment(R.id.flContainer,ProfileContainerFragment.getInstance(),"ProfileContainerFragment","ProfileContainerFragment")
		}

		requireView().findViewById<TextView>(R.id.btnAccedi).setOnClickListener {
			startActivity(
				LoginActivity.newIntent(
					requireContext()
				)
			)
			// Applied right after startActivity so the login screen slides in from the right while
			// the home stays still.
			activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
		}

		viewModel.cart.observe(viewLifecycleOwner) { cartResponse ->
			setToolbarCartIcon(cartResponse.cart?.products?.map { it.quantity?.toInt() ?: 0 }?.sum())
			// When show is null, neither card group is made visible.
			cartResponse?.cart?.customer?.show?.let { show ->
				if (show){
					requireView().findViewById<Group>(R.id.cardGroupUser).visibility = View.VISIBLE
					requireView().findViewById<ImageView>(R.id.ivCard).setImageResource(R.drawable.new_carta_multipiu)
				}else{
					requireView().findViewById<Group>(R.id.cardGroupUserSito).visibility = View.VISIBLE
					requireView().findViewById<ImageView>(R.id.ivCardSito).setImageResource(R.drawable.img_placeholder)

				}

			}
		}

		// True only when the application, its preferences and the auth flag are all present and
		// the flag is true.
		val isAuth = LaCalrafenApplication.app?.userPreferences?.isAuth == true
		if (isAuth) {

			// This block runs after the login listener above, and a view holds one click listener,
			// so for a signed-in user the button opens the profile instead of login.
			requireView().findViewById<TextView>(R.id.btnAccedi).text = "Profilo"

			requireView().findViewById<TextView>(R.id.tvToolbarStoreGreeting).visibility =
				View.VISIBLE

			// Greets by the first name with its first letter capitalised, and falls back to the
			// email when there is no first name.
			AppRepository.user?.firstName?.let {
				requireView().findViewById<TextView>(R.id.tvToolbarStoreGreeting).text =
					getString(R.string.ciao_user, it.firstLetterCaps())
			} ?: run {
				requireView().findViewById<TextView>(R.id.tvToolbarStoreGreeting).text =
					getString(R.string.ciao_user, AppRepository.user?.email)
			}
			//entra nella sezione profilo
			requireView().findViewById<TextView>(R.id.btnAccedi).setOnClickListener {
				addFragment(R.id.flContainer,ProfileContainerFragment.getInstance(),"ProfileContainerFragment","ProfileContainerFragment")
			}
		}



		// The reply reaches the cart observer registered above, which updates the badge and card
		// groups.
		requireActivity().let { activity ->
			viewModel.getRemoteCart(null,LaCalrafenPreferences.getStoreId(activity),AppRepository.instoreCode,null,true,false)
		}


	}

	override fun onDestroy() {
		super.onDestroy()
		// The home that End puts in its place is built before this one is destroyed.
		if (_instance == this) _instance = null
	}

	fun scansiona(){
        val intent = Intent(context, ScannerActivity::class.java)
        intent.putExtra("EXTRA_SCAN_PLACEHOLDER", getString(R.string.scanner_message_prodotto))
        // SCANNER_REQUEST_CODE must match the check in onActivityResult, or the scanned code is never
        // read.
        startActivityForResult(intent, ScannerActivity.SCANNER_REQUEST_CODE)
	}


	fun init() {
		showToolbar()


		// An empty list is ignored, so events already shown stay instead of being cleared.
		viewModel.getEvents().observe(viewLifecycleOwner) {
			if (it.isNotEmpty()) {
				mEvents.clear()
				mEvents.addAll(it)
				eventsAdapter?.notifyDataSetChanged()
			}
		}

		// Unlike events, products are always replaced, so an empty emission empties the list.
		viewModel.getProducts().observe(viewLifecycleOwner) {
			mProducts.clear()
			mProducts.addAll(it)
			productsAdapter?.notifyDataSetChanged()
		}


		productsAdapter = ProductAdapter(mProducts, onProductClick())
		eventsAdapter = EventsAdapter(requireActivity(), mEvents, onEventClick())

		// Any non-null product opens the detail fragment; getRemoteProduct, called from
		// onProductClick, is what fills this value.
		viewModel.product.observe(viewLifecycleOwner) {
			it?.let { startProductDetailFragment() }
		}

		viewModel.startLoadingHomeFlow()

		// The request is sent before the observer is added; the store title replaces the toolbar
		// name only when it is not blank, otherwise the layout text stays.
		viewModel.getRemoteStore(LaCalrafenPreferences.getStoreId(requireContext()))
		viewModel.store.observe(viewLifecycleOwner) {
			val storeName = it?.store?.storeTitle

			if (!storeName.isNullOrBlank()) {
				requireView().findViewById<TextView>(R.id.tvToolbarStoreName).text = storeName
			}
		}


		val entity = Connector345.get()
		entity.getSpecialAction(object :
			ContextCallback<C345SpecialEntity?> {
			override fun onSuccess(specialActionBlocks: C345SpecialEntity?) {
				Log.d(
					"SpecialBlocks",
					"onSuccess: " + specialActionBlocks?.specialActionBlocks?.size
				)
				// Sorts the returned list in place with the entity's own comparator before its
				// size is checked.
				specialActionBlocks?.specialActionBlocks?.let {
					Collections.sort(
						it,
						C345SpecialEntity.Blockomparator()
					)
				}
				if (specialActionBlocks?.specialActionBlocks.isNullOrEmpty()) {
					Log.d("SpecialBlocks", "hideSpecialEntityFirst")
				} else {
					Log.d("SpecialBlocks", "showSpecialEntityFirst")
				}
				// A missing list counts as size 0. With one block, the first check logs show and
				// this one logs hide; with two or more, both log show.
				if ((specialActionBlocks?.specialActionBlocks?.size ?: 0) <= 1) {
					Log.d("SpecialBlocks", "hideSpecialEntitySecond")
				} else {
					Log.d("SpecialBlocks", "showSpecialEntitySecond")
				}
			}

			override fun onFailure(e: ContextException) {
				Log.d("SpecialBlocks", "onFailure", e)
				e.printStackTrace()
			}

		})




		// Vertical layout set up before the observer below attaches any adapter.
		val linearLayoutManager: RecyclerView.LayoutManager =
			LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		requireView().findViewById<RecyclerView>(R.id.banner_promo).setLayoutManager(
			linearLayoutManager
		)

		viewModel.getSpecialBlocks().observe(viewLifecycleOwner){ list ->

			// ascending by order, missing order counts as 0
			Collections.sort(list, object: Comparator<SpecialActionBlock> {
				override fun compare(o1: SpecialActionBlock?, o2: SpecialActionBlock?): Int {
					return (o1?.order ?: 0) - (o2?.order ?: 0)
				}
			})

			// A new adapter is built on each non-empty emission; an empty list leaves the previous
			// adapter in place.
			if (list.isNotEmpty()){
				specialBlockAdapter = SpecialBlockAdapter(list, requireContext(), null)
				requireView().findViewById<RecyclerView>(R.id.banner_promo).adapter = specialBlockAdapter

				specialBlockAdapter?.setOnCallback(object : SpecialBlockAdapter.AdapterCallback{
					override fun onclick(position: Int) {
					}

					override fun openEventLink(link: String?) {

					}


				})
			}
		}

		// Starts the load whose result reaches the getSpecialBlocks observer above.
		viewModel.getSpecialActionBlock()

		// With these offsets the bold span covers "Scan&Go": "Con " takes indices 0 to 3, and the
		// seven characters of "Scan&Go" take 4 to 10.
		val greeting = SpannableString("Con Scan&Go salti la fila")
		// Offsets are character indices into this literal, start 4 inclusive and end 11 exclusive.
		// Changing the text shifts what gets bolded, so the offsets must change with it.
		greeting.setSpan(StyleSpan(Typeface.BOLD), 4, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		requireView().findViewById<TextView>(R.id.tvToolbarStoreGreeting1).text = greeting
	}


	private fun onEventClick() = {

	}

	private fun fillRecommendedForYou(recommendationForYou: CalrafenReview){
		//tv title
		requireView().findViewById<TextView>(R.id.tvTitle).text = recommendationForYou.title
		//author
		requireView().findViewById<TextView>(R.id.tvAuthor).text = recommendationForYou.productContributors
		//tv rating
		requireView().findViewById<TextView>(R.id.tvRating).text = recommendationForYou.rating
		// A null rating shows an empty bar at 0.
		requireView().findViewById<RatingBar>(R.id.rbRating).rating = recommendationForYou.rating?.toFloat() ?: 0f
		requireView().findViewById<TextView>(R.id.tvTextDesc).text = recommendationForYou.text?.replaceTN()
		// The launcher icon appears until Glide finishes loading the product image.
		Glide.with(requireActivity()).load(recommendationForYou.productImg).placeholder(R.drawable.ic_launcher).into(requireView().findViewById<ImageView>(R.id.ivProductImage))
	}

	/**
	 * A null product is ignored. Otherwise the scan flag is cleared before the request, so the
	 * product that arrives is marked as coming from a tap, not from a scan.
	 */
	private fun onProductClick(): (Product?) -> Unit = { product: Product? ->
		product?.let {
			viewModel.isFromScanningCode.value = false
			getRemoteProduct(it.id, it.eanCode,LaCalrafenPreferences.getStoreId(requireContext()))
		}
	}

	private fun startProductDetailFragment() {
		addFragment(R.id.flContainer,productDetailFragment,"ProductDetailFragment","ProductDetailFragment")
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// All three conditions must hold: the scanner request code, RESULT_OK and a non-null
		// intent. A cancelled scan therefore does nothing.
		if (requestCode == ScannerActivity.SCANNER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
			val eanCode = data.getStringExtra("EXTRA_EANCODE")
			if (null != eanCode) {
				// The counterpart of onProductClick: marks the next product as scanned before the
				// product screen opens.
				viewModel.isFromScanningCode.value = true
				Firebase.analytics.logEvent("Scan_and_Go_scan") {
					param("store", AnalyticsHelper.getStore(requireContext()))
				}
				AppRepository.scan = true
				// The scanned code goes straight to a new ProductFragment through the parent
				// fragment manager; this path does not pass through the viewModel's product
				// request.
				UIHelper.addFragment(parentFragmentManager,
					ProductFragment.newInstance(eanCode),
					null, false, true, true, true)
			}
		}
	}

	/**
	 * Thin forwarder; any argument left out reaches the viewModel as null.
	 */
	private fun getRemoteProduct(productId: String?=null, eanCode:String?= null, storeId:String?=null){
		viewModel.getRemoteProduct(productId,eanCode,storeId)
	}

	override fun getLayoutToInflate(): Int = R.layout.instore_home_fragment

	companion object {
		/**
		 * Returns a new fragment on every call, and the init block then makes it the value of
		 * _instance.
		 */
		fun getInstance() = HomeFragment()

		var _instance: HomeFragment? = null
	}

	override fun onResume() {
		super.onResume()

		// Called on every resume, so the home button stays hidden whenever this screen comes back
		// to the front.
		hasHomeButton(false)
	}
}
