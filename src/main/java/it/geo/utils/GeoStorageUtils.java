package it.geo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores objects with Java serialization in the app's private files directory.
 */
public class GeoStorageUtils {

    private static final String TAG = GeoStorageUtils.class.getSimpleName();

    /**
     * Read an instance of object from app data directory that have been saved earlier
     *
     * @param context  The application context
     * @param filename The filename to read
     */
    public static <E> E getFromAppData(Context context, String filename) {
        // Returns null when the file is missing or cannot be read or deserialized. The cast to E
        // is unchecked, so a type mismatch surfaces as ClassCastException at the caller.
        E object = null;
        try {
            object = (E) readObject(context, filename);
        } catch (Exception e) {
            GeoLog.e(TAG, e.getMessage(), e.getCause());
        }
        return object;
    }

    /**
     * Save an object in app data directory so it can be retrieved later
     *
     * @param context   The application context
     * @param object    The object to save
     * @param filename  The filename to save object into
     */
    public static <E> void saveInAppData(Context context, E object, String filename) throws IOException {
        writeObject(context, filename, object);
    }

    /**
     * Read Serializable object from app data directory
     *
     * @param context The application context
     * @return Object instance
     */
    private static Object readObject(Context context, String fileName)
            throws IOException, ClassNotFoundException {
        File file = context.getFileStreamPath(fileName);
        // A missing file yields null rather than an exception.
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(fileName);
                ObjectInputStream ois = new ObjectInputStream(fis);
                return ois.readObject();
            } catch (Exception e) {
                GeoLog.e(TAG, e.getMessage(), e.getCause());
                return null;
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Write Serializable object to app data directory
     *
     * @param context The application context
     * @param object  Object to save
     */
    private static void writeObject(Context context, String fileName, Object object)
            throws IOException {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE overwrites any existing file of that name.
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.close();
            fos.close();
        } catch (Exception e) {
            // Failures are logged and not rethrown, so callers never receive the declared
            // IOException.
            GeoLog.e(TAG, e.getMessage(), e.getCause());
        } finally {
            if (fos != null) {
                fos.close();
            }
        }

    }
}
