package com.nhn.webkit;

/**
 * Describes an SSL certificate. 
 * 
 */
public interface SslCertificate {

}
