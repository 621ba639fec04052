/*
 * Shows a single bookseller review that arrives as a serialized fragment argument. newInstance
 * stores the review under "review", onCreate reads it back, and onViewCreated fills the title,
 * content, reviewer and store texts before wiring back navigation. Both the on-screen back button
 * and the system back press pop a back stack. If no review was supplied, the text views are left
 * as the layout defines them.
 */
package it.calrafen.ui.product.booksellerreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import it.calrafen.base.model.ProductBooksellerReview
import it.calrafen.databinding.FragmentBooksellerReviewBinding
import it.calrafen.ui.base.BaseFragment

/**
 * Class that manages the user interface for the show of Bookseller Review.
 */
class BooksellerReviewFragment : BaseFragment() {
    private var _binding: FragmentBooksellerReviewBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays uninitialized when the argument is absent or is not a ProductBooksellerReview, so
     * readers must check isInitialized first.
     */
    private lateinit var review: ProductBooksellerReview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            (it.getSerializable("review") as? ProductBooksellerReview)?.let { r -> review = r }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBooksellerReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInterface()
        setListener()
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed; it pops the activity's fragment manager, while the button pops the parent
        // one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
    }

    private fun initInterface() {
        // Without this guard, reading the missing review would throw an
        // UninitializedPropertyAccessException.
        if (!::review.isInitialized) return
        binding.titleText.text = review.title
        binding.abstractText.text = review.content
        binding.authorText.text = review.reviewerName
        // Store format and description go on two lines; with a null store, each line reads "null",
        // because string templates print null as that word.
        binding.storeText.text = "${review.store?.shopFormatType}\n${review.store?.description}"
    }

    companion object {
        @JvmStatic
        fun newInstance(review: ProductBooksellerReview?) =
            BooksellerReviewFragment().apply {
                arguments = Bundle().apply {
                    // A null review leaves the key out, which onCreate handles by leaving review
                    // uninitialized.
                    if (review != null) {
                        putSerializable("review", review)
                    }
                }
            }
    }
}
