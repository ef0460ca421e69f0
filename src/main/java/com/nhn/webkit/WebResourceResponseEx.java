package com.nhn.webkit;

import java.io.InputStream;

/**
 * Holds a MIME type, encoding and data stream in public, mutable fields.
 */
public class WebResourceResponseEx {
	public String mimeType = null;
	public String encoding = null;
	public InputStream data = null;

	public WebResourceResponseEx(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }
	
}
