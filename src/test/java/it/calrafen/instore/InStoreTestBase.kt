package it.calrafen.instore

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import it.calrafen.AppTestBase
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.persistence.LaCalrafenPreferences
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * Base of the in-store tests. Robolectric reads only the app's own manifest, so Facebook's start-up
 * provider, which the merged manifest runs on a device (the welcome screen reads its context), is
 * started here.
 */
abstract class InStoreTestBase : AppTestBase() {

    @Before
    fun startLibraryProviders() {
        FacebookSdk.setFacebookDomain("localhost") // its settings fetch stays on this machine
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        AppRepository.instore = false
        AppRepository.scan = false
        connect() // the user comes from the main app, which has connected to the server at its start
    }

    /** The in-store home's lifecycle, for screens that cover it and go (the search screen). */
    protected lateinit var homeScreen: ActivityController<HomeActivity>

    /** The in-store home of store 3, as the welcome screen opens it once the store is found. */
    protected fun inStore(): HomeActivity {
        LaCalrafenPreferences.setStoreId(RuntimeEnvironment.getApplication(), "3")
        homeScreen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeScreen.get()
        waitFor { home.findViewById<TextView>(R.id.tvToolbarStoreName).text.toString() == "Libreria Calrafen Roma" }
        waitFor { server.state().inStoreCarts().any { it.storeId == "3" } }
        // the app has its cart too: an answer still on its way would overwrite a later change
        waitFor { ViewModelProvider(home)[HomeViewModel::class.java].cart.value != null }
        return home
    }
}
