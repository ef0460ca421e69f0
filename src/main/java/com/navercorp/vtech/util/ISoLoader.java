package com.navercorp.vtech.util;

import java.util.List;

/**
 * Tracks native libraries that need loading and can delegate loads to a listener.
 */
public interface ISoLoader {
    void callLoadLibraryLazy(String libName);

    List<String> getNeedLibrariesAll();

    List<String> getNeedLibrariesNecessary();

    void loadLibraryStatic(String libName);

    void loadLibraryWithPath(String libName, String path);

    void loadLibraryStaticInner(String libName);

    /**
     * Passing false drops entries from the required set.
     */
    void updateLibrarySet(boolean isNeedDotProdExt);

    void setLoadLibraryListener(OnLoadLibraryEventListener listener);
}
