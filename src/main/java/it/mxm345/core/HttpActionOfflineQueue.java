/*
 * Holds up to ten failed requests in a bounded queue saved to app storage and replays them one at
 * a time on the main looper. addFailedAction stamps the action with a deferral time, stores it as
 * an HttpActionOfflineObj and saves the cache. checkAndRunningQueue posts the runnable when items
 * wait and none is in flight; each success removes the head, saves, and calls checkAndRunningQueue
 * again, so items chain in order until one fails.
 */
package it.mxm345.core;

import android.os.Handler;
import android.os.Looper;

import it.mxm345.utils.Logger;
import it.mxm345.utils.StorageUtils;
import it.mxm345.utils.Utils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;

public class HttpActionOfflineQueue {

    private static HttpActionOfflineQueue sSelf;

    private static final String CACHE_ACTION_KEY = "temp_cache_actions_key";

    private OfflineQueueCache offlineQueueCache;
    private HttpOfflineRunnable schedulingRunnable = new HttpOfflineRunnable();
    private Handler mHandler;

    /**
     * The first call loads the saved queue, so ContextClient.get() must already have a context.
     */
    public static HttpActionOfflineQueue getInstance(){
        if (null== sSelf){
            sSelf = new HttpActionOfflineQueue();
            sSelf.offlineQueueCache = sSelf.getOfflineQueueCache();
        }
        return sSelf;
    }

    private Handler getNewHandler(){
        if (null== mHandler){
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public void checkAndRunningQueue(){
        if (offlineQueueCache.getOfflinequeues().size() > 0 && !schedulingRunnable.isRunning()){
            Logger.info("HTTPOFFLINE: found offline call - " + offlineQueueCache.getOfflinequeues().size());
            // Set before posting so a second call cannot post another replay while one is pending.
            schedulingRunnable.isRunning = true;
            getNewHandler().post(schedulingRunnable);
        }
    }

    public void addFailedAction(Config config, ContextGetAction action) throws ContextException {

        String dateFormatted = Utils.getDateFormatted(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // The Z pattern gives an offset such as +0100 at the end; cutting at 26 and inserting a
        // colon turns it into +01:00.
        action.setDeferredAt(dateFormatted.substring(0,26) + ":" + dateFormatted.substring(26,dateFormatted.length()));

        HttpActionOfflineObj httpActionOfflineObj = new HttpActionOfflineObj(config.serverUrl + action.getEndpoint(), config.userAgent, action.toJson());

        try{
            // A full queue makes add throw IllegalStateException, so an eleventh action is dropped
            // with only a log, while the cache is still saved.
            offlineQueueCache.getOfflinequeues().add(httpActionOfflineObj);
            Logger.info("HTTPOFFLINE: added FailedAction- " + httpActionOfflineObj.getJson());
        }catch (IllegalStateException e){
            Logger.info("HTTPOFFLINE: added FailedAction failed, queue is full - " + httpActionOfflineObj.getJson());
        }

        saveInCache();
    }

    /**
     * If loading throws or nothing is stored, an empty queue is used.
     */
    private synchronized OfflineQueueCache getOfflineQueueCache(){
        try {
            if (null == offlineQueueCache){
                offlineQueueCache = StorageUtils.getFromAppData(ContextClient.get().getContext(), CACHE_ACTION_KEY);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (null == offlineQueueCache){
            offlineQueueCache = new OfflineQueueCache();
        }
        return offlineQueueCache;
    }

    private synchronized void saveInCache(){
        StorageUtils.saveInAppDataAsync(ContextClient.get().getContext(), offlineQueueCache, CACHE_ACTION_KEY);
    }

    private static class OfflineQueueCache implements Serializable {
        private LinkedBlockingQueue<HttpActionOfflineObj> offlinequeues = new LinkedBlockingQueue<>(10);

        public LinkedBlockingQueue<HttpActionOfflineObj> getOfflinequeues() {
            return offlinequeues;
        }
    }

    class HttpOfflineRunnable implements Runnable{

        boolean isRunning;

        public boolean isRunning() {
            return isRunning;
        }

        @Override
        public void run() {
            isRunning = true;
            Logger.info("HTTPOFFLINE: startListener thread");
            if (null == offlineQueueCache.getOfflinequeues() || offlineQueueCache.getOfflinequeues().size() == 0){
                isRunning = false;
                return;
            }

                try {
                    // peek, not poll, keeps the head in the queue, so a failed send leaves it
                    // there for a later retry.
                    final HttpActionOfflineObj action = offlineQueueCache.getOfflinequeues().peek();
                    ContextClient.get().executeCallAction(action, new ContextClient.CallbackResultAction() {
                        @Override
                        public void onFinished() {
                            Logger.info("HTTPOFFLINE: finished - " + action.getJson());
                            try{
                                offlineQueueCache.getOfflinequeues().remove(action);
                            }catch (IllegalStateException e){
                                e.printStackTrace();
                            }

                            saveInCache();
                            // Cleared before checking again so the next waiting item can be
                            // posted.
                            isRunning = false;
                            checkAndRunningQueue();
                        }
                        @Override
                        public void onFailed() {
                            Logger.info("HTTPOFFLINE: failed - " + action.getJson());
                            // The chain stops here; the head stays queued until
                            // checkAndRunningQueue is called again.
                            isRunning = false;
                        }
                    });
                }catch (Exception e){
                    Logger.info("HTTPOFFLINE: failed - Exception");
                    e.printStackTrace();
                    isRunning = false;
                }
        }
    }

}
