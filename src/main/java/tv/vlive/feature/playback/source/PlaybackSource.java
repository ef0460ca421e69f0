package tv.vlive.feature.playback.source;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.source.MergingSource;
import com.naver.media.nplayer.source.PlaybackParams;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.support.gpop.Gpop;
import com.naver.support.util.ListUtils;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v.play.CaptionModel;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;
import com.naver.vapp.ui.end.model.PlayInfoSpriteModel;
import com.naver.vapp.utils.AbTest;
import com.naver.vapp.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.naver.vapp.shared.V;
import tv.vlive.application.PlaybackManager;
import tv.vlive.feature.playback.PlaybackSettings;
import tv.vlive.feature.playback.model.SubtitleTrack;
import tv.vlive.feature.playback.model.VideoTrack;
import tv.vlive.ui.playback.SingleTrackSource;
import tv.vlive.ui.playback.TrackInfo;
import tv.vlive.util.gson.GsonUtil;

/**
 * Playback source that carries V LIVE flags (ad, preview, rehearsal, secure, castable, loggable),
 * a DRM license URL and serialized models as string-keyed extras on top of a merging source, so
 * side-loaded caption tracks and a 1080 track can be attached as child sources.
 */
@Keep
public class PlaybackSource extends MergingSource {

    private static final String KEY_AD = "ad";
    private static final String KEY_SECURE = "secure";
    private static final String KEY_LOGGABLE = "loggable";
    private static final String KEY_REHEARSAL = "rehearsal";
    private static final String KEY_CASTABLE = "castable";
    private static final String KEY_PREVIEW = "preview";
    private static final String KEY_DRM_KEY = "licenseUrl";
    private static final String KEY_THUMBNAIL_SPRITE = "thumbnail_sprite";
    private static final String KEY_RESOLUTION_HINT = "resolution_hint";
    private static final String KEY_PAID_LIVE_STREAM = "paid_live_stream";

    private static final String KEY_SECURE_PARAM = "secure_param";

    private static final String KEY_PLAYINFO_URL = "playinfo_url";

    public PlaybackSource(String url) {
        super(url);
    }

    public PlaybackSource(String url, Protocol protocol) {
        super(Uri.parse(url), protocol);
    }

    protected PlaybackSource(Bundle bundle) {
        super(bundle);
    }

    public static String getDrmKey(Source source) {
        return source.getStringExtra(KEY_DRM_KEY, null);
    }

    /**
     * A non-empty additional-query map takes priority: the first key wrapped in underscores wins,
     * so with the map {"_sp_": "x"} the result is ("_sp_", "x"). When the map is empty, the stored
     * raw "name=value" extra is split instead; "?a=b" gives ("a", "b"), while a blank string or
     * anything that does not split into exactly two parts gives null.
     */
    public static Pair<String, String> getSecureParam(Source source) {
        Map<String, String> queries = source.getAdditionalQueries();

        if(queries.isEmpty()) {
            String secureParam = source.getStringExtra(KEY_SECURE_PARAM, null);
            if (secureParam != null) {
                secureParam = secureParam.trim();
                if (secureParam.isEmpty()) {
                    return null;
                }
                if (secureParam.startsWith("?")) {
                    secureParam = secureParam.substring(1);
                }
                String[] parts = secureParam.split("=");
                if(parts.length != 2) {
                    return null;
                }
                return Pair.create(parts[0], parts[1]);
            }
        } else {
            for(String key : queries.keySet()) {
                if(key.startsWith("_") && key.endsWith("_")) {
                    return Pair.create(key, queries.get(key));
                }
            }
        }
        return null;
    }

    public static boolean isAd(Source source) {
        return source.getBooleanExtra(KEY_AD, false);
    }

    /**
     * A null source counts as not castable, but a source with no castable extra counts as
     * castable.
     */
    public static boolean isCastable(@Nullable Source source) {
        if(source == null) return false;
        return source.getBooleanExtra(KEY_CASTABLE, true);
    }

    public static boolean isLoggable(Source source) {
        return source.getBooleanExtra(KEY_LOGGABLE, true);
    }

    /**
     * Live and VOD both require the source to be neither preview, ad nor rehearsal, and differ
     * only in flag 2, so a rehearsal source counts as neither.
     */
    public static boolean isLive(Source source) {
        return !isPreview(source) && !isAd(source) && !isRehearsal(source) && source.hasFlags(2);
    }

