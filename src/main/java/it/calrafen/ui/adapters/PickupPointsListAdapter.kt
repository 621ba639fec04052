/*
 * Lists pickup points with name, address, an optional phone number and, when both the point's
 * coordinates and the user's location are known, the distance in kilometres. onBindViewHolder
 * fills one PickupPointsListViewHolder per point. The "more info" link and the select button hand
 * the point, or its cod_point code, to the AdapterCallback registered with setOnCallback. The
 * formatted distance is also stored on the holder, so an openDetail receiver can reuse it without
 * recomputing it.
 */
package it.calrafen.ui.adapters

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.PickupPoint
import it.calrafen.utils.UIHelper

class PickupPointsListAdapter(
    private val list: ArrayList<PickupPoint>,
    private val userLocation: Location? = null
) : RecyclerView.Adapter<PickupPointsListAdapter.PickupPointsListViewHolder>() {

    /**
     * Null until setOnCallback is called; taps on either button are ignored while it is unset.
     */
    private var mListener: AdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupPointsListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_store_item_pp, parent, false)
        return PickupPointsListViewHolder(view)
    }

    override fun onBindViewHolder(holder: PickupPointsListViewHolder, position: Int) {
        val pickupPoint = list[position]

        holder.typeIcon.setImageResource(pickupPoint.pickupIcon)
        // Points whose tipo is "F" get their icon tinted black; other types are not tinted here.
        if(pickupPoint.tipo.equals("F"))
            holder.typeIcon.drawable.setTint(ContextCompat.getColor(holder.itemView.context, R.color.black))

        holder.storeLocation.text = pickupPoint.ragSoc?.let { with(UIHelper) { it.toTitleCase() } }
        holder.storeAddress.text = with(UIHelper) { pickupPoint.storeCompleteAddress.toTitleCase() }

        // The phone icon and number are hidden together when infoTel is null, empty or whitespace
        // only.
        if (pickupPoint.infoTel?.length == 0 || pickupPoint.infoTel.isNullOrBlank()) {
            holder.phoneIcon.visibility = View.GONE
            holder.storePhone.visibility = View.GONE
        } else {
            holder.phoneIcon.visibility = View.VISIBLE
            holder.storePhone.visibility = View.VISIBLE
            holder.storePhone.text = pickupPoint.infoTel ?: ""
        }

        val lat = pickupPoint.lat
        val lng = pickupPoint.lng
        // Reset on every bind so a recycled holder does not keep the previous point's distance; it
        // stays empty when no distance can be computed.
        holder.meterDistance = ""
        if (lat != null && lng != null) {
            val storeLocation = Location("")
            storeLocation.latitude = lat
            storeLocation.longitude = lng
            if (userLocation != null) {
                // distanceTo returns metres as a Float, so dividing by 1000 gives kilometres: 1534
                // m becomes 1.534 before UIHelper's roundToDecimals(1) and the " Km" suffix.
                val distance = userLocation.distanceTo(storeLocation) / 1000
                holder.meterDistance = "${with(UIHelper) { distance.toDouble().roundToDecimals(1) }} Km"
                holder.storeDistance.visibility = View.VISIBLE
                holder.storeDistance.text = holder.meterDistance
            } else
                holder.storeDistance.visibility = View.GONE
        } else
            holder.storeDistance.visibility = View.GONE

        holder.moreInfo.setOnClickListener { mListener?.openDetail(pickupPoint, holder) }
        // A point without a cod_point cannot be selected; the tap is silently dropped.
        holder.selectStore.setOnClickListener { pickupPoint.cod_point?.let { codPoint -> mListener?.selectPoint(codPoint) } }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    interface AdapterCallback {

        fun openDetail(store: PickupPoint, holder: PickupPointsListViewHolder)

        fun selectPoint(code: String)
    }

    class PickupPointsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val root: ConstraintLayout = itemView.findViewById(R.id.view_store_root)
        val storeLocation: TextView = itemView.findViewById(R.id.store_location_textview)
        val storeDistance: TextView = itemView.findViewById(R.id.store_distance_textview)
        val storeAddress: TextView = itemView.findViewById(R.id.store_address_textview)
        val storePhone: TextView = itemView.findViewById(R.id.store_phone_textview)
        val moreInfo: TextView = itemView.findViewById(R.id.more_info_textview)
        val phoneIcon: ImageView = itemView.findViewById(R.id.phone_imageview)
        val typeIcon: ImageView = itemView.findViewById(R.id.type_imageview)
        val selectStore: Button = itemView.findViewById(R.id.select_store_button)

        /**
         * Holds the last distance text set in onBindViewHolder, which openDetail receivers read
         * through the holder.
         */
        var meterDistance = ""

    }
}
