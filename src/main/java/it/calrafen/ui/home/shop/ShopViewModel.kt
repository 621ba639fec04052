/*
 * Loads the shop home screen's data through network workflows and publishes each result in
 * LiveData fields for the UI to observe. getSpecialActionBlock fetches the "homepage" special
 * action blocks and then, on success or on failure, chains into getHomeBlock with no block number,
 * so the block structure is requested after it either way. getHomeBlock works in two modes:
 * without a number it fills homeBlockStructure, with one it fills homeBlock. getFidelity runs on
 * its own and sets either inParing or fidelity.
 */
package it.calrafen.ui.home.shop

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.model.Fidelity
import it.calrafen.base.model.HomeBlock
import it.calrafen.base.model.Suggestion
import it.calrafen.base.network.responses.FidelityResponse
import it.calrafen.base.network.responses.HomeBlockResponse
import it.calrafen.base.network.responses.SpecialActionBlock
import it.calrafen.base.network.responses.SpecialActionResponse
import it.calrafen.base.network.workflows.ActionGetFidelity
import it.calrafen.base.network.workflows.HomeBlockWorkflow
import it.calrafen.base.network.workflows.SpecialActionBlockWorkFlow
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class ShopViewModel : BaseViewModel() {

    var lines : MutableLiveData<ArrayList<String>> = MutableLiveData()
    var suggestion : MutableLiveData<Suggestion> = MutableLiveData()
    val specialBlocks : MutableLiveData<List<SpecialActionBlock>> = MutableLiveData()
    var fidelity : MutableLiveData<Fidelity> = MutableLiveData()
    var inParing : MutableLiveData<Boolean> = MutableLiveData()
    var ean = ""
    var homeBlock: MutableLiveData<HomeBlockResponse> = MutableLiveData()
    var homeBlockStructure: MutableLiveData<ArrayList<HomeBlock>> = MutableLiveData()

    fun getSpecialActionBlock() {

        // The anonymous subclass overrides the callbacks and is started at once by run(); nothing
        // keeps a reference to it.
        object : SpecialActionBlockWorkFlow(
            client = C345Manager.get().contextClient(),
            animatedLoader = showLoader(),
            section = "homepage",
            errorHandler = this@ShopViewModel.errorHandler
        ) {
            override fun run() {
                super.run()
            }
            override fun onSuccess(result: SpecialActionResponse?) {
                super.onSuccess(result)
                showLoader().value = false
                // Blocks are published only when both the response and its list are non-null;
                // otherwise the previous value stays in place.
                result?.let {
                    it.specialBlocks?.let { blocks ->
                        specialBlocks.value = blocks
                    }
                }
                // The home block structure is loaded whether or not the special blocks arrived
                getHomeBlock()
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                getHomeBlock()
            }
        }.run()
    }

    /**
     * With a null blockNumber the page structure is requested, otherwise that single block; for
     * example getHomeBlock() fills homeBlockStructure, while getHomeBlock(3) fills homeBlock.
     */
    fun getHomeBlock(blockNumber : Int? = null) {

        object : HomeBlockWorkflow(
            client = C345Manager.get().contextClient(),
            animatedLoader = showLoader(),
            errorHandler = this@ShopViewModel.errorHandler,
            blockNumber = blockNumber
        ) {
            override fun run() {
                super.run()
                // The loader flag is raised only for the structure request, so with blockNumber 3
                // it is set to false right after starting.
                showLoader.value = blockNumber == null
            }
            override fun onSuccess(result: HomeBlockResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                // Without a block number the response carries the structure, otherwise a single block
                if (blockNumber == null) {
                    // A null response or a null structure leaves homeBlockStructure unchanged.
                    result?.let { homeBlockResponse ->
                        homeBlockResponse.blockStructure?.let { structure ->
                            homeBlockStructure.value = structure
                        }
                    }
                }
                else {
                    result?.let { homeBlockResponse ->
                        homeBlock.value = homeBlockResponse
                    }
                }

            }
            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    fun getFidelity() {
        // The loader flag is raised before the workflow starts, and both callbacks lower it again.
        showLoader.value = true
        object: ActionGetFidelity(
            client = C345Manager.get().contextClient(),
            animatedLoader = showLoader,
            errorHandler = this@ShopViewModel.errorHandler
        ){
            override fun run() {
                super.run()
            }
            override fun onSuccess(result: FidelityResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                result?.let {
                    // An error code equal to "in progress" means pairing is still pending:
                    // inParing becomes true and fidelity keeps its old value; any other response,
                    // including one with no error, posts its fidelity, even if that is null.
                    if (it.error?.code == "in progress") {
                        inParing.value = true
                    }
                    else { fidelity.postValue(it.fidelity) }
                }
            }
            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }
}
