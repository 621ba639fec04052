package it.calrafen.ui.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import it.calrafen.AppTestBase
import it.calrafen.LaCalrafenApplication
import it.calrafen.base.account.LoginManager
import org.robolectric.Robolectric

/** Shared steps of the account tests: the sessions the app opens at start, and finding what a screen shows. */
abstract class AccountTestSupport : AppTestBase() {

    protected val app get() = LaCalrafenApplication.app!!

    /** A returning customer: the app logs in at start with the stored credentials. */
    protected fun signIn(email: String, password: String) {
        app.userPreferences!!.apply { saveCredentials(email, password); setAuthType("customer"); setAuth(true) }
        start(true)
    }

    /** A visitor: the app opens an anonymous session at start. */
    protected fun signInAnonymously() = start(false)

    private fun start(customer: Boolean) {
        var done = false
        LoginManager(app).checkAuthentication(object : LoginManager.LoginCallback {
            override fun fakeLoginSuccess() { done = !customer }
            override fun loginSuccess() { done = customer }
            override fun loginError() { throw AssertionError("start-up login failed") }
        })
        waitFor { done }
    }

    protected fun <A : Activity> launch(type: Class<A>, intent: android.content.Intent): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The fragment of the given class on the activity's screen, once it is there. */
    protected fun <F : Fragment> fragment(activity: FragmentActivity, type: Class<F>): F {
        var f: F? = null
        waitFor { f = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull(); f?.view != null }
        return f!!
    }

    /** Every text shown under the view (snackbars included when given the window's decor view). */
    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { it.contains(text) }
}
