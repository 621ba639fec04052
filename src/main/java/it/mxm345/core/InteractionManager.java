/*
 * Turns interaction ids into entities and UI fragments, and runs the download of triggers in the
 * background. getInteractionObject and getActionEntity both read a JSON cache first and fetch
 * through ContextClient on a miss. On a hit they return the cached data at once and also hand it
 * to a background task or thread. getFragmentAction either builds a dashboard, loading every block
 * through getActionEntity with caching off, or picks one action that matches the channel and asks
 * the InteractionInterface for a fullscreen fragment. The trigger methods run on new threads or
 * daemon Timers, and only the task stored in the static periodicGetTriggersTask can later be
 * cancelled.
 */
package it.mxm345.core;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import it.mxm345.cache.CTXInteractionCache;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.generics.GetActionThread;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.interactions.queue.CTXActionGetTriggers;
import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads interactions and the fragments of their actions, and schedules the
 * download of the triggers.
 */
public class InteractionManager {
	/**
	 * Created lazily by getInstance and reused by later calls once its client and interface are set.
	 */
	private static InteractionManager instance;

	/**
	 * Last task scheduled by startPeriodicGetTriggerTask, kept so that the next start or a stop
	 * can cancel it; tasks from the startSingle methods are never stored here.
	 */
	private static CTXGetTriggerTask periodicGetTriggersTask;
	public InteractionInterface interactionInterface;
	private ContextClient client;
	private static final String WORKFLOW = "actionWorkflow";

	public static InteractionManager getInstance(){
		// The constructor logs and swallows failures, which can leave client or
		// interactionInterface null; such an instance is replaced on the next call, so getInstance
		// keeps rebuilding until both are set.
		if(instance==null || instance.client==null || instance.interactionInterface==null){ 
			instance = new InteractionManager();
		}
		return instance;
	}

