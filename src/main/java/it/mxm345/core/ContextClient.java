/*
 * Sets up and holds one process-wide SDK client and acts as the hub the rest of the SDK goes
 * through. instance() checks its arguments, then builds the client once under a lock. The
 * constructor reads the configuration first, creates the HTTP, crypto, push, state, configuration,
 * auth and settings managers, and starts caches, the image loader, background tracking and geo
 * services. After that, get() hands out the same object. Actions go to HttpServices, workflows run
 * on a cached thread pool, and state and login data live in StateManager. Plugins are kept in a
 * map keyed by action type.
 */
package it.mxm345.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import it.geo.Geo;
import it.mxm345.R;
import it.mxm345.cache.CTXFlowCacheReceiver;
import it.mxm345.cache.InitLoadManager;
import it.mxm345.core.cookies.PersistentCookieStore;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.guilifemanager.lifecycle.CTXContextBackground;
import it.mxm345.interactions.CTXState;
import it.mxm345.interactions.actions.dashboard.DashBoardManagerDelegate;
import it.mxm345.interactions.actions.notification.NotificationPlugin;
import it.mxm345.sdkconfig.CTXConfigI;
import it.mxm345.ui.widgets.CTXAppFonts;
import it.mxm345.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

public class ContextClient {

    /**
     * Volatile so the double-checked creation in instance() publishes a fully built client to
     * other threads. It stays null until instance() succeeds, and get() throws while it is null.
     */
    private static volatile ContextClient mContextClient = null;
    public final String SHOW_SECTION_URL = "tribe://context/";
    public static final  String SHOW_LANDING_INTENT="it.mxm345.action.SHOW_LANDING_PAGE";
    private boolean enableInteractions=false;
    /**
     * Static and copy-on-write, so registrations outlive any one client, adding the same callback
     * twice keeps one entry, and the set can be iterated while it is being changed.
     */
    protected static CopyOnWriteArraySet<AppTerminateCallback> mTerminateAppObs=new CopyOnWriteArraySet<ContextClient.AppTerminateCallback>();
    private ApplicationManagerDelegate mAppInterface;
    private DashBoardManagerDelegate dashBoardManagerDelegate;
    private CTXAppFonts mAppFonts;
    /**
     * Set by the constructor, so the static getApplication() returns null until instance() has
     * built the client.
     */
    private static Application mApplication;
    private static final Object sLock = new Object();
    private LatLng defaultLocation;
    
    private final Class mMainActivity;
    
    /**
     * Action type to plugin. Registering a second plugin with the same action type replaces the
     * first.
     */
    private HashMap<String,ActionPlugin> mPlugins=new HashMap<String, ActionPlugin>();
    
    /**
     * Image downloader for the image loader that attaches the stored cookies as request headers on
     * every connection it opens.
     */
    public static class GoogleHttpDownloader extends BaseImageDownloader {


        public GoogleHttpDownloader(Context context) {
            super(context);
        }

        public GoogleHttpDownloader(Context context, int connectTimeout, int readTimeout) {
            super(context, connectTimeout, readTimeout);
        }

