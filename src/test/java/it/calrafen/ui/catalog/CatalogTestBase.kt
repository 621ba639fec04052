package it.calrafen.ui.catalog

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.AppTestBase
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.login.LoginViewModel
import it.calrafen.ui.home.HomeActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Tests of the catalogue, product and booking screens: a session as the splash opens it. */
abstract class CatalogTestBase : AppTestBase() {

    @Before
    fun anonymousSession() {
        connect()
        var done: Boolean? = null
        C345Manager.get().fakeLogin(object : C345Manager.Callback {
            override fun onSuccess() { done = true }
            override fun onFailure() { done = false }
        })
        waitFor { done != null }
        check(done == true) { "no session" }
    }

    /** Signs in as a registered customer the way the login screen does (auth flag, customer data, wishlists). */
    protected fun customerSession(email: String) {
        server.state().addCustomer(email, "Password1!", "Anna", "Rossi")
        AppRepository.wishlists = arrayListOf()
        val login = LoginViewModel()
        login.login(email, "Password1!")
        until { login.loginSuccess.value == true && AppRepository.wishlists.isNotEmpty() }
    }

    protected fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    protected fun home(): HomeActivity = start(HomeActivity::class.java, HomeActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication()))

    /** Waits until cond holds, running the main looper meanwhile. */
    protected fun until(cond: () -> Boolean) = waitFor { ShadowLooper.idleMainLooper(); cond() }

    /** The dialog a dialog fragment with that tag shows on the screen, once it shows. */
    protected fun dialog(activity: FragmentActivity, tag: String): android.app.Dialog {
        until { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
    }

    /** The item view at position, laid out as the list shows it. */
    protected fun item(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