    public static boolean isPreview(Source source) {
        return source.getBooleanExtra(KEY_PREVIEW, false);
    }

    public static boolean isRehearsal(Source source) {
        return source.getBooleanExtra(KEY_REHEARSAL, false);
    }

    public static boolean isSecure(Source source) {
        return source.getBooleanExtra(KEY_SECURE, false);
    }

    public static boolean isVod(Source source) {
        return !isPreview(source) && !isAd(source) && !isRehearsal(source) && !source.hasFlags(2);
    }

    public static boolean hasSprite(Source source) {
        return !TextUtils.isEmpty(source.getStringExtra(KEY_THUMBNAIL_SPRITE, ""));
    }

    public static String paidLiveStream(Source source) {
        return source.getStringExtra(KEY_PAID_LIVE_STREAM, "");
    }

    /**
     * Captions are copied before sorting so the caller's list keeps its order. Each track gets the
     * video's play time, when seq is given, scaled by 1000, so a 90 second video gives 90000 ms.
     */
    private static List<Source> buildSideLoadVodCaptions(Context context, VideoModel seq, List<CaptionModel> captions) {
        if(ListUtils.isEmpty(captions)) {
            return Collections.emptyList();
        }

        List<CaptionModel> subtitles = new ArrayList<>(captions);
        SubtitleTrack.sortVodCaptions(context, subtitles);

        List<Source> subtitleSources = new ArrayList<>();
        for (CaptionModel subtitle : subtitles) {
            TrackInfo info = SubtitleTrack.toTrackInfo(subtitle);
            SingleTrackSource source = new SingleTrackSource(info);
            if (seq != null) {
                source.setDuration(seq.getPlayTime() * 1000L);
            }
            subtitleSources.add(source);
        }

        return subtitleSources;
    }

    /**
     * Builds a live source. The DASH URL is chosen only when the device, the caller and the play
     * info all allow low latency; otherwise the adaptive stream URL is used. Flag 2 is always
     * added here, so live sources are never classified as VOD.
     */
    public static PlaybackSource from(@NonNull Context context, @Nullable VideoModel seq, @NonNull EndLivePlayInfoModel info,
                                      int hint, int bitrateLimit, boolean loggable, boolean castable, boolean canSupportLowLatency) {
        AbTest.INSTANCE.sendToLogoutVisitCount();
        PlaybackManager playbackManager = PlaybackManager.from(context);
        boolean lowLatency = playbackManager.isSupportLowLatency(context, seq);
        String url;
        long preRollMs;
        long rebufferMs;
        long increaseDuration;
        long createDuration;
        PlaybackSource source;

        boolean isDash = false;
        if (lowLatency && !TextUtils.isEmpty(info.dashUrl) && canSupportLowLatency) {
            url = info.dashUrl;
            source = new PlaybackSource(url);
            source.addFlags(8);
            isDash = true;
        } else {
            url = info.adaptiveStreamUrl;
            source = new PlaybackSource(url);
        }

        source.userAgent(PlaybackSettings.getUserAgent(context)).loggable(loggable).castable(castable);

        // The query already present on the stream URL is kept as an additional query, so
        // getSecureParam can find an underscore-wrapped key in it.
        String query = source.getUri().getQuery();
        if(!TextUtils.isEmpty(query)) {
            source.addAdditionalQuery(query);
        }

        if (seq != null) {
            source.extra(seq);
            if (VideoModelKt.isPaidVideo(seq)) {
                source.secure();
            }
            if (VideoModelKt.is360Video(seq)) {
                source.addFlags(1);
                source.castable(false);
            }
            source.extra("source.metadata.title", seq.getTitle());
            source.extra("source.metadata.thumbnail", ImageUtil.buildImageUrl(seq.getThumb(), ImageUtil.ImageType.BIG));

            if (seq.isRehearsal()) {
                source.rehearsal();
            }

            if (VideoModelKt.isPortrait(seq)) {
                source.extra("source.video_ratio", 0.5625F);
            }
        }
        source.addFlags(2);
        source.extra("source.ignore_behind_live_exception", true);

        PlaybackManager.clearErrorCache(BaseActivity.getBaseActivity(context));

        if (V.Preference.BUFFER_ADAPTIVE_POLICY.get(context)) {
            source.extra("source.playlist_tracking_fraction", 0.75f);
        }

        // When seq is null, isPaidVideo receives null here. For a paid, castable video with a
        // connected cast session, the first stream's play URL is stored; streamList must then be
        // non-empty.
        if (VideoModelKt.isPaidVideo(seq) && isCastable(source) && CastManager.isAvailable(context)) {
            source.paidLiveStream(info.streamList.get(0).getPlayUrl());
        }
        List<TrackInfo> tracks = VideoTrack.toTrackInfos(info.streamList);
        TrackInfo minInfo = VideoTrack.findTrack(tracks, hint, bitrateLimit);
        boolean specialLive = seq != null && VideoModelKt.isSpecialLiveNormal(seq);
        PlaybackParams.Builder builder = new PlaybackParams.Builder();
        builder
                .setInitialBitrate(1_000_000)
                .setPreferredBitrate((minInfo != null) ? minInfo.getBitrate() : 0);
        // DASH low latency uses 100 ms start and rebuffer buffers with a 1 s quality switch
        // window. The HLS branch buffers 2 s, or 3 s for a special live. It passes createDuration
        // (4 s or 6 s) as the maximum quality-decrease duration and sets no minimum buffer.
        if (isDash == true) {
            preRollMs = 100;
            rebufferMs = 100;
            increaseDuration = 1_000;
            createDuration = 100;

            builder
                    .setBufferForPlaybackMs(preRollMs)
                    .setBufferForPlaybackAfterRebufferMs(rebufferMs)
                    .setMinBufferMs(createDuration)
                    .setMinDurationForQualityIncreaseMs(increaseDuration)
                    .setMaxDurationForQualityDecreaseMs(increaseDuration);
        } else {
            if (specialLive) {
                preRollMs = 3_000;
                rebufferMs = 3_000;
                increaseDuration = 3_000;
                createDuration = 6_000;
            } else {
                preRollMs = 2_000;
                rebufferMs = 2_000;
                increaseDuration = 2_000;
                createDuration = 4_000;
            }
            builder
                    .setBufferForPlaybackMs(preRollMs)
                    .setBufferForPlaybackAfterRebufferMs(rebufferMs)
                    .setMinDurationForQualityIncreaseMs(increaseDuration)
                    .setMaxDurationForQualityDecreaseMs(createDuration);
        }
        PlaybackParams params = builder.build();
        source.setPlaybackParams(params);
        return source;
    }

