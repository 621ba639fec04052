/*
 * Lists one disc's CdTrack entries, each row with a number, a title and a play/pause icon, and
 * turns row taps into playback requests to the callback. Playback state lives on the track objects
 * in played and paused. This adapter flips paused on taps but only reads played, so played must be
 * set elsewhere before a bind paints a row as playing. playTrack and stopTrack only restyle a row.
 * Tracks whose audible flag is "N" get a hidden icon and ignore taps.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.CdTrack
import it.calrafen.ui.product.tracklist.ProductTracklistActivity

import java.util.ArrayList

class ProductTrackAdapter(private val myDataset: ArrayList<CdTrack>,
                          private val mContext: Context)
         : RecyclerView.Adapter<ProductTrackAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder
    {
        return CustomViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_producttrack_item, parent, false) as ViewGroup)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val track = myDataset[position]

        holder.view.findViewById<TextView>(R.id.numberText).text = track.trackNumber?.toString()
        holder.view.findViewById<TextView>(R.id.titleText).text = track.trackTitle
        val perview = holder.view.findViewById<View>(R.id.percentView)
        val playView = holder.view.findViewById<View>(R.id.playIcon)

        // INVISIBLE keeps the icon's space in the layout while hiding it.
        playView.visibility = if (track.audible == "N") View.INVISIBLE else View.VISIBLE

        holder.view.setOnClickListener {


            // For a track with played true and paused false, a tap sets paused true, shows the
            // play icon and calls pauseTrack. A second tap sets paused false, shows the pause icon
            // and calls resumeTrack. A track not yet played only requests playTrack with its link
            // and this row's percentView, and its styling waits for the next bind.
            if(track.audible != "N"){

                val linkToMedia = track.linkToMedia

                // A track with no link does nothing on tap, even though its icon stays visible.
                if(linkToMedia != null) {

                    if (track.played) {
                        if (track.paused) {
                            track.paused = false
                            playTrack(holder.view)
                            mListener?.resumeTrack()
                        } else {
                            track.paused = true
                            stopTrack(holder.view)
                            mListener?.pauseTrack()
                        }
                    } else {
                        mListener?.playTrack(linkToMedia, perview)
                    }
                }

            }
        }

        // Styling is set on every bind so a recycled row does not keep the colours and icon of the
        // track it showed before.
        if(track.played){
            playTrack(holder.view)
        }else{
            stopTrack(holder.view)
        }
    }

    override fun getItemCount() = myDataset.size



    private fun playTrack(view: ViewGroup){
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val numberText = view.findViewById<TextView>(R.id.numberText)
        val playIcon = view.findViewById<ImageView>(R.id.playIcon)
        val perview = view.findViewById<View>(R.id.percentView)

        val color: Int = ContextCompat.getColor(mContext, R.color.Feltr_red)
        titleText.setTextColor(color)
        numberText.setTextColor(color)
        playIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_track_pause))
        // Passes this row's progress view to the activity's static instance, when one exists, so
        // progress is drawn into the row styled as playing.
        ProductTracklistActivity.instance?.updatePercentageView(perview)
    }


    private fun stopTrack(view: ViewGroup){

        val titleText = view.findViewById<TextView>(R.id.titleText)
        val numberText = view.findViewById<TextView>(R.id.numberText)
        val playIcon = view.findViewById<ImageView>(R.id.playIcon)

        val color: Int = ContextCompat.getColor(mContext, R.color.Feltr_text)
        titleText.setTextColor(color)
        numberText.setTextColor(color)
        playIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_track_play))

    }

    interface AdapterCallback {
        fun playTrack(url: String, view: View)
        fun pauseTrack()
        fun resumeTrack()
    }

    fun setOnCallback(mItemClickListener: AdapterCallback){
        this.mListener = mItemClickListener
    }
}
