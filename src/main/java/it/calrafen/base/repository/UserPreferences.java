/*
 * Stores and reads the user's session details in shared preferences through StorageUtilsApp, one
 * fixed key per value. Every setter prints storage errors and drops them, and every getter returns
 * a fallback on error. The fallback differs by value: false for the two flags, "customer" for the
 * auth type, an empty string for the token, and null for the rest.
 */
package it.calrafen.base.repository;

import android.content.Context;

import it.calrafen.utils.StorageUtilsApp;

public class UserPreferences {

    /**
     * Context passed to every StorageUtilsApp call and kept for the object's lifetime.
     */
    private Context mContext;

    /**
     * Key names under which each value is saved. Renaming a key leaves values stored under the old
     * name unread.
     */
    private static final String KEY_AUTH = "auth";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_EMAIL_VERIFIED = "emailVerified";
    private static final String KEY_USERID = "userid";
    private static final String KEY_ORDERS = "hasorders";
    private static final String KEY_PREM_STATUS = "premiumstatus";

    public UserPreferences(Context context) {
        mContext = context;
    }

    /**
     * Save errors are printed and dropped, so the caller gets no sign that the flag was not
     * stored.
     */
    public void setAuth(boolean auth) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(Boolean.class, mContext, auth, KEY_AUTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a primitive boolean. If StorageUtilsApp returns null, unboxing throws inside the try
     * and the catch yields false, which is the same result as any storage error.
     */
    public boolean isAuth() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(Boolean.class, mContext, KEY_AUTH);
        } catch (Exception e) {
            return false;
        }
    }

    public void setAuthType(String auth) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, auth, KEY_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to "customer" rather than null when reading fails.
     */
    public String authType() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
            return "customer";
        }
    }

    public void setToken(String token) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, token, KEY_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to an empty string on error, unlike email and userID, which return null.
     */
    public String token() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setEmail(String email) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, email, KEY_EMAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String email() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_EMAIL);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both values are saved inside one try, so if the username save throws, the password is never
     * written.
     */
    public void saveCredentials(String username, String password) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, username, KEY_USERNAME);
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, password, KEY_PASSWORD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeUserName() {

    }

    /**
     * Stores the given string under the emailVerified key, and getEmailVerified later returns that
     * same string.
     */
    public void saveEmailVerified(String username) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, username, KEY_EMAIL_VERIFIED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getEmailVerified() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_EMAIL_VERIFIED);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public String getUsername() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_USERNAME);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the password saved by saveCredentials, or null on error.
     */
    public String getPassword() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_PASSWORD);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public void setUserID(String userid) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, userid, KEY_USERID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String userID() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_USERID);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setHasOrders(Boolean hasOrders) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(Boolean.class, mContext, hasOrders, KEY_ORDERS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a boxed Boolean, so unlike isAuth, a null from storage passes through to the caller;
     * only errors become false.
     */
    public Boolean hasOrders() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(Boolean.class, mContext, KEY_ORDERS);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setPremiumStatus(String premium) {
        try {
            StorageUtilsApp.saveOnSharedPreferences(String.class, mContext, premium, KEY_PREM_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on error, so callers must handle a missing premium status.
     */
    public String premiumStatus() {
        try {
            return StorageUtilsApp.getFromSharedPreferences(String.class, mContext, KEY_PREM_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
