/*
 * Lists the discs of one product, each row holding the product name, a disc caption and a nested
 * vertical list of that disc's tracks. Every nested ProductTrackAdapter forwards play, pause and
 * resume straight to this adapter's callback, so the host registers one listener for all discs.
 * Only the adapter created by the latest bind is kept in trackAdapter, and updateStatus refreshes
 * it along with the outer list.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.ProductDetail

import java.util.ArrayList

class ProductTracklistAdapter(private val myDataset : ArrayList<ProductDetail>,
                              private val productName : String,
                              private val mContext: Context)
    : RecyclerView.Adapter<ProductTracklistAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    private var trackAdapter : ProductTrackAdapter? = null

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder
    {
        return CustomViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_producttracklist_item, parent, false) as ViewGroup)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val product = myDataset[position]

        holder.view.findViewById<TextView>(R.id.titleText).text = productName
        // The caption is the tracklist_disco string, a space and cdNumber; with cdNumber 2 it ends
        // in " 2".
        holder.view.findViewById<TextView>(R.id.discoText).text = this.mContext.getString(R.string.tracklist_disco) + " " + product.cdNumber

        val trackList = holder.view.findViewById<RecyclerView>(R.id.trackList)

        // When cdTracks is null, the nested list is left with no adapter and its layout manager
        // as it was.
        trackList.adapter = null
        product.cdTracks?.let{

            // A new track adapter is built on every bind, so the track rows start again from the
            // tracks' current played and paused flags.
            trackAdapter = ProductTrackAdapter(it, mContext)

            trackAdapter?.let {
                it.setOnCallback(object : ProductTrackAdapter.AdapterCallback{
                    override fun playTrack(url: String, view: View) {
                        // The callback is read when a tap happens, not when the nested adapter is
                        // made, so setOnCallback may be called after binding.
                        mListener?.playTrack(url, view)
                    }
                    override fun pauseTrack() {
                        mListener?.pauseTrack()
                    }
                    override fun resumeTrack() {
                        mListener?.resumeTrack()
                    }
                })

                trackList.adapter = it
            }

            trackList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        }

    }
    override fun getItemCount() = myDataset.size

    fun updateStatus(){
        // The outer refresh rebinds every disc and builds fresh track adapters. The second call
        // refreshes the most recent track adapter right away.
        this.notifyDataSetChanged()
        trackAdapter?.notifyDataSetChanged()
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
