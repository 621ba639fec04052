/*
 * Copies bundled assets into the app's private data directory on first run and again after an app
 * version change. The constructor lists every file under the asset folders app_directoryImage and
 * shared_prefs and turns each into a "/folder/name" path. It makes sure both target folders exist
 * under /data/data/<package> and copies each asset there byte for byte. Copying happens when
 * assets_version.pref.xml does not exist yet, or when the versionName stored in it differs from
 * the running one. init creates the single instance once, and getInstance returns it, which is
 * null before init.
 */
package it.mxm345.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import it.mxm345.core.ContextRuntimeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The class InitLoadManager.java is used to control the creation of the cache
 */

public class InitLoadManager {

    /**
     * The first name is the preference key under which the copied versionName is stored; the
     * second holds the running app's versionName, set in the constructor.
     */
    private String CURRENT_CACHE_VERSION = "current_cache_version",
                    ASSETS_CURRENT_VERSION_VALUE;

    /**
     * The XML path is where Android saves the preferences named by the second constant; its
     * existence marks that a copy has been done before.
     */
    public final String ASSETS_VERSION_FILE = "/shared_prefs/assets_version.pref.xml",
                        ASSETS_VERSION_FILE_NAME = "assets_version.pref";

    private static InitLoadManager initLoadManager;
    ArrayList<String> list;
    protected SharedPreferences cacheVersion;
    private Context context;

    private InitLoadManager(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            ASSETS_CURRENT_VERSION_VALUE =  manager.getPackageInfo(
                    context.getPackageName(), 0).versionName;

            list = new ArrayList<String>();
            // An asset "app_directoryImage/a.png" becomes "/app_directoryImage/a.png", which is
            // later used both as the asset name, minus the leading slash, and as the suffix of the
            // target path.
            String[] directoryImages = context.getAssets().list("app_directoryImage");
            for(int i=0; i<directoryImages.length; i++) {
                list.add(File.separator +  "app_directoryImage" + File.separator + directoryImages[i]);
            }
            String[] sharedPrefs = context.getAssets().list("shared_prefs");
            for(int i=0; i<sharedPrefs.length; i++) {
                list.add(File.separator + "shared_prefs" + File.separator + sharedPrefs[i]);
            }

            // With no assets at all nothing happens, and context and cacheVersion stay null.
            if(list.size() > 0) {
                cacheVersion = context.getSharedPreferences(ASSETS_VERSION_FILE_NAME, Context.MODE_PRIVATE);
                this.context = context;
                File shared_prefs = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
                File app_dirImage = new File("/data/data/" + context.getPackageName() + "/app_directoryImage");
                // mkdir creates only the last folder level. If either folder is missing and cannot
                // be created, a ContextRuntimeException is thrown and no file is copied.
                boolean ok1 = true, ok2 = true;
                if(!shared_prefs.exists()) {
                    ok1 = shared_prefs.mkdir();
                }
                if(!app_dirImage.exists()) {
                    ok2 = app_dirImage.mkdir();
                }
                if(ok1 && ok2) {
                    // First run: copy everything, then record the version.
                    if (!checkCache(ASSETS_VERSION_FILE)) {
                        for (int i = 0; i < list.size(); i++) {
                            createCache(list.get(i));
                        }
                        // Recorded even if some copies failed, because createCache swallows the
                        // errors; a failed file is only retried after the next version change.
                        cacheVersion.edit().putString(CURRENT_CACHE_VERSION, ASSETS_CURRENT_VERSION_VALUE).commit();
                    } else {
                        // A stored value that differs from the running versionName, or a missing
                        // key, which reads as null, triggers a full recopy.
                        if (!ASSETS_CURRENT_VERSION_VALUE.equals(checkCurrentCacheVersion())) {
                            for (int i = 0; i < list.size(); i++) {
                                // Each existing target file is deleted before its fresh copy is
                                // written.
                                checkCacheAndRemove(list.get(i));
                                createCache(list.get(i));
                            }
                            cacheVersion.edit().putString(CURRENT_CACHE_VERSION, ASSETS_CURRENT_VERSION_VALUE).commit();
                        }
                    }
                } else {
                    throw new ContextRuntimeException("Errore nella creazione delle directory di cache");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first call builds the instance; later calls ignore their context and return the
     * existing one.
     */
    public static InitLoadManager init(Context context) {
        if(initLoadManager == null)
            initLoadManager = new InitLoadManager(context);
        return initLoadManager;
    }

    public static InitLoadManager getInstance() throws ContextRuntimeException {
        try {
            return initLoadManager;
        }catch (NullPointerException e) {
            throw new ContextRuntimeException("Attenzione: fare la init di InitLoadManager");
        }
    }

    private String checkCurrentCacheVersion() {
        return cacheVersion.getString(CURRENT_CACHE_VERSION, null);
    }

    /**
     * Swallows the IOException so that one failing asset does not stop the remaining copies.
     */
    private void createCache(String fileDir) {
        try {
            copyCache(fileDir);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void copyCache(String filePath) throws IOException {
        // The leading separator is stripped because asset names are relative:
        // "/shared_prefs/x.xml" opens "shared_prefs/x.xml".
        InputStream in = context.getAssets().open(filePath.substring(1));
        String path = "/data/data/" + context.getPackageName() + filePath;
        OutputStream out = new FileOutputStream(path);
        byte[] buffer = new byte[1024];
        int read;
        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
        while((read = in.read(buffer)) > 0){
            out.write(buffer, 0, read);
        }
        out.flush();
        out.close();
        in.close();
    }

    private boolean checkCache(String path) {
        path = "/data/data/" + context.getPackageName() + path;
        File file = new File(path);
        return file.exists();
    }

    /**
     * The result of delete is ignored; the copy that follows overwrites the file either way.
     */
    private void checkCacheAndRemove(String path) {
        path = "/data/data/" + context.getPackageName() + path;
        File file = new File(path);
        if(file.exists()) {
            file.delete();
        }
    }

}
