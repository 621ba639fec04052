package it.calrafen.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import it.calrafen.R
import it.calrafen.base.model.PickupPoint

/**
 * The context is nullable, but rendering an item dereferences it with !!, so a null context throws
 * at the first marker. Used for pickup points and for stores.
 */
class CustomClusterRenderer<T : ClusterItem>(val context: Context?,
                              map: GoogleMap?,
                              clusterManager: ClusterManager<T>): DefaultClusterRenderer<T>(context, map, clusterManager) {

    /**
     * Every cluster gets the same red, whatever its size.
     */
    public override fun getColor(clusterSize: Int): Int {
        return Color.parseColor("#ED1C24")
    }

    override fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // Stores and pickup points of tipo "F" get the effe pin. Any other tipo, including null,
        // gets the pack pin.
        if (item !is PickupPoint || item.tipo == "F") {
            markerOptions.icon(bitmapDescriptorFromVector(context!!, R.drawable.ic_pin_effe))
        } else {
            markerOptions.icon(bitmapDescriptorFromVector(context!!, R.drawable.ic_pin_pack))
        }
    }

    /**
     * The vector is rasterised at its intrinsic size. A drawable without one (-1) makes
     * createBitmap throw.
     */
    private fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        // A drawable draws into its bounds, which start empty, so without this the bitmap stays
        // blank.
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
