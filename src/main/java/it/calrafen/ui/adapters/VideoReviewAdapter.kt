/*
 * Shows VideoReview items as inline players, each row a VideoView with a Glide-loaded thumbnail
 * and a play button over it. Binding resets the player and points it at the 1280x720 progressive
 * source. Tapping play hides the overlay and starts playback in place.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.VideoReview
import java.util.ArrayList

class VideoReviewAdapter(private val myDataset : ArrayList<VideoReview>, private val mContext : Context) : RecyclerView.Adapter<VideoReviewAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val view : ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CustomViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_videoreview_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val element = myDataset[position]
        val videoView = holder.view.findViewById<VideoView>(R.id.videoView)
        // A recycled holder may still be playing or holding the previous item's video, so playback
        // is stopped and the source cleared before rebinding. If no source matches, the view is
        // left with no URI.
        videoView.stopPlayback()
        videoView.setVideoURI(null)

        // Uses the 720p rendition of the video
        element.progressiveVideoInfo?.forEach {
            // If several entries are 1280x720, the last one wins.
            if(it.size == "1280x720") {
                val uri = Uri.parse(it.url)
                videoView.setVideoURI(uri)
            }
        }

        // A new controller is attached on every bind.
        val mediaController = object : MediaController(mContext){}
        videoView.setMediaController(mediaController)

        val videoThumb = holder.view.findViewById<ImageView>(R.id.videoThumb)
        Glide.with(mContext).load(element.thumbnailUrl).into(videoThumb)
        // The thumbnail and play button are made visible again on each bind, because a tap on a
        // recycled holder hid them.
        videoThumb.visibility = View.VISIBLE
        val videoPlay = holder.view.findViewById<ImageView>(R.id.videoPlay)
        videoPlay.visibility = View.VISIBLE
        videoPlay.setOnClickListener {
            videoPlay.visibility = View.GONE
            videoThumb.visibility = View.GONE
            videoView.start()
        }
    }

    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    interface AdapterCallback {
    }
}
