package it.mxm345.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import it.mxm345.utils.Utils;

/**
 * This class allow persisting of the current library state so that it can be
 * restored after a process kill done by the Android OS. The registration id is
 * tied to a specific Application version so that it is not propagated to
 * successive releases.
 */
class ContextStore {

	private static final String CONTEXT_STATE_PREFS = "context.store";
	private static final String APP_VERSION = "context.app.version";
	private static final String APP_REGISTRATION_ID = "context.app.registrationid";
    private static final String LOGIN_STATUS = "context.login.status";
    private static final String LOGIN_INFO1 = "context.login.info1";
    private static final String LOGIN_INFO2 = "context.login.info2";
    private static final String LOGIN_INFO3 = "context.login.info3";
    private static final String LOGIN_INFO4 = "context.login.info4";
    private static final String LOGIN_TYPE = "context.login.login_type";
    private static final String SESSION_INFO_1 = "context.session.info1";
    private static final String SESSION_INFO_2 = "context.session.info2";
    private static final String SESSION_INFO_3 = "context.session.info3";
    private static final String SESSION_STATISTIC_ENDPOINT = "context.session.statistic.endpoint";
    private static final String SESSION_STATISTIC_APIKEY = "context.session.statistic.apikey";
    private static final String SESSION_SKIN_ID = "context.session.skin_id";
    private static final String SESSION_SHOW_INTERACTION = "context.session.show_interaction";
    private static final String SESSION_ERROR = "context.session.error";
    private SharedPreferences mContextStore;
	private final Object mLock;

	/**
	 * The preferences file is private to the app, and every read and write below runs under mLock.
	 */
	ContextStore(Context context) {
		mContextStore = context.getSharedPreferences(CONTEXT_STATE_PREFS, Context.MODE_PRIVATE);
		mLock = new Object();
	}

	/**
	 * Persists the registration info for the current application version
	 *
	 * @param appVersion
	 * @param registrationId
	 * @return true if the info has been saved correctly
	 */
	boolean writeGcmState(int appVersion, String registrationId) {
		// Version and registration id go into one commit, so the pair is stored together. commit()
		// writes synchronously and returns false if the write fails.
		synchronized (mLock) {
			return mContextStore//
					.edit()//
					.putInt(APP_VERSION, appVersion)//
					.putString(APP_REGISTRATION_ID, registrationId)//
					.commit();
		}
	}

	/**
	 * Clears the saved registration info
	 *
	 * @return true if the info has been cleared correctly
	 */
	boolean clearGcmState() {
		synchronized (mLock) {
			return doClearGcmState();
		}
	}

	/**
	 * Takes no lock itself. Callers must already hold mLock, as clearGcmState and
	 * getRegistrationIdIfStillValid do.
	 */
	boolean doClearGcmState() {
		return mContextStore.edit()//
				.remove(APP_VERSION)//
				.remove(APP_REGISTRATION_ID)//
				.commit();
	}


    boolean writeContextConfigInfo(String info1, String info2) {
        synchronized (mLock) {
            return mContextStore//
                    .edit()//
                    .putString(SESSION_INFO_1, info1)//
                    .putString(SESSION_INFO_2, info2)//
                    .commit();
        }
    }

    /**
     * Removing either of these keys is enough to make readSession return null. The other session
     * keys are left in place.
     */
    public boolean clearConfig() {
        synchronized (mLock) {
            return mContextStore//
                    .edit()//
                    .remove(SESSION_INFO_1)//
                    .remove(SESSION_INFO_2)//
                    .commit();
        }
    }

