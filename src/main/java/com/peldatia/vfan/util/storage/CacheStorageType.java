package com.peldatia.vfan.util.storage;

import java.io.File;

/**
 * Cache 영역
 */
public enum CacheStorageType {
    // 기타 파일
    FILE,
    // 사진 영역
    PHOTO,
    // 이미지 영역
    IMAGE,
    // 보내지 않은 텍스트
    UNSENT_TEXT,
    // API 프리로드
    API_PRELOAD,
    // 임시 (임시 저장할 파일)
    TEMP;

    /**
     * Each constant maps to its own subdirectory named after the constant, so renaming a constant
     * moves its cache to a new, empty directory.
     */
    public File getDirectory() {
        return StorageFactory.getInstance().getCacheDirectory(this);
    }
}
