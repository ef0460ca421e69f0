package com.naver.vapp.model;

import androidx.annotation.Keep;

/**
 * Kept so its field names survive shrinking and still match the upload request's JSON keys.
 */
@Keep
public class MomentUploadModel {
    public String channelName;
    public long channelSeq;
    public float momentEndSec;
    public float momentStartSec;
    public String thumb;
    public String title;
    public boolean videoOrientation;
    public long videoSeq;
    public String videoTitle;

}
