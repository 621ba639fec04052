/*
 * Shows the reviews loaded by UserReviewsViewModel as a vertical list, or a consents notice when
 * the email is unverified. The fragment shares the view model with its host activity. It requests
 * a load each time its view is created and redraws whenever the reviews LiveData emits. Tapping an
 * item opens UserReviewDetailActivity for that review. Email verification is checked twice: once
 * to show or hide the alert banner, and again on each emission to choose between the list and the
 * notice.
 */
package it.calrafen.ui.profile.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.UserReview
import it.calrafen.databinding.FragmentReviewsBinding
import it.calrafen.ui.adapters.UserReviewsAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.components.UnverifiedEmailManager

class ReviewsFragment : BaseFragment() {

    private var _binding: FragmentReviewsBinding? = null

    /**
     * Non-null view of _binding, usable only after onCreateView has assigned it; any earlier
     * access throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the same instance and its last reviews list outlive this
     * fragment's view being recreated.
     */
    private val viewModel: UserReviewsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        initInterface()
        setListener()
        // Runs after the observer is attached, so the result reaches drawReviews or hideReviews; a
        // new request is made on every view creation.
        viewModel.loadReviews()
    }

    private fun initInterface() {
        val unverifiedEmailManager = UnverifiedEmailManager
        if (!unverifiedEmailManager.isEmailVerified()) {
            unverifiedEmailManager.setupAlert(
                binding.unverifiedEmailLayoutReviewsprofile.root,
                parentFragmentManager,
                viewModel
            )
        } else {
            binding.unverifiedEmailLayoutReviewsprofile.root.visibility = View.GONE
        }
    }

    private fun setListener() {
        // Bound to the view lifecycle; since LiveData replays its latest value to a new observer,
        // a recreated view redraws from the last loaded list straight away.
        viewModel.reviews.observe(viewLifecycleOwner) { reviews ->
            if (UnverifiedEmailManager.isEmailVerified())
                drawReviews(reviews)
            else {
                hideReviews()
            }
        }
    }

    private fun drawReviews(reviews: ArrayList<UserReview>) {
        if (reviews.isEmpty())
            binding.listEmpty.visibility = View.VISIBLE
        else {
            binding.listEmpty.visibility = View.GONE
            // A fresh adapter is built per emission, and the callback captures this same list, so
            // position indexes exactly the items the adapter shows.
            binding.reviewsList.adapter = UserReviewsAdapter(
                reviews,
                false,
                requireActivity()
            ).apply {
                setOnCallback(object : UserReviewsAdapter.AdapterCallback {
                    override fun openReview(position: Int) {
                        startActivity(
                            UserReviewDetailActivity.newIntent(
                                requireContext(),
                                reviews[position]
                            )
                        )
                        // Pairs with the slide_out_right exit that UserReviewDetailActivity plays
                        // when going back.
                        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                    }
                })
            }
            binding.reviewsList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun hideReviews() {
        binding.reviewsList.visibility = View.GONE
        binding.listEmpty.visibility = View.GONE
        binding.unavailableConsents.visibility = View.VISIBLE
    }
}
