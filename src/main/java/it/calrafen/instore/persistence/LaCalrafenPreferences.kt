/*
 * Reads and writes the selected store id under the STORE_ID preference key; when nothing is
 * stored, the getter returns "1".
 */
package it.calrafen.instore.persistence

import android.content.Context

import it.callafen.persistence.PreferencesHelper

object LaCalrafenPreferences {

    fun getStoreId(context: Context): String {
        return PreferencesHelper.getString(context, "STORE_ID", "1")!!
    }

    fun setStoreId(context: Context, storeId: String) {
        PreferencesHelper.putString(context, "STORE_ID", storeId)
    }

}
