/*
 * Confirmation bottom sheet for account deletion. The close button only dismisses it, while the
 * proceed button dismisses it and then calls deleteCustomer on the currently registered
 * EditProfileActivity.
 */
package it.calrafen.ui.profile.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.calrafen.databinding.DeleteAccountBottomsheetBinding
import it.calrafen.ui.profile.editprofile.EditProfileActivity

/**
 * Asks for confirmation before the account is deleted. Proceeding hands over to
 * EditProfileActivity, which opens the login screen that runs the deletion.
 */
class DeleteAccountBottomSheet : BottomSheetDialogFragment() {

    private var _binding: DeleteAccountBottomsheetBinding? = null
    /**
     * Valid only while the view exists; onDestroyView nulls the backing field so the sheet holds
     * no views after that point.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DeleteAccountBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.proceedDeletionButton.setOnClickListener {
            dismiss()
            // Because of the safe call, nothing is deleted if no EditProfileActivity instance is
            // registered at that moment.
            EditProfileActivity.instance?.deleteCustomer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = DeleteAccountBottomSheet()
    }
}
