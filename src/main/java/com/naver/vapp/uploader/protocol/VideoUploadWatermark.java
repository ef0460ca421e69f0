package com.naver.vapp.uploader.protocol;

import android.text.TextUtils;

public enum VideoUploadWatermark {
    None(""),
    VFan("");

    String tag;

    VideoUploadWatermark(String tag) {
        this.tag = tag;
    }

    /**
     * The first constant in declaration order whose tag matches wins. A tag that matches no
     * constant, including null, gives None.
     */
    public static VideoUploadWatermark getWatermarkFromTag(String tag) {
        VideoUploadWatermark watermark = None;
        for (VideoUploadWatermark candWatermark : VideoUploadWatermark.values()) {
            if (TextUtils.equals(candWatermark.getTag(), tag)) {
                watermark = candWatermark;
                break;
            }
        }
        return watermark;
    }

    public String getTag() {
        return tag;
    }
}
