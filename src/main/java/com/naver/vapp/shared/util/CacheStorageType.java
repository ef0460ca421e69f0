package com.naver.vapp.shared.util;

import java.io.File;

/**
 * Kinds of cache storage; each kind gets its own folder, named after the constant, under the
 * cache directory that StorageFactory chooses.
 */
public enum CacheStorageType {
    // other files
    FILE,
    // photos
    PHOTO,
    // images
    IMAGE,
    // text that was not sent
    UNSENT_TEXT,
    // temporary files
    TEMP,
    // live broadcast recordings
    LIVE;

    public File getDir() {
        // Resolved on every call, like FilesStorageType, so it follows StorageFactory.
        return StorageFactory.getInstance().getCacheStorageDir(this);
    }
}