    /**
     * Builds a VOD source. When there is no adaptive m3u8 URL, a single track is chosen by hint,
     * falling back to the preferred resolution when the hint is 0 or below. This throws when no
     * track matches.
     */
    public static PlaybackSource from(@NonNull Context context, @NonNull VideoModel seq, @NonNull EndVodPlayInfoModel info,
                                      @Nullable String drmKey, int hint, int bitrateLimit, long startPosition, boolean loggable,
                                      boolean castable) {
        String url;
        url = info.getAdaptiveM3u8();
        AbTest.INSTANCE.sendToLogoutVisitCount();
        List<TrackInfo> videoTracks = VideoTrack.toTrackInfos(info.getValidVideoList());
        if(TextUtils.isEmpty(url)) {
            int resolution = hint;
            if(resolution <= 0) {
                resolution = PlaybackSettings.getPreferredResolution(context);
            }
            TrackInfo minInfo = VideoTrack.findTrack(videoTracks, resolution, bitrateLimit);
            if (minInfo == null) {
                throw new IllegalArgumentException("No such tracks are available!");
            }
            url = minInfo.getUrl();
        }

        // An http URL is first rewritten by the configured source-to-destination substitution.
        // Only if that does not apply is the scheme switched to https, for a URL that starts with
        // a whitelisted prefix. The do/while(false) lets break skip the whitelist step once the
        // substitution has been applied.
        if(V.Preference.HTTPS_CONVERT.get(context)) {
            if("http".equals(Uri.parse(url).getScheme())) {
                do {
                    String httpsUrlSearch = Gpop.get(context).asString("optional.settings.httpsconvert.src");
                    String httpsUrlDest = Gpop.get(context).asString("optional.settings.httpsconvert.dest");
                    if(!TextUtils.isEmpty(httpsUrlSearch) && !TextUtils.isEmpty(httpsUrlDest) && url.contains(httpsUrlSearch)) {
                        url = url.replace(httpsUrlSearch, httpsUrlDest);
                        break;
                    }
                    List<String> whitelist = Gpop.get(context).asArray("optional.settings.httpsconvert.whitelist", String.class);
                    if(!ListUtils.isEmpty(whitelist)) {
                        for(String h : whitelist) {
                            if(url.startsWith(h)) {
                                url = Uri.parse(url).buildUpon().scheme("https").build().toString();
                                break;
                            }
                        }
                    }
                } while(false);
            }
        }

        PlaybackSource source = new PlaybackSource(url).userAgent(PlaybackSettings.getUserAgent(context)).position(startPosition).loggable(loggable).castable(castable);
        source.addAdditionalQuery(info.getSecureParam());

        if (info.isPreview()) {
            source.preview();
        } else {
            if (VideoModelKt.isPaidVideo(seq)) {
                source.secure();
                if (drmKey != null) {
                    source.drmKey(drmKey);
                }
            }
        }

        source.extra(seq);
        source.extra("source.metadata.title", seq.getTitle());
        source.extra("source.metadata.thumbnail", ImageUtil.buildImageUrl(seq.getThumb(), ImageUtil.ImageType.BIG));

        // The last entry of the valid video list is stored as the maximum resolution play info
        // URL. This runs after the secure param is added, so that URL picks up the secure query.
        if (!ListUtils.isEmpty(info.getValidVideoList())) {
            String maxResolutionPlayInfoUrl = info.getValidVideoList().get(info.getValidVideoList().size() - 1).getPlayUrl();
            if(!TextUtils.isEmpty(maxResolutionPlayInfoUrl)) {
                source.maxResolutionPlayInfoUrl(maxResolutionPlayInfoUrl);
            }
        }

        // Casting a paid video replaces the URL and the DRM key with those of the first listed
        // video.
        if(VideoModelKt.isPaidVideo(seq) && isCastable(source) && CastManager.isAvailable(context)) {     //시청권인 경우 force cast
            source.drmKey(info.videos.list.get(0).getDrmLicenseUrl());
            url = info.videos.list.get(0).getPlayUrl();
            source.setUri(Uri.parse(url));
        }

        if (VideoModelKt.isPortrait(seq)) {
            source.extra("source.video_ratio", 0.5625F);
        }

        // add 1080
        if(!videoTracks.isEmpty()) {
            TrackInfo fhd = VideoTrack.findTrack(videoTracks, 1080, 0);
            if(fhd != null) {
                SingleTrackSource singleTrackSource = new SingleTrackSource(fhd);
                source.addSource(singleTrackSource);
            }
        }

        if (info != null && info.thumbnails != null && !ListUtils.isEmpty(info.thumbnails.getSprites())) {
            source.thumbnailSprites(info.thumbnails.getSprites().get(0));
        }

        // The preferred bitrate comes from the first stream entry's tracks, chosen by the same
        // hint and bitrate limit.
        TrackInfo audioInfo = null;
        if (info.streams != null && !info.streams.isEmpty()) {
            List<TrackInfo> audioTracks = VideoTrack.toTrackInfos(info.streams.get(0).videos);
            audioInfo = VideoTrack.findTrack(audioTracks, hint, bitrateLimit);
        }

        int adaptivePolicy;
        if(V.Preference.BUFFER_ADAPTIVE_POLICY.get(context) || AbTest.INSTANCE.isBufferAdaptivePolicy()) {
            adaptivePolicy = 2;
        } else {
            adaptivePolicy = 1;
        }

        PlaybackParams.Builder builder = new PlaybackParams.Builder();
        // Video height is capped at the short side of the screen. A short side of 1080 or more
        // gives 0, meaning no cap; a 720x1280 screen caps at 720.
        Point size = Util.getCurrentDisplayModeSize(context);
        int minSize = Math.min(size.x, size.y);
        int maxVideoSize = minSize >= 1080 ? 0 : minSize;
        int vrInputType = 0;
        if (VideoModelKt.is360Video(seq)) {
            source.addFlags(1);
            source.castable(false);
            if (info.videos != null && info.videos.dimensionRendering != null && info.videos.dimensionRendering.sphericalVideoV1 != null) {
                String stereoMode = info.videos.dimensionRendering.sphericalVideoV1.stereoMode;
                if (stereoMode != null) {
                    // The stereo mode maps to a VR input type: TOP_BOTTOM gives 2 and LEFT_RIGHT
                    // gives 1. Any other or missing mode leaves 0.
                    if ("TOP_BOTTOM".equalsIgnoreCase(stereoMode)) {
                        vrInputType = 2;
                    } else if ("LEFT_RIGHT".equalsIgnoreCase(stereoMode)) {
                        vrInputType = 1;
                    }
                }
            }
        }
        PlaybackParams params = builder
                .setBufferForPlaybackMs(5000L)
                .setBufferForPlaybackAfterRebufferMs(5000L)
                .setInitialBitrate(1_000_000)
                .setMaxVideoHeight(maxVideoSize)
                .setPreferredBitrate((audioInfo != null) ? audioInfo.getBitrate() : 0)
                .setPlaybackSpeed(1.0f)
                .setVrInputType(vrInputType)
                .setAdaptivePolicy(adaptivePolicy)
                .build();
        source.setPlaybackParams(params);

        // Preview playback gets no side-loaded captions.
        if(!info.isPreview()) {
            if(info.captions != null) for(Source extra : buildSideLoadVodCaptions(context, seq, info.captions.list)) {
                source.addSource(extra);
            }
        }

        return source;
    }

