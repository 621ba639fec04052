/*
 * Shows the customer's wishlists in a list and handles each row's actions: opening its products,
 * deleting it after a confirmation dialog, or renaming it in a dialog. The fragment and its rename
 * dialog share one WishlistViewModel scoped to the activity, so a rename or delete goes to the
 * same model whose wishlists LiveData the fragment observes. The list is reloaded on every resume.
 * Each emission replaces the RecyclerView adapter with a new one built over that list, so row
 * positions index into the latest emitted list.
 */
package it.calrafen.ui.profile.wishlist

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.Wishlist
import it.calrafen.databinding.FragmentWishesBinding
import it.calrafen.ui.adapters.WishlistAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.profile.wishlist.addwishlist.AddWishlistActivity
import it.calrafen.ui.profile.wishlist.products.WishlistProductsActivity
import it.calrafen.utils.UIHelper

class WishlistFragment : BaseFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentWishesBinding? = null

    /**
     * Scoped to the activity, so RenameDialogFragment gets the same instance and its rename
     * reaches the list observed here.
     */
    private val modelView: WishlistViewModel by activityViewModels()

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWishesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(modelView)
        activity?.let {
            UIHelper.changeStatusBar("red", it.window, it)
        }
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed after returning from AddWishlistActivity
        // or WishlistProductsActivity.
        modelView.loadWishlists()
    }

    private fun setListener() {
        binding.addButton.setOnClickListener {
            startActivity(AddWishlistActivity.newIntent(requireContext()))
            requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        // Each emission creates a new adapter whose callbacks capture that emission's list. A
        // position such as 2 therefore reads list[2] of the latest list, not of an earlier one.
        modelView.wishlists.observe(viewLifecycleOwner) { list ->
            binding.cardList.also { rv ->

                rv.adapter = WishlistAdapter(list, requireContext()).also { adapter ->
                    adapter.setOnCallback(object : WishlistAdapter.AdapterCallback {

                        override fun deleteWishlist(position: Int) {
                            // The id is passed on as nullable; deleteWishlist forwards it
                            // unchanged to the view model.
                            this@WishlistFragment.deleteWishlist(list[position].id)
                        }

                        override fun renameWishlist(position: Int) {
                            val w = list[position]
                            this@WishlistFragment.renameWishlist(w)
                        }

                        override fun showList(position: Int) {
                            startActivity(
                                WishlistProductsActivity.newIntent(
                                    requireContext(),
                                    list[position].id,
                                    list[position].name
                                )
                            )
                            activity?.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.nothing
                            )
                        }
                    })
                }
                // The layout manager is also reassigned on every emission, together with the
                // adapter.
                rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    fun deleteWishlist(id: Int?) {
        // Deletion runs only from the positive button. The negative button's listener is empty,
        // and setCancelable(false) stops back or outside taps from closing the dialog.
        val dialogClickListener = DialogInterface.OnClickListener { _, _ ->
            this@WishlistFragment.modelView.deleteWishlist(id)
        }

        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setMessage(R.string.wishlist_delete_confirmmessage)
            .setCancelable(false)
            .setPositiveButton(R.string.wishlist_delete_confirm, dialogClickListener)
            .setNegativeButton(R.string.wishlist_delete_cancel) { _, _ -> }
            .show()
    }

    fun renameWishlist(wishlist: Wishlist) {
        val popup = RenameDialogFragment(wishlist)
        popup.show(parentFragmentManager, "rename")
    }

    /**
     * The empty primary constructor lets the framework recreate the dialog. The secondary
     * constructor stores the wishlist in arguments, so it survives that recreation.
     */
    class RenameDialogFragment () : DialogFragment() {
        constructor(wishlist: Wishlist) : this() {
            arguments = Bundle().apply { putSerializable("wishlist", wishlist) }
        }
        /**
         * Read from arguments on each access; this throws if the dialog was created without the
         * wishlist argument.
         */
        val wishlist get() = requireArguments().getSerializable("wishlist") as Wishlist
        val modelView: WishlistViewModel by activityViewModels()
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Throws IllegalStateException when the fragment has no activity.
            return activity?.let {
                val builder = AlertDialog.Builder(it)
                val inflater = requireActivity().layoutInflater;
                // Inflated with a null parent because the AlertDialog provides the container
                // through setView.
                val dialogView = inflater.inflate(R.layout.view_wishlist_rename, null);
                val nameInput = dialogView.findViewById<EditText>(R.id.nameEditText)
                nameInput.setText(wishlist.name)
                dialogView
                    .findViewById<ImageButton>(R.id.closeRenameButton)
                    .setOnClickListener {
                        dismiss()
                    }
                dialogView
                    .findViewById<Button>(R.id.confirmRenameButton)
                    .setOnClickListener {
                        // The keyboard is hidden before dismiss so it does not stay open after the
                        // dialog closes.
                        UIHelper.hideSoftKeyBoard(requireContext(), nameInput)
                        // Throws NullPointerException if the wishlist's id or customerId is null.
                        // The name is sent exactly as typed.
                        modelView.renameWishtlist(wishlist.id!!, wishlist.customerId!!, nameInput.text.toString())
                        dismiss()
                    }

                builder
                    .setView(dialogView)

                builder.create()
            } ?: throw IllegalStateException("Activity cannot be null")
        }
    }


}
