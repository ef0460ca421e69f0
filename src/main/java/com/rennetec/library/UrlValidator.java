package com.rennetec.library;

import java.net.URI;

/**
 * Accepts only absolute http and https URLs with a host.
 */
public class UrlValidator {

  public static boolean isValid(String url) {
    if (url == null) return false;
    try {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
    } catch (Exception e) {
      return false;
    }
  }
}
