/*
 * Shows a bottom sheet that confirms a wishlist addition, filling its two text views with the name
 * and result label passed in through newInstance's arguments. The close button hides any soft
 * keyboard and then dismisses the sheet. The companion keeps one static reference: each
 * construction stores itself there and onDestroy clears it, so other code can ask getInstance
 * whether a dialog exists.
 */
package it.calrafen.ui.profile.wishlist.addproduct

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.calrafen.databinding.ViewWishlistConfirmBinding

class WishlistConfirmDialog : BottomSheetDialogFragment() {
    private var _binding: ViewWishlistConfirmBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; any earlier access throws.
     */
    private val binding get() = _binding!!

    init {
        // Runs for every new object, so the most recently constructed dialog becomes the stored
        // instance even before it is shown.
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewWishlistConfirmBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave both texts null, so the views show nothing.
        binding.listNamText.text = arguments?.getString("name")
        binding.wishlistMessageText.text = arguments?.getString("resultLabel")

        binding.closeWishlistConfirmButton.setOnClickListener {
            // The keyboard is hidden before dismiss, while the root view is still attached to its
            // window.
            preventiveCloseKeyboard()
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun preventiveCloseKeyboard() {
        try {
            val view = binding.root
            // windowToken is a platform type, so assigning null to this non-null IBinder throws,
            // and the catch below turns that into a debug log.
            val token: IBinder = view.windowToken

            val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, 0)
        }
        catch (e: Exception){
            Log.d("Failed closing keyboard", "Failed to close the keyboard after wishlist addition")
        }
    }

    companion object {
        private var instance: WishlistConfirmDialog? = null

        fun newInstance(
            name: String?,
            resultLabel: String?
        ): WishlistConfirmDialog {
            val fragment = WishlistConfirmDialog()
            val args = Bundle()
            args.putString("name", name)
            args.putString("resultLabel", resultLabel)
            fragment.arguments = args
            return fragment
        }

        fun getInstance(): WishlistConfirmDialog? {
            return instance
        }

        /**
         * Lets outside code replace or clear the stored reference directly.
         */
        fun setInstance(dialog: WishlistConfirmDialog?) {
            instance = dialog
        }
    }
}
