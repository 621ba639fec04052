/*
 * Fills the profile data page with the user's name, email and birthday, read from AppRepository
 * when the view is created. Each field that is missing shows an empty string rather than null. The
 * values are read once and are not refreshed while the view stays on screen.
 */
package it.calrafen.instore.home.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView

import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel

import java.text.SimpleDateFormat

class DataProfileFragment : BaseFragment<HomeViewModel>() {


    // -----------------------------------------------------------------------------------
    // ------------------------------------- LOGIC ---------------------------------------
    // -----------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fill with customer's personal datas
        fillPersonalDatas()
    }

    private fun fillPersonalDatas() {

        // The full name is used only when both first and last name are non-null; if either is
        // missing the field is left empty.
        requireView().findViewById<TextView>(R.id.tvName).text =
            if (AppRepository.user?.firstName != null && AppRepository.user?.lastName != null) AppRepository.getFullname() else ""
        requireView().findViewById<TextView>(R.id.tvEmail).text = AppRepository.user?.email
            ?: ""
        // The birthday is stored as text in "dd/MM/yyyy HH:mm" form and is reformatted to the date
        // alone, e.g. "05/03/1990 14:30" becomes "05/03/1990". A string that doesn't match that
        // pattern makes parse throw ParseException, which is not caught here.
        requireView().findViewById<TextView>(R.id.tvBornday).text = if (AppRepository.user?.birthday != null) SimpleDateFormat("dd/MM/yyyy")
            .format(SimpleDateFormat("dd/MM/yyyy HH:mm").parse(AppRepository.user?.birthday)) else ""
    }

    /**
     * Returns a callback that writes the given card number into tvCardNumber; because it calls
     * requireView, it must only run while this fragment's view exists.
     */
    private fun cardPositiveClick(): (cardNumber: String) -> Unit = { cardNumber ->
        run {
            requireView().findViewById<TextView>(R.id.tvCardNumber).text = cardNumber
        }
    }

    private fun barcodePositiveClick(): () -> Unit = { }

    // -----------------------------------------------------------------------------------
    // --------------------------------- BASEFRAGMENT ------------------------------------
    // -----------------------------------------------------------------------------------

    override fun getLayoutToInflate() = R.layout.fragment_data_profile

    override fun getToolbarTitle() = ""

    override fun getViewModelClass() = HomeViewModel::class.java

    // -----------------------------------------------------------------------------------
    // -------------------------------- COMPANION OBJECT ---------------------------------
    // -----------------------------------------------------------------------------------

    companion object {

        fun getInstance() = DataProfileFragment()
    }
}
