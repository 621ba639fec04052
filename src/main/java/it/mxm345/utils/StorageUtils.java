package it.mxm345.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Utility class(Storage) which provides some convenient methods to manage shared prefs and the
 * internal storage.<br>
 */

public class StorageUtils {

    /**
     * Save a string array in app shared preferences.
     *
     * @param context  - The current context.
     * @param prefName - The preferences name for the array to be saved.
     * @param vals     - The HashSet that will be saved.
     */
    public static void saveStringArrayPref(final Context context, String prefName, HashSet<String> vals) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        // The set is stored as one JSON array string, so {"a","b"} becomes ["a","b"].
        JSONArray a = new JSONArray();
        for (String val : vals) a.put(val);

        // Putting null removes the key, so an empty set reads back as an empty set.
        if (!vals.isEmpty()) editor.putString(prefName, a.toString());
        else editor.putString(prefName, null);
        // apply writes to disk in the background. The in-memory preferences update at once, so an
        // immediate getStringArrayPref sees the new value.
        editor.apply();
    }

    /**
     * Retrieve string array from app shared preferences.
     *
     * @param context  - The current context.
     * @param prefName - The name of the preference to retrieve.
     *
     * @return the stored array as HashSet, empty if none.
     */
    public static HashSet<String> getStringArrayPref(final Context context, String prefName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(prefName, null);
        HashSet<String> values = new HashSet<>();

        if (json != null) {
            try {
                // A malformed stored value throws here, before any entry is added, and yields an
                // empty set.
                JSONArray a = new JSONArray(json);
                for (int i = 0; i < a.length(); i++) {
                    values.add(a.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return values;
    }

    /**
     * Retrieve an object from app internal storage.
     * The method will try to cast the object to the variable you're passing.
     *
     * @param context - The current context.
     * @param key     - The file name of the object to be retrieved.
     * @param <E>     - Any kind of object to be retrieved.
     *
     * @return the retrieved object.
     */
    @SuppressWarnings("unchecked")
    public static <E> E getFromAppData(Context context, String key) {
        try {
            // The cast is unchecked. A wrong type parameter shows up as a ClassCastException at
            // the caller's assignment, not inside this try.
            return (E) readObject(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // null covers a missing file, unreadable data and any other error.
        return null;
    }

    /**
     * Read an {@link Object} from the internal storage.
     *
     * @param context - The current context.
     * @param key     - The file name of the object to be retrieved.
     *
     * @return the object, null in case of an error.
     */
    public static Object readObject(Context context,
                                    String key) throws IOException,
            ClassNotFoundException {
        Object object = null;

        // A missing file returns null without opening anything. Read errors are also returned as
        // null instead of being thrown.
        if (context.getFileStreamPath(key).exists()) {
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(key);
                ObjectInputStream ois = new ObjectInputStream(fis);
                object = ois.readObject();
                ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }

        return object;
    }

    /**
     * Save an object into app internal storage async.<br>
     * Note that the objects saved through this method must be {@link java.io.Serializable}.
     *
     * @param context   - The current context.
     * @param item      - The object to be saved.
     * @param keyString - The file name for the object to be saved.
     * @param <E>       - Any kind of object to be saved.
     */
    public static <E> void saveInAppDataAsync(final Context context, final E item, final String keyString) {
        // Serialization and the file write run off the calling thread. The caller is never told
        // when the write ends or whether it failed.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    saveInAppData(context, item, keyString);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Always true, even when the write failed.
                return true;
            }

        }.execute();
    }

    /**
     * Save an object into app internal storage.<br>
     * Note that the objects saved through this method must be {@link java.io.Serializable}.
     *
     * @param context - The current context.
     * @param item    - The object to be saved.
     * @param keyID   - The string resource id of the file name for the object to be saved.
     * @param <E>     - Any kind of object to be saved.
     */
    public static <E> void saveInAppData(Context context, E item, int keyID) throws IOException {
        // keyID is a string resource id whose text becomes the file name.
        saveInAppData(context, item, context.getString(keyID));
    }

    /**
     * Save an object into app internal storage.<br>
     * Note that the objects saved through this method must be {@link java.io.Serializable}.
     *
     * @param context   - The current context.
     * @param item      - The object to be saved.
     * @param keyString - The file name for the object to be saved.
     * @param <E>       - Any kind of object to be saved.
     */
    public static <E> void saveInAppData(Context context, E item, String keyString) throws IOException {
        writeObject(context, keyString, item);
    }

    /**
     * Writes the object with Java serialization to a private file named by key. key must be a
     * plain file name with no path separators.
     */
    public static void writeObject(Context context,
                                   String key, Object object) throws IOException {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any existing file of this name. A non-Serializable object
            // makes writeObject throw, and that exception is printed, not rethrown.
            fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static void clearObject(Context context,
                                   String key) {
        try {
            // Deleting a file that does not exist is allowed. Any error is ignored.
            context.deleteFile(key);
        } catch (Exception ignore) {
        }
    }
}
