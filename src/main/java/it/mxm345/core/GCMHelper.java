package it.mxm345.core;

import android.content.Context;

/**
 * Helper for GCM registration.
 */
public class GCMHelper {

	private Config mConfig;
	private Context mContext;
	private ContextClient mClient;

	GCMHelper(ContextClient client) {
		mContext = client.getContext();
		mConfig = client.getConfig();
		mClient = client;
	}

	/**
	 * Returns the registration id saved for the current application version.
	 * 
	 * After calling is required to register the device also through
	 * server API using the returned registration id.
	 * 
	 * @return registration id, or null if no valid id is saved
	 * @throws ContextException
	 */
	public String register() throws ContextException {
		//Check if the library already has a valid registration id
		String registrationId = mClient.stateManager().getRegistrationId(mConfig.appVersionNumber);
		// Returns only an id that was saved locally for mConfig.appVersionNumber. No remote
		// request is made here.
		if(registrationId != null) {
			return registrationId;
		}
		
		return null;		
	}

	/**
	 * Unregister from GCM.
	 * 
	 * After calling is required to unregister from server API
	 * 
	 * @throws ContextException 
	 */
	public void unregister() throws ContextException {
		// The local id is cleared before unregisterRemote runs.
		mClient.stateManager().clearRegistrationId();
		unregisterRemote();
	}

	/**
	 * You should use this method when server API calls have succeeded
	 */
	public void registerRemote(String registrationId) throws ContextException {
		// Any failure while saving locally is rethrown as a ContextException carrying the original
		// message.
		try {
			//Successful remote registration, save to state manager to keep the state in sync.
			mClient.stateManager().saveRegistrationId(mConfig, registrationId);
		} catch (Exception e) {
			throw new ContextException("Failed to register with google: " + e.getMessage());
		}	
	}
	
	/**
	 * You should use this method when server API calls have succeeded
	 * 
	 * @throws ContextException
	 */
	public void unregisterRemote() throws ContextException {
		//Nothing to do, registerRemote only saves the registration id locally.
	}

}
