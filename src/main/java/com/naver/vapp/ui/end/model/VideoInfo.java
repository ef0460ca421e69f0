package com.naver.vapp.ui.end.model;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.v.play.CaptionModel;
import com.naver.vapp.model.v.play.VodPlayInfoModel;
import com.naver.vapp.model.v.play.VodStream;
import com.naver.vapp.model.v.playinfo.StreamPlayInfo;
import com.naver.vapp.model.v.stream.StreamSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * VOD play info as the old player reads it, taken from the parsed EndVodPlayInfoModel: the HLS
 * media files (with their key url), the progressive streams, the captions and the video id.
 */
public class VideoInfo extends EndVodPlayInfoModel {
    /** One HLS master of the VOD; checksum is the key url of an encrypted one, else empty. */
    public static class MediaFile implements StreamSource {
        public String url;
        public String checksum;

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int getResolution() {
            return 0;
        }

        @Override
        public String getResolutionName() {
            return null;
        }
    }

    public static class Source {
        public String videoId;
    }

    public static class PlayInfo {
        public List<VodStream> streams = new ArrayList<>();
    }

    public static class CaptionList {
        public List<CaptionModel> items;
    }

    public List<MediaFile> mediaFiles = new ArrayList<>();
    public CaptionList captionList;
    public PlayInfo playInfo = new PlayInfo();
    public Source source = new Source();
    private final List<StreamPlayInfo> playInfoList = new ArrayList<>();
    /** Set for a VOD played from a downloaded file. */
    public boolean offline;

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        super.parseObjectResult(jp);
        mediaFiles.clear();
        if (streams != null) {
            for (EndVodPlayInfoStreamModel stream : streams) {
                MediaFile file = new MediaFile();
                file.url = stream.getSourceUrl();
                file.checksum = "SHLS".equals(stream.type) ? stream.getEnKeyUrl() : "";
                mediaFiles.add(file);
            }
        }
        playInfo.streams.clear();
        playInfoList.clear();
        List<VodPlayInfoModel> videoList = getValidVideoList();
        if (videoList != null) {
            for (VodPlayInfoModel video : videoList) {
                playInfo.streams.add(new VodStream(video.getPlayUrl(), 0, video.getQualityHeight(),
                        video.getBitrate(), video.getDrmLicenseUrl() != null && !video.getDrmLicenseUrl().isEmpty()));
                playInfoList.add(new StreamPlayInfo(video));
            }
        }
        if (captions != null) {
            captionList = new CaptionList();
            captionList.items = captions.list;
        }
        source.videoId = meta == null ? null : meta.masterVideoId;
    }

    public List<VodStream> getStreams() {
        return playInfo.streams;
    }

    public int getStreamCount() {
        return playInfo.streams.size();
    }

    public List<StreamPlayInfo> getPlayInfoList() {
        return playInfoList;
    }

    public String getEncodedVideoId() {
        return source.videoId;
    }

    public String getEncKeyUrl() {
        return getEnKeyUrl();
    }

    public boolean hasAd() {
        return videoAdEnabled;
    }

    /** An ad needs an ad channel to be requested from. */
    public boolean canShowAd() {
        return videoAdEnabled && adChannelId != null && !adChannelId.isEmpty();
    }

    public boolean hasPreview() {
        return videos != null && videos.hasPreview;
    }

    public boolean isOffline() {
        return offline;
    }

    /** Something to play: a stream or a media file. */
    public boolean isReady() {
        return !playInfo.streams.isEmpty() || !mediaFiles.isEmpty();
    }

    public boolean isAvailable() {
        return isReady() && !isError();
    }
}
