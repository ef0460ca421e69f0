package tv.vlive.ui.model;

import tv.vlive.feature.upload.service.UploadBinder;

/**
 * Feed row model for the upload in progress: holds the upload service's binder, through which the
 * row reads the worker's step and progress.
 */
public class UploadStatus {
    public final UploadBinder binder;

    public UploadStatus(UploadBinder binder) {
        this.binder = binder;
    }
}
