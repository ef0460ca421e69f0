package com.naver.vapp.shared.util;

import java.io.File;

public enum FilesStorageType {
    OBJECT;

    public File getDir() {
        // The directory is resolved on every call, so it follows whatever StorageFactory currently
        // reports.
        return StorageFactory.getInstance().getFilesStorageDir(this);
    }
}
