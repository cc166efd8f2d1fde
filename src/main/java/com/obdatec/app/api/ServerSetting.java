/*
 * Rewrites named base URLs onto one optional host held in a static field; setHost stores the host
 * and url applies it on each call, so a change affects only URLs built after it.
 */
package com.obdatec.app.api;

/**
 * The one setting every HTTP client reads for its base URL: unset, each client talks to the host it
 * names; set (by tests and the start, to the server's stand-in), every client talks to that host,
 * keeping its own path.
 */
public class ServerSetting {

    private static String sHost;

    /** A base URL ending in "/", e.g. "http://127.0.0.1:40123/"; null restores the named hosts. */
    public static void setHost(String baseUrl) {
        sHost = baseUrl;
    }

    /** The named URL, or, when a host is set, that host followed by the named URL's path. */
    public static String url(String namedUrl) {
        if (sHost == null) return namedUrl;
        int pathStart = namedUrl.indexOf('/', namedUrl.indexOf("://") + 3);
        return sHost + (pathStart < 0 ? "" : namedUrl.substring(pathStart + 1));
    }
}
