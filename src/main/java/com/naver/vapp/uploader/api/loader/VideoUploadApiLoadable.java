package com.naver.vapp.uploader.api.loader;

import com.naver.vapp.uploader.model.response.VideoUploadResponse;

/**
 * Marker interface that ties a loader to its response type. It declares no methods.
 */
public interface VideoUploadApiLoadable<T extends VideoUploadResponse> {

}
