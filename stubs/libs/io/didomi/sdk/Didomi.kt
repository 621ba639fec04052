// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves: only the members the
// app calls. A consent store: the user's choices (agree/disagree to all from the notice, per purpose
// from the preferences) are kept in SharedPreferences and read back as the current user status.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException

class DidomiInitializeParameters(val apiKey: String, val noticeId: String? = null)

fun interface DidomiCallable {
    fun call()
}

class CurrentUserStatus(val purposes: Map<String, PurposeStatus>, val vendors: Map<String, VendorStatus>) {
    class PurposeStatus(val id: String, val enabled: Boolean)
    class VendorStatus(val id: String, val enabled: Boolean)
}

class Didomi private constructor() {
    private var prefs: SharedPreferences? = null
    private val listeners = mutableListOf<EventListener>()
    private val readyCallbacks = mutableListOf<DidomiCallable>()

    val isReady: Boolean get() = prefs != null

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        prefs = application.getSharedPreferences("didomi_" + parameters.apiKey, Context.MODE_PRIVATE)
        val pending = readyCallbacks.toList()
        readyCallbacks.clear()
        pending.forEach { it.call() }
    }

    fun setupUI(activity: FragmentActivity) {}

    fun onReady(callable: DidomiCallable) {
        if (isReady) callable.call() else readyCallbacks.add(callable)
    }

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    /** Throws while the SDK is not initialized. */
    val currentUserStatus: CurrentUserStatus
        get() {
            val p = prefs ?: throw DidomiNotReadyException()
            return CurrentUserStatus(
                PURPOSES.associateWith { CurrentUserStatus.PurposeStatus(it, p.getBoolean("purpose_$it", false)) },
                VENDORS.associateWith { CurrentUserStatus.VendorStatus(it, p.getBoolean("vendor_$it", false)) })
        }

    /** The consent notice: agree or disagree to every purpose and vendor. */
    fun forceShowNotice(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setMessage("Cookies")
            .setPositiveButton("Accept") { _, _ -> setUserChoices(true); post { it.noticeClickAgree(NoticeClickAgreeEvent()) } }
            .setNegativeButton("Refuse") { _, _ -> setUserChoices(false); post { it.noticeClickDisagree(NoticeClickDisagreeEvent()) } }
            .setCancelable(false)
            .show()
    }

    /** The preferences: one switch per purpose; saving enables the vendors only when every purpose is. */
    fun showPreferences(activity: FragmentActivity) {
        val status = currentUserStatus
        val checked = PURPOSES.map { status.purposes[it]!!.enabled }.toBooleanArray()
        AlertDialog.Builder(activity)
            .setMultiChoiceItems(PURPOSES.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("Save") { _, _ ->
                val editor = prefs!!.edit()
                PURPOSES.forEachIndexed { i, id -> editor.putBoolean("purpose_$id", checked[i]) }
                VENDORS.forEach { editor.putBoolean("vendor_$it", checked.all { c -> c }) }
                editor.apply()
                post { it.preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent()) }
            }
            .show()
    }

    private fun setUserChoices(enabled: Boolean) {
        val editor = prefs?.edit() ?: throw DidomiNotReadyException()
        PURPOSES.forEach { editor.putBoolean("purpose_$it", enabled) }
        VENDORS.forEach { editor.putBoolean("vendor_$it", enabled) }
        editor.apply()
    }

    private fun post(event: (EventListener) -> Unit) {
        Handler(Looper.getMainLooper()).post { listeners.toList().forEach(event) }
    }

    companion object {
        private val PURPOSES = listOf("cookies", "measure_audience", "select_personalized_ads")
        private val VENDORS = listOf("google")
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