    /**
     * Builds an offline HLS source from a download. It is always marked secure, and the download
     * URL doubles as the secure param. Captions and sprites from play info take priority over
     * those stored with the download.
     */
    public static PlaybackSource from(@NonNull Context context, @NonNull DownloadItemModel downloadItem, @Nullable VideoModel seq,
                                      @Nullable EndVodPlayInfoModel info, long startPosition, boolean loggable, boolean castable) {
        PlaybackSource source = new PlaybackSource(downloadItem.getDownloadedPath(), Protocol.HLS).userAgent(PlaybackSettings.getUserAgent(context)).position(startPosition)
                .loggable(loggable).castable(castable);
        source.secureParam(downloadItem.getDownloadedPath());
        source.secure();
        source.drmKey(downloadItem.getRsaKey());

        int adaptivePolicy;
        if(V.Preference.BUFFER_ADAPTIVE_POLICY.get(context) || AbTest.INSTANCE.isBufferAdaptivePolicy()) {
            adaptivePolicy = 2;
        } else {
            adaptivePolicy = 1;
        }

        PlaybackParams params = new PlaybackParams.Builder()
                .setBufferForPlaybackMs(5000L)
                .setBufferForPlaybackAfterRebufferMs(5000L)
                .setInitialBitrate(1_000_000)
                .setPlaybackSpeed(1.0f)
                .setAdaptivePolicy(adaptivePolicy)
                .build();
        source.setPlaybackParams(params);

        if(downloadItem.getResolutionNumber() > 0) {
            String label = downloadItem.getResolutionType();
            if(TextUtils.isEmpty(label)) {
                label = VideoTrack.formatQualityLabel(downloadItem.getResolutionNumber(), 0);
            }
            // The resolution name is derived from the numeric resolution when no name is stored,
            // then lower-cased for use as a hint.
            source.extra(KEY_RESOLUTION_HINT, label.toLowerCase());
        }

        if(seq == null) {
            seq = downloadItem.getVideo();
        }

        if (info != null) {
            if (info.thumbnails != null && !ListUtils.isEmpty(info.thumbnails.getSprites())) {
                source.thumbnailSprites(info.thumbnails.getSprites().get(0));
            }
        } else if(downloadItem.getThumbSprite() != null) {
            source.thumbnailSprites(downloadItem.getThumbSprite());
        }

        if(seq != null) {
            source.extra(seq);
            if (VideoModelKt.isPortrait(seq)) {
                source.extra("source.video_ratio", 0.5625F);
            }

            if(VideoModelKt.is360Video(seq)) {
                source.addFlags(1);
                source.castable(false);
            }
        }

        List<Source> subsources;
        if(info != null && info.captions != null) {
            subsources = buildSideLoadVodCaptions(context, seq, info.captions.list);
        } else {
            // seq may still be null here; buildSideLoadVodCaptions then leaves the track
            // durations unset.
            subsources = buildSideLoadVodCaptions(context, seq, downloadItem.getCaptions());
        }
        for(Source extra : subsources) {
            source.addSource(extra);
        }

        return source;
    }

