package com.naver.vapp.uploader.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.uploader.model.common.VideoUploadSentChunk;

public class VideoUploadUpResponse extends VideoUploadResponse {
    public String key;
    /**
     * Maps the JSON field "data" onto sentChunk for both Jackson and Gson.
     */
    @JsonProperty("data")
    @SerializedName("data")
    public VideoUploadSentChunk sentChunk;
}
