package com.naver.vapp.ui.end.info;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.play.LivePlayInfoModel;
import com.naver.vapp.model.v.play.LiveStream;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Live play info as the old player reads it: the parsed streams as LiveStreams, the publishing
 * point, and whether a pre-roll ad goes before the live.
 */
public class AdPlacement extends EndLivePlayInfoModel {
    public List<LiveStream> streams = new ArrayList<>();
    public PublishingPointType publishingPointType;

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        super.parseObjectResult(jp);
        publishingPointType = ppType;
        streams = new ArrayList<>();
        if (streamList != null) {
            for (LivePlayInfoModel info : streamList) {
                streams.add(new LiveStream(info.getPlayUrl(), 0, info.getQualityHeight(), null, null,
                        info.getQualityName()));
            }
        }
    }

    public int getStreamCount() {
        return streams == null ? 0 : streams.size();
    }

    public boolean hasPreRoll() {
        return videoAdEnabled;
    }

    /** A pre-roll with an ad channel to request it from. */
    public boolean hasPreRollAd() {
        return videoAdEnabled && adChannelId != null && !adChannelId.isEmpty();
    }
}
