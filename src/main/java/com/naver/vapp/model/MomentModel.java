package com.naver.vapp.model;

import androidx.annotation.Keep;

import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.follow.UserInfo;

/**
 * Kept from shrinking so field names still match the JSON keys they are bound to by reflection.
 */
@Keep
public class MomentModel {
    public String createdAt;
    public float momentEndSec;
    public long momentSeq;
    public float momentStartSec;
    public String thumb;
    public String title;
    public String updatedAt;
    public UserInfo user;
    public VideoModel video;
    public long likeCount;
    public boolean liked;
    public long saveCount;
    public boolean saved;
    public boolean isLast;
}
