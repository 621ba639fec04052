/*
 * Keeps HttpCookie objects in memory grouped by host and mirrors them into a private
 * SharedPreferences file. That file holds two kinds of entries: a host key whose value is a
 * comma-joined list of cookie tokens, and "cookie_" plus a token whose value is the hex string
 * from encodeCookie. The constructor rebuilds the in-memory map from those entries. add and remove
 * update the map first and then rewrite the matching preference entries with a synchronous commit.
 * SerializableHttpCookie supplies the byte layout that encodeCookie and decodeCookie convert to
 * and from hex through Utils.
 */
package it.mxm345.core.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import it.mxm345.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistentCookieStore implements CookieStore {


    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * Maps host to (token to cookie). Inner maps are created lazily the first time a host receives
     * a cookie.
     */
    private final HashMap<String, ConcurrentHashMap<String, HttpCookie>> mCookies;
    private final SharedPreferences mCookiePrefs;

    public PersistentCookieStore(Context context) {
        mCookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        mCookies = new HashMap<>();

        Map<String,?> prefsMap = mCookiePrefs.getAll();

        for(Map.Entry<String,?> entry : prefsMap.entrySet()){
            // Each entry whose value does not begin with the prefix is read as a
            // host-to-token-list entry. Each listed token is looked up under prefix plus token,
            // and only cookies that decode to non-null are kept.
            if(entry.getValue() != null && !((String)entry.getValue()).startsWith(COOKIE_NAME_PREFIX)){
                String[] cookieNames = TextUtils.split((String)entry.getValue(), ",");

                for(String name : cookieNames){
                    String encodedCookie = mCookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                    if (null != encodedCookie) {
                        HttpCookie decodedCookie = decodeCookie(encodedCookie);
                        if (null != decodedCookie) {
                            // A host gets an inner map only once at least one of its cookies
                            // decodes, so hosts with no usable cookies are left out of mCookies.
                            if (!mCookies.containsKey(entry.getKey()))
                                mCookies.put(entry.getKey(), new ConcurrentHashMap<String, HttpCookie>());
                            mCookies.get(entry.getKey()).put(name, decodedCookie);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // The token is the cookie name followed by its domain. A cookie "sid" with domain "host"
        // therefore gets "sidhost", and the same name under two domains is stored twice.
        String name = getCookieToken(uri, cookie);

        // An expired cookie is not stored. Instead it deletes any cookie already held under the
        // same token for this host.
        if(!cookie.hasExpired()) {
            if(!mCookies.containsKey(uri.getHost()))
                mCookies.put(uri.getHost(), new ConcurrentHashMap<String, HttpCookie>());
            mCookies.get(uri.getHost()).put(name, cookie);
        }
        else if(mCookies.containsKey(uri.getHost()))
            mCookies.get(uri.getHost()).remove(name);

        SharedPreferences.Editor prefsWriter = mCookiePrefs.edit();

        // The host's token list is rewritten only when the host has an inner map, so an expired
        // cookie for an unknown host leaves no host entry.
        if(mCookies.get(uri.getHost()) != null)
            prefsWriter.putString(uri.getHost(), TextUtils.join(",", mCookies.get(uri.getHost()).keySet()));

        prefsWriter.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableHttpCookie(cookie)));
        // commit writes to disk before returning, so this call blocks the calling thread until the
        // write finishes.
        prefsWriter.commit();
    }

    /**
     * The uri is ignored. Being protected, the method lets subclasses change how cookies are
     * keyed.
     */
    protected String getCookieToken(URI uri, HttpCookie cookie) {
        return cookie.getName() + cookie.getDomain();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        ArrayList<HttpCookie> ret = new ArrayList<>();
        // Lookup is by exact host string, with no domain or path matching. The caller receives a
        // new list, so changing it does not touch the store.
        if(mCookies.containsKey(uri.getHost()))
            ret.addAll(mCookies.get(uri.getHost()).values());
        return ret;
    }

    @Override
    public List<HttpCookie> getCookies() {
        ArrayList<HttpCookie> ret = new ArrayList<>();
        // Flattens the cookies of all hosts in HashMap iteration order, so the order is
        // unspecified.
        for(String key : mCookies.keySet())
            ret.addAll(mCookies.get(key).values());

        return ret;
    }

    @Override
    public List<URI> getURIs() {
        ArrayList<URI> ret = new ArrayList<>();
        // Each host key is turned into a URI as written, without a scheme. Keys that fail to parse
        // are logged and left out of the result.
        for(String key : mCookies.keySet())
            try {
                ret.add(new URI(key));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        return ret;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {

        String name = getCookieToken(uri, cookie);

        // Returns false and leaves the preferences untouched when either the host or the token is
        // absent.
        if(mCookies.containsKey(uri.getHost()) && mCookies.get(uri.getHost()).containsKey(name)) {
            mCookies.get(uri.getHost()).remove(name);

            SharedPreferences.Editor prefsWriter = mCookiePrefs.edit();
            if(mCookiePrefs.contains(COOKIE_NAME_PREFIX + name))
                prefsWriter.remove(COOKIE_NAME_PREFIX + name);

            // The host entry is rewritten even when its last token is gone, leaving an empty list
            // string under that host.
            prefsWriter.putString(uri.getHost(), TextUtils.join(",", mCookies.get(uri.getHost()).keySet()));
            prefsWriter.commit();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean removeAll() {
        SharedPreferences.Editor prefsWriter = mCookiePrefs.edit();
        // clear wipes every key in the preferences file, not only cookie entries.
        prefsWriter.clear();
        prefsWriter.commit();
        mCookies.clear();
        return true;
    }

    /**
     * Serializes Cookie object into a hex String
     *
     * @param cookie cookie to be encoded, can be null
     * @return cookie encoded as String
     */
    protected String encodeCookie(SerializableHttpCookie cookie) {
        // Both a null cookie and an IOException during writing give null.
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            return null;
        }

        // The bytes come from ObjectOutputStream, which in turn calls
        // SerializableHttpCookie.writeObject.
        return Utils.toHex(os.toByteArray());
    }

    /**
     * Returns cookie decoded from cookie string
     *
     * @param cookieString hex string as produced by encodeCookie
     * @return decoded cookie or null if exception occured
     */
    protected HttpCookie decodeCookie(String cookieString) {
        byte[] bytes = Utils.fromHex(cookieString);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        HttpCookie cookie = null;
        try {
            ObjectInputStream ois = new ObjectInputStream(bis);
            // On IOException or ClassNotFoundException the cookie stays null, and the caller skips
            // it.
            cookie = ((SerializableHttpCookie) ois.readObject()).getCookie();
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        }

        return cookie;
    }

    /**
     * Builds a single "Cookie" header from every stored cookie, whatever its host. Cookies a=1 and
     * b=2 give "a=1;b=2", with no space after the separator, and an empty store gives an empty
     * string.
     */
    public HashMap<String, String> getHeaderCookies(){
        HashMap<String, String> returnCookies = new HashMap<>();

        String cookies = "";

        int i = 0;
        for(HttpCookie cookie: getCookies()){
            if(i==0)
                cookies += cookie.getName() + "=" + cookie.getValue();
            else
                cookies += ";" + cookie.getName() + "=" + cookie.getValue();
            i++;
        }

        returnCookies.put("Cookie", cookies);

        return returnCookies;
    }

    /**
     * Serializable wrapper, because {@link HttpCookie} isn't serializable.
     */
    static class SerializableHttpCookie implements Serializable {

        /**
         * A fixed id lets previously stored bytes still deserialize as long as writeObject and
         * readObject keep the same field order.
         */
        private static final long serialVersionUID = 6374381323722046732L;

        /**
         * Both fields are transient, so default serialization writes nothing. The custom
         * writeObject and readObject carry all the data: mCookie is the source when encoding, and
         * mLocal is filled when decoding.
         */
        private transient HttpCookie mLocal;
        private final transient HttpCookie mCookie;

        /**
         * @param cookie original cookie
         */
        public SerializableHttpCookie(HttpCookie cookie) {
            mCookie = cookie;
        }

        /**
         * @return the cookie built from serialized data if any, otherwise the original one
         */
        public HttpCookie getCookie() {
            // After deserialization mCookie is null and mLocal holds the rebuilt cookie, so mLocal
            // takes precedence.
            HttpCookie bestCookie = mCookie;
            if (mLocal != null) {
                bestCookie = mLocal;
            }
            return bestCookie;
        }

        private void writeObject(ObjectOutputStream out) throws IOException {
            // The order and types written here must match readObject step by step. Reordering
            // either side corrupts every stored cookie.
            out.writeObject(mCookie.getName());
            out.writeObject(mCookie.getValue());
            out.writeObject(mCookie.getComment());
            out.writeObject(mCookie.getCommentURL());
            out.writeObject(mCookie.getDomain());
            out.writeLong(mCookie.getMaxAge());
            out.writeObject(mCookie.getPath());
            out.writeObject(mCookie.getPortlist());
            out.writeInt(mCookie.getVersion());
            out.writeBoolean(mCookie.getSecure());
            out.writeBoolean(mCookie.getDiscard());
        }

        private void readObject(ObjectInputStream in)
                throws IOException, ClassNotFoundException {
            String name = (String)in.readObject();
			String value = (String)in.readObject();
            // HttpCookie needs its name and value in the constructor, so these two are read first
            // and the other fields are applied through setters.
            mLocal = new HttpCookie(name, value);
            mLocal.setComment((String)in.readObject());
            mLocal.setCommentURL((String)in.readObject());
            mLocal.setDomain((String)in.readObject());
            mLocal.setMaxAge(in.readLong());
            mLocal.setPath((String)in.readObject());
            mLocal.setPortlist((String)in.readObject());
            mLocal.setVersion(in.readInt());
            mLocal.setSecure(in.readBoolean());
            mLocal.setDiscard(in.readBoolean());
        }

    }

}
