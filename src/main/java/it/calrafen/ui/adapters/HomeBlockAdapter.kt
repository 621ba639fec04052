/*
 * Binds each HomeBlock entry of the home screen into a row that holds a horizontal RecyclerView,
 * choosing what to draw from the entry's type and, for ordinary blocks, from its layout string.
 * Special blocks are built from the view model's already loaded specialBlocks list. Order rows
 * observe recentOrders and request recent orders for logged-in users. Every other row shows a
 * skeleton, observes the shared homeBlock LiveData and asks the view model for its block number.
 * All ordinary rows share one LiveData, so each observer draws only a response whose
 * actualBlockNumber matches its own block, and a rebound row first drops the observers it added
 * earlier.
 */
package it.calrafen.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.tabs.TabLayout
import com.tbuonomo.viewpagerdotsindicator.setPaddingHorizontal
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.HomeBlock
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.OrderV2
import it.calrafen.base.model.Product
import it.calrafen.base.network.responses.HomeBlockResponse
import it.calrafen.base.network.responses.SpecialActionBlock
import it.calrafen.databinding.ViewHomeblockItemBinding
import it.calrafen.ui.components.PagerLineDecorator
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.home.shop.ShopViewModel
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import it.calrafen.ui.catalog.search.results.ResultsFragment

/**
 * Adapter over a list of home blocks, where every row uses the same ViewHomeblockItemBinding
 * layout and the row's content depends on the item's type.
 */
