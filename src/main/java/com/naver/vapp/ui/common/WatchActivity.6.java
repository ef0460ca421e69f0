package com.naver.vapp.ui.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.exoplayer.hls.Variant;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.caption.SubtitleDownloader;
import com.naver.vapp.caption.TrackSorter;
import com.naver.vapp.downloader.DownloadManagerProvider;
import com.naver.vapp.downloader.item.DownloadItem;
import com.naver.vapp.language.LanguageTag;
import com.naver.vapp.model.ModelListener;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.base.ApiModel;
import com.naver.vapp.model.base.LanguageUtils;
import com.naver.vapp.model.base.StateHolder;
import com.naver.vapp.model.base.StringModel;
import com.naver.vapp.model.config.ServerConfig;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.play.CaptionInfo;
import com.naver.vapp.model.v.play.LiveStream;
import com.naver.vapp.model.v.play.StreamInfo;
import com.naver.vapp.model.v.play.StreamSelector;
import com.naver.vapp.model.v.play.VodStream;
import com.naver.vapp.player.PlaybackRequest;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.StreamFormat;
import com.naver.vapp.player.VPlayerSurfaceView;
import com.naver.vapp.player.VariantLoader;
import com.naver.vapp.player.track.PlayerTrack;
import com.naver.vapp.ui.comment.CommentController;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.OverlayController;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.info.AdPlacement;
import com.naver.vapp.ui.end.info.VideoInfo;
import com.naver.vapp.ui.end.watch.LayoutPresenter;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.widget.PopupMarkView;
import com.naver.vapp.utils.Logger;
import com.naver.vapp.utils.PreferenceUtils;
import com.naver.vapp.utils.listener.PlaybackCallback;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that plays a live or VOD video, with its ads, captions, chat popup and end-page layers,
 * and receives layout and playback callbacks.
 */
