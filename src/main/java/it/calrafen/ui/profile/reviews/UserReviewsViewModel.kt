/*
 * Fetches the reviews for the current user's email through an SDK action and publishes them on
 * reviews. It also turns showLoader off when the call succeeds or fails.
 */
package it.calrafen.ui.profile.reviews

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.UserReview
import it.calrafen.base.network.responses.UserReviewsResponse
import it.calrafen.base.network.workflows.ActionGetReviewsPublishedByEmail
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class UserReviewsViewModel : BaseViewModel() {

    var reviews = MutableLiveData<ArrayList<UserReview>>()

    fun loadReviews() {
        // Anonymous subclass built and run immediately; the email falls back to an empty string
        // when no user or email is set.
        object : ActionGetReviewsPublishedByEmail(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            AppRepository.user?.email ?: ""
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: UserReviewsResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                // A null response or list leaves reviews unchanged, so observers keep the previous
                // list; a failure likewise only turns the loader off.
                t?.reviews?.let {
                    reviews.postValue(it)
                }
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }
}
