package com.navercorp.vtech.util;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static opener for files and app assets. install() must run before open().
 */
public final class FileSystem {
    private static AssetManager sAssetManager;

    private FileSystem() {
    }

    public static void install(AssetManager mgr) {
        sAssetManager = mgr;
    }

    public static boolean isInstalled() {
        return sAssetManager != null;
    }

    /**
     * Opens a plain filesystem path, not an asset.
     */
    public static InputStream open(String path) throws IOException {
        return open(path, false);
    }

    public static void uninstall() {
        sAssetManager = null;
    }

    /**
     * Throws IllegalStateException if not installed, even for non-asset paths, and
     * IllegalArgumentException on a null path.
     */
    public static InputStream open(String path, boolean isAsset) throws IOException {
        if (sAssetManager == null)
            throw new IllegalStateException("FileSystem.install() MUST be called first!!!");
        if (path == null)
            throw new IllegalArgumentException("path is null.");
        
        if (isAsset) {
            return sAssetManager.open(path);
        } else {
            return new FileInputStream(path);
        }
    }
}
