/*
 * Abstract cache that stores JSON strings by key in a private SharedPreferences file. It tracks
 * one global lastUpdated time and an "updated" time inside each entry, and stores an entry only
 * when its time is newer. Writes are staged on a shared editor and saved by cacheCommit, which
 * also copies the XML file to external documents storage unless the internal-memory flag is set.
 * It also downloads images by numeric id into a private directory and records their local paths in
 * the image cache. Subclasses supply addActionDataOnCache; cacheLock guards preference access, and
 * a disabled cache turns most operations into no-ops.
 */
package it.mxm345.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Environment;

import it.mxm345.cache.CTXImageCache;
import it.mxm345.core.cookies.PersistentCookieStore;
import it.mxm345.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;

import org.json.JSONException;
import org.json.JSONObject;

//=========================================================================================================
// managing cache temporary data
//=========================================================================================================

public abstract class CTXBaseCache {
    protected final static String LAST_UPDATED = "lastUpdated";
    /**
     * Preference reads and writes hold this lock. The methods that call one another while holding
     * it rely on Java monitors being reentrant.
     */
    private final Object cacheLock = new Object();

    protected SharedPreferences baseCache;
    protected SharedPreferences.Editor baseCacheEditor;
    private boolean cacheEnabled;
    /**
     * Package-private; used to open preferences, directories and the cookie store.
     */
    Context context;

    /**
     * Opens no preferences file: baseCache, baseCacheEditor and filenameCache stay null with this
     * constructor.
     */
    public CTXBaseCache(Context context) {
        this.context = context;
        cacheEnabled = true;
    }

    protected String filenameCache;

