package com.naver.vapp.uploader.model.common;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.uploader.exception.VideoUploadFileNotExistException;
import com.naver.vapp.uploader.exception.VideoUploadNoVideoFileException;

import java.io.File;

/**
 * Immutable snapshot of a local video chosen for upload, created only through Builder.
 */
public class VideoUploadFile {
    private static final String R90 = "90";
    private static final String R270 = "270";

    private String filePath;
    private String fileName;
    private long fileSize;
    private String videoRotation;

    @Override
    public boolean equals(Object o) {
        if (o instanceof VideoUploadFile) {
            VideoUploadFile t = (VideoUploadFile)o;
            // Two files are equal only when both path and size match, so the same path after the
            // file has changed size is a different file.
            return TextUtils.equals(filePath, t.filePath) && fileSize == t.fileSize;
        }
        return false;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public int hashCode() {
        // Throws when filePath is null, even though equals accepts null paths through TextUtils;
        // build it via setFilePath to keep the path set.
        return filePath.hashCode() + Long.valueOf(fileSize).hashCode();
    }

    /**
     * A 90 or 270 rotation means width and height are swapped on display; a null or any other
     * value counts as not rotated.
     */
    public boolean isRotated() {
        return R90.equals(videoRotation) || R270.equals(videoRotation);
    }

    private VideoUploadFile() {
    }

    public static class Builder {
        String fileName;
        String filePath;
        long fileSize;
        String videoRotation;
        String key;

        /**
         * Copies whatever has been set; if setFilePath was never called, the fields stay null or
         * zero.
         */
        public VideoUploadFile build() {
            VideoUploadFile file = new VideoUploadFile();

            file.filePath = filePath;
            file.fileName = fileName;
            file.fileSize = fileSize;
            file.videoRotation = videoRotation;

            return file;
        }

        public Builder setFilePath(String filePath)
                throws VideoUploadFileNotExistException, VideoUploadNoVideoFileException {
            File sourceFile = new File(filePath);
            if (!sourceFile.exists()) {
                throw new VideoUploadFileNotExistException();
            }

            if (!sourceFile.isFile()) {
                throw new VideoUploadNoVideoFileException();
            }

            String fileName = sourceFile.getName();
            // With no dot in the name, lastIndexOf returns -1, so the whole name becomes the
            // extension; the value is not used further in this method.
            String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
            // The file is probed through the media framework, so a file that exists but holds no
            // video track is rejected below even if its extension looks like video.
            mediaMetadataRetriever.setDataSource(VApplication.getAppContext(), Uri.fromFile(sourceFile));
            // Only the exact string "yes" counts; a null result, meaning the key is absent, is
            // treated as no video.
            if (!"yes".equals(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                throw new VideoUploadNoVideoFileException();
            }

            // Builder fields are assigned only after every check passes, so a failed call leaves
            // an earlier accepted file in place.
            this.fileName = fileName;
            this.filePath = filePath;
            this.fileSize = sourceFile.length();
            // Rotation stays the raw metadata string and may be null; isRotated compares it as
            // text.
            this.videoRotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return this;
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                }
            }
        }
    }
}
