package com.naver.logrider.android.core;

import com.naver.logrider.android.property.ChunkFileProperty;
import com.naver.logrider.android.utils.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Rolls a full log file into a timestamp-named chunk file and keeps at most maxChunkCount chunks
 * on disk.
 */
public class ChunkFileCreator {
    private static final String TAG = "ChunkFileCreator";
    private static final String PATH_SEPARATOR = "/";

    public static void archiveLogFile(File logFile) {
        // A file smaller than maxChunkSize stays in place and keeps collecting events.
        if (!logFile.exists() || logFile.length() < ChunkFileProperty.maxChunkSize) {
            return;
        }
        File chunkFile = new File(generateUniqueChunkPath());
        FileUtils.renameFile(logFile, chunkFile);
        // Trimming runs after the rename so the new chunk is counted against the limit.
        trimChunkFiles();
    }

    /**
     * Names a chunk by the current millis plus a retry offset, bumping the offset until no listed
     * chunk has that path; a clash at time 1000 with offset 0 tries 1001 next.
     */
    private static String generateUniqueChunkPath() {
        List<File> chunkFiles = ChunkFileFinder.listChunkFiles();
        boolean isInvalid = true;
        String path = null;
        int tryCount = 0;

        while (isInvalid) {
            long currentTime = System.currentTimeMillis();
            String fileName = Long.toString(currentTime + tryCount);
            path = buildChunkFilePath(fileName);
            isInvalid = FileUtils.containsFilePath(chunkFiles, path);
            if (isInvalid) {
                ++tryCount;
            }
        }
        return path;
    }

    /**
     * Chunk names are the chunk prefix with the suffix appended directly, so every chunk starts
     * with getChunkFileName() and ChunkFileFinder can find it.
     */
    private static String buildChunkFilePath(String postFix) {
        String folderPath = LogPathManager.getInstance().getFolderPath();
        String chunkFileName = LogPathManager.getInstance().getChunkFileName();
        StringBuilder builder = new StringBuilder();
        builder.append(folderPath);
        builder.append(PATH_SEPARATOR);
        builder.append(chunkFileName);
        builder.append(postFix);
        return builder.toString();
    }

    private static void trimChunkFiles() {
        List<File> chunkFiles = ChunkFileFinder.listChunkFiles();
        if (chunkFiles.isEmpty()) {
            return;
        }
        FileUtils.sortByModifiedTime(chunkFiles);

        // Oldest first after sorting; stops on the first failed delete so the loop cannot spin on
        // a file that will not go away.
        while (chunkFiles.size() > ChunkFileProperty.maxChunkCount) {
            File oldestFile = chunkFiles.get(0);
            boolean isDeleted = FileUtils.deleteFile(oldestFile);
            if (isDeleted) {
                chunkFiles.remove(0);
            } else {
                break;
            }
        }
    }
}
