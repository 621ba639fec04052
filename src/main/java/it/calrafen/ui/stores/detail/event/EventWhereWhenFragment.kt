/*
 * Shows where and when an event takes place: the store title, a preformatted distance string, the
 * store address, the formatted start day and time, and an optional underlined contact link.
 * `newInstance` packs the event, store and distance into the arguments, and `onCreate` unpacks
 * them before the view is built. Everything in `initInterface` depends on a non-null store, so the
 * date line is also skipped when no store was passed.
 */
package it.calrafen.ui.stores.detail.event

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.calrafen.base.model.Store
import it.calrafen.base.network.responses.SearchEventsPoint
import it.calrafen.databinding.FragmentEventWhereWhenBinding
import it.calrafen.ui.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale

private const val STORE = "store"
private const val EVENT = "event"
private const val DISTANCE = "distance"


class EventWhereWhenFragment : BaseFragment() {

    private var event: SearchEventsPoint? = null
    private var store: Store? = null
    private var distance: String = ""
    private var _binding: FragmentEventWhereWhenBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This non-null cast throws if the arguments exist but hold no event.
            event = it.getSerializable(EVENT) as SearchEventsPoint
            store = it.getSerializable(STORE) as Store?
            distance = it.getString(DISTANCE).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEventWhereWhenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        // With a null store nothing is filled, including the event date.
        store?.let {
            binding.itemTitle.text = it.storeTitle
            binding.distance.text = distance
            binding.textViewPosition.text = it.storeCompleteAddress
            event?.let { event ->
                binding.openingText.text = checkEventDateTime(event)
            }
            // The link row is shown only when the link is present and non-empty.
            it.spokiLink?.let { spokiLink ->
                if (spokiLink.isNotEmpty()) {
                    val content = SpannableString("Contattaci su Whatsapp")
                    // The underline spans the whole label, from index 0 to its length.
                    content.setSpan(UnderlineSpan(), 0, "Contattaci su Whatsapp".length, 0)
                    binding.whatsappNumber.text = content
                    binding.whatsappNumber.visibility = View.VISIBLE
                    // The tap opens the stored link with `ACTION_VIEW`, letting the system choose
                    // an app that can handle that URI.
                    binding.whatsappNumber.setOnClickListener { view ->
                        val launchBrowser = Intent(Intent.ACTION_VIEW)
                        launchBrowser.data = Uri.parse(spokiLink)
                        view.context.startActivity(launchBrowser)
                    }
                    binding.whatsapp.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds the day number, a capitalised Italian month name and the start time. For example, day
     * 5 of month 3 with `startTime` "18:30:00" gives "05 Marzo – Inizio evento ore 18:30".
     */
    private fun checkEventDateTime(event: SearchEventsPoint): String {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var startDate = ""
        // A null `startDate` is parsed as the empty string; that, or any text not matching
        // dd/MM/yyyy, makes `parse` throw a `ParseException`.
        val parsedDate = format.parse(event.startDate ?: startDate)!!
        val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
        startDate = dayFormat.format(parsedDate)
        // Italian month names come out lowercase, so the first letter is titlecased below, for
        // example "marzo" becomes "Marzo".
        var month = SimpleDateFormat("MMMM", Locale("it")).format(parsedDate)
        month = if (month.isNotEmpty()) {
            (if (month[0].isLowerCase()) month[0].titlecase(Locale("it")) else month[0].toString())
                .plus(month.substring(1))
        } else {
            month
        }
        // Keeps the first five characters (hours and minutes); a time shorter than five characters
        // throws, and a null time gives an empty string.
        val time = event.startTime?.substring(0, 5) ?: ""
        return "$startDate $month – Inizio evento ore $time"
    }

    private fun setListeners() {}

    companion object {
        @JvmStatic
        fun newInstance(event: SearchEventsPoint, store: Store?, distance: String) =
            EventWhereWhenFragment()
                .apply {
                    // `store` may be null; it is stored as null and read back as null in
                    // `onCreate`.
                    arguments = Bundle().apply {
                        putSerializable(EVENT, event)
                        putSerializable(STORE, store)
                        putString(DISTANCE, distance)
                    }
                }
    }
}
