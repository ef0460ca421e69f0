package com.naver.vapp.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer.text.Cue;
import com.naver.vapp.R;
import com.naver.vapp.dialog.AlertDialogBuilder;
import com.naver.vapp.language.LanguageTag;
import com.naver.vapp.store.CoinManager;
import com.naver.vapp.util.LifecycleHelper;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.ShareTracker;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.stream.CaptionInfo;
import com.naver.vapp.model.v.stream.DownloadItem;
import com.naver.vapp.model.v.stream.LiveStream;
import com.naver.vapp.model.v.stream.StreamSelector;
import com.naver.vapp.model.v.stream.StreamSource;
import com.naver.vapp.model.v.stream.VodStream;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.StreamFormat;
import com.naver.vapp.player.track.PlayerTrack;
import com.naver.vapp.share.ShareDialog;
import com.naver.vapp.ui.comment.CommentInputView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.IndicatorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.PlaylistAdapter;
import com.naver.vapp.ui.end.TaskRunner;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.WatchButtonControlsView;
import com.naver.vapp.ui.end.WatchMoreView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.info.AdPlacement;
import com.naver.vapp.ui.end.info.VideoInfo;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.ui.popup.RelatedChannelDialog;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Watch screen for live and VOD videos, with ads, captions, resolution choice, playlist and
 * comments.
 */
public class WatchActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener, LifecycleHelper.PlaybackCallback {

    // 동영상 채널 정보
    private int channelSeq = 0;
    private String referrer = null;
    private boolean channelPlusPublic = false;

    private int videoSeq = 0;
    private boolean autoPlay = true;
    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
    private PlaylistType playlistType = PlaylistType.NONE;
    private PlayerUiView playerUiView = null;
    private WatchMoreView moreView = null;
    private WatchButtonControlsView buttonControls = null;
    private TaskRunner endScreen = null;
    private Dialog dialog = null;
    private CommentInputView commentView;
    private LifecycleHelper lifecycleHelper;
    private PlayerStatus playerController = null;
    private LayerStack<EndState> layerStack = new LayerStack<>();

    private VideoModel currentVideo = null;
    private ChannelModel channel;
    private PlaylistModel playlist;
    private AdPlacement adInfo = null;
    private VideoInfo currentPlayInfo = null;
    private StreamSource selectedStream;
    private List<DownloadItem> downloadItems = new ArrayList<>();
    /**
     * -1 means the automatic resolution option.
     */
    private int selectedIndex = -1;
    /**
     * -1 means captions off.
     */
    private int subtitleIndex = -1;

    private ScreenOrientationType orientation = ScreenOrientationType.VERTICAL;
    private boolean isMinimized = false;

    // 화면 컨테이너
    private ViewGroup headerContainer;
    private View headerView;
    private ImageView playlistLogoView;
    private TextView playlistTitleView;
    private ViewGroup bannerContainer;
    private ViewGroup infoContainer;
    private ViewGroup tabContainer;
    private ImageView bottomBadgeImage;
    private TextView bottomTitleView;
    private IndicatorView bottomIndicatorView;
    private ViewGroup bottomContainer;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView replayButton;
    private ImageView controlIconView;
    private ImageView captionIcon;
    private ImageView prevButton;
    private ErrorView errorView;
    private TouchDetectionView touchDetectionView;

    private enum InfoTab { INFO, COMMENTS, PLAYLIST }

    private InfoTab bottomTab = InfoTab.COMMENTS;

    // =========================================================================
    //  CAPTION
    // =========================================================================

    private List<PlayerTrack> subtitleTracks = null;
    /**
     * Final and never null, so the non-live branch can always iterate it.
     */
    private final ArrayList<CaptionTrack> captionTracks = new ArrayList<>();

    /**
     * One selectable caption: its language, the caption info, and whether it plays automatically.
     */
    private class CaptionTrack {
        private LanguageTag caption = null;
        private CaptionInfo captionInfo = null;
        private boolean autoPlay = false;

        CaptionTrack(LanguageTag lang, CaptionInfo info, boolean isAutoPlay) {
            caption = lang;
            captionInfo = info;
            autoPlay = isAutoPlay;
        }
    }

    // Keeps at most the two latest caption cues; an empty cue clears them.
    private class CueBuffer {
        private List<Cue> cues = new LinkedList<>();

