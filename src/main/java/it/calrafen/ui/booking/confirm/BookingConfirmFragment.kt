/*
 * Shows the booking confirmation screen, filling its text from the activity-shared
 * BookingViewModel each time its confirm value emits, with the store's first pick-up hour, the
 * email and the order id. The close and OK buttons both leave the screen through the activity's
 * back navigation.
 */
package it.calrafen.ui.booking.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import it.calrafen.R
import it.calrafen.databinding.FragmentBookingConfirmBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.booking.BookingViewModel

class BookingConfirmFragment : BaseFragment() {
  companion object {
    /**
     * Set by each newly constructed fragment and reset to null by any instance's onDestroy.
     */
    var instance: BookingConfirmFragment? = null

    @JvmStatic fun newInstance(): BookingConfirmFragment {
      return BookingConfirmFragment()
    }
  }

  init {
    instance = this
  }

  private var _binding: FragmentBookingConfirmBinding? = null
  /**
   * Usable only after onCreateView has assigned _binding; any earlier access throws.
   */
  private val binding get() = _binding!!

  /**
   * Scoped to the host activity, so this screen reads the confirm result, store and email set by
   * earlier booking screens.
   */
  private val viewModel: BookingViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentBookingConfirmBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init(viewModel)

    initInterface()
    setListener()
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onDestroy() {
    super.onDestroy()
    instance = null
  }

  private fun setListener() {
    binding.closeButton.setOnClickListener {
      activity?.onBackPressed()
    }

    binding.okButton.setOnClickListener {
      activity?.onBackPressed()
    }
    // Tied to viewLifecycleOwner, so updates stop once the view is gone.
    viewModel.confirm.observe(viewLifecycleOwner) { result ->
      binding.descriptionText.text = String.format(getString(R.string.booking_confirm_description),
          viewModel.store?.firstPickUpTime?.hour, viewModel.email)
      binding.numberText.text = getString(R.string.booking_confirm_number) + ' ' + result.orderId
    }
  }

  private fun initInterface() {

  }
}
