package com.navercorp.vtech.util;

/**
 * Receives a library name when a load is requested lazily rather than done directly.
 */
public interface OnLoadLibraryEventListener {
    public void OnRequestLoadLibrary(String name);
}