class HomeBlockAdapter(
    private val myDataset: ArrayList<HomeBlock>,
    val mContext: Context,
    private val viewModel: ShopViewModel,
    private val lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<HomeBlockAdapter.CustomViewHolder>() {
    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val binding: ViewHomeblockItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // The observers this row added for the block it shows, removed when the row is bound again.
        var blockObserver: Observer<HomeBlockResponse>? = null
        var ordersObserver: Observer<ArrayList<OrderV2>>? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself
        // when it lays the row out.
        val binding = ViewHomeblockItemBinding.inflate(inflater, parent, false)
        return CustomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]
        // A recycled holder would otherwise keep an observer for its previous item on the same
        // LiveData, and a later emission could draw that old block into this row.
        holder.blockObserver?.let { viewModel.homeBlock.removeObserver(it) }
        holder.ordersObserver?.let { viewModel.recentOrders.removeObserver(it) }
        // Type matching is exact and case-sensitive, and any type other than these two is treated
        // as a block fetched by number.
        if (item.type == "SpecialBlock") {
            drawSpecialBlock(holder, item.blockNumber)
        } else if (item.type == "orders") {
            drawOrder(holder)
        } else {
            // Made visible again because drawOrder sets the root to GONE, and this holder may have
            // shown an orders row before.
            holder.binding.root.visibility = View.VISIBLE
            holder.binding.elementsList.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // Shows three placeholder covers until a response for this row's block number arrives.
            val skeleton = holder.binding.elementsList.applySkeleton(
                R.layout.skeleton_suggestion_cover, 3
            )
            skeleton.showSkeleton()
            // Each row keeps one observer for this lifecycle owner on the shared LiveData.
            holder.blockObserver = Observer<HomeBlockResponse> { response ->
                if (!item.title.isNullOrEmpty()) {
                    holder.binding.titleText.text = item.title
                    holder.binding.titleText.visibility = View.VISIBLE
                } else {
                    holder.binding.titleText.visibility = View.INVISIBLE
                }
                // Example: rows for blocks 2 and 5 both observe homeBlock, and when the response
                // for block 5 arrives, row 2 sees 5 ≠ 2 and keeps its skeleton. Observing also
                // delivers the LiveData's current value, which may belong to another block and is
                // filtered out here too.
                if (response.actualBlockNumber == item.blockNumber) {
                    skeleton.showOriginal()
                    // When layout is null or not one of the four names, the skeleton is removed
                    // but nothing is drawn.
                    item.layout?.let { layout ->
                        when (layout) {
                            "Rankings" -> {
                                if (response.rankings?.products.isNullOrEmpty().not()) {
                                    drawRankings(holder, response)
                                }
                            }

                            "SuggestionCoverOnly" -> {
                                if (response.suggestion?.placements.isNullOrEmpty().not()) {
                                    // Passing true makes SuggestionProductAdapter draw covers
                                    // only, and "Suggestion" below passes false for the same data.
                                    drawSuggestion(holder, response, true)
                                }
                            }

                            "Suggestion" -> {
                                if (response.suggestion?.placements.isNullOrEmpty().not()) {
                                    drawSuggestion(holder, response, false)
                                }
                            }

                            "Circles" -> {
                                if (response.news.isNullOrEmpty().not()) {
                                    drawNews(holder, response)
                                }
                            }
                        }
                    }
                }
            }.also { viewModel.homeBlock.observe(lifecycleOwner, it) }
            // The request is made after the observer is registered, so the matching response
            // reaches this row.
            viewModel.getHomeBlock(item.blockNumber)
        }
        // An empty listener still makes the root clickable, so taps on the row itself are taken
        // and do nothing.
        holder.binding.root.setOnClickListener { }
    }


    private fun drawSuggestion(holder: CustomViewHolder, homeBlockResponse: HomeBlockResponse, onlyCover: Boolean) {
        // Only the first placement's recommended products are shown, and any further placements
        // are ignored.
        val list = homeBlockResponse.suggestion?.placements?.firstOrNull()?.recommendedProducts
        if (list.isNullOrEmpty().not()) {
            val adapter = SuggestionProductAdapter(list!!, mContext, onlyCover)
            adapter.setOnCallback(object : SuggestionProductAdapter.AdapterCallback {
                override fun addToCart(product: Product) {
                    // A null price stays null after conversion. The same inventory construction is
                    // used for both cart and wishlist actions.
                    val inventory = Inventory(product.inventoryId, product.price?.toInt(), product.specialPrice)
                    // When no HomeActivity instance is set, the tap is silently dropped.
                    HomeActivity.instance?.addToCart(product, 1, inventory, product.cartType)
                }

                override fun addToWishlist(product: Product) {
                    val inventory = Inventory(product.inventoryId, product.price?.toInt(), product.specialPrice)
                    HomeActivity.instance?.addToWishlist(product, inventory, viewModel)
                }

            })
            holder.binding.elementsList.adapter = adapter
            holder.binding.elementsList.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.elementsList.visibility = View.VISIBLE
        } else {
            holder.binding.elementsList.visibility = View.GONE
        }
    }

    override fun getItemCount() = myDataset.size

    private fun drawSpecialBlock(holder: CustomViewHolder, blockNumber: Int?) {
        // Reads the special blocks once, without observing. If they are not loaded yet or none
        // match, the row is left exactly as it was.
        viewModel.specialBlocks.value?.let {
            // Every special block whose order equals this block number goes into one promo
            // adapter, but size and padding follow the layout of the first match only.
            val list = it.filter { sb -> sb.order == blockNumber }
            if (list.isNotEmpty()) {
                holder.binding.root.visibility = View.VISIBLE
                holder.binding.elementsList.apply {
                    val helper: SnapHelper = PagerSnapHelper()
                    (onFlingListener as? SnapHelper)?.attachToRecyclerView(null) // detach a rebound row's old helper first
                    // Layout names are compared by lowercasing both sides. Every layout except
                    // carousel snaps one page per fling, while carousel scrolls freely.
                    if (list[0].layout?.lowercase() != SpecialActionBlock.Layout.CAROUSEL.toString().lowercase()) {
                        helper.attachToRecyclerView(this)
                    }
                    if (list[0].layout?.lowercase() == SpecialActionBlock.Layout.SMALL.toString()
                            .lowercase() || list[0].layout?.lowercase() ==
                        SpecialActionBlock.Layout.SMALL_CUT.toString().lowercase()
                    ) {
                        // Posted so the root has been measured, because measuredWidth is still 0
                        // before the first layout pass.
                        holder.binding.elementsList.post {
                            val layoutParams: ViewGroup.LayoutParams = holder.binding.elementsList.layoutParams
                            // Height is the usable width scaled by 80/337, multiplied before the
                            // integer division. Example: width 1080 with the three paddings
                            // summing to 90 gives 990 × 80 / 337 = 235.
                            layoutParams.height = ((holder.binding.root.measuredWidth
                                    - mContext.resources.getDimension(R.dimen.sb_cut_paddingdx).toInt()
                                    - mContext.resources.getDimension(R.dimen.sb_cut_box_paddingdx).toInt()
                                    - mContext.resources.getDimension(R.dimen.sb_cut_box_paddingsx)
                                .toInt()) * 80) / 337
                            holder.binding.elementsList.layoutParams = layoutParams
                        }
                    }
                    if (list[0].layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM.toString()
                            .lowercase() || list[0].layout?.lowercase() ==
                        SpecialActionBlock.Layout.MEDIUM_CUT.toString().lowercase()
                    ) {
                        holder.binding.elementsList.post {
                            val layoutParams: ViewGroup.LayoutParams = holder.binding.elementsList.layoutParams
                            // Medium layouts get a square list, with height equal to the row's
                            // width.
                            layoutParams.height = holder.binding.root.measuredWidth
                            holder.binding.elementsList.layoutParams = layoutParams
                        }
                    }
                    if (list[0].layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM_CUT.toString()
                            .lowercase() || list[0].layout?.lowercase() ==
                        SpecialActionBlock.Layout.SMALL_CUT.toString().lowercase()
                    ) {
                        // Cut layouts inset the pages by the box paddings, and clipToPadding =
                        // false lets neighbouring pages show inside that padding.
                        setPadding(
                            mContext.resources.getDimension(R.dimen.sb_cut_box_paddingsx).toInt(),
                            0, mContext.resources.getDimension(R.dimen.sb_cut_box_paddingdx).toInt(), 0
                        )
                        clipToPadding = false
                    }
                    if (list[0].layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM.toString()
                            .lowercase() || list[0].layout?.lowercase() ==
                        SpecialActionBlock.Layout.SMALL.toString().lowercase()
                    ) {
                        // Clears padding that a cut layout may have left on this recycled list
                        // view.
                        setPadding(0, 0, 0, 0)
                    }
                    if (list[0].layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM.toString().lowercase() ||
                        list[0].layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM_CUT.toString().lowercase()
                    ) {
                        holder.binding.elementsList.post {
                            // Also posted, because the decorator is built from the measured row
                            // width.
                            addItemDecoration(PagerLineDecorator(holder.binding.root.measuredWidth.toFloat()))
                        }
                    }
                    adapter = SpecialBlockPromoAdapter(list, mContext, viewModel)
                    layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * One tab is built per ranking, and the first ranking's items are shown at first. Selecting a
     * tab swaps in that ranking's items, and "View all" opens results for the category and
     * department of the shown ranking's first item.
     */
    private fun drawRankings(holder: CustomViewHolder, homeBlockResponse: HomeBlockResponse) {
        holder.binding.apply {
            // These locals are captured by the tab listener and the button click below, so the
            // click reads whatever the last selected tab stored.
            var checkedRankingsCategory: String? = null
            var checkedRankingsDepartment: String? = null
            homeBlockResponse.rankings?.products?.let { rankingsList ->
                homeRankingsTablayout.removeAllTabs()
                rankingsList.forEach { rankings ->
                    val tab = homeRankingsTablayout.newTab()
                    // Example: "BEST SELLERS" is lowercased and its first letter raised, giving
                    // "Best sellers", while a null or empty name is used as it is.
                    val ttl = rankings.name?.lowercase()
                    val tabTitle = if (ttl.isNullOrEmpty()) {
                        ttl
                    } else {
                        ttl[0].uppercaseChar().toString() + ttl.substring(1)
                    }
                    tab.text = tabTitle
                    homeRankingsTablayout.addTab(tab)
                }
                homeRankingsTablayout.visibility = View.VISIBLE
            }
            holder.binding.elementsList.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The caller draws rankings only when products is non-empty, so index 0 exists here.
            val rankings = homeBlockResponse.rankings?.products?.get(0)
            rankings?.result?.items?.let {
                checkedRankingsCategory = it.firstOrNull()?.productType
                checkedRankingsDepartment = it.firstOrNull()?.departmentId
                holder.binding.elementsList.adapter = HomeRankingAdapter(it, mContext)
            }

            holder.binding.homeRankingsTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Updates the captured category and department and replaces the list adapter with
                // the selected ranking's items. A ranking without items keeps the previous
                // adapter.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { t ->
                        checkedRankingsCategory =
                            homeBlockResponse.rankings?.products?.get(t.position)?.result?.items?.firstOrNull()?.productType
                        checkedRankingsDepartment =
                            homeBlockResponse.rankings?.products?.get(t.position)?.result?.items?.firstOrNull()?.departmentId
                        homeBlockResponse.rankings?.products?.get(t.position)?.result?.items?.let {
                            holder.binding.elementsList.adapter = HomeRankingAdapter(it, mContext)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            holder.binding.viewAllButton.visibility = View.VISIBLE
            holder.binding.viewAllButton.setOnClickListener {
                // Opens the results as a ranking list filtered by the values stored for the last
                // shown ranking, which may be null.
                val resultsFragment = ResultsFragment.newInstance(
                    context = mContext,
                    title = mContext.getString(R.string.rankings_title),
                    isRankingList = true,
                    productType = checkedRankingsCategory,
                    department = checkedRankingsDepartment
                )
                HomeActivity.instance?.openSearchResult(resultsFragment)
            }
        }
    }

    /**
     * The row stays hidden until recentOrders emits an order whose detail is available, and only
     * the first order in the list is shown.
     */
    private fun drawOrder(holder: CustomViewHolder) {
        // If the list is empty, or detail is unavailable, the root stays GONE.
        holder.binding.root.visibility = View.GONE
        holder.ordersObserver = Observer<ArrayList<OrderV2>> { orders ->
            if (orders.isNotEmpty()) {
                val order = orders[0]
                if (order.orderDetailAvailable == true) {
                    holder.binding.orderNumber.text = String.format(
                        mContext.getString(R.string.shop_order_n),
                        "${order.orderNumber}"
                    )
                    holder.binding.orderStatus.text = order.orderStatusDescription
                    holder.binding.root.visibility = View.VISIBLE
                    holder.binding.orderWidget.visibility = View.VISIBLE
                    holder.binding.orderWidget.setOnClickListener {
                        // Opens the detail screen for this order, passing its number and status
                        // colour as strings. The slide-in animation is then applied through the
                        // hosting activity.
                        mContext.startActivity(
                            MyOrdersDetailActivity.newIntent(
                                mContext,
                                "${order.orderNumber}",
                                "${order.statusColor}"
                            )
                        )
                        (mContext as Activity).overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.nothing
                        )
                    }
                } else {
                    holder.binding.orderWidget.visibility = View.GONE
                }
            }
        }.also { viewModel.recentOrders.observe(lifecycleOwner, it) }
        // The fetch is made only for authenticated users. Otherwise the row shows only what
        // recentOrders already holds.
        LaCalrafenApplication.app?.userPreferences?.let { userPreferences ->
            if (userPreferences.isAuth) {
                viewModel.getOrders(orderStatus = "recente")
            }
        }
    }

    private fun drawNews(holder: CustomViewHolder, response: HomeBlockResponse) {
        holder.binding.elementsList.apply {
            // Clears side padding that drawSpecialBlock may have set on this list view during an
            // earlier binding.
            setPaddingHorizontal(0)
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // With null news the previous adapter is left in place, though the caller only draws
            // circles when news is non-empty.
            response.news?.let { adapter = HomeCirclesAdapter(it) }
        }
    }


    interface AdapterCallback

    /**
     * Stores the callback in mListener, replacing any earlier one.
     */
    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
