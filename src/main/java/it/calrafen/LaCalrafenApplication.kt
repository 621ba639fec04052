/*
 * Sets up process-wide state when the Android app starts. It publishes itself in a companion
 * field, initialises the SDK manager, Facebook logging, user preferences and the Didomi consent
 * SDK, and supplies the Camera2 backend to CameraX.
 */
package it.calrafen

import android.app.Application
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import it.calrafen.base.repository.UserPreferences
import it.calrafen.base.sdkintegration.C345Manager

class LaCalrafenApplication : Application(), CameraXConfig.Provider {

    /**
     * Null until onCreate runs init(), and only this class can replace it.
     */
    var userPreferences: UserPreferences? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Assigned before init() so code that reads LaCalrafenApplication.app, such as
        // LoginManager, finds this instance.
        app = this
        init()
    }

    private fun init() {

        C345Manager.get().initContext("2")

        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)

        userPreferences = UserPreferences(this)
        // A Didomi initialisation failure is only logged, so startup continues without it.
        try {
            Didomi.getInstance().initialize(
                this,
                DidomiInitializeParameters(apiKey = "YOUR_DIDOMI_API_KEY", noticeId = "YOUR_DIDOMI_NOTICE_ID")
            )
        } catch (e: Exception) {
            Log.d("Didomi error", e.message.toString())
        }
    }

    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

    companion object {

        // Null before onCreate runs, and other classes read preferences through it.
        var app: LaCalrafenApplication? = null
    }
}
