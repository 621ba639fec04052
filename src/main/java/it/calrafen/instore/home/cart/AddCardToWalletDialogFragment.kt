/*
 * Shows a dialog that asks whether to add a card to the wallet. It reports the choice through the
 * function given to setPositiveFunction. Set that function before the dialog is shown, because
 * while it is null a tap only dismisses.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import it.calrafen.R

class AddCardToWalletDialogFragment : DialogFragment() {

    private var positiveClick:((addToWallet:Boolean)->Unit)? = null
    private var negativeClick:(()->Unit)? = null

    fun setPositiveFunction(positiveClick: (addToWallet:Boolean) -> Unit){
        this.positiveClick=positiveClick
    }
    fun setNegativeFunction(negativeClick: () -> Unit){
        this.negativeClick=negativeClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wallet_add_dialog,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the positive button dismisses first and then passes true.
        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener {
            dismiss()
            positiveClick?.invoke(true)
        }
        requireView().findViewById<Button>(R.id.btnNegative).setOnClickListener {
            // The negative button also goes through the positive callback, passing false and then
            // dismissing.
            positiveClick?.invoke(false)
            dismiss()
        }
        // Back presses and taps outside cannot close the dialog, so only the two buttons end it.
        isCancelable=false
    }

    companion object{
        const val TAG = "AddCardToWalletDialogFragment"
        fun getInstance() = AddCardToWalletDialogFragment()
    }

}
