package app.util;

import android.content.Context;

import it.geo.utils.GeoLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Classe per il salvataggio e l'estrazione di oggetti dal filesystem
 */
public abstract class ObjectFileStore {
    private static final String logTag = "a";

    /**
     * Salva un oggetto sul filesystem con il nome passato
     * @param context Contesto
     * @param objectToSave Oggetto da salvare
     * @param objectName Key per salvare l'oggetto nel filesystem
     */
    public static void save(Context context, Object objectToSave, String objectName) {
        writeFile(context, objectName, objectToSave);
    }

    /**
     * Carica un oggetto dal filesystem con il nome passato
     * @param context Contesto
     * @param objectName Key dell'oggetto da caricare
     * @return L'oggetto
     */
    public static Object load(Context context, String objectName) {

        // Returns null both for a missing file and for any read or deserialisation failure.
        // Callers cannot tell the two apart.
        try {
            return readFile(context, objectName);
        } catch (Exception e) {
            GeoLog.e(logTag, e.getMessage(), e.getCause());
            return null;
        }

    }

    /**
     * Writes to the app's private files directory under objectName and replaces any existing
     * contents. The object must be serialisable, and any failure is only logged, never reported to
     * the caller.
     */
    private static void writeFile(Context context, String objectName, Object object) {
        try (FileOutputStream fos = context.openFileOutput(objectName, Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.writeObject(object);
            // Closing the object stream at the end of the try flushes its data into the file.
        } catch (Exception e) {
            GeoLog.e(logTag, e.getMessage(), e.getCause());
        }

    }

    private static Object readFile(Context context, String objectName) {
        File f = context.getFileStreamPath(objectName);
        // A missing file returns null directly, without going through the exception path.
        if (f.exists()) {
            try (FileInputStream fis = context.openFileInput(objectName);
                 ObjectInputStream is = new ObjectInputStream(fis)) {
                return is.readObject();
            } catch (Exception e) {
                GeoLog.e(logTag, e.getMessage(), e.getCause());
            }
        }
        return null;
    }

}
