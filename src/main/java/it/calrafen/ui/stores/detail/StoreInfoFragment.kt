/*
 * Shows one store's detail card: name, distance, address, a WhatsApp link or a phone number, extra
 * opening hours, the weekly timetable and a live open or closed label. The store and the distance
 * string arrive through fragment arguments built by newInstance and are read back in onCreate.
 * onViewCreated then fills the views once in initInterface. checkStoreOpen compares the current
 * time of day with today's morning and afternoon slots. It writes the closing time into
 * storeEndTimeDay, which initInterface reads right after the call.
 */
package it.calrafen.ui.stores.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.OpeningTime
import it.calrafen.base.model.Store
import it.calrafen.databinding.FragmentStoreInfoBinding
import it.calrafen.ui.adapters.ExtraOpeningHoursAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.stores.StoresViewModel
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

private const val STORE = "store"
private const val DISTANCE = "distance"

class StoreInfoFragment : BaseFragment() {
    private var _binding: FragmentStoreInfoBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used between onCreateView and the
     * end of the view's life.
     */
    private val binding get() = _binding!!
    val modelView: StoresViewModel by activityViewModels()
    /**
     * Holds the "HH:mm" closing time of the slot that is open now; only checkStoreOpen sets it,
     * and only on an "open" result.
     */
    private var storeEndTimeDay = ""

    private var store: Store? = null
    private var distance : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves store null, and initInterface then returns before filling
            // any view.
            store = it.getSerializable(STORE) as Store?
            distance = it.getString(DISTANCE)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreInfoBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(modelView)
        initInterface()
        setListeners()
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initInterface() {
        // Without a store the views keep their layout defaults.
        val store = store ?: return

        binding.itemTitle.text = store.storeTitle
        binding.distance.text = distance

        binding.textViewPosition.text = store.storeCompleteAddress

        val spokiLink = store.spokiLink
        // A non-empty link shows the WhatsApp row and hides the phone row. An empty link hides
        // WhatsApp and leaves the phone views at their layout defaults. A null link hides WhatsApp
        // and shows the phone number.
        if (spokiLink != null) {
        if (spokiLink.isNotEmpty()) {
            val string = SpannableString("Contattaci su Whatsapp")
            // The underline spans the whole label, from index 0 to its length.
            string.setSpan(UnderlineSpan(), 0, "Contattaci su Whatsapp".length, 0)
            binding.whatsappNumber.text = string
            binding.whatsappNumber.isVisible = true
                binding.whatsappNumber.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(spokiLink)
                    startActivity(intent)
                }
                binding.whatsapp.isVisible = true
                binding.phoneNumber.isVisible = false
                binding.phone.isVisible = false

            } else {
                binding.whatsapp.isVisible = false
                binding.whatsappNumber.isVisible = false
            }
        } else {
            binding.whatsapp.isVisible = false
            binding.whatsappNumber.isVisible = false
            binding.phoneNumber.isVisible = true
            binding.phoneNumber.text = store.phone
            binding.phone.isVisible = true
        }


        // With at least one extra entry the list is shown through ExtraOpeningHoursAdapter;
        // otherwise the list and its heading are both hidden.
        if (store.extraOpeningTimes != null && store.extraOpeningTimes.isNullOrEmpty().not()) {
            // The special event alert is hidden in both branches.
            binding.specialStoreEventAlertLayout.visibility = View.GONE

            //View Extra orari
            binding.extraOpeningHoursRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val adapter = ExtraOpeningHoursAdapter(store.extraOpeningTimes)
            binding.extraOpeningHoursRecyclerView.adapter = adapter
            binding.extraOpeningHoursRecyclerView.visibility = View.VISIBLE
        } else {
            binding.extraOpeningHoursRecyclerView.visibility = View.GONE
            binding.extraOpeningHoursText.visibility = View.GONE
            binding.specialStoreEventAlertLayout.visibility = View.GONE
        }

        //View orari

        val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // Values such as "…T09:00:00" are parsed in full, and only the time part is shown, e.g.
        // "09:00".
        val outputFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

        // Opening entries are matched to these views by position: entry 0 goes to Monday and entry
        // 6 to Sunday, so the list order must follow the week starting on Monday.
        val morningTimesTextViews = listOf(
            binding.mondayTimeTextview,
            binding.tuesdayTimeTextview,
            binding.wednesdayTimeTextview,
            binding.thursdayTimeTextview,
            binding.fridayTimeTextview,
            binding.saturdayTimeTextview,
            binding.sundayTimeTextview
        )

        // Monday to Friday reuse the morning views, so both slots share one line on those days.
        // Saturday and Sunday have their own afternoon views.
        val afternoonTimesTextViews = listOf(
            binding.mondayTimeTextview,
            binding.tuesdayTimeTextview,
            binding.wednesdayTimeTextview,
            binding.thursdayTimeTextview,
            binding.fridayTimeTextview,
            binding.saturdayTimeAfternoonTextview,
            binding.sundayTimeAfternoonTextview
        )




        // An empty list hides the hours section, yet the status label below is still set, to
        // "Chiuso!", because find matches nothing.
        if (store.openingTimes.isNullOrEmpty()) {
            binding.openingHoursLayout.visibility = View.GONE
        }

        // A null list stops here, so the open or closed label is never set.
        val openingTimes = store.openingTimes ?: return

