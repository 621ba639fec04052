package it.calrafen.instore.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.calrafen.R
import it.calrafen.base.network.workflows.SpecialBlockAction
import it.calrafen.instore.network.responses.SpecialActionBlock
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextClient

/**
 * Adapter per i blocchi speciali
 *
 * @param myDataset blocchi
 * @param mContext contesto
 * @param viewModel viewModel usato per le azioni dei blocchi
 */
class SpecialBlockAdapter(
    private val myDataset: List<SpecialActionBlock>,
    private val mContext: Context,
    private val viewModel: BaseViewModel?
) :
    RecyclerView.Adapter<SpecialBlockAdapter.CustomViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder

    /**
     * Viewholder del blocco speciale
     */
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // create a new view
        val inflate = LayoutInflater.from(parent.context)
        /**
         * Passing the parent with attachToRoot false keeps the XML layout params, and RecyclerView
         * attaches the view itself.
         */
        val v = inflate.inflate(R.layout.view_specialblock_item, parent, false)
        /**
         * The layout root must be a ViewGroup or this cast throws.
         */
        return CustomViewHolder (v as ViewGroup)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        val currentItem = myDataset[position]

        val bannerImage = holder.view.findViewById<ImageView>(R.id.bannerImage)

        // The URL is the configured server URL plus the block's portrait image id, read again on
        // every bind.
        val imageUrl = ContextClient.get().config.serverUrl +"/private/a.media?id=" + currentItem.portraitImageId

        // Picasso loads asynchronously and replaces any pending request for the same ImageView, so
        // recycled rows do not show a stale image.
        Picasso.get().load(imageUrl).into(bannerImage)

        // Reset on every bind so the click uses this position's item. A null viewModel makes the
        // click do nothing.
        holder.view.setOnClickListener {
            viewModel?.let { model ->
                SpecialBlockAction(mContext, model).run(currentItem.callToAction?.eventId, currentItem.callToAction?.actionId)
            }
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    private var mListener: AdapterCallback? = null

    interface AdapterCallback {
        fun openEventLink(link: String?)
        fun onclick(position: Int)
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
