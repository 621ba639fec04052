/*
 * Binds a list of SpecialActionBlock promos into RecyclerView rows and picks one of three row
 * layouts from each block's layout string. getItemViewType groups the layout strings,
 * onCreateViewHolder inflates the layout for that group, and onBindViewHolder fills in media,
 * text, an optional button, padding and corner radius. Video blocks play muted in a
 * TextureVideoView, and other blocks load an image through Glide. Taps run a SpecialBlockAction
 * only when a view model was supplied. onViewDetachedFromWindow stops video playback when a row
 * leaves the window.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.network.responses.SpecialActionBlock
import it.calrafen.base.network.workflows.SpecialBlockAction
import it.calrafen.ui.base.BaseViewModel
import contentmodule.mxm345.plugin.layout.TextureVideoView
import it.calrafen.utils.UIHelper
import it.mxm345.core.ContextClient

class SpecialBlockPromoAdapter(
    private val myDataset: List<SpecialActionBlock>,
    private val mContext: Context, private val viewModel: BaseViewModel?
) :
    RecyclerView.Adapter<SpecialBlockPromoAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    /**
     * Holder over the inflated root. Callers look up child views by id on every bind.
     */
    class CustomViewHolder(val view: ViewGroup) :
        RecyclerView.ViewHolder(view) {
        /**
         * Read at creation, before any bind changes the padding, so non-cut blocks can later get
         * their original right padding back.
         */
        val basePaddingRight = view.paddingRight
    }

    /**
     * Compares strings without regard to case. SMALL and SMALL_CUT map to 0, MEDIUM and MEDIUM_CUT
     * map to 1, and anything else maps to 2, including CAROUSEL, unknown values and a null layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (myDataset[position].layout?.lowercase() == SpecialActionBlock.Layout.SMALL.toString().lowercase()) return 0

        if (myDataset[position].layout?.lowercase() == SpecialActionBlock.Layout.SMALL_CUT.toString()
                .lowercase()
        ) return 0

        if (myDataset[position].layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM.toString()
                .lowercase()
        ) return 1
        if (myDataset[position].layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM_CUT.toString()
                .lowercase()
        ) return 1
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // The type numbers here must match those returned by getItemViewType. For example, type 1
        // inflates view_promo_item_medium.
        val view = LayoutInflater.from(parent.context).inflate(
            when (viewType) {
                0 -> R.layout.view_promo_item
                1 -> R.layout.view_promo_item_medium
                else -> {
                    R.layout.view_promocarousel_item
                }
            }, parent, false
        ) as ViewGroup;
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val promo = myDataset[position];

        // This branch uses non-null lookups, so it expects videoView and volumeButton to exist in
        // the inflated layout.
        if (promo.portraitType == "video") {
            val videoView =
                holder.view.findViewById<TextureVideoView>(R.id.videoView)
            videoView.scale = true
            videoView.scaleType = TextureVideoView.ScaleType.CENTER_CROP
            videoView.mute()
            videoView.setDataSource(promo.portraitUrl)

            videoView.setListener(object : TextureVideoView.MediaPlayerListener {
                // The view becomes visible only once the video is prepared, and looping is
                // switched on at that point.
                override fun onVideoPrepared() {
                    videoView.visibility = View.VISIBLE
                    videoView.setLooping(true)
                }

                override fun onVideoEnd() {
                }

            })
            videoView.play()

            val volumeButton = holder.view.findViewById<ImageView>(R.id.volumeButton)
            volumeButton.visibility = View.VISIBLE
            volumeButton.setOnClickListener {
                // The icon is chosen from the Boolean that mute() returns.
                volumeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        if (videoView.mute()) R.drawable.ic_volume_mute else R.drawable.ic_volume_active
                    )
                );
            }

        } else {
            // The safe calls allow layouts that lack the video views.
            holder.view.findViewById<View>(R.id.videoView)?.visibility = View.GONE
            holder.view.findViewById<View>(R.id.volumeButton)?.visibility = View.GONE
            val image = holder.view.findViewById<ImageView>(R.id.bannerImage)
            if (image != null) {
                // Builds the media URL from the configured server URL and the block's
                // landscapeImageId. The portrait URL is used only for video.
                val imgUrl =
                    "${ContextClient.get().config.serverUrl}/private/a.media?id=${promo.landscapeImageId}"
                Glide.with(mContext).load(imgUrl).into(image)
            }
        }

        // Without a view model the tap does nothing. If callToAction is null, actionType is null
        // and so differs from "openapp", so the action runs with null event and action ids.
        holder.view.setOnClickListener {
            viewModel?.let {

                if (!(promo.callToAction?.actionType == "openapp")) {
                    val action =
                        SpecialBlockAction(mContext, it)
                    action.run(promo.callToAction?.eventId, promo.callToAction?.actionId)
                }
            }
        }

        val promoText = holder.view.findViewById<TextView>(R.id.promoText)
        promoText.text = promo.label;
        // The color is parsed only when labelTextColor is non-empty. Otherwise the text keeps
        // whatever color the view already has.
        if ((promo.labelTextColor?.length ?: 0) > 0) {
            promoText.setTextColor(Color.parseColor(promo.labelTextColor));
        }

        if (promo.layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM.toString().lowercase()
            || promo.layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM_CUT.toString()
                .lowercase()
        ) {

            // Only MEDIUM and MEDIUM_CUT blocks reach this point, which matches view type 1 and
            // its ctaButton.
            val button = holder.view.findViewById<Button>(R.id.ctaButton)

            if (promo.buttonLabel != null && promo.buttonLabel!!.length > 0) {
                button.visibility = View.VISIBLE
                button.text = promo.buttonLabel
                button.setTextColor(Color.parseColor(promo.buttonLabelColor))

                // A blank or whitespace-only background color removes the background entirely.
                if (promo.buttonBackgroundColor?.trim().isNullOrEmpty()) {
                    button.background = null
                } else {
                    button.setBackgroundColor(Color.parseColor(promo.buttonBackgroundColor))
                }

                // This runs after the fill step, so a border replaces any solid background with a
                // stroke-only rectangle.
                if (!promo.buttonBorderColor?.trim().isNullOrEmpty()) {
                    val shape = ShapeDrawable()
                    shape.shape = RectShape()
                    shape.paint.color = Color.parseColor(promo.buttonBorderColor)
                    // The stroke is 2 dp converted with the system density. For example, a density
                    // of 2.0 gives a 4 px stroke.
                    shape.paint.strokeWidth = 2 * Resources.getSystem().displayMetrics.density
                    shape.paint.style = Paint.Style.STROKE
                    button.background = shape
                }

                // Unlike the row tap, the button runs the action whatever the actionType is, as
                // long as a view model exists.
                button.setOnClickListener {
                    viewModel?.let {

                        val action = SpecialBlockAction(mContext, it)
                        action.run(promo.callToAction?.eventId, promo.callToAction?.actionId)
                    }
                }
            } else {
                button.visibility = View.GONE

                // Without a button, the promo text gets a bottom margin of 50 raw pixels. This
                // value is not scaled by density.
                val marginParams = promoText.layoutParams as ConstraintLayout.LayoutParams
                marginParams.setMargins(0, 0, 0, 50)
            }
        }

        if (promo.layout?.lowercase() == SpecialActionBlock.Layout.CAROUSEL.toString().lowercase()) {
        }

        if (promo.layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM_CUT.toString()
                .lowercase()
        ) {
            // getDimension returns pixels as a float, and toInt drops the fraction.
            val paddingDx = mContext.resources.getDimension(R.dimen.sb_cut_paddingdx).toInt()
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                holder.itemView.paddingTop,
                paddingDx,
                holder.itemView.paddingBottom
            )
        } else if (promo.layout?.lowercase() == SpecialActionBlock.Layout.SMALL_CUT.toString()
                .lowercase()
        ) {
            val paddingDx = mContext.resources.getDimension(R.dimen.sb_cut_paddingdx).toInt()
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                holder.itemView.paddingTop,
                paddingDx,
                holder.itemView.paddingBottom
            )
        } else {
            // Restores the right padding captured at creation. This stops a recycled holder from
            // keeping the cut padding when it shows a non-cut block.
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                holder.itemView.paddingTop,
                holder.basePaddingRight,
                holder.itemView.paddingBottom
            )
        }

        if (promo.layout?.lowercase() == SpecialActionBlock.Layout.MEDIUM_CUT.toString()
                .lowercase()
        ) {
            // Applies a 4 dp corner radius, converted to pixels, to the card of MEDIUM_CUT blocks.
            val cardView = holder.view.findViewById<CardView>(R.id.cardView)
            cardView.radius = UIHelper.convertDpToPixel(4f, holder.itemView.context)
        }
    }

    override fun getItemCount() = myDataset.size

    interface AdapterCallback {
        fun onclick(position: Int)
        fun openEventLink(link: String?)
    }

    /**
     * Stores the callback in mListener. A later call replaces the earlier one.
     */
    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

    override fun onViewDetachedFromWindow(holder: CustomViewHolder) {
        // Looks up the detached row's block by its current adapter position, then stops the player
        // if that block is a video.
        val promo = myDataset[holder.adapterPosition]
        if (promo.portraitType == "video") {
            val videoView = holder.view.findViewById<TextureVideoView>(R.id.videoView)
            videoView.stop()
        }
    }
}
