/*
 * Reads and writes app settings in one private SharedPreferences file named by PREFS_NAME, opened
 * from the given context on every call. Each primitive put method opens its own editor and
 * commits, so the value is on disk before the call returns. clearPrefs and removePref apply
 * asynchronously instead. Maps, lists and other objects become JSON strings through Gson, are
 * stored with putString, and are parsed back on read.
 */
package it.callafen.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class PreferencesHelper {
    companion object {
        const val USER_ID = "USER_ID"
        const val SESSION_ID = "SESSION_ID"
        const val IN_STORE_APP = "IN_STORE_APP"
        const val STORE_ID = "STORE_ID"
        private const val PREFS_NAME = "instore_preferences"
        private const val MODE = Context.MODE_PRIVATE

        private fun getInstance(context: Context) : SharedPreferences{
            return context.getSharedPreferences(PREFS_NAME, MODE)
        }

        /**
         * Lint flags an edit() whose editor is not finished in the same method. Every caller of
         * this editor ends with commit.
         */
        @SuppressLint("CommitPrefEdits")
        private fun getEditor(context: Context) : SharedPreferences.Editor{
            return getInstance(context).edit()
        }

        fun putString(context: Context, key: String, value: String?){
            // commit blocks the calling thread until the write to disk has finished.
            getEditor(context).putString(key, value).commit()
        }
        fun putInt(context: Context, key: String, value: Int){
            getEditor(context).putInt(key, value).commit()
        }
        fun putFloat(context: Context, key: String, value: Float){
            getEditor(context).putFloat(key, value).commit()
        }
        fun putBoolean(context: Context, key: String, value: Boolean){
            getEditor(context).putBoolean(key, value).commit()
        }
        fun putLong(context: Context, key: String, value: Long){
            getEditor(context).putLong(key, value).commit()
        }

        fun getString(context: Context, key: String, defaultValue: String?): String?{
            // The elvis operator turns a missing key with a null default into "", so in practice
            // this never returns null despite its nullable type.
            return getInstance(context).getString(key, defaultValue) ?: ""
        }

        fun getInt(context: Context, key: String, defaultValue: Int): Int{
            return getInstance(context).getInt(key, defaultValue)

        }
        fun getFloat(context: Context, key: String, defaultValue: Float): Float{
            return getInstance(context).getFloat(key, defaultValue)
           }
        fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean{
            return getInstance(context).getBoolean(key, defaultValue)

        }
        fun getLong(context: Context, key: String, defaultValue: Long): Long{
            return getInstance(context).getLong(key, defaultValue)

        }

        fun clearPrefs(context: Context){
            // apply changes memory at once but writes to disk in the background, unlike the put
            // methods.
            getInstance(context).edit().clear().apply()
        }

        fun removePref(context: Context, key: String) {
            getInstance(context).edit().remove(key).apply()
        }

        /**
         * Gson turns a null map into the text null, which getMap later reads back as an empty map.
         */
        fun putMap(context: Context, key: String, values: Map<*, *>?){
            val gson = GsonBuilder().create()
            val jsonStr = gson.toJson(values)
            putString(context, key, jsonStr)
        }

        /**
         * Same steps as putMap. For any Map argument Kotlin picks this overload over
         * putObject(Any?) because it is the more specific one.
         */
        fun putObject(context: Context, key: String, values: Map<*, *>?){
            val gson = GsonBuilder().create()
            val jsonStr = gson.toJson(values)
            putString(context, key, jsonStr)
        }

        fun getMap(context: Context, key: String): Map<*, *>{
            val gson = Gson()
            var jsonStr = getString(context, key, null)
            // A missing key arrives here as "", for which Gson returns null, so the result falls
            // back to an empty map. Numbers come back as Double, so a stored {"a":1} reads back as
            // 1.0.
            return (gson.fromJson(jsonStr ?: "", object: TypeToken<Map<*, *>>(){}.type) as Map<*, *>?) ?: emptyMap<Any?, Any?>()
        }

        fun putArrayList(context: Context, key: String, values: List<*>?){
            val gson = Gson()
            val jsonStr = gson.toJson(values)
            putString(context, key, jsonStr)
        }


        /**
         * elementClass is the class of the list's elements. Any parse failure is logged and turns
         * into null.
         */
        fun <T> getArrayList(context: Context, valueKey: String, elementClass: Class<*>): T? {
            try {
                val gson = Gson()
                val jsonStr = getString(context, valueKey, null)
                // Builds the runtime type ArrayList<elementClass>. For example, String parses
                // ["x","y"] into a list of two strings. The result is cast to T without a check,
                // so a wrong T only fails later, where the caller uses it.
                val type = TypeToken.getParameterized(
                    ArrayList::class.java,
                    elementClass
                ).type
                // A missing key gives "", which Gson parses to null without reaching the catch.
                return gson.fromJson(jsonStr ?: "", type)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        fun putObject(context: Context, key: String, values: Any?){
            val gson = Gson()
            val jsonStr = gson.toJson(values)
            putString(context, key, jsonStr)
        }

        fun getObject(context: Context, key: String, clazz: Class<*>): Any?{
            val gson = Gson()
            val jsonStr = getString(context, key, null) ?: ""
            // Skips parsing for a missing key. A stored "null" passes this check, and Gson turns
            // it into null as well. Unlike getArrayList, malformed JSON throws here and reaches
            // the caller.
            if(!TextUtils.isEmpty(jsonStr)){
                return gson.fromJson(jsonStr, clazz)
            }
            return null
        }
    }
}
