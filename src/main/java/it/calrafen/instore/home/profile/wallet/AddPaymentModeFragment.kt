/*
 * Inflates fragment_add_payment_mode with no toolbar title and gives HomeViewModel to BaseFragment
 * as its view model class; it adds no behavior of its own.
 */
package it.calrafen.instore.home.profile.wallet

import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel

class AddPaymentModeFragment : BaseFragment<HomeViewModel>(){
    override fun getLayoutToInflate(): Int = R.layout.fragment_add_payment_mode

    override fun getToolbarTitle(): String? = null
    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

}
