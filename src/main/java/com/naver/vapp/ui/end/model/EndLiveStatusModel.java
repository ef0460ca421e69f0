package com.naver.vapp.ui.end.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.common.ExposeStatusType;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.model.v.common.NoticeLegacyFilter;
import com.naver.vapp.model.v.common.VideoModel;

import java.io.IOException;
import java.util.List;

import tv.vlive.model.ModelCompat;
import tv.vlive.model.RealLightStickOfStatus;
import tv.vlive.model.Stick;

/**
 * Live status. The plain fields are filled by ModelCompat; only the nested fields below are parsed
 * by hand.
 */
@Keep
public class EndLiveStatusModel extends ModelCompat {

    public int videoSeq;
    public String title;

    public CommentApiResponseModel commentResponse;
    public NoticeLegacy notice;
    public String onAirStartAt;
    public VideoModel.EncodingStatus encodingStatus;
    public LiveStatusType status;
    public ExposeStatusType exposeStatus;
    public long likeCount;
    public long commentCount;
    public long watchedCount;
    public String advertiseItemId;

    public List<Stick> lightSticks;

    public RealLightStickOfStatus realLightStickOfStatus;

    @Override
    protected boolean onParseField(JsonParser jp, String fieldName, JsonToken token) throws IOException {
        if ("recentCommentList".equals(fieldName) && token == JsonToken.START_OBJECT) {
            commentResponse = new CommentApiResponseModel();
            commentResponse.loadJson(jp);
            return true;
        }
        if ("notice".equals(fieldName) && token == JsonToken.START_OBJECT) {
            notice = new NoticeLegacy(jp);
            // A notice the filter rejects is consumed but stored as null, so the view sees no
            // notice at all.
            if (NoticeLegacyFilter.shouldDiscard(notice)) {
                notice = null;
            }
            return true;
        }
        if ("lightSticks".equals(fieldName) && token == JsonToken.START_ARRAY) {
            lightSticks = ModelCompat.parseList(jp, Stick.class);
            return true;
        }
        if ("realLightStick".equals(fieldName) && token == JsonToken.START_OBJECT) {
            realLightStickOfStatus = ModelCompat.parse(jp, RealLightStickOfStatus.class);
            return true;
        }
        return false;
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        super.parseObjectResult(jp);
    }

    @Override
    public String toString() {
        return "videoSeq:" + videoSeq + "\ntitle:" + title + "\nstatus:" + (status == null ? null : status.name()) + "\nlikeCount:" + likeCount + "\ncommentCount:" + commentCount + "\nwatchedCount:" + watchedCount + "\nexposeStatus:" + (exposeStatus == null ? null : exposeStatus.name()) + "\nnotice:" + notice;
    }

    /**
     * Marker interface with no members.
     */
    public interface BO {

    }

}
