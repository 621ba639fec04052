// Stand-in for Didomi's consent SDK (io.didomi.sdk:android), which no registry serves.
// A consent store kept in SharedPreferences: the notice is a plain dialog (agree / disagree),
// the preferences a dialog with one switch per purpose; each answer is stored and reported to
// the registered EventListeners.
package io.didomi.sdk

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException

class Didomi private constructor() {

    fun interface DidomiCallable {
        fun call()
    }

    private var prefs: SharedPreferences? = null
    private val listeners = ArrayList<EventListener>()
    private val readyCallbacks = ArrayList<DidomiCallable>()

    val isReady: Boolean
        get() = prefs != null

    /**
     * The parameters are ignored and readiness comes at once in this stub, whereas the real SDK
     * uses the API key to load its configuration and becomes ready later; here any queued onReady
     * callbacks run inside this call.
     */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        prefs = application.getSharedPreferences("didomi_consents", Context.MODE_PRIVATE)
        val waiting = ArrayList(readyCallbacks)
        readyCallbacks.clear()
        waiting.forEach { it.call() }
    }

    /**
     * This stub has an empty body, unlike the real setupUI, which attaches the SDK's UI to the
     * activity and shows the consent notice when consent still has to be collected.
     */
    fun setupUI(activity: FragmentActivity) {}

    fun onReady(callable: DidomiCallable) {
        if (isReady) callable.call() else readyCallbacks.add(callable)
    }

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    @get:Throws(DidomiNotReadyException::class)
    val currentUserStatus: CurrentUserStatus
        get() {
            val p = prefs ?: throw DidomiNotReadyException()
            return CurrentUserStatus(
                VENDORS.associateWith { CurrentUserStatus.VendorStatus(it, p.getBoolean("vendor_$it", false)) },
                PURPOSES.associateWith { CurrentUserStatus.PurposeStatus(it, p.getBoolean("purpose_$it", false)) }
            )
        }

    fun forceShowNotice(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setTitle("Cookie")
            .setMessage("We and our partners use cookies for analytics and advertising.")
            .setCancelable(false)
            .setPositiveButton("Agree") { _, _ ->
                store(true, true)
                listeners.toList().forEach { it.noticeClickAgree(NoticeClickAgreeEvent()) }
            }
            .setNegativeButton("Disagree") { _, _ ->
                store(false, false)
                listeners.toList().forEach { it.noticeClickDisagree(NoticeClickDisagreeEvent()) }
            }
            .show()
    }

    fun showPreferences(activity: FragmentActivity) {
        val status = currentUserStatus
        val checked = PURPOSES.map { status.purposes[it]?.enabled ?: false }.toBooleanArray()
        AlertDialog.Builder(activity)
            .setTitle("Cookie preferences")
            .setMultiChoiceItems(PURPOSES.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton("Save") { _, _ ->
                val editor = prefs!!.edit()
                PURPOSES.forEachIndexed { i, id -> editor.putBoolean("purpose_$id", checked[i]) }
                // A vendor is enabled only when every purpose is.
                VENDORS.forEach { editor.putBoolean("vendor_$it", checked.all { c -> c }) }
                editor.apply()
                listeners.toList().forEach { it.preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent()) }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun store(purposes: Boolean, vendors: Boolean) {
        val editor = prefs!!.edit()
        PURPOSES.forEach { editor.putBoolean("purpose_$it", purposes) }
        VENDORS.forEach { editor.putBoolean("vendor_$it", vendors) }
        editor.apply()
    }

    companion object {
        private val PURPOSES = listOf("cookies", "analytics", "advertising")
        private val VENDORS = listOf("google")
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
