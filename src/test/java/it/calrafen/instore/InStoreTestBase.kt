package it.calrafen.instore

import android.widget.TextView
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import it.calrafen.AppTestBase
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.calrafen.base.sdkintegration.C345Manager
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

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
        // the user comes from the main app, which has connected to the server at its start
        var connected = false
        C345Manager.get().getContextClientConnectedInstance(object : ContextCallback<ContextClient> {
            override fun onSuccess(client: ContextClient?) { connected = true }
            override fun onFailure(e: ContextException?) {}
        })
        waitFor { connected }
    }

    /** Logs a new customer in through the app's login call. */
    protected fun loggedIn(email: String = "anna@example.com") {
        server.state().addCustomer(email, "Segreta1!", "Anna", "Rossi")
        var done = false
        C345Manager.get().customerLogin(email, "Segreta1!", object : C345Manager.Callback {
            override fun onSuccess() { done = true }
            override fun onFailure() {}
        })
        waitFor { done }
    }

    /** The in-store home of store 3, as the welcome screen opens it once the store is found. */
    protected fun inStore(): HomeActivity {
        LaCalrafenPreferences.setStoreId(RuntimeEnvironment.getApplication(), "3")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { home.findViewById<TextView>(R.id.tvToolbarStoreName).text.toString() == "Libreria Calrafen Roma" }
        waitFor { server.state().inStoreCarts().any { it.storeId == "3" } }
        return home
    }
}