public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener, PlaybackCallback {

    private static final int SUBTITLE_OFF_POSITION = 0;
    private static final String PREF_CAPTION_LANGUAGE = "SETTING_CAPTION_LANGUAGE";
    private static final String PREF_CAPTION_LANGUAGE_OFF = "off";

    private static final int MESSAGE_CHECK_HLS = 2;

    private ViewGroup contentContainer;
    private ViewGroup playerContainer;
    private ViewGroup chatContainer;

    private View containerView;
    private VPlayerSurfaceView surfaceView;
    private ViewGroup adContainer;
    private ViewGroup commentContainer;
    private ViewGroup errorContainer;

    private ViewGroup bottomContainer;
    private ViewGroup bottomContainer2;
    private ViewGroup bottomContainer3;

    private TextView captionView;
    private ViewGroup bottomLayer;

    private View divider;
    private ViewGroup bannerContainer;

    private WatchMoreView moreView = null;
    private WatchButtonControlsView buttonControls = null;

    /**
     * 채널 정보
     */
    private int channelSeq = 0;
    private String title = null;

    /**
     * 동영상 정보
     */
    private ChannelModel channel;
    private int videoSeq = 0;
    private boolean autoPlay = true;
    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
    private PlaylistType playlistType = PlaylistType.NONE;
    private Object payload = null;

    private Animation fadeAnimation;

    /**
     * 플레이어
     */
    private PlayerType playerType = PlayerType.EXO;
    private PlayerStatus playerController = null;
    private LayoutPresenter layoutPresenter = null;
    private PlaybackRequest currentPlayer = null;
    private Uri videoUri = null;
    private StreamFormat mediaFormat = StreamFormat.MP4;
    private boolean drm = false;
    private List<VodStream> downloadItems = new ArrayList<>();
    private StreamInfo currentStream;
    private int selectedIndex = -1;
    private String encodedVideoId;
    private String currentVideoId;
    private String currentVideoKey;
    private ProductChecker productChecker = null;

    /**
     * 광고
     */
    private AdManager adController = null;
    private AdManager.Callback adCallback = null;
    private boolean adPlaying = false;
    private boolean adCompleted = false;

    /**
     * 종료 페이지
     */
    private BaseEndAgency watchState;
    private VideoInfo currentPlayInfo = null;
    private AdPlacement adInfo = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();

    private OverlayController bannerController;
    private CommentController commentController = null;
    private ScreenOrientationType orientation = ScreenOrientationType.VERTICAL;

    /**
     * 자막
     */
    private List<PlayerTrack> subtitleTracks = null;
    private final ArrayList<CaptionTrack> captionTracks = new ArrayList<>();
    private int subtitleIndex = -1;

    private FrameLayout overlayLayout;

    private PopupMarkView chatPopup;
    private PopupMarkView chatPopupOld;

    boolean flag = false;

    /**
     * Pairs a caption language with its caption info. autoPlay starts false and is set to true
     * once the caption file is fetched in downloadCaption.
     */
    private class CaptionTrack {
        private LanguageTag caption = null;
        private CaptionInfo captionInfo = null;
        private boolean autoPlay = false;

        CaptionTrack(LanguageTag caption, CaptionInfo captionInfo, boolean autoPlay) {
            this.caption = caption;
            this.captionInfo = captionInfo;
            this.autoPlay = autoPlay;
        }
    }

    /**
     * Starts VOD playback. Offline info goes straight to applyEndVodPlayInfo. Otherwise the player
     * is set up, caption tracks are rebuilt, and a completed download is played directly. Failing
     * that, stream variants are loaded, after first fetching the encryption key when the user has
     * a product.
     */
    private void playVod() {
        Logger.debug("WatchActivity", "playVod");

        showPlayerSurface();

        adController.reset();
        adPlaying = false;

        if (currentPlayInfo.isOffline()) {
            applyEndVodPlayInfo();
        } else {
            playerController.init(playerType, surfaceView, watchState.getPlayerListener(), subtitleListener, layoutPresenter.getViewMode());
            playerController.setStartPosition(0);

            setControlsVisible(true);

            adContainer.setVisibility(View.GONE);
            bottomLayer.setVisibility(View.VISIBLE);

            layerStack.push(EndState.BASE_LOADING, false);


            // Must run before caption tracks are added. It empties captionTracks and resets
            // subtitleIndex to -1, so calling playVod again does not duplicate tracks.
            this.resetDownloads();

            final StateHolder<CaptionInfo> captions = currentPlayInfo.captionList == null ? null : currentPlayInfo.captionList.items;
            if (captions != null && captions.size() > 0) {
                // Sorting is skipped for a single caption, where order cannot change.
                if (captions.size() > 1) {
                    TrackSorter.sort(captions);
                }
                for (CaptionInfo info : captions) {
                    LanguageTag language = new LanguageTag(info.languageCode, info.getLabel(), info.type);
                    if (language != null) {
                        captionTracks.add(new CaptionTrack(language, info, false));
                    }
                }
            }

            /**
             * 다운로드 트랙 처리
             */
            final VodStream quality = this.getCompletedDownload();
            // A completed download always plays at index 0, without loading variants or requesting
            // a key.
            if (quality != null) {
                this.currentStream = quality;
                selectedIndex = 0;
                moreView.setResolutionText(quality.getResolutionName());

                this.videoUri = Uri.parse(quality.getUrl());
                this.mediaFormat = resolveVideoType(videoUri);
                drm = quality.isDrm();
                // 재생
                startPlayer();
            }
            /**
             * 정상 재생.
             */
            else {
                // With no media files, or with the OEM player, playback is handed to
                // applyEndVodPlayInfo instead of the variant loader.
                if (currentPlayInfo.mediaFiles == null || currentPlayInfo.mediaFiles.size() < 1 || playerType == PlayerType.OEM) {
                    applyEndVodPlayInfo();
                }
                else if (TextUtils.isEmpty(currentPlayInfo.mediaFiles.get(0).checksum)) {
                    String message = "EndVodPlayInfoModel.result is invalid!";
                    logPlayStart(message);
                    Logger.error("WatchActivity", "EndVodPlayInfoModel.result is invalid!");
                    showError(message, null);
                } else {
                    encodedVideoId = currentPlayInfo.getEncodedVideoId();

                    VariantLoader queue = new VariantLoader(currentPlayInfo.mediaFiles.get(0));
                    queue.setListener(new VariantLoader.Listener() {
                        @Override
                        public boolean onResult(int what, Object result) {
                            // 화면이 이미 종료된 상태라면
                            if (isFinishing()) {
                                return false;
                            }
                            switch (what) {
                                // Schedules a single MESSAGE_CHECK_HLS five seconds later. A
                                // pending one is removed first, so repeated results only push the
                                // check back.
                                case 225: {
                                    if (!isFinishing()) {
                                        timerHandler.removeMessages(MESSAGE_CHECK_HLS);
                                        timerHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_HLS, 5 * 1000);
                                        break;
                                    }
                                    return true;
                                }
                                // The variant list has arrived, so the pending check is cancelled.
                                // If the result is not a list, an error is shown and nothing
                                // plays.
                                case 226: {
                                    timerHandler.removeMessages(MESSAGE_CHECK_HLS);
                                    try {
                                        downloadItems = (ArrayList<VodStream>) result;
                                    } catch(Exception e) {
                                        showError("Internal Error", null);
                                        return true;
                                    }
                                    // Auto selection is preferred. When it falls back to the
                                    // highest stream, selectedIndex and the resolution text are
                                    // left unchanged. Playback starts only if the chosen stream
                                    // has a non-empty URL.
                                    VodStream item = (VodStream) StreamSelector.selectAuto(downloadItems);
                                    if (item == null) {
                                        item = (VodStream) StreamSelector.selectHighest(downloadItems);
                                    } else {
                                        selectedIndex = downloadItems.indexOf(item);
                                        moreView.setResolutionText(item.getResolutionName());
                                    }

                                    currentStream = item;

                                    /**
                                     * 비디오 재생
                                     */
                                    if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                                        videoUri = Uri.parse(item.getUrl());
                                        mediaFormat = resolveVideoType(videoUri);
                                        drm = item.isDrm();

                                        // 재생
                                        startPlayer();
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public void onError(String errorTitle, String errorMessage) {
                            if (!isFinishing()) {
                                showError(errorTitle, errorMessage);
                            }
                        }
                    });

                    // Orders variants by ascending resolution and decides which variants the
                    // loader keeps.
                    queue.setFilter(new VariantLoader.VariantFilter() {

                        @Override
                        public int compare(Object lhs, Object rhs) {
                            VodStream l = (VodStream) lhs;
                            VodStream r = (VodStream) rhs;
                            return compareResolution(l, r);
                        }

                        public int compareResolution(VodStream lhs, VodStream rhs) {
                            return (lhs.getResolution() < rhs.getResolution() ? -1 : (lhs.getResolution() == rhs.getResolution() ? 0 : 1));
                        }

                        @Override
                        public boolean accept(Variant variant) {
                            // Variants with no format, or with a height of zero or less, are
                            // always dropped.
                            if (variant == null || variant.format == null) {
                                return false;
                            }
                            int videoQuality = variant.format.height;
                            if (videoQuality <= 0) {
                                return false;
                            }
                            // 연결 정보가 없으면 모두 허용.
                            if (ChemiApi.getConnectionInfo() == null) {
                                Logger.warn("WatchActivity", "Conn info is null");
                                return true;
                            }
                            // 전송규격 리스트가 없으면 모두 허용.
                            ArrayList<Integer> chemiQualities = ChemiApi.getConnectionInfo().getQualityList();
                            if (chemiQualities == null) {
                                Logger.warn("WatchActivity", "conninfo.qualityList is null");
                                return true;
                            }
                            // 상품이 있는 경우 모두 허용.
                            if (productChecker.hasProduct()) {
                                return true;
                            }
                            // 상품이 없는 사용자라면 전송가능한 규격만 선택할 수 있도록 리스트을 바탕으로 검색 실행.
                            for (Integer chemi : chemiQualities) {
                                if (videoQuality == chemi) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    });

                    // With a product, queue.load runs only after the key is parsed.
                    // currentVideoKey must be set before loading, because resolveVideoType picks
                    // SHLS over HLS when the key is not empty.
                    if (productChecker.hasProduct()) {
                        currentVideoId = currentPlayInfo.getEncKeyUrl();
                        if (TextUtils.isEmpty(currentVideoId)) {
                            String message = "EMPTY_ENCKEY";
                            logPlayStart(message);
                            layerStack.push(EndState.BASE_ERROR, true);
                        } else {
                            ChemiApi.requestString(currentVideoId, new ModelListener() {

                                @Override
                                public void onLoadModel(ModelResponse response, ApiModel model) {
                                    handleResponse(response, (StringModel) model);
                                }

                                public void handleResponse(ModelResponse response, StringModel item) {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (!response.isSuccess() || item == null || TextUtils.isEmpty(item.content)) {
                                        String message = "FAILED_TO_GET_ENCKEY";
                                        logPlayStart(message);
                                        layerStack.push(EndState.BASE_ERROR, true);
                                    } else {
                                        // 암호화 키 JSON 처리.
                                        try {
                                            // Expects an object "data" holding a string "value".
                                            // Any parse failure is logged and pushes the error
                                            // layer, and loading never starts.
                                            JSONObject data = new JSONObject(item.content);
                                            JSONObject values = data.getJSONObject("data");

                                            if (values == null) {
                                                throw new JSONException("FAILED_TO_FIND_ENCKEY");
                                            }

                                            currentVideoKey = values.getString("value");
                                            // 데이터 처리 재개
                                            queue.load();

                                        } catch (JSONException e) {
                                            e.printStackTrace();

                                            logPlayStart(e.getMessage());
                                            layerStack.push(EndState.BASE_ERROR, true);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // 무료 서비스
                    else {
                        queue.load();
                    }
                }
            }
        }
    }

    /**
     * Starts live playback from adInfo.streams. An empty or missing stream list shows an error
     * instead of playing.
     */
    private void playLive() {
        Logger.debug("WatchActivity", "playLive");
        showPlayerSurface();
        adController.reset();

        // initialize player controller and port view
        playerController.init(playerType, surfaceView, watchState.getPlayerListener(), subtitleListener, layoutPresenter.getViewMode());

        adPlaying = false;
        setControlsVisible(true);
        adContainer.setVisibility(View.GONE);
        bottomLayer.setVisibility(View.VISIBLE);

        layerStack.push(EndState.BASE_LOADING, false);
        StateHolder<LiveStream> items = adInfo.streams;
        boolean itemsEmpty = (items == null || items.size() < 1);
        if (!itemsEmpty) {
            LiveStream item = (LiveStream) StreamSelector.selectAuto(items);
            String url;
            // Without an auto choice the highest stream is used, and selectedIndex and the
            // resolution text are left unchanged.
            if (item == null) { // 자동 선택되지 않았다면, 최대 descript 를 기본 선택.
                item = (LiveStream) StreamSelector.selectHighest(items);
                url = item.getUrl();
            } else { // 자동 선택 되었다면 별도로 처리.
                url = item.getUrl();
                selectedIndex = items.indexOf(item);
                moreView.setResolutionText(item.getResolutionName());
            }
            currentStream = item;
            // An empty URL leaves the loading layer up without starting the player.
            if (!TextUtils.isEmpty(url)) {
                videoUri = Uri.parse(url);
                mediaFormat = resolveVideoType(videoUri);
                // 재생.
                encodedVideoId = ((LiveStream) currentStream).getEncodedVideoId();

                startPlayer();
            }
        } else {
            String message = "EndLivePlayInfoModel.result is invalid!";
            Logger.error("WatchActivity", message);
            showError(message, null);
        }
    }

    /**
     * Clears any old popup from the overlay, then creates the chat tip once: only while no popup
     * is shown, and for live video only when chat is enabled. Always returns true.
     */
    private boolean showChatPopup() {
        if (overlayLayout != null) {
            if (chatPopupOld != null) {
                // try to remove it first
                overlayLayout.removeAllViews();
                chatPopupOld = null;
            }
        }

        if (chatPopup == null && (videoType != VideoModel.VideoType.LIVE || commentController.isChatEnabled())) {
            commentController.setCommentMode(bannerController.getCommentMode());

            final PopupMarkView.MarkPosition position;
            final View anchor;
            if (orientation == ScreenOrientationType.HORIZONTAL) {
                position = PopupMarkView.MarkPosition.MARK_RIGHT;
                anchor = buttonControls.getChatButtonRight();
            } else {
                position = PopupMarkView.MarkPosition.MARK_LEFT_BOTTOM;
                anchor = buttonControls.getChatButtonBottom();
            }

            // Tapping the tip closes it and then forwards the tap to the chat button it points at.
            // The second listener only closes it.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerController.closeTip();
                    hideChatPopup();
                    anchor.performClick();
                }
            };

            chatPopup = new PopupMarkView();
            chatPopup.show(position, com.naver.vapp.R.string.tip_notice, overlayLayout, anchor, listener, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerController.closeTip();
                    hideChatPopup();
                }
            });
        }

        return true;
    }

    /**
     * Does nothing when no popup is shown. Otherwise the popup view is removed and the whole
     * overlay is hidden.
     */
    public void hideChatPopup() {
        if (chatPopup != null) {
            FrameLayout layout = overlayLayout;
            layout.removeView(chatPopup.getView());
            chatPopup = null;
            layout.setVisibility(View.GONE);
        }
    }

    private void stopAndReset() {
        endPlayback();
        watchState.exitEndMode();
    }

    private void restartPlayer() {
        endPlayback();
        startPlayer();
    }

    /**
     * Runs only when checkPaidSecurity returns false. The screen is kept on even if there is no
     * videoUri to play.
     */
    private void startPlayer() {
        if (!checkPaidSecurity()) {
            showBuffering(true);

            if (videoUri != null) {
                int videoQuality = computeQuality();
                if (!adPlaying && videoType == VideoModel.VideoType.LIVE) {
                    Logger.report("PLAY_LIVE", "Init", Logger.getLogPrefix() + "Q:" + videoQuality + " URL:" + videoUri.toString() + " vid:" + videoSeq);
                } else {
                    Logger.report("PLAY_VOD", "Init", Logger.getLogPrefix() + "Q:" + videoQuality + " URL:" + videoUri.toString() + " vid:" + videoSeq);
                }

                int defaultBuffer = 0;

                // 생방송 이면서, 광고가 재생중이지 않을 때.
                if (!adPlaying && videoType == VideoModel.VideoType.LIVE) {
                    defaultBuffer = ServerConfig.INSTANCE.getLiveBufferSize();
                    currentPlayer = new PlaybackRequest(
                            videoType, mediaFormat, videoUri, null,
                            captionView, surfaceView, videoQuality, defaultBuffer, encodedVideoId,
                            (currentPlayInfo == null || !currentPlayInfo.isOffline()) && productChecker.hasProduct(),
                            currentVideoKey);
                }
                // 그외는 모두 동영상.
                else {
                    defaultBuffer = ServerConfig.INSTANCE.getVodBufferSize();
                    currentPlayer = new PlaybackRequest(VideoModel.VideoType.VOD, mediaFormat, videoUri, null,
                            captionView, surfaceView, videoQuality, defaultBuffer, encodedVideoId,
                            (currentPlayInfo == null || !currentPlayInfo.isOffline()) && productChecker.hasProduct(),
                            currentVideoKey, drm);
                    currentPlayer.metadata = PlaybackRequest.createMetadata(title);
                }

                playerController.play(currentPlayer);
            }

            setKeepScreenOn(true);
        }
    }

    /**
     * For live without an ad, quality is width plus height. A 1280x720 stream gives 2000. Fixed
     * values are used only when both sides are zero or less. For everything else it is the
     * stream's own quality, or 0 with no stream.
     */
    private int computeQuality() {
        int videoQuality = 0;
        if (!adPlaying && videoType == VideoModel.VideoType.LIVE) {
            StreamInfo item = currentStream;
            LiveStream bitrate = (LiveStream) item;
            double width = 0;
            double height = 0;
            if (bitrate != null) {
                width = bitrate.getWidth();
                height = bitrate.getHeight();
            }
            if (width <= 0 && height <= 0) {
                PublishingPointType pointtype = adInfo.publishingPointType;
                if (pointtype == PublishingPointType.BIG_EVENT) {
                    videoQuality = 2192;
                } else if (pointtype == PublishingPointType.GENERAL) {
                    videoQuality = 2128;
                } else {
                    videoQuality = 2128;
                }
            } else {
                videoQuality = (int)(width + height);
            }
        } else {
            StreamInfo stream = currentStream;
            if (stream != null) {
                videoQuality = stream.getQuality();
            }
        }
        return videoQuality;
    }

    private void resumePlayer() {
        if (playerController != null) {
            playerController.resume();
            setKeepScreenOn(true);
        }
    }

    private void pausePlayer() {
        if (playerController != null) {
            playerController.pause();
            showBuffering(false);
            setKeepScreenOn(false);
        }
    }

    private void endPlayback() {
        if (playerController != null) {
            // "Ended" is reported unless the end layer is already on top. Only HLS is reported as
            // live, so SHLS and MP4 report as VOD.
            if (layerStack != null && layerStack.peek() != EndState.BASE_END) {
                String type = mediaFormat == StreamFormat.HLS ? "PLAY_LIVE" : "PLAY_VOD";
                Logger.report(type, "Ended", Logger.getLogPrefix());
            }
            playerController.stop();
            setKeepScreenOn(false);
        }
    }

    /**
     * Stops before releasing, so the end report and the screen-on reset still happen.
     */
    private void stopPlayer() {
        if (playerController != null) {
            endPlayback();
            playerController.release();
        }
    }

    /**
     * Any URI containing ".m3u8", in any case (for example a path ending "Index.M3U8"), is HLS
     * without a key and SHLS with one. Everything else, including a null URI, is MP4.
     */
    private StreamFormat resolveVideoType(Uri videoUri) {
        StreamFormat type = StreamFormat.MP4;
        try {
            if (videoUri.toString().toLowerCase(Locale.US).contains(".m3u8")) {
                type = TextUtils.isEmpty(currentVideoKey) ? StreamFormat.HLS : StreamFormat.SHLS;
            }
        } catch (NullPointerException e) {
            // ignore
        }
        return type;
    }

    /**
     * Fetches a caption file. On success the track is marked autoPlay, and the file is saved on a
     * background thread and attached to a completed download of this video. The download is
     * updated only when addCaption reports a change. On failure a toast is shown and subtitles are
     * turned off on the main thread.
     */
    private void downloadCaption(CaptionTrack track) {
        if (track != null) {
            final LanguageTag language = track.caption;
            final CaptionInfo caption = track.captionInfo;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ChemiApi.requestString(caption.url, new ModelListener() {
                        @Override
                        public void onLoadModel(ModelResponse response, ApiModel model) {
                            handleResponse(response, (StringModel) model);
                        }

                        public void handleResponse(ModelResponse response, final StringModel item) {
                            if (isFinishing()) {
                                return;
                            }
                            if (response.isSuccess()) {
                                track.autoPlay = true;
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SubtitleDownloader.INSTNACE.save(language, item.content, true);
                                        final DownloadItem download = DownloadManagerProvider.getInstance().getItem(videoSeq);
                                        if (download != null && download.isCompleted()) {
                                            if (download.addCaption(caption, item.content)) {
                                                DownloadManagerProvider.getInstance().updateItem(download);
                                            }
                                        }
                                    }
                                });
                                thread.start();
                            } else {
                                Toast.makeText(WatchActivity.this, com.naver.vapp.R.string.error_caption, Toast.LENGTH_SHORT).show();
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        selectSubtitle(-1);
                                    }
                                });
                            }
                        }
                    } );
                }
            });
        }
    }

    private void resetDownloads() {
        subtitleIndex = -1;
        captionTracks.clear();
        SubtitleDownloader.INSTNACE.clear();
    }

    /**
     * Position 0 means off. Other positions are offset by one into subtitleTracks for live or
     * captionTracks for VOD, so position 2 maps to index 1. Live saves the locale string, and VOD
     * saves the caption's language code.
     */
    private void saveCaptionSelection(int position) {
        if (position == SUBTITLE_OFF_POSITION) {
            PreferenceUtils.putString(this, PREF_CAPTION_LANGUAGE, PREF_CAPTION_LANGUAGE_OFF);
        } else if (VideoModel.VideoType.LIVE.equals(videoType)) {
            final PlayerTrack track = subtitleTracks.get(position - 1);
            final Locale locale = LanguageUtils.toLocale(track.languageCode);
            if (track != null) {
                if (locale != null) {
                    PreferenceUtils.putString(this, PREF_CAPTION_LANGUAGE, locale.toString());
                } else {
                    Logger.error("WatchActivity", "SaveSubtitleSelection : " + track.languageCode);
                }
            }
        }
        // only one case is left which is VOD
        else {
            final CaptionTrack track = captionTracks.get(position - 1);
            PreferenceUtils.putString(this, PREF_CAPTION_LANGUAGE, track.caption.getLanguageCode());
        }
    }

    /**
     * Holds at most two cues for display. A cue with empty text clears the buffer.
     */
    private class CueBuffer {

        private List<Cue> cues = new LinkedList<>();

        private void addCue(Cue newCue) {
            // The oldest cue is dropped before the new one is checked, so the buffer never grows
            // past two.
            if (cues.size() >= 2) {
                cues.remove(0);
            }
            if (TextUtils.isEmpty(newCue.text)) {
                clearCues();
            } else {
                cues.add(newCue);
            }
        }

        private void clearCues() {
            cues.clear();
        }

        private String buildText() {
            StringBuilder builder = new StringBuilder();
            // Two cues become lines prefixed with "- ". Cues "A" and "B" give "- A\n- B\n". A
            // single cue is shown as its raw text, and no cues give an empty string.
            if (cues.size() > 1) {
                for (Cue cue : cues) {
                    builder.append("- ").append(cue.text).append("\n");
                }
                builder.trimToSize();
            } else if (cues.size() > 0) {
                builder.append(cues.get(0).text);
            }
            return builder.toString();
        }

    }

    private enum PlayState {
        PLAY, // 재생 초기
        PLAY_STREAMING, // 스트리밍
        PLAY_FILE,
        FINISH_PLAY, // 재생 완료
        PLAY_ERROR; // 에러
        private String label = null;
        public void setLabel(String label) {
            this.label = label;
        }
        public String getLabel() {
            return label;
        }
        /**
         * Clearing sets an empty label, not null.
         */
        public void clearLabel() {
            this.label = "";
        }
    }

    private enum VideoKind {
        VOD, LIVE, UPCOMING;
    }

    private enum InfoTab { INFO, COMMENTS, PLAYLIST }

    private abstract class PreAdState extends BaseEndAgency {

        private PreAdState() {
            super();
        }

        /**
         * adInfo is assigned first because playLive reads its streams, and computeQuality reads
         * its publishing point type. When the ad is skipped or there is no pre-roll, live playback
         * starts at once and false is returned. Otherwise the pre-roll is shown and true is
         * returned.
         */
        protected boolean showPreRollAd(AdPlacement info) {
            adInfo = info;
            boolean empty = adSkipped || !adInfo.hasPreRollAd();

            if (empty) {
                showCommentListLayer();
                refreshEndState();
                playLive();
                return false;
            } else {
                adController.showAd(adInfo, AdManager.AdPosition.PRE, false);
                return true;
            }
        }
    }
}
