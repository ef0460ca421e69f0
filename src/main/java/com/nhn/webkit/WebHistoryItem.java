package com.nhn.webkit;

import android.graphics.Bitmap;

/**
 * Read-only view of one history entry: URLs, title and favicon.
 */
public interface WebHistoryItem {
	public String getUrl();
	
	public String getOriginalUrl();
	
	public String getTitle();
	
	public Bitmap getFavicon();
}
