/*
 * Runs the app's start-up sequence behind a splash video, then opens the home screen. onCreate
 * prepares the video and the consent banner. Once the banner is answered, now or on an earlier
 * launch, asynchronous callbacks chain in order: connect the context client, read its server
 * configuration, check authentication, fetch customer data, then start the wishlist fetch and play
 * the video. HomeActivity opens only when the video reaches its end. The showAndRun flag set by
 * the configuration moves the home launch from the end of that chain to the next onResume.
 */
package it.calrafen.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.snackbar.Snackbar
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import it.calrafen.R
import it.calrafen.base.account.LoginManager
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CustomerDataResponse
import it.calrafen.base.network.responses.WishlistsResponse
import it.calrafen.base.network.workflows.ActionGetCustomerData
import it.calrafen.base.network.workflows.ActionGetWishLists
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.databinding.ActivitySplashBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.home.HomeActivity
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.StorageUtilsApp
import it.calrafen.utils.UIHelper
import it.mxm345.connector.Connector345
import it.mxm345.core.ConfigServerInfo
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * The annotation turns off lint's CustomSplashScreen warning for this activity, which draws its
 * own splash with a video view.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var player: ExoPlayer
    /**
     * Set to true once the consent banner has been answered, or had been on an earlier launch;
     * onResume resumes the video only after that.
     */
    private var afterDidomi: Boolean = false
    /**
     * Kept so onDestroy can remove the banner listener from the shared Didomi instance.
     */
    private var didomiListener: EventListener? = null
    /**
     * Set by checkConfiguration on a SHOW_AND_RUN status; while it is true, checkLaunchHome does
     * nothing and onResume calls launchHome instead, so home waits until the activity resumes
     * again.
     */
    var showAndRun = false

    companion object {
        /**
         * Builds a plain intent for this activity with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run after setContentView because loadVideo and the banner setup use views from
        // binding.
        init()
    }

    override fun onResume() {
        super.onResume()
        if (showAndRun) launchHome()
        // Playback resumes here only after the consent step, undoing the pause made in onPause.
        if (::player.isInitialized && afterDidomi) {
            player.play()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) {
            player.pause()
        }
    }

    override fun onDestroy() {
        // The banner listener is removed before the player is stopped and released, so its
        // callbacks cannot start launchConfiguration on a destroyed activity.
        didomiListener?.let { Didomi.getInstance().removeEventListener(it) }
        player.stop()
        player.release()
        super.onDestroy()
    }

    private fun loadVideo() {
        player = ExoPlayer.Builder(this).build()
        binding.splashPlayer.player = player
        // Addresses the bundled R.raw.splash file through an android.resource URI, so the player
        // reads it like any other URI.
        val videoPath = "android.resource://$packageName/${R.raw.splash}"
        val videoUri = Uri.parse(videoPath)

        player.setMediaItem(MediaItem.fromUri(videoUri))

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    // Video caricato e pronto a riprodursi
                    // nascondi l' immagine placeholder
                    binding.splashDefaultRedImage.visibility = View.INVISIBLE
                }
                // Reaching the end of the video is the only place that opens HomeActivity; finish
                // removes the splash so Back does not return to it.
                if (state == Player.STATE_ENDED) {
                    startActivity(HomeActivity.newIntent(this@SplashActivity))
                    finish()
                }
            }
        })
        // prepare only loads the media; play is called later by playVideo or onResume.
        player.prepare()
    }

    private fun playVideo() {
        // Calls play only when the video is not already playing, so repeated calls from launchHome
        // leave a running video as it is.
        if (::player.isInitialized) {
            if (!player.isPlaying) {
                player.play()
            }
        }
    }

    private fun launchConfiguration() {
        // Each callback goes on to checkConfiguration or checkAuth, so the start-up chain
        // continues on success and on failure.
        Connector345.get().getConnected345Instance(object : ContextCallback<ContextClient?> {
            override fun onSuccess(value: ContextClient?) {
                // Once connected, the interactions the SDK holds until then may open.
                Connector345.get().enableInteractions()
                // A null client skips the configuration check and goes on to checkAuth.
                if (value != null) {
                    checkConfiguration()
                } else {
                    checkAuth()
                }
            }

            override fun onFailure(exception: ContextException) {
                Log.d("onFailure", "Failure")
                // If the connection fails, interactions are turned off and the configuration check
                // is skipped: the flow goes on to checkAuth, as a failed configuration fetch does.
                Connector345.get().disableInteractions()
                checkAuth()
            }
        })
    }


    private fun checkConfiguration() {
        // A null client or a null configuration manager is only logged, and the chain stops there
        // without reaching checkAuth.
        C345Manager.get().getContextClientConnectedInstance(object :
            ContextCallback<ContextClient?> {
            override fun onSuccess(value: ContextClient?) {
                try {
                    if (value != null) {
                        value.configurationManager.let {
                            if (it != null) {
                                it.connect(object: ContextCallback<ConfigServerInfo>{
                                    override fun onSuccess(value: ConfigServerInfo) {
                                        try {
                                            // Status names are compared as strings: SHOW_AND_LOCK
                                            // returns before checkAuth, so the splash never moves
                                            // on; SHOW_AND_RUN sets showAndRun and continues; any
                                            // other status, or a null showInteraction, continues
                                            // with showAndRun left false.
                                            if (value.showInteraction != null &&
                                                value.showInteraction.status.name == "SHOW_AND_LOCK"
                                            ) {
                                                //BLINDO L'APP
                                                return
                                            } else if (value.showInteraction != null &&
                                                value.showInteraction.status.name == "SHOW_AND_RUN"
                                            ) {
                                                showAndRun = true
                                            }

                                            checkAuth()
                                        } catch (e: Exception) {
                                            Log.d("CheckConfiguration", e.message.toString())
                                        }

                                    }

                                    // A failed configuration fetch goes straight on to checkAuth.
                                    override fun onFailure(exception: ContextException) {
                                        checkAuth()
                                    }

                                })
                            } else {
                                Log.d("CheckConfiguration", "configurationManager is null")
                            }
                        }
                    } else {
                        Log.d("CheckConfiguration", "value is null")
                    }
                } catch (e: Exception) {
                    Log.d("CheckConfiguration", e.message.toString())
                }
            }

            override fun onFailure(exception: ContextException) {
                // As in launchConfiguration, a failed connection skips the configuration check.
                checkAuth()
            }
        })

    }


    /**
     * Does not open home itself: it starts the wishlist fetch without waiting for it and plays the
     * video, whose end opens HomeActivity.
     */
    private fun launchHome() {
        getWishlist()
        playVideo()
    }

    private fun init() {
        // Sets a red status bar, the same colour name as the placeholder image shown before the
        // video is ready.
        UIHelper.changeStatusBar("red", window, this)
        loadVideo()
        setupCookieBanner()
    }

    private fun setupCookieBanner() {
        val didomi = Didomi.getInstance()
        didomi.setupUI(this)
        // The flag is null on a first launch and is saved as true by any of the four banner
        // answers; null or false shows the banner.
        val hasAcceptedCookieBanner = StorageUtilsApp.getFromSharedPreferences<Boolean>(
            Boolean::class.java, this, "cookieBannerShownOnce"
        )
        if (hasAcceptedCookieBanner == null || !hasAcceptedCookieBanner) {
            // Default consents are sent before the user chooses; the notice is then forced open
            // once the SDK is ready.
            AnalyticsHelper.sendDefaultCMPAnalyticsConsents(this)
            // wait Didomi is ready
            didomi.onReady {
                didomi.forceShowNotice(this)
            }
            // Each of the four answers, agree, disagree, save choices and save vendor choices,
            // does the same three steps: mark afterDidomi, store the flag, start
            // launchConfiguration.
            didomi.addEventListener(object : EventListener() {
                override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
                    super.noticeClickAgree(event)
                    afterDidomi = true
                    StorageUtilsApp.saveOnSharedPreferences(
                        Boolean::class.java, this@SplashActivity, true,
                        "cookieBannerShownOnce"
                    )
                    launchConfiguration()
                }


                override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
                    super.noticeClickDisagree(event)
                    afterDidomi = true
                    StorageUtilsApp.saveOnSharedPreferences(
                        Boolean::class.java, this@SplashActivity, true,
                        "cookieBannerShownOnce"
                    )
                    launchConfiguration()
                }

                override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
                    super.preferencesClickSaveChoices(event)
                    afterDidomi = true
                    StorageUtilsApp.saveOnSharedPreferences(
                        Boolean::class.java, this@SplashActivity, true,
                        "cookieBannerShownOnce"
                    )
                    launchConfiguration()
                }

                override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {
                    super.preferencesClickVendorSaveChoices(event)
                    afterDidomi = true
                    StorageUtilsApp.saveOnSharedPreferences(
                        Boolean::class.java, this@SplashActivity, true,
                        "cookieBannerShownOnce"
                    )
                    launchConfiguration()
                }
            }.also { didomiListener = it })
        } else {
            // On later launches no notice is shown; the consents already held by the SDK are
            // reported, and the chain starts once the SDK is ready.
            didomi.onReady {
                AnalyticsHelper.checkAndSendCMPAnalyticsConsents(didomi, this)
                afterDidomi = true
                launchConfiguration()
            }
        }
    }

    /**
     * A real login fetches customer data before checkLaunchHome, a fake login goes straight to it,
     * and a login error clears the user and logs out first; each path reaches checkLaunchHome.
     */
    fun checkAuth() {
        LoginManager(this).checkAuthentication(object : LoginManager.LoginCallback {
            override fun loginSuccess() {
                getUserData()
            }

            override fun fakeLoginSuccess() {
                checkLaunchHome()
            }

            override fun loginError() {
                AnalyticsHelper.sendCustomError(
                    AnalyticsHelper.ERROR_USER, this@SplashActivity.getString(R.string.general_error)
                )
                // The user is cleared before logout, so it stays cleared even when logout fails.
                AppRepository.user = null
                C345Manager.get().logout(object : ContextCallback<Void?> {
                    override fun onSuccess(value: Void?) {
                        checkLaunchHome()
                    }

                    // If logout fails, a message is shown and home is still launched.
                    override fun onFailure(exception: ContextException) {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            getString(R.string.general_error),
                            Snackbar.LENGTH_LONG
                        ).show()
                        checkLaunchHome()
                    }
                })
            }

        })
    }

    /**
     * With showAndRun set this does nothing, leaving the home launch to onResume.
     */
    fun checkLaunchHome() {
        if (!showAndRun) launchHome()
    }


    private fun getWishlist() {
        // The loading and error LiveData are local, and nothing in this activity observes them;
        // they are built to fill the action's constructor.
        val isLoading = MediatorLiveData<Boolean>()
        val error = MutableLiveData<String>()
        val errorHandler: ErrorHandler = DefaultErrorHandler(error)
        isLoading.value = false
        object : ActionGetWishLists(C345Manager.get().contextClient()!!, isLoading, errorHandler) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: WishlistsResponse?) {
                super.onSuccess(t)
                isLoading.value = false
                // A null response leaves the stored wishlists unchanged; a response whose
                // wishLists is null stores an empty list.
                if (t != null) AppRepository.wishlists = t.wishLists ?: ArrayList()
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                isLoading.value = false
            }
        }.run()
    }

    private fun getUserData() {
        val isLoading = MediatorLiveData<Boolean>()
        val error = MutableLiveData<String>()
        val errorHandler: ErrorHandler = DefaultErrorHandler(error)
        object : ActionGetCustomerData(C345Manager.get().contextClient()!!, isLoading, errorHandler) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: CustomerDataResponse?) {
                super.onSuccess(t)
                // A null response sets the user to null; success and failure both go on to
                // checkLaunchHome, so a failed fetch still reaches home.
                AppRepository.user = t?.customer
                checkLaunchHome()
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                checkLaunchHome()
            }
        }.run()
    }
}
