/*
 * Shows a pickup point's details in a bottom sheet: its name, carrier icon, phone, payment notes,
 * address, opening hours and distance from the user. newInstance packs the point, an optional user
 * location and an optional fromMap flag into the arguments bundle. onCreate reads them back into
 * the fields, and onViewCreated first fills the views and then wires the listeners from that
 * state. When fromMap is true, the select button opens PickupPointChooseDialog for the point's
 * code. The companion's instance field is set on every construction and cleared in onDestroy.
 */
package it.calrafen.ui.components

import android.location.Location
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.calrafen.R
import it.calrafen.base.model.OpeningHours
import it.calrafen.base.model.PickupPoint
import it.calrafen.ui.adapters.BSOpeningHoursAdapter
import it.calrafen.ui.profile.addresses.pickuppoints.list.PickupPointChooseDialog
import it.calrafen.utils.UIHelper

class PickupPointInfoBottomSheet : BottomSheetDialogFragment() {
    private var pickupPoint: PickupPoint? = null
    private var userLocation: Location? = null
    /**
     * Stays null only if no arguments arrive. Otherwise getBoolean yields false when newInstance
     * omitted the flag, so only an explicit true enables selection.
     */
    private var fromMap: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Keys read here must match the ones written in newInstance.
            pickupPoint = it.getSerializable("pickup_point") as PickupPoint
            userLocation = it.getParcelable("location")
            fromMap = it.getBoolean("fromMap")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pp_moreinfo_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initInterface runs before setListeners, and both rely on the fields already set in
        // onCreate.
        initInterface(view)
        setListeners(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun initInterface(view: View) {
        val chooseButton = view.findViewById<Button>(R.id.bs_select_point_button)
        val storeImgCode = view.findViewById<ImageView>(R.id.bs_type_imageview)
        val storeTitle = view.findViewById<TextView>(R.id.bs_store_title_textview)
        val storeDistance = view.findViewById<TextView>(R.id.bs_store_distance_textview)
        val storeNote = view.findViewById<TextView>(R.id.noteText)
        val storeAddress = view.findViewById<TextView>(R.id.bs_store_address_textview)
        val phoneImg = view.findViewById<ImageView>(R.id.bs_phone_imageview)
        val storePhone = view.findViewById<TextView>(R.id.bs_store_phone_textview)
        val rv = view.findViewById<RecyclerView>(R.id.bs_opening_time_recyclerview)
        val hours = view.findViewById<TextView>(R.id.bs_hours_textview)

        // With no point, nothing is filled and the layout keeps its default content.
        pickupPoint?.let { point ->
            if (fromMap == true) {
                chooseButton.visibility = View.VISIBLE
            }
            storeTitle.text = point.ragSoc?.let { with(UIHelper) { it.toTitleCase() } }

            // A missing, empty or blank number hides both the phone icon and its text.
            if (point.infoTel.isNullOrEmpty() || point.infoTel!!.isBlank()) {
                phoneImg.visibility = View.GONE
                storePhone.visibility = View.GONE
            } else {
                storePhone.text = point.infoTel
            }

            // Maps the point's type code to a carrier icon, and any unknown or null code falls
            // back to a generic package icon. The F icon is tinted black after it is set.
            when (point.tipo) {
                "T" -> storeImgCode.setImageResource(R.drawable.fedex)
                "F" -> {
                    storeImgCode.setImageResource(R.drawable.calrafen_f)
                    storeImgCode.drawable.setTint(storeImgCode.context.getColor(R.color.black))
                }
                "E" -> storeImgCode.setImageResource(R.drawable.prima_edicola)
                "P" -> storeImgCode.setImageResource(R.drawable.poste_italiane)
                "PP" -> storeImgCode.setImageResource(R.drawable.punto_poste)
                "G" -> storeImgCode.setImageResource(R.drawable.gls_icon)
                else -> storeImgCode.setImageResource(R.drawable.ic_pack)
            }

            // Distance is computed only when both coordinates and the user's location exist. With
            // a coordinate missing, the distance view is left as the layout defines it.
            if (point.lat != null && point.lng != null) {
                val storeLocation = Location("").apply {
                    latitude = point.lat!!
                    longitude = point.lng!!

                }
                if (userLocation != null) {
                    val dist: Float? = userLocation!!.distanceTo(storeLocation)
                    // distanceTo returns metres, so for example 2345 m becomes 2.345 before
                    // roundToDecimals(1) is applied and " Km" appended.
                    storeDistance.text ="${with(UIHelper) { (dist!! / 1000).toDouble().roundToDecimals(1) }} Km"
                } else {
                    storeDistance.visibility = View.GONE
                }
            }

            // The net effect is that notes are hidden only when null or empty. Any other value,
            // even whitespace, is rendered as legacy-mode HTML.
            if (point.infoPagamenti.isNullOrEmpty()) {
                if (point.infoPagamenti.isNullOrBlank()) {
                    storeNote.visibility = View.GONE
                } else {
                    storeNote.text = Html.fromHtml(point.infoPagamenti!!, Html.FROM_HTML_MODE_LEGACY)
                }
            } else {
                storeNote.text = Html.fromHtml(point.infoPagamenti!!, Html.FROM_HTML_MODE_LEGACY)
            }

            storeAddress.text = with(UIHelper) { point.storeCompleteAddress.toTitleCase() }
            // Type F points get no opening-hours section at all.
            if (point.tipo != "F") {
                initRecyclerView(view, point, hours)
            } else {
                rv.visibility = View.GONE
                hours.visibility = View.GONE
            }

        }
    }

    /**
     * Copies the point's opening times into a new list for the adapter and lays them out
     * vertically. When there are no entries, both the list and its header text are hidden instead.
     */
    private fun initRecyclerView(v: View, point: PickupPoint, hours: TextView) {
        val rv = v.findViewById<RecyclerView>(R.id.bs_opening_time_recyclerview)
        if (!point.openingTime.isNullOrEmpty()) {
            val openingHours = ArrayList<OpeningHours>()
            for (op in point.openingTime!!) {
                openingHours.add(op)
            }
            val adapter = BSOpeningHoursAdapter(openingHours)
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(v.context, RecyclerView.VERTICAL, false)
        } else {
            rv.visibility = View.GONE
            hours.visibility = View.GONE
        }
    }

    private fun setListeners(v: View) {
        val closeIcon = v.findViewById<ImageView>(R.id.bs_close_sheet)
        val chooseButton = v.findViewById<Button>(R.id.bs_select_point_button)
        closeIcon.setOnClickListener { dismiss() }

        if (fromMap == true) {
            // The dialog opens only when the activity, the point and its code are all present.
            // Otherwise the tap does nothing.
            chooseButton.setOnClickListener {
                activity?.let { parentActivity ->
                    pickupPoint?.let { point ->
                        point.cod_point?.let { code ->
                            PickupPointChooseDialog(code).show(
                                    parentActivity.supportFragmentManager,
                                    "choosePointDialog"
                                )
                        }
                    }
                }
            }
        } else {
            chooseButton.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Refers to the most recently constructed sheet, and is reset to null when any sheet is
         * destroyed.
         */
        var instance: PickupPointInfoBottomSheet? = null

        /**
         * A null fromMap leaves its key out of the bundle, which onCreate then reads as false.
         */
        fun newInstance(
            pickupPoint: PickupPoint?,
            location: Location?,
            fromMap: Boolean? = null
        ): PickupPointInfoBottomSheet {
            return PickupPointInfoBottomSheet().also {
                it.arguments = Bundle().apply {
                    putSerializable("pickup_point", pickupPoint)
                    putParcelable("location", location)
                    fromMap?.let { putBoolean("fromMap", it) }
                }
            }
        }
    }

    init {
        instance = this
    }

}
