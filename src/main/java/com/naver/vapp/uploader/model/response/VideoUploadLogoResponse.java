package com.naver.vapp.uploader.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.uploader.model.common.VideoUploadVideoData;

public class VideoUploadLogoResponse extends VideoUploadResponse {
    /**
     * Maps the JSON field "data" onto videoInfo for both Jackson and Gson, so the two parsers fill
     * the same field.
     */
    @JsonProperty("data")
    @SerializedName("data")
    public VideoUploadVideoData videoInfo;
}
