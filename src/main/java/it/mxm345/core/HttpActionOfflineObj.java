/*
 * Serializable record of one deferred request (full URL, user agent and JSON body), so it can be
 * kept in the persisted offline queue and sent again later.
 */
package it.mxm345.core;

import java.io.Serializable;

public class HttpActionOfflineObj implements Serializable {

    private String url;
    private String userAgent;
    private String json;

    public HttpActionOfflineObj(String url, String userAgent, String json) {
        this.url = url;
        this.userAgent = userAgent;
        this.json = json;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getJson() {
        return json;
    }
}
