package it.calrafen.ui.stores

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import it.calrafen.AppTestBase
import it.calrafen.base.account.LoginManager
import it.calrafen.base.sdkintegration.C345Manager
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException
import org.junit.Before
import it.calrafen.base.model.Store
import it.calrafen.ui.stores.page.StoresFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Stores tests: the stand-in's stores as the app's model, and rows of the screens' lists. */
abstract class StoresTestBase : AppTestBase() {

    protected val app: Context get() = RuntimeEnvironment.getApplication()

    /** What the splash does before any screen: connect to the server and sign in (anonymously). */
    @Before
    fun connectAsTheSplashDoes() {
        var signedIn = false
        C345Manager.get().getContextClientConnectedInstance(object : ContextCallback<ContextClient?> {
            override fun onSuccess(value: ContextClient?) {
                LoginManager(app).checkAuthentication(object : LoginManager.LoginCallback {
                    override fun fakeLoginSuccess() { signedIn = true }
                    override fun loginSuccess() { signedIn = true }
                    override fun loginError() {}
                })
            }
            override fun onFailure(e: ContextException?) {}
        })
        waitFor { signedIn }
    }

    /** The Stores screen, started as the app starts it. */
    protected fun storesActivity(): StoresActivity =
        Robolectric.buildActivity(StoresActivity::class.java, StoresActivity.newIntent(app)).setup().get()

    /** Its Stores tab, once its view is up. */
    protected fun storesFragment(activity: StoresActivity): StoresFragment {
        waitFor { activity.supportFragmentManager.fragments.any { it is StoresFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<StoresFragment>().first()
    }

    /** The stand-in's store [index], as the map and the list hand it to the detail screen. */
    protected fun store(index: Int): Store {
        val s = server.state().data["stores"][index]
        return Store(id = s["id"].asText(), storeId = s["id"].asText(), city = s["city"].asText(),
            storeTitle = s["name"].asText(), address = s["address"].asText(), phone = s["phone"].asText(),
            lat = s["lat"].asDouble(), lng = s["lng"].asDouble())
    }

    protected fun row(list: RecyclerView, position: Int): View {
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** Activities started since the last call. */
    protected fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
}