    public CTXBaseCache(Context context, String filename) {
        this.context = context;
        filenameCache = filename;
        // The file is private to the app; the single editor is kept and reused, so puts add up
        // until cacheCommit.
        baseCache = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        baseCacheEditor = baseCache.edit();
        cacheEnabled = true;
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public long getLastUpdated() {
        synchronized (cacheLock) {
            return baseCache.getLong(LAST_UPDATED, 0);
        }
    }

    /**
     * Reads the "updated" field of the stored entry; a missing key gives the empty string, which
     * fails to parse, so the result is 0, as it is for malformed JSON or an entry without the
     * field.
     */
    public long getLastUpdatedById(String key) {
        synchronized (cacheLock) {
            long updated = 0;
            try {
                JSONObject object = new JSONObject(baseCache.getString(key, ""));
                if (object.has("updated"))
                    updated = object.getLong("updated");
            } catch (JSONException e) {
                // do nothing
            }

            return updated;
        }
    }

    /**
     * Only staged on the editor; it is not saved until cacheCommit.
     */
    public void setLastUpdated(long lastUpdated) {
        synchronized (cacheLock) {
            baseCacheEditor.putLong(LAST_UPDATED, lastUpdated);
        }
    }

    protected void removeLastUpdated() {
        synchronized (cacheLock) {
            baseCacheEditor.remove(LAST_UPDATED);
        }
    }

    /**
     * Returns null both when the cache is disabled and when the key is absent.
     */
    public String getObject(String key) {
        if (cacheEnabled) {
            synchronized (cacheLock) {
                return baseCache.getString(key, null);
            }
        } else {
            return null;
        }
    }

    public void addObject(String key, String object) {
        if (cacheEnabled) {
            synchronized (cacheLock) {
                baseCacheEditor.putString(key, object);
            }
        }
    }

    protected void removeObject(String key) {
        if (cacheEnabled) {
            synchronized (cacheLock) {
                baseCacheEditor.remove(key);
            }
        }
    }

    /**
     * commit writes synchronously; the copy right after makes the external copy match what was
     * just saved.
     */
    public void cacheCommit() {
        if (cacheEnabled) {
            synchronized (cacheLock) {
                baseCacheEditor.commit();
                copySharedPreferences();
            }
        }
    }

    public void copySharedPreferences() {
        // When the internal-memory flag is set, nothing leaves the app's private storage.
        if ( ManifestReader.sUseCacheInternalMemory ) {
            return;
        }

        String nameXML = filenameCache + ".xml";
        Context context = ContextClient.get().getContext();
        // Relies on the usual Android layout where shared_prefs sits next to the files directory
        // and each file is named after the preferences name plus .xml.
        File prefsFile = new File(context.getFilesDir(), "../shared_prefs/" + nameXML);
        File newFileDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "shared_prefs");
        newFileDirectory.mkdirs();
        File newFile = new File(newFileDirectory, File.separator + nameXML);
        FileChannel src = null;
        FileChannel dest = null;
        try {

            src = new FileInputStream(prefsFile).getChannel();
            dest = new FileOutputStream(newFile).getChannel();
            // Copies the whole file from position 0; the media scan makes the new file visible to
            // other apps on the device.
            dest.transferFrom(src, 0, src.size());
            MediaScannerConnection.scanFile(context, new String[]{newFile.getAbsolutePath()}, null, null);
        } catch (FileNotFoundException e) {
            Logger.error(e);
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            try {
                if (src != null)
                    src.close();
                if (dest != null)
                    dest.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Throws JSONException when the stored string is not a valid JSON object; returns null when
     * the cache is disabled or the key is absent.
     */
    public JSONObject loadJsonFromCache(String key) throws ContextException, JSONException {
        if (cacheEnabled) {
            synchronized (cacheLock) {
                // Read from cache
                JSONObject cacheResponse = null;
                String cache = getObject(key);

                if (cache != null) {
                    cacheResponse = new JSONObject(cache);
                }

                return cacheResponse;
            }
        } else {
            return null;
        }
    }

    public boolean addDataOnCache(String key, JSONObject object) {
        if (cacheEnabled) {
            // Runs before the timestamp check and outside the lock, so the subclass sees every
            // object passed in, even ones that are not stored.
            addActionDataOnCache(object);

            synchronized (cacheLock) {

                boolean hasUpdate = false;
                String result = object.toString();
                // has the data changed?

                long oldUpdated = getLastUpdatedById(key);
                // optLong gives 0 when "updated" is missing, so such an object never counts as
                // newer and is not stored.
                long newUpdated = object.optLong("updated");

                // Example: a stored time of 100 and a new time of 150 store the entry and raise
                // lastUpdated to 150 if it was lower; a new time of 100 or less changes nothing.
                if (needsUpdate(oldUpdated, newUpdated)) {
                    hasUpdate = true;
                    if (getLastUpdated() < newUpdated)
                        setLastUpdated(newUpdated);

                    addObject(key, result);
                    cacheCommit();
                }

                // Runs whether or not anything changed; after a commit the copy happens a second
                // time.
                copySharedPreferences();
                return hasUpdate;
            }
        } else {
            return false;
        }
    }

    protected abstract void addActionDataOnCache(JSONObject object);

    /**
     * Protected so subclasses can change the rule; the base rule needs the cache enabled and a
     * strictly newer time.
     */
    protected boolean needsUpdate(long oldUpdated, long newUpdated) {
        return cacheEnabled && oldUpdated < newUpdated;
    }

    public void storeImageOnCache(JSONObject jsonObj, String property) {
        if (!cacheEnabled)
            return;

        try {
            if (jsonObj.has(property)) {
            	// getLong also accepts a numeric string; a non-numeric value throws JSONException,
            	// which is only logged.
            	long imageId = jsonObj.getLong(property);
            	storeImageId(imageId);
            }

        } catch (JSONException e) {
            Logger.error(e);
        }

    }

    public void storeImageId(long imageId) {
    	if (!cacheEnabled)
            return;
    	
    	// Zero and negative ids are ignored, so no request is made for them.
    	if (imageId<=0)
    		return;
    	
        String httpURL = ManifestReader.sServerUrl + "/private/a.media?id=" + imageId;

        getImageFromServer(httpURL, imageId);
    }
    

    /**
     * Saves the image as context_image_id_<id>.png in the private directory that getDir creates,
     * records that path under the same key in the image cache and commits it. The returned path is
     * kept even if a later step throws; it stays empty only when the exception comes before
     * downloadFile returns.
     */
    public String getImageFromServer(String httpURL, long imageId) {
        String resAbsolutePath = "";
        try {

            String id = "context_image_id_" + imageId;
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir("directoryImage", Context.MODE_MULTI_PROCESS);
            String addJSON = id + ".png";
            resAbsolutePath = downloadFile(httpURL, directory.getAbsolutePath(), addJSON);

            CTXImageCache imageCache = CacheManager.getInstance().getImageCache();
            imageCache.addObject(id, resAbsolutePath);

            imageCache.cacheCommit();

            // Also copies the image to external documents storage and scans it, unless the
            // internal-memory flag is set.
            if ( !ManifestReader.sUseCacheInternalMemory ) {
                File prefsFile = new File(resAbsolutePath);
                File newFileDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), File.separator + "app_directoryImage");
                newFileDirectory.mkdirs();
                File newFile = new File(newFileDirectory, File.separator + id + ".png");
                copyFile(prefsFile, newFile);
                String absolutePath = newFile.getAbsolutePath();
                MediaScannerConnection.scanFile(context, new String[]{absolutePath}, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resAbsolutePath;
    }

    private void copyFile(File sourceFile, File destFile) {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(sourceFile);
            out = new FileOutputStream(destFile);

            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read signals end of stream; an error stops the copy and
            // is only printed.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException fnfe1) {
            fnfe1.printStackTrace();
        } finally {
            // Each stream is closed in its own try so a failure closing one still closes the
            // other.
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the local path of newName inside destDir, downloading it only when no file of that
     * name exists yet. An existing file, even one left from an earlier run, is returned without
     * any network call. Returns "" for a malformed URL and null on an I/O error.
     */
    public String downloadFile(String httpURL, String destDir, String newName) {
        // Nome del file conterrà il path completo del file
        String fileName = null;
        URL myfileurl = null;
        HttpURLConnection urlConnection = null;
        InputStream in_stream = null;
        FileOutputStream out_stream = null;
        File partFile = null;
        try {
            File file = new File(destDir);
            if (!file.exists()) {
                file.mkdir();
            }

            // file da salvare in locale
            file = new File(file, newName);
            if (file.exists()) {
                Logger.info("File url %s present in cache file %s", httpURL, newName);
                fileName = file.getAbsolutePath();
                return fileName;
            }

            // createNewFile only creates the file if it is absent, so the second call has no
            // effect.
            if (file.createNewFile()) {
                file.createNewFile();
            }
            // Kept so the finally block can delete the empty or partial file if the download
            // fails.
            partFile = file;

            Logger.info("Download of file %s in local file %s", httpURL, newName);

            // enabled cookie manager
            CookieManager cookieManager = new CookieManager(new PersistentCookieStore(this.context), CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(cookieManager);

            myfileurl = new URL(httpURL);
            urlConnection = (HttpURLConnection) myfileurl.openConnection();
            urlConnection.connect();


            out_stream = new FileOutputStream(file);
            in_stream = urlConnection.getInputStream();
            urlConnection.getContentLength();

            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = in_stream.read(buffer)) > 0) {
                out_stream.write(buffer, 0, bytesRead);
            }
            fileName = file.getPath();
        } catch (MalformedURLException e) {
            Logger.error(e);
            return "";
        } catch (IOException e) {
            Logger.error(e);
        } finally {

            try {
                if (out_stream != null) {
                    out_stream.close();
                }
            } catch (IOException e1) {
                Logger.error(e1);
            }
            try {
                if (in_stream != null) {
                    in_stream.close();
                }
            } catch (IOException e) {
                Logger.error(e);
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // fileName is set only after the whole body is written, so a null here means the
            // download failed and the leftover file is deleted.
            if (fileName == null && partFile != null && partFile.exists()) {
                partFile.delete();
            }

        }

        return fileName;
    }

    /**
     * Looks in this cache, not the image cache, for the key that getImageFromServer uses; when
     * nothing is stored there, or the cache is disabled, it returns the server media URL for the
     * id.
     */
    public String getImagePath(long imageId) {
        String object = getObject("context_image_id_" + imageId);
        if ( object == null ) {
            return ManifestReader.sServerUrl + "/private/a.media?id=" + imageId;
        } else {
            return object;
        }
    }
}
