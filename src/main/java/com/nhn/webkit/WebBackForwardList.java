package com.nhn.webkit;

/**
 * Read-only view of a web view's navigation history.
 */
public interface WebBackForwardList {
	public int getSize();
    public int getCurrentIndex();
    /**
     * Valid indices run from 0 to getSize() - 1.
     */
    public WebHistoryItem getItemAtIndex(int index);
    public WebHistoryItem getCurrentItem();
}