	private InteractionManager() {
		try {
			this.client = ContextClient.get().getContextClient();
			this.interactionInterface= ApplicationManager.getInstance();
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * On a cache miss the interaction is fetched synchronously and stored only when the response
	 * has "cache" set to true. On a hit the cached JSON is returned at once and also passed to a
	 * CTXInteractionAsyncTask. Any exception, including a failed fetch, is logged and the method
	 * returns null.
	 */
	public  CTXInteractionEntity getInteractionObject(String interactionId){
		String traceId = this.client.nextTraceId();
		Config config = this.client.config();
		try{
			CTXInteractionCache cache = CacheManager.getInstance().getInteractionCache();

            JSONObject interactionObj = cache.loadJsonFromCache(interactionId);
            if(interactionObj==null){
                Logger.info("Interaction non presente in cache");
                CTXActionGetInteraction getInteraction = new CTXActionGetInteraction(traceId, config, interactionId);
                interactionObj = ContextClient.get().executeAction(getInteraction);
                if(interactionObj.has("cache") && interactionObj.getBoolean("cache"))
                    cache.addDataOnCache(interactionId, interactionObj);
            }else {
                CTXAsyncParameters params = new CTXAsyncParameters(traceId,config,interactionId,null,cache, interactionId, interactionObj);
                Logger.info("%s: execute CTXInteractionAsyncTask","InteractionManager");
                // The async task is created only after the calling thread has a Looper, so a
                // worker thread without one gets it prepared here.
                if(Looper.myLooper()==null)
                    Looper.prepare();
                new CTXInteractionAsyncTask().execute(params);
            }

			return CTXInteractionEntity.jsonToCTXInteractionEntity(interactionObj) ;
		} catch(Exception e){
			Logger.error(e);
		}
		return null;
	}
	/**
	 * Rejects a null entity before delegating, because getFragmentAction reads the entity without
	 * checking it.
	 */
	public CTXBaseActionFragment getInteractionFragment(CTXChannelEnum channel, String interactionId, CTXInteractionEntity interactionEntity, int pxHeight, int pxWidth) throws ContextException {
		if(interactionEntity==null)
			throw new ContextException("interactionEntity cannot be null");
		return getFragmentAction(channel,interactionId,interactionEntity,pxHeight,pxWidth);
	}
	
	/**
	 * Downloads the triggers on a background thread. If the download fails, the cached
	 * triggers are processed and the periodic task is started.
	 */
	public static void getTriggers(final GetTriggersCallback callback) {
        // Shared by the listener callbacks and the fallback path, so each call reports at most one
        // of finished or failed even if both paths run.
        final AtomicBoolean callbackUsed = new AtomicBoolean(false);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					ContextClient client = ContextClient.get();
					
	                String traceId = client.nextTraceId();
					Config config = client.config();

					final LatLng lastKnowSystemLocation = Utils.getLastKnowSystemLocation(client);

					CTXActionGetTriggers action = new CTXActionGetTriggers(traceId, config, lastKnowSystemLocation.latitude, lastKnowSystemLocation.longitude);
					try {
                        if(callback == null) {
                            ContextClient.get().executeAction(action);
                        }else {
                            ContextClient.get().executeAction(action, new ContextClient.CallbackResultAction() {
                                @Override
                                public void onFinished() {
                                    if(callbackUsed.compareAndSet(false,true)) {
                                        callback.onGetTriggersFinished();
                                    }
                                }

                                @Override
                                public void onFailed() {
                                    if(callbackUsed.compareAndSet(false,true)) {
                                        callback.onGetTriggersFailed();
                                    }
                                }
                            });
                        }
					} catch (ContextException e) {
						// Fallback when executeAction throws: the cached triggers are processed
						// instead, startVI(false) is called and a trigger task is scheduled.
						JSONObject jsonTrigger = CacheManager.getCachedTriggers(ContextClient.get().getContext());
						CTXActionGetTriggers.processJSONTriggers(jsonTrigger);
						ApplicationManager.getInstance().startVI(false);
						//start periodic task
						int timeout = ContextClient.get().getConfig().secsForTriggersLoop;
						// secsForTriggersLoop is in seconds and the Timer expects milliseconds, so
						// 60 becomes 60000; 0 schedules nothing.
						if(timeout != 0)
							startPeriodicGetTriggerTask(timeout * 1000);
						if (callback != null) {
							if(callbackUsed.compareAndSet(false,true)) {
								callback.onGetTriggersFailed();
							}
						}
					}
				} catch (ContextException e) {
					// A ContextException from the setup calls or from the fallback block ends here
					// and is only logged, so the callback is not called on this path.
					Logger.error(e);
				}

			}
		}).start();
	}


	public static void getTriggers() {
		getTriggers(null);
	}

	/**
	 * Cancels the current periodic task and, if the user is logged in,
	 * schedules a new CTXGetTriggerTask.
	 * @param period delay in milliseconds
	 * @throws ContextException 
	 */
	public static synchronized void startPeriodicGetTriggerTask(long period) throws ContextException {
		// Synchronized with stopPeriodicGetTriggerTask so the static field is not cancelled and
		// replaced at the same time. The old task is cancelled even when the user is logged out;
		// then nothing new is scheduled and the field keeps the cancelled task.
		if(periodicGetTriggersTask!=null){
			periodicGetTriggersTask.cancel();
		}
		if(ContextClient.get().getAuthManager().isLogged()){
			// Each call makes a new daemon Timer, which does not keep the process alive; the task
			// starts after period milliseconds.
			new Timer("Start periodic GetTriggersTask", true).schedule(periodicGetTriggersTask = new CTXGetTriggerTask(ContextClient.get(),null), period);
		}
	}
	
	/**
	 * Cancels the periodic get triggers task, if any.
	 * @throws ContextException 
	 */
	public static synchronized void stopPeriodicGetTriggerTask() throws ContextException {
		if(periodicGetTriggersTask!=null){
			periodicGetTriggersTask.cancel();
		}
	}

	/**
	 * If the user is logged in, schedules a single CTXGetTriggerTask.
	 * @param timeUntilFirstTry delay in milliseconds
	 * @throws ContextException 
	 */
    @SuppressWarnings("all")
	public void startSingleGetTriggerTask(long timeUntilFirstTry) throws ContextException {
		// The task is not stored, so stopPeriodicGetTriggerTask cannot cancel it; when logged out
		// nothing happens.
		if(ContextClient.get().getAuthManager().isLogged()){
			new Timer("Start single GetTriggersTask", true).schedule(new CTXGetTriggerTask(ContextClient.get(),null), timeUntilFirstTry);
		}
	}

	public void startSingleGetTriggerTaskNotRepeted() throws ContextException {
		if(ContextClient.get().getAuthManager().isLogged()){
			// Zero delay: the download task starts as soon as the new daemon Timer thread runs it.
			new Timer("Start single GetTriggersTask", true).schedule(new CTXGetTriggerTask(ContextClient.get(),null), 0L);
		}
	}

	public void startSingleGetTriggerTask(long timeUntilFirstTry,final GetTriggersCallback callback) throws ContextException {
		if(ContextClient.get().getAuthManager().isLogged()){
			// When the user is logged out nothing is scheduled, so the callback is never invoked.
			new Timer("Start single GetTriggersTask", true).schedule(new CTXGetTriggerTask(ContextClient.get(),callback), timeUntilFirstTry);
		}
	}


	/**
	 * Workflow step that waits for authentication and then calls getTriggers() with no callback;
	 * execute returns once the download thread has started, not when the download ends.
	 */
	public static class GetTriggerTask extends ContextWorkflow<Void> {

		GetTriggerTask(ContextClient client, ContextCallback<Void> callback) {
			super(client, callback);
		}

		@Override
		Void execute() throws Exception {
			// A failed wait is reported as ContextConnectionException and no download is started.
			if(!client.waitAuthentication())
				throw new ContextConnectionException();
			getTriggers();
			return null;
		}
	}

	/**
	 * Synchronized on the instance, so two fragment requests never build entities at the same
	 * time. A dashboard is built only for the SDK stack and app channels; any other request
	 * resolves to a single action and a fullscreen fragment, or to null when no action fits.
	 */
	public synchronized CTXBaseActionFragment getFragmentAction(CTXChannelEnum channelEnum, String interactionId, CTXInteractionEntity entity, int pxHeight, int pxWidth) throws ContextException {
		Logger.info("Test: Method startAction for interactionId "+interactionId);


		String traceId = this.client.currentTraceId();
		Config config = this.client.config();
		if((channelEnum == CTXChannelEnum.SDK_STACK_CHANNEL || channelEnum == CTXChannelEnum.APP_CHANNEL)&& entity.isDashboard()) {

			// Fills each block's entity in place before the same list is passed to
			// getFragDashBoard.
			manageDashBoard(traceId, config, interactionId, 
					entity.getDashBoardBlocks(),entity.getBeaconTriggerId(),entity.getBeaconMacAddress());
			return interactionInterface.getFragDashBoard(interactionId, entity.getDashBoardBlocks(), entity.getWidth(), entity.getHeight(),entity.getScreenWidth(),entity.getScreenHeight(),pxHeight, pxWidth);
		}else {

			CTXBaseEntity.Action action = null;
			switch (channelEnum) {
			case SDK_STACK_CHANNEL:
			case APP_CHANNEL:
				// The first action in list order wins if its channel is SDK_STACK or CALLBACK and
				// a plugin is registered for its type. NOTIFICATION_CHANNEL accepts only
				// notification actions. Any other channel leaves action null.
				for (CTXBaseEntity.Action actionTmp : entity.getActions()){
					if (actionTmp.getChannelForAction() == CTXChannelEnum.SDK_STACK_CHANNEL || actionTmp.getChannelForAction() == CTXChannelEnum.CALLBACK_CHANNEL) {
						if (ContextClient.get().getPlugin(actionTmp.getActionType()) != null) {
							action = actionTmp;
							break;
						}
					}
				}
				break;
			case NOTIFICATION_CHANNEL:
				for (CTXBaseEntity.Action actionTmp : entity.getActions())
					if (actionTmp.getChannelForAction() == CTXChannelEnum.NOTIFICATION_CHANNEL) {
						if ((ContextClient.get().getPlugin(actionTmp.getActionType())) != null) {
							action = actionTmp;
							break;
						}
					}

				break;

			default:
				break;
			}

			if (action==null)
				return null;

			String beaconTriggerId ;
			String beaconMacAddress ;
			// Both beacon values are passed on only when neither equals the empty string;
			// otherwise both become null.
			if(!"".equals(entity.getBeaconMacAddress()) && !"".equals(entity.getBeaconTriggerId())){
				beaconTriggerId = entity.getBeaconTriggerId();
				beaconMacAddress = entity.getBeaconMacAddress();
			}else{
				beaconTriggerId = null;
				beaconMacAddress = null;
			}

			ActionPlugin pl = ContextClient.get().getPlugin(action.getActionType());
			// entity.isCache() decides whether this action is read from the plugin's cache.
			CTXBaseEntity actionEntity = getActionEntity(traceId, config, interactionId, action, beaconTriggerId, beaconMacAddress, entity.isCache());

			return interactionInterface.getFullscreenFragment(pl,actionEntity,this.client.getApplicationInterface());
		}

	}

	/**
	 * Cache first, then network, then cache again. Example with isCache true and an empty cache:
	 * the action is fetched, stored and parsed. With isCache false and a failing fetch, the cache
	 * is still read as a last resort, and the original exception is rethrown if that read finds
	 * nothing.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends CTXBaseEntity> T getActionEntity(String traceId, Config config,
                                                          String interactionId, CTXBaseEntity.Action action, String beaconTriggerId,
                                                          String beaconMacAddress, boolean isCache) throws ContextException {
		ActionPlugin action2Exec = ContextClient.get().getPlugin(action.getActionType());
		CTXBaseCache copyCache = action2Exec.getCache();
		JSONObject actionObj = null;
		//load from cache
		ContextException exception = null;
		// A JSONException while reading the cache is printed and treated as a miss, so the network
		// fetch still runs; a ContextException is recorded and skips the fetch.
		if(isCache){
			try {
				actionObj = copyCache.loadJsonFromCache(action.getActionId());
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ContextException e) {
				exception = e;
			}

		}
		//Case cache don't contain data or service unavailable
		if(exception == null && actionObj ==null){
			try {
				CTXBaseGetAction getAct = action2Exec.getGetAction(traceId, config, interactionId, action.getActionId(), beaconTriggerId, beaconMacAddress);
				actionObj = ContextClient.get().executeAction(getAct);
				if(isCache)
					copyCache.addDataOnCache(action.getActionId(),actionObj);
			}catch(ContextException e){exception = e;}
		}else if(exception == null){

			// Cache hit: the cached JSON becomes the result right away, and a GetActionThread
			// built from the plugin's class receives the same data in the background.
			CTXAsyncParameters params =new CTXAsyncParameters(traceId,config,interactionId,action.getActionId(),copyCache, action.getActionId(), actionObj);
			try {
				new GetActionThread(action2Exec.getClass(), params, beaconTriggerId, beaconMacAddress).start();
			} catch (IllegalAccessException e1) {
				Logger.error(e1);
			} catch (InstantiationException e1) {
				Logger.error(e1);
			}
		}
		// Second cache read after a failure. A JSONException here wraps the first exception, and
		// an empty result rethrows it unchanged.
		if(exception!=null){
			Logger.error(exception);
			try {
				actionObj = copyCache.loadJsonFromCache(action.getActionId());
			} catch (JSONException e) {
				e.printStackTrace();
				throw  new ContextException(exception);
			}
			if(actionObj==null)
				throw exception;
		}

		// Still null only when a fetch returned null without throwing.
		if (actionObj == null)
			throw new ContextException();

		CTXBaseEntity actionEntity = action2Exec.jsonToEntity(actionObj,action.getLayout());

		// The triggering action is appended to the parsed entity's own action list when that list
		// exists.
		if(actionEntity.getActions()!=null)
			actionEntity.getActions().add(action);

		if(action.getLayout()!=null)
			actionEntity.setLayout(action.getLayout());
		actionEntity.setInteractionId(interactionId);
		// Beacon data is copied only when both values are present, which matches the
		// both-or-neither rule in getFragmentAction.
		if(beaconMacAddress!=null && beaconTriggerId!=null){
			actionEntity.setBeaconMacAddress(beaconMacAddress);
			actionEntity.setBeaconTriggerId(beaconTriggerId);
		}
		return (T) actionEntity;
	}

	/**
	 * Each block is handled on its own: a failure marks only that block as failed and the loop
	 * goes on, so the dashboard can show a mix of loaded and failed blocks.
	 */
	private void manageDashBoard(String traceId, Config config,
			String interactionId, ArrayList<DashBoardBlock> dashBoardBlocks,String beaconTriggerId,String beaconMacAddress) {
		for (int i = 0; i < dashBoardBlocks.size(); i++) {
			dashBoardBlocks.get(i).setInteractionId(interactionId);
			try {
				// Builds an Action from the block's id, type and layout so blocks go through the
				// same plugin lookup as regular actions.
				final CTXBaseEntity.Action action = new CTXBaseEntity.Action(dashBoardBlocks.get(i).getActionId(),dashBoardBlocks.get(i).getActionType(),dashBoardBlocks.get(i).getLayout());
				CTXBaseEntity actionEntity = getActionBaseEntity(traceId, config, interactionId, action,beaconTriggerId,beaconMacAddress);
				if(dashBoardBlocks.get(i).getLayout()!=null)
					actionEntity.setLayout(dashBoardBlocks.get(i).getLayout());
				dashBoardBlocks.get(i).setCTXEntity(actionEntity);
			} catch (Exception e) {
				dashBoardBlocks.get(i).setFailed();
			}
		}

	}

	private CTXBaseEntity getActionBaseEntity(String traceId, Config config,
											  String interactionId, CTXBaseEntity.Action action,String beaconTriggerId,String beaconMacAddress)
			throws ContextException {

		String actionId = action.getActionId();
		//in case of dashboard always execute
		CTXBaseEntity actionEntity = getActionEntity(traceId, config, interactionId, action,beaconTriggerId, beaconMacAddress, false);
		if(actionEntity==null){
			throw new ContextException("dashboard action not recognized");
		}else{
			actionEntity.setInteractionId(interactionId);
			return actionEntity;
		}
	}

	/**
	 * getTriggers calls at most one of these per request, and none if setup fails before the
	 * download starts.
	 */
	public interface GetTriggersCallback {
		void onGetTriggersFinished();
		void onGetTriggersFailed();
	}
}
