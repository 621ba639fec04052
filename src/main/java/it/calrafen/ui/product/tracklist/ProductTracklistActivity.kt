/*
 * Lists a product's tracks and plays previews one at a time through a single MediaPlayer. The
 * adapter callback reports play, pause and resume. Playing a track marks it as played across every
 * disc, releases any earlier player and prepares the new URL asynchronously. Once prepared,
 * playback starts and a Timer fires every second, resizing the active row's progress view on the
 * UI thread to the played percentage of the list width. Completion, player errors and IOExceptions
 * cancel the timer and reset all track flags, and onDestroy releases the player.
 */
package it.calrafen.ui.product.tracklist

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.base.model.ProductDetail
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityProductTracklistBinding
import it.calrafen.ui.adapters.ProductTracklistAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.utils.UIHelper
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class ProductTracklistActivity : BaseActivity(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    companion object{
        /**
         * Set during construction and cleared in onDestroy only while it still refers to this
         * activity.
         */
        var instance :ProductTracklistActivity? = null
        fun newIntent(context : Context,trackslist: ArrayList<ProductDetail>,productName : String) = Intent(context, ProductTracklistActivity::class.java).apply {
            putExtra("trackslist",trackslist)
            putExtra("productName",productName)
        }
    }

    init {
        instance = this
    }

    private lateinit var binding: ActivityProductTracklistBinding
    private lateinit var mTrackList : ArrayList<ProductDetail>
    private  lateinit var mProductName : String
    /**
     * A cancelled Timer cannot be scheduled again, so onPrepared replaces this with a new one for
     * each track.
     */
    var timer = Timer()
    /**
     * Milliseconds, used both as the first delay and as the period of the progress ticks.
     */
    val delay = 1000L
    /**
     * The row view that each progress tick resizes. It is set by playTrack or
     * updatePercentageView.
     */
    var mViewToAnimate: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppRepository.instore) window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        binding = ActivityProductTracklistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The track list extra is required; the unchecked cast throws if it is absent.
        mTrackList = intent.getSerializableExtra("trackslist") as ArrayList<ProductDetail>
        mProductName = intent.getStringExtra("productName") ?: ""

        initInterface()
        setListener()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    private var trackAdapter : ProductTracklistAdapter ?= null
    private var mediaPlayer: MediaPlayer?=null

    private fun initInterface(){
        trackAdapter = ProductTracklistAdapter(mTrackList,mProductName,this@ProductTracklistActivity)
        trackAdapter?.setOnCallback(object : ProductTracklistAdapter.AdapterCallback{
            override fun playTrack(url: String, view: View) {
                // The view is recorded before playback starts so that the first tick resizes this
                // row.
                mViewToAnimate = view
                clearList(url)
                playAudio(url)

            }

            override fun pauseTrack() {
                mediaPlayer?.pause()
            }

            override fun resumeTrack() {
                mediaPlayer?.start()
            }

        })
        binding.discoList.adapter = trackAdapter
        if (AppRepository.instore) binding.titleText.setTextColor(UIHelper.getInstoreColor(this))
    }

    /***  Clear others track status */
    private fun clearList(url: String){
        // Every track on every disc has its paused flag reset, and played is true only where
        // linkToMedia equals url. An empty url therefore leaves no track marked as played.
        mTrackList.forEach {
            it.cdTracks?.forEach {
                it.paused = false
                it.played = it.linkToMedia == url
            }
        }
        trackAdapter?.updateStatus()
    }

    private fun playAudio(audioUrl: String) {
        try {
            // Ticks from the previous track stop before its player is released.
            timer.cancel()
            mediaPlayer?.release()
            mediaPlayer = null
            // An empty URL only tears down the old player, and nothing new plays.
            if (audioUrl.length>0){
                mediaPlayer = MediaPlayer()
                val attribute = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                mediaPlayer?.setOnPreparedListener(this);
                mediaPlayer?.setOnCompletionListener(this);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // onCompletion.
                mediaPlayer?.setOnErrorListener { _, _, _ ->
                    timer.cancel()
                    clearList("")
                    true
                }
                mediaPlayer?.setAudioAttributes(attribute)
                // Every "http:" in the URL is rewritten to "https:" before it is set as the
                // source.
                mediaPlayer?.setDataSource(audioUrl.replace("http:","https:"))
                // prepareAsync() returns at once; playback itself starts in
                // onPrepared.
                mediaPlayer?.prepareAsync()
            }
        }catch (e:IOException){
            // Only an IOException, which setDataSource can throw, is caught here; the track flags
            // are reset so no row stays marked as playing.
            e.printStackTrace()
            clearList("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled and the player released so that no tick or playback outlives the
        // activity.
        timer.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        if (instance === this) instance = null
    }


    private fun setListener(){
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
        // Any earlier schedule is cancelled before a fresh Timer is created.
        timer.cancel()
        timer = Timer()

        // The task runs on the timer's own thread, so the resize is posted to the UI thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val finalAudioPercentage = mp?.let { getPlaybackProgressPercentage(it) }
                val finalView : View? = mViewToAnimate
                if( finalView != null){
                    runOnUiThread {
                        increaseViewWidthByPercentage(finalView, finalAudioPercentage ?: 0, 10)

                    }
                }
            }
        }, delay, delay)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        mp?.stop()
        timer.cancel()
        clearList("")
    }

    fun updatePercentageView(view: View){
        // Redirects later progress ticks to another view without restarting playback.
        mViewToAnimate = view
    }

    internal fun increaseViewWidthByPercentage(view: View, percentage: Int, duration: Long) {
        Log.d("AAAAA", "percentage: " + percentage)
        Log.d("AAAAA", "new: " + binding.discoList.width * percentage / 100)

        val params: ViewGroup.LayoutParams = view.layoutParams
        // The multiplication happens before the integer division. For example, a list 1080 px wide
        // at 25 percent gives a width of 270.
        params.width = binding.discoList.width * percentage / 100
        view.layoutParams = params
        view.requestLayout()

        Log.d("AAAAA", "percentage: " + view.width)
    }


    internal fun getPlaybackProgressPercentage(mediaPlayer: MediaPlayer): Int {
        val totalDuration = mediaPlayer.duration
        val currentPosition = mediaPlayer.currentPosition
        // Duration and position are in milliseconds. For example, a position of 45000 in a 180000
        // track gives 25. A non-positive duration yields 0.
        return if (totalDuration > 0) {
            ((currentPosition.toFloat() / totalDuration) * 100).toInt()
        } else {
            0 // Handle invalid total duration (e.g., before media starts playing)
        }
    }


}
