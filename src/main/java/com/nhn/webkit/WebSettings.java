package com.nhn.webkit;

/**
 * Engine-neutral subset of the platform settings; setLayoutAlgorithm still takes the platform
 * enum.
 */
public interface WebSettings {
	
	public abstract void setUseWideViewPort (boolean use);

	public abstract void setLoadWithOverviewMode (boolean overview);
	
	public abstract void setJavaScriptEnabled (boolean flag);
	
	public abstract void setBuiltInZoomControls (boolean enabled);
	
	public abstract void setUserAgentString (String ua);

	public abstract void setCacheMode (int mode);
	
	public abstract void setSupportZoom (boolean support);
	
	public abstract void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm l);
	
	public abstract int getCacheMode ();

	public abstract String getUserAgentString();
	
	public abstract int getTextZoom();
	
}
