/*
 * Lists videos as YouTube thumbnails in a RecyclerView and reacts when a row is tapped. Each bind
 * takes the Video at that position and turns its url into an id through Utils.extractYoutubeId.
 * That id is used both for the thumbnail address and for the click handler.
 */
package it.calrafen.instore.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.calrafen.R
import it.calrafen.instore.common.Utils
import it.calrafen.instore.network.responses.Video

class VideosAdapter(val context: Activity,private val videoUrls: List<Video>) :
    RecyclerView.Adapter<VideosAdapter.VideoViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val inflater = LayoutInflater.from(context)
        return VideoViewHolder(
            inflater.inflate(
                R.layout.video_item,
                parent,
                false
            )
        )
    }
    override fun getItemCount(): Int {

        return videoUrls.size
    }
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = getItem(position)

        // Load the YouTube thumbnail with Glide
        val youtubeUrl ="https://img.youtube.com/vi/${Utils.extractYoutubeId(video.url)}/hqdefault.jpg"

        // Passing the Activity to Glide ties the load to that Activity's lifecycle. img_box shows
        // until the image arrives.
        Glide.with(context)
            .load(youtubeUrl)
            .placeholder(R.drawable.img_box)
            .into(holder.ivVideoThumbnail)
        // The listener is set again on every bind, so a recycled row acts on the video it now
        // shows.
        holder.itemView.setOnClickListener {  Utils.playYoutubeVideoActivity(context,Utils.extractYoutubeId(video.url))  }

    }

    private fun getItem(pos: Int): Video {
        return videoUrls[pos]
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivVideoThumbnail: ImageView = itemView.findViewById(R.id.ivVideoThumbnail)
    }
}
