/*
 * Stores objects as JSON strings in the app's private SharedPreferences file, which is named by
 * the app_name resource, and reads them back. The shared GsonUtils instance converts in both
 * directions, so saving and loading a key must use compatible types.
 */
package it.calrafen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import it.calrafen.R;

import java.lang.reflect.Type;

public  class StorageUtilsApp {





    /**
     * salva l'oggetto serializzato in sharedpreference
     */
    public static <E> void saveOnSharedPreferences(Class<E> tClass, Context context, E object, String key)
            throws Exception{


        // On a serialization error this is "", which is still stored; both getters treat that as
        // missing.
        String jsonObject = GsonUtils.getInstance().serialize(tClass,object);

        SharedPreferences pref = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, jsonObject);
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        editor.apply();

    }

    /**
     * ritorna dal lokkoup in sharedpreference
     */
    public static <E> E getFromSharedPreferences(Class<E> tClass, Context context, String key) throws Exception{

        SharedPreferences pref = context
                .getSharedPreferences(
                        context.getResources().getString(R.string.app_name),
                        Context.MODE_PRIVATE);

        String jsonString = pref.getString(key, null);

        // A missing key or an empty string returns null without calling Gson; malformed JSON also
        // ends as null through GsonUtils.
        if(jsonString!=null && !jsonString.isEmpty()){
            return GsonUtils.getInstance().deserialize(tClass,jsonString);
        }

        return null;

    }

    /**
     * ritorna dal lokkoup in sharedpreference
     */
    public static <E> E getFromSharedPreferences(Type tClass, Context context, String key) throws Exception{

        SharedPreferences pref = context
                .getSharedPreferences(
                        context.getResources().getString(R.string.app_name),
                        Context.MODE_PRIVATE);

        String jsonString = pref.getString(key, null);

        if(jsonString!=null && !jsonString.isEmpty()){
            return GsonUtils.getInstance().deserialize(tClass,jsonString);
        }

        return null;

    }







}
