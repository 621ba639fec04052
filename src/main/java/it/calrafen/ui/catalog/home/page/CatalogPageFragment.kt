/*
 * Shows one catalog page. It reads label, departmentId and isSelected from its arguments, shows a
 * horizontal skeleton over the lines list, and watches its own view model's lines, suggestion and
 * specialBlocks LiveData. Data is requested only by getData. That runs when the view is created if
 * the page was built as selected, or whenever another caller invokes it. Each emission rebuilds
 * its list: lines swap in a vertical CatalogLineAdapter, and special blocks set the promo list's
 * snapping, decoration and height from the first block's layout.
 */
package it.calrafen.ui.catalog.home.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.faltenreich.skeletonlayout.applySkeleton
import it.calrafen.R
import it.calrafen.base.model.FilterGroup
import it.calrafen.base.network.responses.SpecialActionBlock
import it.calrafen.databinding.FragmentCatalogPageBinding
import it.calrafen.ui.adapters.CatalogLineAdapter
import it.calrafen.ui.adapters.SpecialBlockPromoAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.components.PagerDecorator
import it.calrafen.utils.UIHelper
import java.util.Locale

class CatalogPageFragment : BaseFragment() {
    private var _binding: FragmentCatalogPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!


    /**
     * Scoped to this page, so each page fragment has its own model and LiveData.
     */
    private val modelView: CatalogPageViewModel by viewModels()

    private var mAdapter: CatalogLineAdapter? = null
    /**
     * Backing list handed to the adapter; getData empties it and the lines observer refills it.
     */
    private val lines = ArrayList<String>()

    var label =""
    private var departmentId = ""
    private var isSelected = false

    /**
     * A single snap helper reused on every redraw; drawSpecialBlock detaches it first so it is
     * attached to at most one list.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()

    val filters: ArrayList<FilterGroup> get() = modelView.filters

    companion object {
        @JvmStatic
        fun newInstance(
            label: String,
            departmentId: String,
            isSelected: Boolean
        ): CatalogPageFragment {
            // The values go into a Bundle rather than fields so they come back when the fragment
            // is recreated; onCreate reads them.
            return CatalogPageFragment().apply {
                arguments = Bundle().apply {
                    putString("label", label)
                    putString("departmentId", departmentId)
                    putBoolean("isSelected", isSelected)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing string becomes empty, and a missing isSelected reads as false.
        arguments?.let {
            label = it.getString("label") ?: ""
            departmentId = it.getString("departmentId") ?: ""
            isSelected = it.getBoolean("isSelected")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCatalogPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(modelView)
        this.initInterface()
        this.setListener()
        // A page not created as selected stays on its skeleton until getData is called from
        // outside.
        if(this.isSelected){
            this.getData()
        }
    }


    fun getData(){
        this.lines.clear()
        // The current adapter still refers to the cleared list, so it is told the data changed.
        mAdapter?.notifyDataSetChanged()
        // The promo list stays hidden until specialBlocks emits, and drawSpecialBlock shows it
        // again.
        binding.promoList.visibility = View.GONE
        modelView.getHome(this.label, this.departmentId)
        modelView.getSpecialActionBlock(this.label)
    }

    private fun initInterface(){
        binding.linesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Three skeleton_product placeholders stand in until the lines observer sets a real
        // adapter and layout manager.
        val mSkeletonLayout = binding.linesList.applySkeleton(R.layout.skeleton_product, 3)
        mSkeletonLayout.showSkeleton()
    }

    private fun setListener(){
        // Each emission builds a new adapter and switches to a vertical layout, replacing the
        // horizontal skeleton setup.
        modelView.lines.observe(viewLifecycleOwner, Observer {
                binding.marginLeftList.visibility= View.GONE
                val mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.linesList.layoutManager = mLayoutManager
                this.lines.clear()
                this.lines.addAll(it)
                mAdapter = CatalogLineAdapter(this.lines, label, this.departmentId, requireContext())
                binding.linesList.adapter = mAdapter
            })

        modelView.suggestion.observe(viewLifecycleOwner, Observer {
            // Null suggestions are ignored.
            it?.let { it ->
                drawSuggestion(it, modelView, binding.suggestionsList)
            }

        })

        modelView.specialBlocks.observe(viewLifecycleOwner, Observer {
            drawSpecialBlock(it)
        })
    }

    /**
     * Expects a non-empty list, since only the first block's layout decides the list's snapping
     * and size.
     */
    private fun drawSpecialBlock(specialBlocks : List<SpecialActionBlock>){
        snapHelper.attachToRecyclerView(null)
        // Earlier PagerDecorators are removed so repeated emissions don't stack them, walking from
        // the end so each removal leaves lower indices unchanged.
        for (i in binding.promoList.itemDecorationCount - 1 downTo 0) {
            if (binding.promoList.getItemDecorationAt(i) is PagerDecorator) {
                binding.promoList.removeItemDecorationAt(i)
            }
        }
        // The comparison ignores case. Any layout other than CAROUSEL, including null, snaps one
        // block per page and gets the pager decoration.
        if(specialBlocks[0].layout?.lowercase(Locale.ROOT) != SpecialActionBlock.Layout.CAROUSEL.toString().lowercase(Locale.ROOT)){
            snapHelper.attachToRecyclerView(binding.promoList)
            binding.promoList.addItemDecoration(PagerDecorator())

        }
        if(specialBlocks[0].layout?.lowercase(Locale.ROOT) == SpecialActionBlock.Layout.SMALL.toString().lowercase(Locale.ROOT)){
            // SMALL gets a fixed height of 140dp converted to pixels.
            binding.promoList.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.convertDpToPixel(140F, requireContext()).toInt())
        }
        // Medium blocks are square: the list height follows the page width once it is measured
        if(specialBlocks[0].layout?.lowercase(Locale.ROOT) == SpecialActionBlock.Layout.MEDIUM.toString().lowercase(Locale.ROOT)){
            val view = binding.catalogPageLayout
            // Once the page is measured its width is used at once; otherwise the one-shot listener
            // below applies it after the next layout pass.
            if (view.isLaidOut && !view.isLayoutRequested()) {
                binding.promoList.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.measuredWidth)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself makes the listener fire only once per call.
                        view.removeOnLayoutChangeListener(this)
                        binding.promoList.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.measuredWidth)
                    }
                })
            }
        }


        // The adapter and horizontal layout manager are replaced on every emission.
        binding.promoList.adapter = SpecialBlockPromoAdapter(specialBlocks, requireContext(),  modelView)
        binding.promoList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.promoList.visibility = View.VISIBLE
    }

}