        private void addCue(Cue cue) {
            if (cues.size() >= 2) {
                cues.remove(0);
            }
            if (TextUtils.isEmpty(cue.text)) {
                clearCues();
            } else {
                cues.add(cue);
            }
        }

        private void clearCues() {
            cues.clear();
        }

        private String buildText() {
            // Two cues come out as "- A\n- B\n", each line dashed and newline-terminated;
            // trimToSize only shrinks capacity and keeps the trailing newline. A single cue is
            // returned as its bare text, and no cues give "".
            StringBuilder sb = new StringBuilder();
            if (cues.size() > 1) {
                for (Cue cue : cues) {
                    sb.append("- ").append(cue.text).append("\n");
                }
                sb.trimToSize();
            } else if (cues.size() > 0) {
                sb.append(cues.get(0).text);
            }
            return sb.toString();
        }
    }

    private enum PlayState {
        PLAY, PLAY_STREAMING, PLAY_FILE, FINISH_PLAY, PLAY_ERROR;

        /**
         * The label lives on the enum constant, so every user of that constant sees the same
         * value. It starts as null, and clearLabel sets "" rather than null.
         */
        private String label = null;

        public void setLabel(String label2) {
            label = label2;
        }

        public String getLabel() {
            return label;
        }

        public void clearLabel() {
            label = "";
        }
    }

    private enum ContentType {
        VOD,
        LIVE,
        UPCOMING
    }

    private abstract class AdCheckingState extends WatchState {
        private AdCheckingState() {
            super();
        }

        // Plays the pre-roll ad when one is available; otherwise goes on with playback.
        protected boolean handleAdPlacement(AdPlacement placement) {
            boolean adRequested = false;
            // The placement is stored even when no ad plays, because the resolution dialog reads
            // the live streams from adInfo later.
            WatchActivity.this.adInfo = placement;
            // Returns true only when the pre-roll was requested. Otherwise the ad player is
            // released before the content player is prepared and its layer shown.
            if (!WatchActivity.this.adsDisabled && WatchActivity.this.adInfo.hasPreRollAd()) {
                WatchActivity.this.adManager.play(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                adRequested = true;
            } else {
                WatchActivity.this.releaseAdPlayer();
                WatchActivity.this.preparePlayer();
                WatchActivity.this.showPlayerLayer();
            }
            return adRequested;
        }
    }

    private WatchState watchState;

    private int myCoinCount;

    private ProductInfo autoHideHandler = null;

    private PlayerType playerType = PlayerType.EXO;

    private Uri videoUri = null;
    private StreamFormat mediaFormat = StreamFormat.MP4;
    private int errorCode = 48;
    private int resumePosition = 0;
    private boolean isReplayNeeded = false;
    boolean commentInputClosed = false;

    private String encodedVideoId;

    private LiveStatusType liveStatus;

    private boolean initialized = false;
    private boolean adShown = false;
    private boolean adPlaying2 = false;
    private boolean adSkipped2 = false;
    private boolean commentsVisible = true;

    private boolean isReplayed = false;
    private boolean uiLocked = false;

    private void showFollowAlert(Activity activity) {
        if (channel.hasRelatedChannel) {

            RelatedChannelDialog.Builder option = new RelatedChannelDialog.Builder(activity);

            option.setMode(1).setChannelSeq(channelSeq).setListener(new RelatedChannelDialog.OnResultListener() {

                @Override
                public void onResult(DialogInterface dialog, int which, Object object) {

                    // Any result other than 2 hides the comments.
                    if (which != 2) {

                        commentsVisible = false;
                    }
                }
            }).show();
        } else {

            Dialog alertDialog = buildAlertDialog(activity, activity.getString(R.string.follow_alert), R.string.no, R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Accepting leaves this screen: the channel is opened and this activity
                    // finishes.
                    Navigator.openChannel(WatchActivity.this, channelSeq, referrer, channelPlusPublic, false);
                    finish();
                }
            });