        openingTimes.forEachIndexed { index, day ->
            // Parse morning times
            if (day.morningStartDate != null && day.morningEndDate != null && index < morningTimesTextViews.size) {
                val startDate = LocalDateTime.parse(day.morningStartDate, inputFormat)
                    .toLocalTime().format(outputFormat)
                val endDate = LocalDateTime.parse(day.morningEndDate, inputFormat)
                    .toLocalTime().format(outputFormat)

                val timeRange = "$startDate - $endDate"
                morningTimesTextViews[index].text = timeRange
            }

            // Parse afternoon times
            if (day.afternoonStartDate != null && day.afternoonEndDate != null && index < afternoonTimesTextViews.size) {
                val startDate = LocalDateTime.parse(day.afternoonStartDate, inputFormat)
                    .toLocalTime().format(outputFormat)
                val endDate = LocalDateTime.parse(day.afternoonEndDate, inputFormat)
                    .toLocalTime().format(outputFormat)

                val timeRange = "$startDate - $endDate"
                afternoonTimesTextViews[index].visibility = View.VISIBLE
                // The identity check tells a shared weekday view from a separate weekend view. For
                // example, with 09:00–13:00 and 15:00–19:00 the Monday view becomes "09:00 - 13:00
                // / 15:00 - 19:00". A Saturday afternoon view gets only "15:00 - 19:00".
                if (afternoonTimesTextViews[index] === morningTimesTextViews[index] &&
                    day.morningStartDate != null && day.morningEndDate != null
                ) {
                    afternoonTimesTextViews[index].text = "${morningTimesTextViews[index].text} / $timeRange"
                } else {
                    afternoonTimesTextViews[index].text = timeRange
                }
            }
        }
             // This must run before the "open" text is built, because it is what sets
             // storeEndTimeDay.
             val storeStatus = checkStoreOpen(openingTimes)

            // Imposta testo e colore
            when (storeStatus) {
                "open" -> {
                    val text = "Ora aperto! Chiude alle ore $storeEndTimeDay"
                    binding.openingText.text = text
                    binding.openingText.setTextColor(requireContext().getColor(R.color.accessible_green))
                }
                "closed" -> {
                    binding.openingText.text = "Chiuso!"
                    binding.openingText.setTextColor(requireContext().getColor(R.color.Feltr_red))
                }
            }
    }


    /**
     * Returns "open" or "closed" and nothing else. It finds today's entry by the Italian weekday
     * name with a capital first letter, e.g. "Lunedì", so OpeningTime.day must match exactly. No
     * match gives "closed".
     */
    fun checkStoreOpen(openingTimes: List<OpeningTime>): String {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.time.let {
            SimpleDateFormat("EEEE", Locale("it")).format(it)
                .replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(
                        Locale.ROOT
                    ) else char.toString()
                }
        }
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val sourceFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        val todayOpeningTime = openingTimes.find { it.day == dayOfWeek } ?: return "closed"

        return try {
            // The parsed time is kept and the date is moved to 2000-01-01, so only time of day is
            // compared. If the value is null, the current time stays in place.
            val morningStartCalendar = Calendar.getInstance().apply {
                todayOpeningTime.morningStartDate?.let { sourceFormatter.parse(it)?.let { date -> time = date } }
                set(2000, 0, 1)
            }

            val morningEndCalendar = Calendar.getInstance().apply {
                todayOpeningTime.morningEndDate?.let { sourceFormatter.parse(it)?.let { date -> time = date } }
                set(2000, 0, 1)
            }

            // The current time gets the same date, so 11:30 falls between the 09:00 and 13:00 slot
            // bounds on any day.
            val currentCalendar = Calendar.getInstance().apply { set(2000, 0, 1) }

            // The bounds are strict: at exactly 09:00:00 the store counts as closed. Inside the
            // slot, storeEndTimeDay becomes "13:00".
            if (currentCalendar.time.after(morningStartCalendar.time) && currentCalendar.time.before(
                    morningEndCalendar.time
                )
            ) {
                storeEndTimeDay = formatter.format(morningEndCalendar.time)
                return "open"
            }

            // The afternoon slot is checked only when both of its bounds are non-blank. Otherwise
            // a time outside the morning slot ends as "closed".
            if (!todayOpeningTime.afternoonStartDate.isNullOrBlank() &&
                !todayOpeningTime.afternoonEndDate.isNullOrBlank()
            ) {
                val afternoonStartCalendar = Calendar.getInstance().apply {
                    sourceFormatter.parse(todayOpeningTime.afternoonStartDate)?.let { date -> time = date }

                    set(2000, 0, 1)
                }

                val afternoonEndCalendar = Calendar.getInstance().apply {
                    sourceFormatter.parse(todayOpeningTime.afternoonEndDate)?.let { date -> time = date }
                    set(2000, 0, 1)
                }

                if (currentCalendar.time.after(afternoonStartCalendar.time) && currentCalendar.time.before(
                        afternoonEndCalendar.time
                    )
                ) {
                    storeEndTimeDay = formatter.format(afternoonEndCalendar.time)
                    return "open"
                }
            }

            "closed"
        } catch (e: Exception) {
            // Any parse failure is logged, and the store is then reported as closed.
            Log.e("StoreHours", "Time parsing error: ${e.message}")
            "closed"
        }
    }


    private fun alertManager() {
    }


    private fun setListeners() {}


    /**
     * Building the fragment here puts the store and distance into its arguments, so they survive
     * when the framework recreates the fragment. onCreate reads them back under the same keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(store: Store?, distance : String?) =
            StoreInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(STORE, store)
                    putString(DISTANCE, distance)
                }
            }
    }
}
