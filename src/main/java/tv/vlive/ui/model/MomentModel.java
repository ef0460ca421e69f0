package tv.vlive.ui.model;

import androidx.annotation.Keep;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.follow.UserInfo;

@Keep
public class MomentModel {
    public long momentSeq;
    public boolean liked;
    public boolean saved;
    public long saveCount;
    public UserInfo user;
    public VideoModel video;

    public boolean isLast;
    public String thumb;
    public String title;
    public String createdAt;
    public String updatedAt;
    public long likeCount;

    /**
     * Moment 시작 시간
     * 초 단위
     */
    public float momentStartSec;

    /**
     * Moment 종료 시간
     * 초 단위
     */
    public float momentEndSec;
}
