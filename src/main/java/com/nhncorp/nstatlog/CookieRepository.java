package com.nhncorp.nstatlog;

/**
 * Keeps the cookies sent with each stat log request for one server URL.
 */
public interface CookieRepository {
    String getCookie();

    void setCookie(String cookie);
}