    /**
     * The object is stored as JSON under its runtime class's canonical name, so getObject must be
     * called with that same class.
     */
    public PlaybackSource extra(Object obj) {
        return extra(obj.getClass(), obj);
    }

    public boolean isAd() {
        return isAd(this);
    }

    public PlaybackSource ad() {
        extra(KEY_AD, true);
        return this;
    }

    public Pair<String, String> getSecureParam() {
        return getSecureParam(this);
    }
    /**
     * The value is kept both as a raw extra and as an additional query; getSecureParam reads the
     * raw extra only when there are no additional queries.
     */
    public PlaybackSource secureParam(String value) {
        extra(KEY_SECURE_PARAM, value);
        addAdditionalQuery(value);
        return this;
    }

    public boolean isLoggable() {
        return isLoggable(this);
    }

    public PlaybackSource loggable(boolean value) {
        extra(KEY_LOGGABLE, value);
        return this;
    }

    public boolean isRehearsal() {
        return isRehearsal(this);
    }

    public PlaybackSource rehearsal() {
        extra(KEY_REHEARSAL, true);
        return this;
    }


    public boolean isCastable() {
        return isCastable(this);
    }

    public PlaybackSource castable(boolean value) {
        extra(KEY_CASTABLE, value);
        return this;
    }

