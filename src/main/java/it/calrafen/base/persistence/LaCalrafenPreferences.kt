/*
 * Reads and writes a store identifier through PreferencesHelper under one fixed key, passing "1"
 * as the default when reading.
 */
package it.calrafen.base.persistence

import android.content.Context

import it.callafen.persistence.PreferencesHelper

/** Access preferences property. */
object LaCalrafenPreferences {
    private const val STORE_ID: String = "STORE_ID"

    fun getStoreId(context: Context): String = PreferencesHelper.getString(context, STORE_ID, "1")!!

    fun setStoreId(context: Context, storeId: String) {
        PreferencesHelper.putString(context, STORE_ID, storeId)
    }
}