        @Override
        protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
            // encoded the url to avoid the IOException
            String encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
            URL imageUrl = new URL(encodedUrl);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            // The cookie store is read again for each connection, so cookies saved after the
            // loader was set up are still sent.
            PersistentCookieStore store = new PersistentCookieStore(context);
            HashMap<String, String> map = store.getHeaderCookies();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue().toString();
                conn.addRequestProperty(entry.getKey().toString(), value);
            }
            // Applies the connect and read timeouts the base downloader was built with, which are
            // its defaults when the one-argument constructor is used.
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            return conn;
        }

    }

    /**
     * Lets callers test for a client before calling get(), which throws when there is none.
     */
    public static boolean hasInstance() {
        if(mContextClient!=null) {
            return true;
        }
        return false;
    }
    
    
    
    /**
     * The plugin class needs an accessible no-argument constructor, because newInstance() is used
     * to create it. Any failure during creation, setup or registration is printed and the plugin
     * is skipped, so the caller never sees an exception.
     */
    public void addPlugin(Class<? extends ActionPlugin> plugin,boolean cacheAction) {
        ActionPlugin instance;
        try {
            instance = plugin.newInstance();
            instance.cacheEnabled(cacheAction);
            // Keyed by the type the instance reports, not by its class, so two classes reporting
            // the same type overwrite each other.
            mPlugins.put(instance.getActionType(), instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Throws IllegalArgumentException until instance() has stored a client. It logs a warning
     * first.
     */
    public static ContextClient get() {
        if(mContextClient==null) {
            String ERROR_MSG = "Call the method ContextClient.instance(Context context, AppInterface appInterface, Application app), before the ContextClient.get()";
            Logger.warning(ERROR_MSG);
            throw new IllegalArgumentException(ERROR_MSG);
        }
        return mContextClient;
    }
    
    /**
     * Returns the static singleton with no null check, unlike get().
     */
    public ContextClient  getContextClient() {
        return mContextClient;
    }
    
    public static Application getApplication() {
        
        return mApplication;
    }
    public void setDefaultLocation(LatLng latLng) {
        this.defaultLocation=latLng;
    }
    
    
    /**
     * Collects the permissions the manifest requests whose names start with "android." and that
     * are currently denied. Custom permissions are never reported. For example, if CAMERA and
     * INTERNET are requested and only CAMERA is denied, the result is {android.permission.CAMERA}.
     */
    public static  HashSet<String> getMissingPermissions(Context context) {
        HashSet<String> permissionList=new HashSet<String>();
        try {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        String requestedPermissions[] = info.requestedPermissions;
        for (String p : requestedPermissions) {
            try {
                PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo(p, PackageManager.GET_META_DATA);
                // If a single permission cannot be looked up, it is skipped and the rest are still
                // checked.
                if(permissionInfo.name.startsWith("android.") && ContextCompat.checkSelfPermission(context, permissionInfo.name)==PackageManager.PERMISSION_DENIED) {
                    permissionList.add(permissionInfo.name);
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }
          
        }
        
        } catch (Exception e) {
            // If reading the package info fails, the scan stops and whatever has been gathered so
            // far is returned, which may be an empty set.
            Logger.error(e);
        }
        return permissionList;
    }

    /**
     * Never returns null. On the first call with no location set, it logs a warning and stores (0,
     * 0), and that value stays for later calls until setDefaultLocation replaces it.
     */
    public LatLng getDefaultLocation() {
       if(defaultLocation==null) {
           Logger.warning("Location must not be null!");
           defaultLocation=new LatLng(0, 0);
       }
       return defaultLocation;
    }

    /**
     * Configures the global ImageLoader: RGB_565 bitmaps, a disk cache, in-sample scaling, a
     * placeholder for empty or failed images, and the cookie map passed as downloader extra.
     * Loading uses the cookie-aware downloader, two threads and a weak-reference memory cache.
     */
    @SuppressWarnings("deprecation")
    public static void initUniversalImageLoader(Context mContext) {
        PersistentCookieStore store = new PersistentCookieStore(mContext);
        HashMap<String, String> map = store.getHeaderCookies();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).extraForDownloader(map).imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).imageDownloader(new GoogleHttpDownloader(mContext)).threadPoolSize(2).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(defaultOptions).build();
        ImageLoader.getInstance().init(config);
    }

    private Context mContext;
    private Config mConfig;
    /**
     * Supplies trace ids: nextTraceId() moves to a new one and currentTraceId() reads the latest.
     */
    private TraceIdBroker mTraceIdBroker;
    private CryptingManager mCrypto;
    private GCMHelper mGcmHelper;
    private StateManager mState;
    private Executor mDispatch;

    public HttpServices mActionExecutor;
    public ConfigurationManager mConfigManager;
    AuthManager mAuthManager;
    private SettingsManagerI mSettingsManager;
    /**
     * Package-visible and only assigned by setSSLSocketFactory in this class.
     */
    SSLSocketFactory sslSocketFactory;

    public ApplicationManagerDelegate getApplicationInterface() {
        return mAppInterface;
    }

    public DashBoardManagerDelegate getDashBoardManagerInterface() {
        return dashBoardManagerDelegate;
    }

    public StateManager stateManager() {
        return mState;
    }

    public Context getContext() {
        return mContext;
    }



    /**
     * Hands the configuration workflow to StateManager, which runs it.
     */
    void runStatefulWorkflow(ContextCallback<ConfigServerInfo> configurationWorkflow) {
        mState.runWorkflow(configurationWorkflow);

    }

    /**
     * Lifecycle states kept by StateManager. The wait methods below treat every state except
     * FAILED as success.
     */
    public enum State {
        NEW,
        CONNECTING,
        CONNECTED,
        AUTHENITCATED,
        CACHE_UPDATED,
        FAILED
    }

    public static interface AppTerminateCallback {
        void onAppTerminated();

    }

    /**
     * Completion hook passed along with actions to HttpServices.
     */
    public static interface CallbackResultAction {
        void onFinished();

        void onFailed();

    }

    public static interface Callback {

        void onFinish();

        void onError(ContextException error);
    }

    public static interface RefreshLoginCallback {
        void onSuccess(ContextLoginInfo loginInfo);

        void onFailure();
    }

    /**
     * Private, so instance() is the only way in. The configuration is read first because
     * HttpServices and CryptingManager are built from it. Several managers receive this before
     * construction finishes.
     */
    private ContextClient(Application app, CTXConfigI configI, ApplicationManagerDelegate appInterface, DashBoardManagerDelegate dahBoardDalegate, Class mainActivity) throws ContextRuntimeException {

        mContext = app;
        mApplication = app;
        mAppInterface = appInterface;
        dashBoardManagerDelegate = dahBoardDalegate;
        // ManifestReader builds the Config from the application and the CTXConfigI argument.
        mConfig = ManifestReader.readConfiguration(app, configI);
        mTraceIdBroker = new TraceIdBroker();
        mActionExecutor = new HttpServices(app, mConfig);
        mCrypto = new CryptingManager(mConfig.appKey);
        // The key is generated right away, so crypto is ready as soon as the client exists.
        mCrypto.genKey();
        mGcmHelper = new GCMHelper(this);
        mState = new StateManager(app, this);
        mDispatch = Executors.newCachedThreadPool();
        mConfigManager = new ConfigurationManager(this);
        mAuthManager = new AuthManager(this);
        mSettingsManager = new SettingsManager(this);
        mMainActivity = mainActivity;
     
 
       
        InitLoadManager.init(app);
        CacheManager.init(app);
        initUniversalImageLoader(app);
        CTXContextBackground.init(app);
        Logger.info("Creating context Client");
        // The location-driven subscription receiver starts only when a positive interval in
        // seconds is configured. Zero or a negative value leaves it off.
        if (mConfig.updateLocationForPushSubscribeInSecs > 0)
            C345SubscribeLocationReceiver.start(app, mConfig.updateLocationForPushSubscribeInSecs);
        // The notification plugin is always registered, with caching on.
        addPlugin(NotificationPlugin.class,true);
        
         Geo.init(app);
    }

    public HashMap<String,ActionPlugin> getPlugins() {
        return mPlugins;
        
    }
    /**
     * Returns null when no plugin is registered for the action type.
     */
    public ActionPlugin getPlugin(String actionType) {
        if(mPlugins.containsKey(actionType)) {
            return mPlugins.get(actionType);
        }
        return null;
    }

    public void setSSLSocketFactory(SSLSocketFactory socketFactory) {
        sslSocketFactory = socketFactory;
    }

    /**
     * All four arguments are checked before any locking. configI is passed on without a null
     * check. Once a client exists, later calls ignore their arguments and return the first client.
     */
    public static ContextClient instance(Application app, CTXConfigI configI, ApplicationManagerDelegate appInterface, DashBoardManagerDelegate dashboardDelegate,Class mainActivtiy) throws ContextRuntimeException {
        if(appInterface==null) {
            throw new ContextRuntimeException("Invalid ApplicationManagerDelegate: ApplicationManagerDelegate must not be null. Please providea valid ApplicationManagerDelegate.");
        }
        if(dashboardDelegate==null) {
            throw new ContextRuntimeException("Invalid DashBoardManagerDelegate: DashBoardManagerDelegate must not be null. Please provide a valid DashBoardManagerDelegate.");
        }
        if(app==null) {
            throw new ContextRuntimeException("Invalid Application instance: Application must not be null. Please provide a valid Application instance.");
        }
        if(mainActivtiy==null) {
            throw new ContextRuntimeException("Invalid MainActivity (null)");
        }
        
   
        // Double-checked locking: the outer check skips the lock on later calls, and the inner one
        // stops two threads racing on the first call from building two clients.
        if (null == mContextClient) {
            synchronized (sLock) {
                if (null == mContextClient) {
                    
                    mContextClient = new ContextClient(app, configI, appInterface, dashboardDelegate,mainActivtiy);
                    // The connection manager is initialised only when a new client is created.
                    CTXConnectionManager.getInstance().init(app);
                }
            }
        }
        Logger.info("ContextClient initialized");
        // Runs on every call to instance(), not only on the first one.
        CTXFlowCacheReceiver.cancel(app);
        return mContextClient;
    }

    /**
     * The arguments reach CTXAppFonts in the order thin, regular, italic, bold, which is not the
     * order of this method's parameters.
     */
    public void setAppFonts(Typeface thinFont, Typeface regularFont, Typeface boldFont, Typeface italicFont) {
        mAppFonts = new CTXAppFonts(thinFont, regularFont, italicFont, boldFont);

    }

    /**
     * The first call with no fonts set loads them from asset files and caches them.
     * createFromAsset throws if a file is missing.
     */
    public CTXAppFonts getAppFonts() {
        if (null == mAppFonts) {
            Typeface thinFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
            Typeface regularFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
            Typeface italicFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
            setAppFonts(thinFont, regularFont, boldFont, italicFont);
        }

        return mAppFonts;
    }

    /**
     * Walks up the superclass chain and returns true as soon as a canonical name contains "CTX".
     * It returns false once it reaches a name containing "Object". For example, A extends CTXBase
     * returns true, and A extends Activity climbs to java.lang.Object and returns false.
     */
    public static boolean isCTXMainActivity(Class mainActivity) {
        Logger.info(mainActivity.getCanonicalName());
        // The "Object" test runs before the "CTX" test, so a class whose name contains both
        // returns false.
        if (mainActivity.getCanonicalName().contains("Object")) {
            return false;
        }
        if (mainActivity.getCanonicalName().contains("CTX")) {
            return true;
        }
        return isCTXMainActivity(mainActivity.getSuperclass());
    }

    public ConfigurationManager getConfigurationManager() {
        return mConfigManager;

    }
  
    public SettingsManagerI getSettingsManager() {
        return mSettingsManager;

    }

    public AuthManager getAuthManager() {
        return mAuthManager;

    }

    public HttpServices getHttpServices() {
        return mActionExecutor;
    }

    public CryptingManager cryptingManager() {
        return mCrypto;
    }

    public Config getConfig() {
        return mConfig;
    }

    public State getState() {
        return mState.current();
    }
    
    public ContextLoginInfo getLoginInfo() {
        return mState.getLoginInfo();
    }

    /**
     * StateManager owns the state. This method and getState() only delegate to it.
     */
    public void setState(State newState) {
        mState.set(newState);
    }

    public GCMHelper gcmHelper() {
        return mGcmHelper;
    }

    /**
     * All three wait methods work the same way: they block in StateManager and return true unless
     * the reached state is FAILED. An interruption is swallowed and gives false.
     */
    @Deprecated
    public boolean waitConfiguration() {
        boolean isConnected = false;
        try {
            State configState = mState.waitConnection();
            if (configState != State.FAILED)
                isConnected = true;
        } catch (InterruptedException e) {
        }
        return isConnected;
    }

    public boolean waitAuthentication() {
        boolean isAuthenticated = false;

        try {
            State authState = mState.waitAuthentication();
            if (authState != State.FAILED)
                isAuthenticated = true;
        } catch (InterruptedException e) {
        }
        return isAuthenticated;
    }

    public boolean waitUpdatingCache() {
        boolean cacheUpdated = false;

        try {
            State cacheState = mState.waitUpdatingCache();
            if (cacheState != State.FAILED)
                cacheUpdated = true;
        } catch (InterruptedException e) {
        }
        return cacheUpdated;
    }

    /**
     * The login info is stored before the state is set to AUTHENITCATED.
     */
    public void setLoggedIn(ContextLoginInfo loginInfo) {
        mState.setLoginInfo(loginInfo);
        setState(State.AUTHENITCATED);
    }

    public void prepareToReDoLogin() {
        mState.setToWaitingAuthentication();
    }

    /**
     * Clears only the login info. The current state is left as it is.
     */
    void setLoggedOut() {
        mState.clearLoginInfo();
    }

    public String nextTraceId() {
        return mTraceIdBroker.next();
    }

    String currentTraceId() {
        return mTraceIdBroker.current();
    }

    public Config config() {
        return mConfig;
    }

    /**
     * Runs the action through HttpServices with no completion callback.
     */
    public <T> T executeAction(ContextAction<T> action) throws ContextException {
        return executeAction(action, null);
    }

    public <T> T executeAction(ContextAction<T> action, CallbackResultAction resultCallbackAction) throws ContextException {
        return mActionExecutor.executeAction(action, resultCallbackAction);

    }

    public void executeCallAction(final HttpActionOfflineObj offlineActionObj, final CallbackResultAction resultCallbackAction) throws ContextException {
        mActionExecutor.executeCallAction(offlineActionObj, resultCallbackAction);
    }

    /**
     * Each workflow is queued on the cached thread pool, so it runs off the calling thread and may
     * run at the same time as others.
     */
    public void runWorkflow(ContextWorkflow<?> workflow) {
        mDispatch.execute(workflow);
    }

    /**
     * If CTXContextBackground.get() throws IllegalStateException, the error is logged and the app
     * is reported as not in the foreground.
     */
    public boolean isApplicationInForeground() {
        boolean isForeground = false;
        try {
            isForeground = CTXContextBackground.get().isForeground();
        } catch (IllegalStateException e) {
            Logger.error(e);
            isForeground = false;
        }
        return isForeground;
    }

    protected boolean isRunningInForeground() {

        // Since Android 5.0, getRunningTasks reports only the caller's own tasks.
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single topmost task is asked for. An empty list means not in the foreground.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return false;
        }
        ComponentName topActivity = tasks.get(0).topActivity;
        // Compares the top activity's package with this app's package, ignoring case.
        return topActivity.getPackageName().equalsIgnoreCase(getApplication().getPackageName());
    }
    /**
     * The result is true when no running process has this app's process name. isClosed becomes
     * false on a match.
     */
    public boolean isApplicationClosed() {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Activity.ACTIVITY_SERVICE);
        String packageName = mApplication.getApplicationInfo().processName;
        boolean isClosed = true;
        List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
        int processSize = procInfos.size();
        // The loop goes through the whole list even after a match, and any one match is enough to
        // report the app as running.
        for (int i = 0; i < processSize; i++) {
            if (procInfos.get(i).processName.equals(packageName)) {
                isClosed = false;
            }
        }
        return isClosed;
    }

    public Class getMainActivity() {
        return mMainActivity;
    }
    
    /**
     * Static, so it works before any client exists.
     */
    public static void registerAppTerminateCallback(AppTerminateCallback appTerminateCallback) {
        mTerminateAppObs.add(appTerminateCallback);
    }
    
    public static void unregisterAppTerminateCallback(AppTerminateCallback appTerminateCallback) {
        mTerminateAppObs.remove(appTerminateCallback);
    }

    public void handleUncaughtException(Thread thread, Throwable e) {

    }
    
    public boolean isEnableInteractions() {
        return enableInteractions;
    }

    /**
     * Observers are told only when the flag actually changes, so repeated calls do not notify them
     * again. enableSdkInteractions below works the same way.
     */
    public void disableSdkInteractions() {
        if (enableInteractions)
            InteractionsStatusObservers.getInstance().disableSdkInteractions();
        this.enableInteractions = false;
    }

    public void enableSdkInteractions() {
        if (!enableInteractions)
            InteractionsStatusObservers.getInstance().enbaleSdkInteractions();
        this.enableInteractions = true;
    }
    /**
     * Both masked-state methods are static and delegate to the ApplicationManager singleton.
     */
    public static void removeMaskedState(CTXState methodState) {
      ApplicationManager.getInstance().removeMaskedState(methodState);
    }

    public static void addMaskedState(CTXState methodState) {
        ApplicationManager.getInstance().addMaskedState(methodState);
    }
}
