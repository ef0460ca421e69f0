package com.naver.logrider.android.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChunkFileFinder {

    /**
     * Returns a mutable list, empty when the folder is missing, unreadable or empty; callers sort
     * and remove from it.
     */
    public static List<File> listChunkFiles() {
        List<File> chunkFileList = new ArrayList<>();
        String folderPath = LogPathManager.getInstance().getFolderPath();
        File logFolder = new File(folderPath);
        File[] fileList = logFolder.listFiles();
        if (fileList == null || fileList.length == 0) {
            return chunkFileList;
        }

        for (File file : fileList) {
            if (file.isDirectory()) {
                continue;
            }
            String chunkPrefix = LogPathManager.getInstance().getChunkFileName();
            // Only a prefix match is done, so any file whose name starts with the chunk prefix
            // counts as a chunk.
            if (file.getName().startsWith(chunkPrefix)) {
                chunkFileList.add(file);
            }
        }
        return chunkFileList;
    }

}