            alertDialog.show();
        }
    }

    /**
     * clickListener1 handles the negative button and clickListener2 the positive one; the dialog
     * is cancelable.
     */
    private static Dialog buildAlertDialog(Context context, String message, int negativeMsg, int positiveMsg,
                                           DialogInterface.OnClickListener clickListener1, DialogInterface.OnClickListener clickListener2) {

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setCancelable(true).setMessage(message).setNegativeButton(negativeMsg, clickListener1).setPositiveButton(positiveMsg, clickListener2);

        return builder.create();
    }

    private void setBottomTab(InfoTab tab) {
        bottomTab = tab;
        refreshControlVisibility();
    }

    private void applyCaptionState(boolean hasCaption) {
        // Nothing happens without a handler that has a product; in that case the coin state is
        // cleared only when there is no caption, then updated either way.
        if (autoHideHandler != null && autoHideHandler.hasProduct()) {
            if (!hasCaption) {
                CoinManager.INSTANCE.clear();
            }
            CoinManager.INSTANCE.update();
        }
    }

    private boolean isAtLeastMode(int mode) {
        // True when the coin count is at least the given mode value.
        return myCoinCount >= mode;
    }

    private void showShareDialog() {
        if (isFinishing()) {
            return;
        }
        VideoModel video = currentVideo;
        ShareDialog shareDialog = new ShareDialog(this, ShareDialog.ShareType.SHARE_VIDEO, video, null);
        shareDialog.show();
        // Kept in the shared dialog field so later dialogs can find and dismiss it.
        dialog = shareDialog;

        // Tracking labels: live on air gives "watch_live", other live videos (including unknown
        // status) "watch_upcoming", everything else "watch_vod".
        if (VideoModel.VideoType.LIVE.equals(video.type)) {
            if (liveStatus != null && liveStatus.isOnAir()) {
                ShareTracker.trackShare(video, "watch_live");
            } else {
                ShareTracker.trackShare(video, "watch_upcoming");
            }
        } else {
            ShareTracker.trackShare(video, "watch_vod");
        }
    }

    private ArrayList<CaptionDialog.CaptionItem> buildCaptionOptions() {
        ArrayList<CaptionDialog.CaptionItem> list = new ArrayList<>();
        // Entry 0 is always the "off" option, so track n appears at position n + 1.
        list.add(new CaptionDialog.CaptionItem(getResources().getString(R.string.captions_off)));

        // Live video lists the player's subtitle tracks; other types list captionTracks and need
        // each track's caption and captionInfo to be non-null.
        if (videoType == VideoModel.VideoType.LIVE) {
            if (subtitleTracks != null) {
                for (PlayerTrack info : subtitleTracks) {
                    list.add(new CaptionDialog.CaptionItem(info.name));
                }
            }
        } else if (captionTracks != null) {
            for (CaptionTrack track : captionTracks) {
                String title = track.caption.getDisplayName();
                CaptionInfo.CaptionType type = track.captionInfo.type;
                String locale = track.captionInfo.locale;
                list.add(new CaptionDialog.CaptionItem(title, type, locale));
            }
        }

        return list;
    }

    private void showCaptionList() {
        if (isFinishing()) {
            return;
        }
        ArrayList<CaptionDialog.CaptionItem> options = buildCaptionOptions();
        try {
            CaptionDialog.OnCaptionSelectedListener listener = new CaptionDialog.OnCaptionSelectedListener() {
                @Override
                public void onSelected(int position) {
                    // The options are rebuilt at selection time and compared with those the dialog
                    // showed. If the tracks changed in between, the position may point at a
                    // different track, so the selection is dropped.
                    List<CaptionDialog.CaptionItem> list = buildCaptionOptions();
                    if (!options.equals(list)) {
                        Logger.d("WatchActivity", "CaptionList Expired!");
                        return;
                    }
                    // Position 0 is "captions off", so position - 1 gives the track index and -1
                    // means no subtitle; the saved value keeps the raw dialog position.
                    selectSubtitle(position - 1);
                    saveCaptionSelection(position);
                }
            };
            // subtitleIndex -1 maps to position 0, the "off" entry, as the initially checked item.
            dialog = new CaptionDialog(this, options, subtitleIndex + 1, listener).show();
        } catch (Exception e) {
            Logger.d("WatchActivity", Log.getStackTraceString(e));
        }

    }

    @SuppressLint("InflateParams")
    private void showResolutionDialog() {
        if (isFinishing()) {
            return;
        }

        // The count includes one slot for the auto option. With 3 streams it is 4, which switches
        // to the grid layout below.
        int resolutionCount = 0;

        if (videoType == VideoModel.VideoType.LIVE) {
            if (adInfo != null) {
                resolutionCount = adInfo.getStreamCount();
            }
            resolutionCount = resolutionCount + 1;
        } else {
            // VOD counts download items when there are any, otherwise the streams of the current
            // play info.
            if (downloadItems.size() > 0) {
                resolutionCount = downloadItems.size();
            } else {
                if (currentPlayInfo != null) {
                    resolutionCount = currentPlayInfo.getStreamCount();
                }
            }
            resolutionCount = resolutionCount + 1;
        }

        ViewGroup resolutionView;

        if (resolutionCount >= 4) {
            resolutionView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.inc_dialog_resolution_grid, null);
        } else {
            resolutionView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.inc_dialog_resolution_linear, null);
        }

        ViewGroup container = resolutionView;

        // 화질 선택 이벤트 설정
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Ids are -1 for auto and otherwise the index in the source stream list, so
                // tapping the option already in use does nothing.
                if (selectedIndex == id) {
                    // 현재 선택된 것
                    return;
                }

                selectedIndex = id;

                if (container != null) {
                    int childCount = container.getChildCount();

                    View child;
                    for (int i = 0; i < childCount; i++) {
                        // The auto option is always child 0, so the item whose id is n sits one
                        // position later; hence the +1 when marking the selected child.
                        child = container.getChildAt(i);
                        child.setSelected(selectedIndex + 1 == i);
                    }
                }

                TextView textView = (TextView) v;
                CharSequence resolutionText = textView.getText();
                moreView.setResolutionText(resolutionText);

                String selectedUrl = null;
                String newVideoId = null;

                try {
                    // Auto picks the default stream and clears any stored preference; an explicit
                    // choice below records that stream as preferred instead.
                    if (selectedIndex == -1) {
                        if (videoType == VideoModel.VideoType.LIVE && adInfo.getStreamCount() > 0) {
                            LiveStream selectedItem;
                            selectedItem = (LiveStream) StreamSelector.selectDefault(adInfo.streams);
                            selectedStream = selectedItem;

                            selectedUrl = selectedItem.getUrl();
                            newVideoId = selectedItem.getVideoId();
                        } else {
                            if (playerType == PlayerType.EXO && downloadItems.size() > 0) {
                                DownloadItem downloadItem = (DownloadItem) StreamSelector.selectDefault(downloadItems);
                                selectedUrl = downloadItem.getUrl();
                                selectedStream = downloadItem;
                            } else {

                                if (currentPlayInfo.getStreamCount() > 0) {
                                    VodStream vodStream = (VodStream) StreamSelector.selectDefault(currentPlayInfo.getStreams());
                                    selectedUrl = vodStream.getUrl();
                                    selectedStream = vodStream;
                                }
                            }
                        }

                        StreamSelector.setPreferred((StreamSource) null);
                    } else {
                        // 선택된 항목이 있음
                        if (videoType == VideoModel.VideoType.LIVE) {
                            if (adInfo.getStreamCount() > 0) {
                                LiveStream selectedItem;
                                selectedItem = adInfo.streams.get(selectedIndex);
                                selectedStream = selectedItem;
                                selectedUrl = selectedItem.getUrl();
                                newVideoId = selectedItem.getVideoId();
                                StreamSelector.setPreferred(selectedItem);
                            }
                        } else {
                            if (playerType == PlayerType.EXO && downloadItems.size() > 0) {
                                DownloadItem selectedItem;
                                selectedItem = downloadItems.get(selectedIndex);
                                selectedUrl = selectedItem.getUrl();
                                selectedStream = selectedItem;
                                StreamSelector.setPreferred(selectedItem);
                            } else {
                                VodStream selectedItem;
                                if (currentPlayInfo.getStreamCount() > 0) {
                                    selectedItem = (VodStream) currentPlayInfo.getStreams().get(selectedIndex);
                                    selectedUrl = selectedItem.getUrl();
                                    selectedStream = selectedItem;
                                    StreamSelector.setPreferred(selectedItem);
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                }

                if (!TextUtils.isEmpty(selectedUrl)) {
                    // For VOD the current position is kept and a replay is flagged so the new
                    // stream resumes there; live streams restart without a position.
                    if (videoType == VideoModel.VideoType.VOD) {
                        resumePosition = playerController.getCurrentPosition();
                        isReplayNeeded = true;
                    }

                    videoUri = Uri.parse(selectedUrl);
                    mediaFormat = resolveVideoType(videoUri);

                    // Only live streams supply a video id; when none comes back the previous
                    // encodedVideoId is kept.
                    if (!TextUtils.isEmpty(newVideoId)) {
                        encodedVideoId = newVideoId;
                    }

                    errorCode = 49;

                    // The buffering state is set before startPlayer so the buffering layer is
                    // already up when the new stream begins loading.
                    layerStack.setState(EndState.BASE_BUFFERING, false);

                    startPlayer();
                }

                // The dialog closes whether or not the stream changed, and the more menu is popped
                // only if it is the top layer.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }

                if (layerStack.getTopLayer() == EndState.LAYER_MORE_MENU) {
                    layerStack.popLayer();
                }
            }
        };

        LayoutInflater inflater = LayoutInflater.from(this);

        // 자동 선택 옵션 추가
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
        TextView button = (TextView) layout.getChildAt(0);
        button.setOnClickListener(listener);
        button.setId(-1);
        button.setText(R.string.watch_resolution_auto);
        layout.setSelected(selectedIndex == -1);
        resolutionView.addView(layout);

        if (videoType == VideoModel.VideoType.LIVE) {
            if (adInfo != null) {
                for (int i = 0; i < adInfo.getStreamCount(); i++) {
                    LiveStream currentItem = adInfo.streams.get(i);
                    if (currentItem == null) {
                        continue;
                    }

                    layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
                    button = (TextView) layout.getChildAt(0);
                    button.setOnClickListener(listener);
                    // The id is the list index, not the child position, so the click handler can
                    // index the same list even when null entries were skipped.
                    button.setId(i);
                    button.setText(currentItem.getLabel());

                    layout.setSelected(selectedIndex == i);
                    resolutionView.addView(layout);
                }
            }
        } else {
            if (currentPlayInfo != null) {
                if (downloadItems.size() > 0) {
                    for (int i = 0; i < downloadItems.size(); i++) {
                        try {
                            DownloadItem downloadItem = downloadItems.get(i);
                            if (downloadItem == null) {
                                continue;
                            }

                            layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
                            button = (TextView) layout.getChildAt(0);
                            button.setOnClickListener(listener);
                            button.setId(i);
                            button.setText(downloadItem.getLabel());

                            layout.setSelected(selectedIndex == i);
                            resolutionView.addView(layout);
                        } catch (NullPointerException e) {
                        }
                    }
                } else {
                    VideoInfo info = currentPlayInfo;
                    for (int i = 0; i < info.getStreamCount(); i++) {
                        try {
                            VodStream downloadItem = info.playInfo.streams.get(i);
                            if (downloadItem == null) {
                                continue;
                            }

                            layout = (FrameLayout) inflater.inflate(R.layout.inc_dialog_resolution_item, null);
                            button = (TextView) layout.getChildAt(0);
                            button.setOnClickListener(listener);
                            button.setId(i);
                            button.setText(downloadItem.getLabel());

                            layout.setSelected(selectedIndex == i);
                            resolutionView.addView(layout);
                        } catch (NullPointerException e) {
                        }
                    }
                }
            }
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(getResources().getString(R.string.resolution));
        builder.setView(resolutionView);
        dialog = builder.show();
    }

    private void hideControls() {
        // While the UI is locked, only visibility is refreshed; the comment view and chat popup
        // stay as they are.
        if (uiLocked) {
            refreshControlVisibility();
            return;
        }
        animateCommentView(true);
        hideChatPopup();
        refreshControlVisibility();
    }

    private void resetTouchDetection() {
        if (uiLocked) {
            refreshControlVisibility();
            return;
        } else {
            touchDetectionView.setMode(0);
            refreshControlVisibility();
        }
    }

    private void updateMoreMenuMinimized() {
        // The second argument is true only when the base state is neither WAITING nor END and
        // adPlaying2 is set.
        if (!(layerStack.getBaseState() == EndState.BASE_WAITING || layerStack.getBaseState() == EndState.BASE_END ||
                !adPlaying2)) {
            moreView.updateMinimized(hasSubtitleTracks(), true);
        } else {
            moreView.updateMinimized(hasSubtitleTracks(), false);
        }
    }

    private void updateMoreMenuPortrait() {
        if (!(layerStack.getBaseState() == EndState.BASE_WAITING || layerStack.getBaseState() == EndState.BASE_END ||
                !adPlaying2)) {
            moreView.updatePortrait(hasSubtitleTracks(), true);
        } else {
            moreView.updatePortrait(hasSubtitleTracks(), false);
        }
    }

    private void updateMoreMenuLandscape() {
        if (!(layerStack.getBaseState() == EndState.BASE_WAITING || layerStack.getBaseState() == EndState.BASE_END ||
                !adPlaying2)) {
            moreView.updateLandscape(hasSubtitleTracks(), true);
        } else {
            moreView.updateLandscape(hasSubtitleTracks(), false);
        }
    }

    private void showMoreMenu() {
        findViewById(R.id.watch_container_more_menu).setVisibility(View.VISIBLE);

        // The minimized layout takes precedence over orientation.
        if (isMinimized) {
            updateMoreMenuMinimized();
        } else if (orientation == ScreenOrientationType.VERTICAL) {
            updateMoreMenuPortrait();
        } else {
            updateMoreMenuLandscape();
        }
    }

    private void initPlaylistView() {
        if (endScreen == null) {
            return;
        }
        endScreen.setCurrentVideoSeq(videoSeq);
        endScreen.setPlaylist(playlist);

        // With no playlist, the title and logo are left as they were.
        if (playlist != null) {
            playlistTitleView.setText(playlist.title);
            playlistLogoView.setVisibility(View.VISIBLE);
            playlistLogoView.setImageResource(
                    playlist.type == PlaylistType.MULTICAM ? R.drawable.multicam_logo_m : R.drawable.playlist_logo_m_min);
        }

        endScreen.setListener(new PlaylistAdapter.Listener() {
            @Override
            public void onClose() {
                layerStack.popLayer();
                if (endScreen.isExpanded()) {
                    endScreen.collapse();
                }
            }

            @Override
            public void onVideoSelected(VideoModel video) {
                // Selecting the video already playing is ignored.
                if (videoSeq != video.videoSeq) {

                    // Ad and replay flags are reset so the new video goes through the ad check
                    // again.
                    adSkipped2 = false;
                    adShown = false;

                    isReplayed = false;

                    endScreen.setCurrentVideoSeq(video.videoSeq);

                    // The resume position is dropped only when leaving a preview; otherwise it
                    // carries over.
                    if (layerStack.getBaseState() == EndState.BASE_PREVIEW) {
                        resumePosition = 0;
                    }

                    // The video is switched before the current state is released.
                    switchVideo(video);
                    watchState.onReleased();
                }
            }

            @Override
            public void onProductSelected(Product product) {
                // A free product without a streaming right is purchased first with its first price
                // policy, so it needs at least one, and plays once the purchase completes;
                // anything else is opened as a plain video.
                if (product != null && !product.hasStreamingRight() && product.isFree()) {
                    requestProductPurchase(product, product.pricePolicies.get(0), new Runnable() {
                        @Override
                        public void run() {
                            playProduct(product);
                        }
                    });
                } else {
                    onVideoSelected(product.makeVideoModel());
                }
            }

            @Override
            public void onInteraction() {
                cancelAutoHide();
            }

            @Override
            public void onProductDetail(Product product) {
                productListener.open(product);
            }
        });

        // On first setup the mini-orientation controls are applied and showing the end screen is
        // delayed 200 ms; later calls show it at once.
        if (!initialized) {
            applyOrientationToControlsMini();
            buttonControls.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endScreen.show();
                }
            }, 200L);
        } else {
            endScreen.show();
        }
    }

    private void restoreControls() {
        if (uiLocked) {
            refreshControlVisibility();
            return;
        }

        animateCommentView(false);
        refreshControlVisibility();
    }

    // Closes the open comment input first; otherwise returns to the default mode.
    private void onTouchUp() {
        if (!uiLocked) {
            touchDetectionView.resetMode();
            // An active lifecycle or expanded comment input is only collapsed, and the flag
            // records it; the default mode is restored only when neither holds.
            if (lifecycleHelper.isActive() || commentView.isExpanded()) {
                commentView.collapse();
                commentInputClosed = true;
                return;
            }
            restoreDefaultMode();
            return;
        }
        // While the UI is locked a touch only refreshes control visibility.
        refreshControlVisibility();
    }
}