    public boolean isPreview() {
        return isPreview(this);
    }

    public PlaybackSource preview() {
        extra(KEY_PREVIEW, true);
        return this;
    }



    public boolean isLive() {
        return isLive(this);
    }

    public long getPosition() {
        return getLongExtra("source.position_ms", 0L);
    }

    public PlaybackSource position(long value) {
        extra("source.position_ms", value);
        return this;
    }

    public boolean isVod() {
        return isVod(this);
    }

    public boolean isSecure() {
        return isSecure(this);
    }

    public PlaybackSource secure() {
        extra(KEY_SECURE, true);
        return this;
    }


    public String getDrmKey() {
        return getDrmKey(this);
    }

    public PlaybackSource drmKey(String drmKey) {
        extra(KEY_DRM_KEY, drmKey);
        return this;
    }


    /**
     * Reads the given source, not this one.
     */
    public PlayInfoSpriteModel getSpriteInfo(Source source) {
        return hasSprite(source) ? GsonUtil.fromJson(source.getStringExtra(KEY_THUMBNAIL_SPRITE, ""), PlayInfoSpriteModel.class) : null;
    }

    public PlaybackSource thumbnailSprites(PlayInfoSpriteModel value) {
        if(value == null) return this;
        extra(KEY_THUMBNAIL_SPRITE, GsonUtil.toJson(value));
        return this;
    }

    public String getResolutionHint() {
        return getStringExtra(KEY_RESOLUTION_HINT, null);
    }

    public PlaybackSource paidLiveStream(String playUrl) {
        extra(KEY_PAID_LIVE_STREAM, playUrl);
        return this;
    }

    public <T> T getObject(Class<T> clazz) {
        String value = getStringExtra(clazz.getCanonicalName(), null);
        return value == null ? null : GsonUtil.fromJson(value, clazz);
    }

    public PlaybackSource extra(Class<?> clazz, Object obj) {
        extra(clazz.getCanonicalName(), GsonUtil.toJson(obj));
        return this;
    }

    public PlaybackSource userAgent(String value) {
        extra("User-Agent", value);
        return this;
    }

    public String getMaxResolutionPlayInfoUrl() {
        return getStringExtra(KEY_PLAYINFO_URL, "");
    }

    /**
     * The secure param is appended only if the URI does not already carry that parameter name. A
     * null value is stored as is.
     */
    public PlaybackSource maxResolutionPlayInfoUrl(String value) {
        if (value != null) {
            Uri uri = Uri.parse(value);
            if (getSecureParam() != null) {
                uri = makeSecure(uri, getSecureParam().first, getSecureParam().second);
            }
            value = uri.toString();
        }
        extra(KEY_PLAYINFO_URL, value);
        return this;
    }

    private final Uri makeSecure(@NonNull Uri uri, String name, String param) {
        if (name == null || param == null) {
            return uri;
        }
        if (uri.getPath() == null) {
            return uri;
        }
        String secureParam = uri.getQueryParameter(name);
        if (secureParam == null) {
            return uri.buildUpon().appendQueryParameter(name, param).build();
        }
        return uri;
    }


}
