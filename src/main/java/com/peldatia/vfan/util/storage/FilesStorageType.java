package com.peldatia.vfan.util.storage;

import java.io.File;

/**
 * Files 영역
 */
public enum FilesStorageType {

    OBJECT; // 파일 스토리지

    /**
     * The directory name is the constant name, so renaming OBJECT orphans files already stored
     * under it.
     */
    public File getDirectory() {
        return StorageFactory.getInstance().getFilesDirectory(this);
    }
}
