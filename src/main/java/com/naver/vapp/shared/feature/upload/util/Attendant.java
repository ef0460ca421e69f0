package com.naver.vapp.shared.feature.upload.util;

import android.text.TextUtils;

import com.naver.vapp.shared.feature.upload.exception.NoThumbnailException;
import com.naver.vapp.shared.feature.upload.exception.NoVideoIdException;
import com.naver.vapp.shared.feature.upload.exception.NoVideoInfoException;
import com.naver.vapp.shared.feature.upload.model.Status;
import com.naver.vapp.shared.feature.upload.model.StatusEncoding;
import com.naver.vapp.shared.feature.upload.model.StatusIngest;
import com.naver.vapp.shared.feature.upload.model.StatusThumbnails;
import com.naver.vapp.shared.feature.upload.model.StatusVideoHeader;
import com.naver.vapp.shared.feature.upload.model.UploadBody;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Just collecting static methods that are used with various libraries.
 **/

public class Attendant {
    /**
     * Scans every element and keeps the last exact class match, so a subclass of statusClass never
     * matches and duplicates resolve to the final one. Returns null when none match; a null array
     * or null element throws.
     */
    public static <T> T findStatus(Status[] statuses, Class<T> statusClass) {
        T status = null;
        for (Status s : statuses) {
            if (s.getClass() == statusClass) {
                status = (T) s;
            }
        }
        return status;
    }

    /**
     * Only the first ingest entry is read; the id must be non-empty or NoVideoIdException is
     * thrown.
     */
    public static String getVideoId2(Status[] statuses) throws NoVideoIdException {
        StatusIngest ingest = findStatus(statuses, StatusIngest.class);
        if (ingest == null
                || ingest.getData() == null
                || ingest.getData().length == 0
                || TextUtils.isEmpty(ingest.getData()[0].getVideoId())) {
            throw new NoVideoIdException();
        }
        return ingest.getData()[0].getVideoId();
    }

    /**
     * Returns the first header entry; throws NoVideoInfoException when the status is absent or its
     * data is null or empty.
     */
    public static StatusVideoHeader.Data getVideoHeaderData(Status[] statuses) throws NoVideoInfoException {
        StatusVideoHeader statusVideoHeader = Attendant.findStatus(statuses, StatusVideoHeader.class);
        if (statusVideoHeader == null || statusVideoHeader.getData() == null
                || statusVideoHeader.getData().length == 0) {
            throw new NoVideoInfoException();
        }
        return statusVideoHeader.getData()[0];
    }

    /**
     * True only when a thumbnails status exists with at least one entry; the entry's path is not
     * checked here, so getThumbnailPath can still throw.
     */
    public static boolean hasThumbnails(Status[] statuses) {
        StatusThumbnails statusThumbnails = Attendant.findStatus(statuses, StatusThumbnails.class);
        return statusThumbnails != null && statusThumbnails.getData() != null && statusThumbnails.getData().length > 0;
    }

    /**
     * Needs a non-empty path on the first thumbnail entry, otherwise NoThumbnailException.
     */
    public static String getThumbnailPath(Status[] statuses) throws NoThumbnailException {
        StatusThumbnails statusThumbnails = Attendant.findStatus(statuses, StatusThumbnails.class);
        if (statusThumbnails == null
                || statusThumbnails.getData() == null
                || statusThumbnails.getData().length == 0
                || TextUtils.isEmpty(statusThumbnails.getData()[0].getPath())) {
            throw new NoThumbnailException();
        }
        return statusThumbnails.getData()[0].getPath();
    }

    /**
     * Returns the largest percentage among the encoding entries, or 0 when the status is absent,
     * so a missing status and no progress both read as 0. Negative values never lower the result
     * below 0; a null data array throws.
     */
    public static float getMaxEncodingPercentage(Status[] statuses) {
        StatusEncoding statusEncoding = Attendant.findStatus(statuses, StatusEncoding.class);
        float maxPercentage = 0.0f;
        if (statusEncoding != null) {
            for (StatusEncoding.Data data : statusEncoding.getData()) {
                float encodingPercentage = data.getPercentage();
                if (encodingPercentage > maxPercentage) {
                    maxPercentage = encodingPercentage;
                }
            }
        }
        return maxPercentage;
    }

    public static MultipartBody.Part createNumberPart(String name, Number number) {
        // The number is sent as its toString form, for example 3 becomes "3" and 2.5f becomes
        // "2.5".
        return MultipartBody.Part.createFormData(name, number.toString());
    }

    public static MultipartBody.Part createStringPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    public static MultipartBody.Part createBooleanPart(String name, boolean value) {
        // Sent as the text "true" or "false".
        return MultipartBody.Part.createFormData(name, String.valueOf(value));
    }

    public static MultipartBody.Part createBodyPart(String name, String filename, UploadBody body) {
        return MultipartBody.Part.createFormData(name, filename, body);
    }

    public static MultipartBody.Part createFilePart(String name, String contentType, String filename, File file) {
        return MultipartBody.Part.createFormData(name, filename, RequestBody.create(MediaType.parse(contentType), file));
    }

    public static MultipartBody.Part createBytesPart(String name, String contentType, String filename, byte[] bytes) {
        return MultipartBody.Part.createFormData(name, filename, RequestBody.create(MediaType.parse(contentType), bytes));
    }

}
