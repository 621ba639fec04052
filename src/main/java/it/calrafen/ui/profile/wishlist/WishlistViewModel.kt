/*
 * Backs the wishlist screens. Each public method builds an anonymous network action around the
 * C345Manager context client and the inherited showLoader and errorHandler, then runs it at once.
 * Responses become LiveData values the view observes. Every success and failure callback calls the
 * superclass handler and then sets showLoader to false. Deleting or renaming a wishlist refreshes
 * the lists through loadWishlists, while creating one only posts success. Item loading reads the
 * mutable wishlistId and page fields, so wishlistId should be set before the first fetch, and
 * nextPage moves the page forward.
 */
package it.calrafen.ui.profile.wishlist

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Product
import it.calrafen.base.model.Wishlist
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.WishListProductsResponse
import it.calrafen.base.network.responses.WishlistsResponse
import it.calrafen.base.network.workflows.ActionCreateWishList
import it.calrafen.base.network.workflows.ActionDeleteFromWishList
import it.calrafen.base.network.workflows.ActionDeleteWishList
import it.calrafen.base.network.workflows.ActionGetPaginatedWishListItems
import it.calrafen.base.network.workflows.ActionGetWishLists
import it.calrafen.base.network.workflows.ActionRenameWishList
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class WishlistViewModel: BaseViewModel() {

    /**
     * Read by getPaginatedWishListItems and passed through unchanged, so a null here reaches the
     * action as null.
     */
    var wishlistId: Int? = null

    /**
     * Receives the response's list as is, so it may get null when the response has no lists,
     * unlike the repository copy.
     */
    var wishlists = MutableLiveData<ArrayList<Wishlist>>()
    /**
     * Holds only the latest fetched page, replaced on each fetch, so keeping earlier pages is up
     * to the observer.
     */
    var wishlistProducts = MutableLiveData<ArrayList<Product>>()
    /**
     * Posted true only by createWishlist.
     */
    var success = MutableLiveData<Boolean>()
    /**
     * Holds the removed product the caller passed. It is echoed back on each success, set rather
     * than posted so no success is dropped, and the view drops that row without reloading.
     */
    var successDelete = MutableLiveData<Product>()

    /**
     * Page size sent with every item request.
     */
    val PRODUCT_PER_PAGE = 50
    /**
     * Starts at 1 and only nextPage changes it.
     */
    var page = 1


    fun loadWishlists(){
        // The client is force-unwrapped, so a missing context client throws before the action is
        // created.
        object : ActionGetWishLists(C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler){
            override fun run() {
                super.run()
            }

            override fun onSuccess(data: WishlistsResponse?) {
                super.onSuccess(data)
                showLoader.value=false
                data?.let {
                    wishlists.postValue(it.wishLists)
                    // Falls back to an empty list, so the shared repository copy is not set to
                    // null here.
                    AppRepository.wishlists = it.wishLists ?: ArrayList<Wishlist>()
                }

            }

            override fun onFailure(exception: ContextException) {
                super.onFailure(exception)
                // Cleared on failure as well as success, so the loader is not left showing after
                // an error.
                showLoader.value=false
            }

        }.run()
    }

    /**
     * Creation does not reload the lists; the view learns of it only through success.
     */
    fun createWishlist(name: String, isPublic: Boolean){
        object : ActionCreateWishList(C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler,
                name,null,
                    isPublic,false
            ){
            override fun onSuccess(data: GeneralResponse?) {
                super.onSuccess(data)
                showLoader.value=false
                success.postValue(true)
            }

            override fun onFailure(exception: ContextException) {
                super.onFailure(exception)
                showLoader.value=false
            }
        }.run()
    }

    fun deleteWishlist(id: Int?){
        object: ActionDeleteWishList(C345Manager.get().contextClient()!!,
                showLoader,
        errorHandler,
        id){
            override fun onSuccess(data: GeneralResponse?) {
                super.onSuccess(data)
                showLoader.value=false
                // Reloads so the removed list leaves wishlists; this starts a second request that
                // clears the loader again on completion.
                loadWishlists()
            }

            override fun onFailure(exception: ContextException) {
                super.onFailure(exception)
                showLoader.value=false
            }
        }.run()
    }

    fun renameWishtlist(id: Int,customerId: Int, name:String){
        object: ActionRenameWishList(C345Manager.get().contextClient()!!,
        showLoader,
        errorHandler,
        id,
        customerId,
        name){
            override fun onSuccess(data: GeneralResponse?) {
                super.onSuccess(data)
                showLoader.value=false
                // Refreshes the lists so the new name appears.
                loadWishlists()
            }

            override fun onFailure(exception: ContextException) {
                super.onFailure(exception)
                showLoader.value=false
            }
        }.run()
    }

    fun getPaginatedWishListItems(){
        object: ActionGetPaginatedWishListItems(C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            wishlistId,
            PRODUCT_PER_PAGE,
            page){
            override fun onSuccess(data: WishListProductsResponse?) {
                super.onSuccess(data)
                showLoader.value=false
                data?.let{
                    // Items sit under wishListResult; when that is null, null is posted.
                    wishlistProducts.postValue(it.wishListResult?.items)
                }
            }

            override fun onFailure(exception: ContextException) {
                super.onFailure(exception)
                showLoader.value=false
            }
        }.run()
    }

    fun nextPage(){
        // Incremented before the fetch, so the first call after the start value of 1 requests page
        // 2 with 50 items per page.
        page ++
        getPaginatedWishListItems()
    }

    /**
     * The wishlistId parameter shadows the field, so the id passed here is sent, not the property.
     */
    fun deleteFromWishList(wishlistId: Int?, ean: String?,  inventoryId: Int?, product: Product){
        object: ActionDeleteFromWishList(C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler,
                wishlistId,
                false,
                "",
                ean,
                1,
                inventoryId,
                true){
            override fun onSuccess(data: GeneralResponse?) {
                super.onSuccess(data)
                showLoader.value=false
                successDelete.value = product
            }

            override fun onFailure(exception: ContextException) {
                super.onFailure(exception)
                showLoader.value=false
            }
        }.run()
    }
}