    /**
     * Returns null unless both SESSION_INFO_1 and SESSION_INFO_2 are stored. The other fields are
     * optional: the strings may be null and skinId defaults to 0.
     */
    public ConfigServerInfo readSession() {
        synchronized (mLock) {
            String info1 = mContextStore.getString(SESSION_INFO_1, null);
            String info2 = mContextStore.getString(SESSION_INFO_2, null);
            String info3 = mContextStore.getString(SESSION_INFO_3, null);
            String endpoint = mContextStore.getString(SESSION_STATISTIC_ENDPOINT, null);
            String apikey = mContextStore.getString(SESSION_STATISTIC_APIKEY, null);
            long skinId = mContextStore.getLong(SESSION_SKIN_ID, 0);
            ConfigServerShowInteraction showInteraction = Utils.deserialize(ConfigServerShowInteraction.class,mContextStore.getString(SESSION_SHOW_INTERACTION, null));
            ConfigServerError error = Utils.deserialize(ConfigServerError.class,mContextStore.getString(SESSION_ERROR, null));
            if(info1 != null && info2 != null) {
                return new ConfigServerInfo(info1, info2, info3, endpoint, apikey, skinId, showInteraction, error);
            } else {
                return null;
            }
        }
    }

    public ContextLoginInfo readLoginInfo() {
        synchronized (mLock) {
            // LOGIN_STATUS alone decides whether login info exists. Once it is false, any stored
            // login keys are ignored.
            if(mContextStore.getBoolean(LOGIN_STATUS, false)) {
                // The stored type name must match an AuthManager.LoginType constant, because
                // valueOf throws on an unknown name.
                String loginType = mContextStore.getString(LOGIN_TYPE, AuthManager.LoginType.NOT_LOGGED.name());
                return new ContextLoginInfo(
                        mContextStore.getString(LOGIN_INFO1, null),
                        mContextStore.getString(LOGIN_INFO2, null),
                        mContextStore.getString(LOGIN_INFO3, null),
                        mContextStore.getString(LOGIN_INFO4, null),
                        null,
                        AuthManager.LoginType.valueOf(loginType)
                );
            } else {
                return null;
            }
        }
    }

    /**
     * loginType must not be null, since its name() is stored. Setting LOGIN_STATUS true is what
     * makes readLoginInfo return these values.
     */
    boolean writeLoginInfo(String deviceId, String uuid, String tag, String session, AuthManager.LoginType loginType) {
        synchronized (mLock) {
            return mContextStore//
                    .edit()//
                    .putBoolean(LOGIN_STATUS, true)//
                    .putString(LOGIN_INFO1, deviceId)//
                    .putString(LOGIN_INFO2, uuid)//
                    .putString(LOGIN_INFO3, tag)//
                    .putString(LOGIN_INFO4, session)//
                    .putString(LOGIN_TYPE, loginType.name())//
                    .commit();
        }
    }

    public boolean clearLogin() {
        synchronized (mLock) {
            return mContextStore//
                    .edit()//
                    .putBoolean(LOGIN_STATUS, false)//
                    .remove(LOGIN_INFO1)//
                    .remove(LOGIN_INFO2)//
                    .remove(LOGIN_INFO3)
                    .commit();
        }
    }

    /**
	 * Checks if the previously saved state of the library is still valid for the
	 * current running application, if valid the registration id is returned,
	 * otherwise the saved state is cleared and the method returns null
	 *
	 * @param appVersion
	 * @return the valid registration id or null if no valid id is currently
	 * saved
	 */
	public String getRegistrationIdIfStillValid(int appVersion) {
		synchronized (mLock) {
			//Check the app version
			int persistedAppVersion = mContextStore.getInt(APP_VERSION, Integer.MIN_VALUE);
			if (persistedAppVersion != appVersion) {
				//The app version has changed, reset the current state
				doClearGcmState();
				return null;
			}

			//Check the registration id
			String registrationId = mContextStore.getString(APP_REGISTRATION_ID, null);
			// Both null and "" count as missing. Either one clears the leftover version entry too,
			// so a later write starts from a clean state.
			if (TextUtils.isEmpty(registrationId)) {
				//No valid registration id is found
				doClearGcmState();
				return null;
			}

			return registrationId;
		}
	}
}
