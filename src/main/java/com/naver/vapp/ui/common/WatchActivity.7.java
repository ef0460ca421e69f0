package com.naver.vapp.ui.common;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Toast;
import com.naver.vapp.R;
import com.naver.vapp.util.PreferenceUtils;
import com.naver.vapp.util.VersionUtil;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.core.CoreModel;
import com.naver.vapp.model.core.LanguageUtils;
import com.naver.vapp.model.api.ApiClient;
import com.naver.vapp.model.v.BaseModel;
import com.naver.vapp.model.v.ModelListener;
import com.naver.vapp.model.v.VModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.caption.CaptionInfo;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.common.store.ProductContentView;
import com.naver.vapp.ui.end.ad.AdManager;
import com.naver.vapp.ui.end.ControllerSeekbarView;
import com.naver.vapp.ui.end.EndState;
import com.naver.vapp.ui.end.ErrorView;
import com.naver.vapp.ui.end.LayerStack;
import com.naver.vapp.ui.end.PlayerUiView;
import com.naver.vapp.ui.end.PlaylistPresenter;
import com.naver.vapp.ui.end.TouchDetectionView;
import com.naver.vapp.ui.end.info.AdPlacement;
import com.naver.vapp.ui.end.info.VideoInfo;
import com.naver.vapp.ui.end.watch.PlayerStatus;
import com.naver.vapp.player.PlayerState;
import com.naver.vapp.player.PlayerType;
import com.naver.vapp.player.track.PlayerTrack;
import com.naver.vapp.lang.LanguageTag;
import com.naver.vapp.subtitle.SubtitleDownloader;
import com.naver.vapp.subtitle.TrackSorter;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.RootUtil;
import com.naver.vapp.util.PlaybackNotifier;
import com.naver.vapp.purchase.PurchaseManager;
import com.naver.vapp.downloader.DownloadActions;
import com.naver.vapp.downloader.DownloadManagerProvider;
import com.naver.vapp.downloader.item.DownloadItem;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.AppConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, PlaybackNotifier.PlaybackCallback
{
    private enum VideoKind
    {
        VOD, LIVE, UPCOMING
    }

    /**
     * Enum constants are single instances, so a label set here is shared by every use of that
     * constant. It starts as null, and clearLabel sets it to an empty string, not null.
     */
    private enum PlayState
    {
        PLAY, PLAY_STREAMING, PLAY_FILE, FINISH_PLAY, PLAY_ERROR;

        private String label = null;

        public void setLabel(String label)
        {
            this.label = label;
        }

        public String getLabel()
        {
            return this.label;
        }

        public void clearLabel()
        {
            this.label = "";
        }
    }

    /**
     * With autoPlay the caption is loaded through SubtitleDownloader. Otherwise it goes through
     * downloadCaption.
     */
    private class CaptionTrack
    {
        private LanguageTag caption = null;
        private CaptionInfo captionInfo = null;
        private boolean autoPlay = false;

        CaptionTrack(LanguageTag caption, CaptionInfo captionInfo, boolean autoPlay)
        {
            this.caption = caption;
            this.captionInfo = captionInfo;
            this.autoPlay = autoPlay;
        }
    }

    private enum InfoTab
    {
        INFO, COMMENTS, PLAYLIST
    }

    private BaseEndAgency watchState;

    // 기본 속성값
    private int channelSeq = 0;
    private int videoSeq = 0;
    private boolean autoPlay = true;
    private VideoModel.VideoType videoType = VideoModel.VideoType.LIVE;
    private PlaylistModel playlist;
    private PlaylistType playlistType = PlaylistType.NONE;
    private String currentTitle = "";

    private PlayerUiView playerUiView = null;
    private ViewGroup rootLayer;
    private ViewGroup bottomLayer;
    private boolean adPlaying = false;

    private View infoTab;

    private PlaylistPresenter infoPanel = null;

    private PlayerStatus playerController = null;

    private ErrorView errorView;

    private View containerWatch;

    private ErrorView liveErrorView;

    private ControllerSeekbarView controllerSeekbar;
    private TouchDetectionView touchDetectionView;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView replayButton;
    private ChannelModel channel;

    private Animation animation;
    private ProductContentView productContentView;

    // 현재 화면 상태.
    private LayerStack<EndState> layerStack = new LayerStack<EndState>();
    // 현재 재생 중인 리소스 정보
    private VideoInfo currentPlayInfo = null;

    /**
     * -1 means no subtitle is selected.
     */
    private int subtitleIndex = -1;
    private boolean autoHideControls = true;
    private InfoTab bottomTab = InfoTab.COMMENTS;
    private List<PlayerTrack> subtitleTracks = null;
    /**
     * Caption tracks are used for every type except LIVE, which uses subtitleTracks.
     */
    private final ArrayList<CaptionTrack> captionTracks = new ArrayList<CaptionTrack>();
    private boolean viewStatsSent = false;
    private ProductInfo productInfo = null;
    private PlayerType playerType = PlayerType.EXO;

    /**
     * 48 is the initial value. 49 sends an OEM player's ENDED event to the retry path.
     */
    private int errorCode = 48;
    private int resumePosition = 0;
    private boolean isReplayNeeded = false;

    boolean stateFlag = false;

    private boolean purchaseCompleted = false;

    private boolean vodEnded = false;
    private boolean replayShown = false;

    private Product pendingProduct = null;
    private Ticket pendingTicket = null;

    private void handleOemRetry()
    {
    }

    /**
     * With keepCurrent true nothing changes. Otherwise the end-of-video flag is cleared and the
     * player seeks to position.
     */
    private void applyPosition(boolean keepCurrent, int position)
    {
        if (!keepCurrent)
        {
            vodEnded = false;
            playerController.setCurrentTime(position);
        }
    }

    /**
     * Live video uses the player's tracks, which may be null. Other types use captionTracks.
     */
    private boolean hasSubtitleTracks()
    {
        if (videoType == VideoModel.VideoType.LIVE)
        {
            return (subtitleTracks != null && subtitleTracks.size() > 0);
        }
        else
        {
            return captionTracks.size() > 0;
        }
    }

    /**
     * Sends at most one play-history record per VOD. The flag is set before sending, so a failed
     * send is not retried. playProduct clears it when moving through a playlist.
     */
    private void sendViewStats()
    {
        if (videoType == VideoModel.VideoType.VOD && !viewStatsSent)
        {
            viewStatsSent = true;

            try
            {
                JSONObject params = new JSONObject();
                params.put("sid", AppConfig.SERVICE_ID);
                params.put("pt", "v_a");

                String pv = "unknown";
                try
                {
                    // Any failure reading the package version leaves "unknown" in the record.
                    pv = getPackageManager().getPackageInfo("com.naver.vapp", 0).versionName;
                }
                catch (Exception ignore)
                {
                }
                params.put("pv", pv);
                String country = null;
                if (ApiClient.getCountryInfo() != null)
                    country = ApiClient.getCountryInfo().getCountryCode();
                // A single space is sent instead of null when no country code is known.
                params.put("cc", country != null ? country : " ");

                params.put("vid", currentPlayInfo.source.videoId);
                params.put("inout", "in");
                params.put("d", Build.MODEL);
                params.put("os", "android");
                params.put("osv", Build.VERSION.RELEASE);
                params.put("u", "v");
                params.put("stp", 0);

                String action = params.toString();

                // Only the request matters. Both listener overloads send the result to a method
                // that ignores it.
                ApiClient.sendPlayHistory(videoSeq, channelSeq, action, new ModelListener()
                {
                    @Override
                    public void onLoadModel(ModelResponse response, CoreModel result)
                    {
                        onModelResult(response, (BaseModel) result);
                    }

                    @Override
                    public void onLoadModel(ModelResponse response, VModel result)
                    {
                        onModelResult(response, (BaseModel) result);
                    }

                    public void onModelResult(ModelResponse response, BaseModel result)
                    {
                        // the result is not used
                    }
                });
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                Logger.error("WatchActivity", e.getMessage(), e);
            }
        }
    }

    /**
     * Returns an index into subtitleTracks for live video and into captionTracks otherwise, or -1
     * for a null language or no match. Locale.equals compares language, country and variant, so
     * Locale.US ("en", "US") does not match a track whose code gives plain "en".
     */
    private int findSubtitleIndex(Locale language)
    {
        if (language == null)
        {
            return -1;
        }

        if (videoType == VideoModel.VideoType.LIVE)
        {
            if (subtitleTracks != null)
            {
                for (int index = 0, length2 = subtitleTracks.size(); index < length2; ++index)
                {
                    PlayerTrack track = subtitleTracks.get(index);
                    if (track == null)
                    {
                        continue;
                    }

                    if (language.equals(LanguageUtils.toLocale(track.languageCode)))
                    {
                        return index;
                    }
                }
            }
        }
        else
        {
            for (int index = 0, length2 = captionTracks.size(); index < length2; ++index)
            {
                if (language.equals(captionTracks.get(index).caption.toLocale()))
                {
                    return index;
                }
            }
        }

        return -1;
    }

    private void selectSubtitle(int subtitleTrackIndex)
    {
        Logger.debug("WatchActivity", "selectSubtitleLanguage::" + subtitleTrackIndex);
        subtitleIndex = subtitleTrackIndex;
        if (subtitleIndex == -1)
        {
            // -1 deselects the player's subtitle track.
            playerController.selectSubtitleTrack(-1);

            showSubtitle(null);
        }
        else
        {
            // Any caption still on screen is cleared before the new track is loaded.
            showSubtitle(null);
            if (videoType == VideoModel.VideoType.LIVE)
            {
                List<PlayerTrack> tracks = playerController.getSubtitleTracks();
                if (tracks != null)
                {
                    try
                    {
                        // subtitleTracks is a sorted copy, so its indexes can differ from the
                        // player's own list. The chosen track is matched by language code to find
                        // the player's index. With no match the index stays -1, which turns the
                        // track off.
                        final PlayerTrack selectedTrack = subtitleTracks.get(subtitleTrackIndex);

                        int index = -1;
                        for (PlayerTrack track : tracks)
                        {
                            if (track.languageCode.equals(selectedTrack.languageCode))
                            {
                                index = tracks.indexOf(track);
                                break;
                            }
                        }

                        playerController.selectSubtitleTrack(index);
                    }
                    catch (Exception e)
                    {
                        Logger.error("WatchActivity", "Failed to select a subtitle language!", e);
                    }
                }
            }
            else
            {
                // Caption loading runs on its own thread, not the caller's.
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            // This reads the subtitleIndex field when the thread runs, not the
                            // argument passed in.
                            final CaptionTrack selectedTrack = captionTracks.get(subtitleIndex);
                            if (selectedTrack == null)
                            {
                                Toast.makeText(WatchActivity.this, R.string.error_caption, Toast.LENGTH_SHORT).show();

                                // Turning captions off touches the player and views, so it is
                                // posted to the main looper. It is skipped once the activity is
                                // finishing.
                                new Handler(Looper.getMainLooper()).post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (!isFinishing())
                                        {
                                            selectSubtitle(-1); // turn off
                                        }
                                    }
                                });
                            }
                            else if (selectedTrack.autoPlay)
                            {
                                SubtitleDownloader.INSTNACE.loadCaption(selectedTrack.caption);
                            }
                            else
                            {
                                // Caption 다운로드
                                downloadCaption(selectedTrack);
                            }
                        }
                        catch (Exception e)
                        {
                            Logger.error("WatchActivity", "Failed to select a subtitle language!", e);
                        }
                    }
                }).start();
            }
        }
    }

    private void onPlayerReady(PlayerState state)
    {
        watchState.setStatus(1);

        if (state == PlayerState.READY)
        {
            layerStack.show(EndState.BASE_WATCHING, false);
        }
    }

    // VOD 플레이어 상태.
    private void handleVodPlayerState(PlayerState state)
    {
        watchState.setStatus(2);

        if (state == PlayerState.BUFFERING)
        {
            layerStack.show(EndState.BASE_BUFFERING, false);
        }
        else if (videoType == VideoModel.VideoType.VOD && state == PlayerState.ENDED)
        { // 다시보기가 끝날 경우.
            // An OEM player reaching ENDED while errorCode is 49 is not treated as the end of the
            // video. errorCode goes back to its initial 48, so the next ENDED takes the normal
            // path.
            if (playerType == PlayerType.OEM && errorCode == 49)
            {
                handleOemRetry();
                errorCode = 48;
            }
            else
            {
                logFinishPlay("VOD_ENDED");
                vodEnded = true;

                // Rewinding to 0 before pausing makes the replay button start from the beginning.
                playerController.setCurrentTime(0);

                // pause
                pausePlayer();

                // Show replay icon.
                pauseButton.setVisibility(View.GONE);
                replayShown = true;
                replayButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);

                // Seeking stays off while the replay state is shown. applyPosition clears vodEnded
                // when a new position is set.
                controllerSeekbar.setSeekable(false);

                if (!autoHideControls)
                    setControlsVisible(true);

                // The seekbar time is left alone while an ad is playing.
                if (!adPlaying)
                    controllerSeekbar.setCurrentPlayTime(0);
            }
        }
    }

    // Live 또는 Upcoming 플레이어 상태
    private void handlePlayerStateChange(PlayerState state)
    {
        // READY and ENDED both return to the watching layer. Every other state is ignored here.
        if (state == PlayerState.READY || state == PlayerState.ENDED)
        {
            layerStack.show(EndState.BASE_WATCHING, false);

            if (videoType == VideoModel.VideoType.VOD && state == PlayerState.ENDED)
            { // 다시보기가 끝날 경우.
                logFinishPlay("VOD_ENDED");

                playerController.setCurrentTime(0);

                // pause
                pausePlayer();
            }
        }
    }

    private void loadSubtitleTracks()
    {
        List<PlayerTrack> availableSubtitleTracks = playerController.getSubtitleTracks();
        if (availableSubtitleTracks != null && availableSubtitleTracks.size() > 0)
        {
            // The copy can be sorted without reordering the player's own list. The track objects
            // are shared, so the display names set below show in both lists.
            subtitleTracks = new ArrayList<PlayerTrack>();
            subtitleTracks.addAll(availableSubtitleTracks);
        }
        else
        {
            subtitleTracks = null;
        }

        if (subtitleTracks != null)
        {
            for (PlayerTrack track : subtitleTracks)
            {
                if (track != null)
                {
                    String displayLanguage = LanguageUtils.getDisplayName(track.languageCode);
                    if (!TextUtils.isEmpty(displayLanguage))
                        track.displayName = displayLanguage;
                }
            }

            // Sorting is skipped for a single track. Indexes returned by findSubtitleIndex refer
            // to this sorted order.
            if (subtitleTracks.size() > 1)
                TrackSorter.sort(subtitleTracks);
        }

        String captionLanguageStr = PreferenceUtils.getString(WatchActivity.this, "SETTING_CAPTION_LANGUAGE", null);
        // A stored "off" turns captions off. A stored language with no matching track falls back
        // to US English. If that is missing too, findSubtitleIndex gives -1 and captions end up
        // off.
        if (!TextUtils.isEmpty(captionLanguageStr) && "off".equals(captionLanguageStr))
        {
            selectSubtitle(-1);
        }
        else if (!TextUtils.isEmpty(captionLanguageStr))
        {
            LanguageTag captionLanguageTag = new LanguageTag(captionLanguageStr);
            int newSelection = findSubtitleIndex(captionLanguageTag.toLocale());
            if (newSelection == -1)
                selectSubtitle(findSubtitleIndex(Locale.US));
            else
                selectSubtitle(newSelection);
        }
        else
        {
            // With no stored preference the device locale is tried first, with the same US English
            // fallback.
            Locale locale = Locale.getDefault();
            int newSelection = findSubtitleIndex(locale);
            if (newSelection == -1)
                selectSubtitle(findSubtitleIndex(Locale.US));
            else
                selectSubtitle(newSelection);
        }
    }

    // 자막 처리
    private void showSubtitle(String subtitleString)
    {
        // Text is shown only while a track is selected and the string is not empty. Otherwise any
        // caption on screen is cleared.
        if (subtitleIndex != -1 && !TextUtils.isEmpty(subtitleString))
        {
            playerUiView.setSubtitleText(subtitleString);
        }
        else
        {
            playerUiView.clearSubtitle();
        }
    }

    /**
     * View changes must run on the UI thread, so the call is posted there. Nothing happens while
     * containerWatch is null.
     */
    private void setKeepScreenOn(final boolean keepOn)
    {
        if (containerWatch != null)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    containerWatch.setKeepScreenOn(keepOn);
                }
            });
        }
    }

    /**
     * Closes the store layer and resets the seekbar. In a playable playlist the view-stats flag is
     * reset so the new video is counted. A PLAYLIST type also starts from position 0 with replay
     * requested.
     */
    private void playProduct(Product product)
    {
        showStoreLayer(false);
        // The seekbar is reset before the new video starts.
        controllerSeekbar.reset();
        if (playlist != null && playlist.isPlaylistable())
        {
            viewStatsSent = false;
            selectBottomTab(InfoTab.PLAYLIST);
            if (playlist.type == PlaylistType.PLAYLIST)
            {
                resumePosition = 0;
                isReplayNeeded = true;
            }
        }
        playVideo(product.makeVideoModel());
    }

    private void requestDownload(Product product)
    {
        showStoreLayer(false);
        startDownload(product);
    }

    /**
     * Checks run in this order: purchasable app version, rooting, then price. Only the first price
     * policy is used. A product with no policies does nothing.
     */
    private void purchaseProduct(final Product product)
    {
        if (product != null)
        {
            if (!VersionUtil.isPurchasableVersion())
            {
                DialogHelper.showAlert(this, R.string.previous_version_buy_restrict, false);
            }
            else if (RootUtil.isRooted())
            {
                DialogHelper.showAlert(this,
                        getString(R.string.buy_error_rooting) + "\n(" + RootUtil.getRootingReason() + ")", false);
            }
            else if (product.pricePolicies != null && product.pricePolicies.size() >= 1)
            {
                final ProductPricePolicy policy = product.pricePolicies.get(0);
                if (!hasEnoughCoins(policy.policyPrice))
                {
                    // The product is kept while the coin-shortage dialog is shown and cleared once
                    // a purchase goes ahead.
                    pendingProduct = product;
                    DialogHelper.showCoinShortage(this);
                }
                else
                {
                    pendingProduct = null;
                    // A free product skips the confirmation dialog and starts playing as soon as
                    // the purchase succeeds.
                    if (policy.policyPrice == 0)
                    {
                        requestProductPurchase(product, policy, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                playProduct(product);
                            }
                        });
                    }
                    else
                    {
                        // For a paid product it is fetched again so the confirmation can list
                        // related tickets. Without them the plain confirmation is shown.
                        ApiClient.requestProduct(product.productId, false, new StoreResponseListener<Product>()
                        {
                            @Override
                            public void onLoadModel(ModelResponse modelResponse, StoreResponse<Product> response)
                            {
                                hideLoadingDialog();
                                if (modelResponse.isSuccess() && response != null && response.getResult() != null
                                        && response.getResult().relatedTickets != null
                                        && response.getResult().relatedTickets.size() > 0)
                                {
                                    List<Ticket> relatedTickets = response.getResult().relatedTickets;
                                    DialogHelper.showPurchaseConfirm(WatchActivity.this, new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            requestProductPurchase(product, policy, null);
                                        }
                                    }, product.title, policy.policyPrice, relatedTickets);
                                }
                                else
                                {
                                    DialogHelper.showPurchaseConfirm(WatchActivity.this, new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            requestProductPurchase(product, policy, null);
                                        }
                                    }, product.title, policy.policyPrice);
                                }
                            }
                        });
                        // The loading dialog is shown after the request is issued. The listener
                        // hides it whatever the result.
                        showLoadingDialog();
                    }
                }
            }
        }
    }

    /**
     * On success the purchases are applied to productInfo and the content and playlist views are
     * rebound. With no onPurchased the completion dialog is shown; with one, that runnable
     * replaces the dialog. Purchase progress is hidden on both success and failure.
     */
    private void requestProductPurchase(final Product product, ProductPricePolicy policy, final Runnable onPurchased)
    {
        ApiClient.purchaseProduct(product.productId, policy.policyId, policy.policyPriceCurrency.name(),
                policy.policyPrice, new StoreResponseListener<Purchase>()
        {
            @Override
            public void onLoadModel(ModelResponse modelResponse, StoreResponse<Purchase> response)
            {
                if (modelResponse.isSuccess() && response.isSuccess())
                {
                    PurchaseManager.applyPurchases(productInfo.product, productInfo.tickets,
                            response.getResult().purchaseProducts);
                    productContentView.bind(productInfo.product, productInfo.tickets);
                    purchaseCompleted = true;
                    if (infoPanel != null)
                    {
                        infoPanel.setItems(PlaylistPresenter.createItems(playlist, productInfo.product));
                    }
                    if (onPurchased == null)
                    {
                        DialogHelper.showPurchaseComplete(WatchActivity.this, product.getEventTitle(),
                                product.getEventUrl(), new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                showStoreLayer(false);
                                // Watch state is refreshed only when the bought product is the one
                                // on screen.
                                if (product.productId.equals(productInfo.productId))
                                {
                                    if (playlist != null && playlist.isPlaylistable())
                                    {
                                        selectBottomTab(InfoTab.PLAYLIST);
                                    }
                                    watchState.refresh();
                                }
                                // A free product also starts playback right away. pricePolicies
                                // must hold at least one entry here.
                                if (product.pricePolicies.get(0).policyPrice == 0)
                                {
                                    if (playlist != null && playlist.isPlaylistable())
                                    {
                                        selectBottomTab(InfoTab.PLAYLIST);
                                    }
                                    playVideo(product.makeVideoModel());
                                }
                            }
                        });
                    }
                    else
                    {
                        onPurchased.run();
                    }
                }
                else
                {
                    DialogHelper.showPurchaseError(WatchActivity.this, false);
                }
                hidePurchaseProgress();
            }
        });
        showPurchaseProgress();
    }

    /**
     * Same order of checks as purchaseProduct, using the ticket price.
     */
    private void purchaseTicket(final Ticket ticket)
    {
        if (ticket != null)
        {
            if (!VersionUtil.isPurchasableVersion())
            {
                DialogHelper.showAlert(this, R.string.previous_version_buy_restrict, false);
            }
            else if (RootUtil.isRooted())
            {
                DialogHelper.showAlert(this,
                        getString(R.string.buy_error_rooting) + "\n(" + RootUtil.getRootingReason() + ")", false);
            }
            else if (!hasEnoughCoins(ticket.ticketPrice))
            {
                pendingTicket = ticket;
                DialogHelper.showCoinShortage(this);
            }
            else
            {
                pendingTicket = null;
                // whether a paid related product is already owned
                boolean hasPaidRights = false;
                // The result is passed to the confirmation dialog. Only a related product that has
                // rights and is not free sets it.
                if (ticket.relatedProducts != null && ticket.relatedProducts.size() > 0)
                {
                    for (Product product : ticket.relatedProducts)
                    {
                        if (product.hasRights() && !product.isFree())
                        {
                            hasPaidRights = true;
                            break;
                        }
                    }
                }
                DialogHelper.showPurchaseConfirm(this, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (ticket == null)
                        {
                            DialogHelper.showPurchaseError(WatchActivity.this, false);
                        }
                        else
                        {
                            // The streaming right is captured before buying, so the completion
                            // handler can tell whether this purchase granted it.
                            final boolean hasStreamingRight = productInfo.product.hasStreamingRight();
                            ApiClient.purchaseTicket(ticket.ticketId, ticket.ticketPriceCurrency, ticket.ticketPrice,
                                    new StoreResponseListener<Purchase>()
                            {
                                @Override
                                public void onLoadModel(ModelResponse modelResponse, StoreResponse<Purchase> response)
                                {
                                    if (modelResponse.isSuccess() && response.isSuccess())
                                    {
                                        DialogHelper.showPurchaseComplete(WatchActivity.this, ticket.getEventTitle(),
                                                ticket.getEventUrl(), new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                showStoreLayer(false);
                                                bottomTab = InfoTab.PLAYLIST;
                                                updateBottomTab();
                                                // Streaming starts only when it was not allowed
                                                // before and a related product matching the current
                                                // product now has the streaming right.
                                                if (!hasStreamingRight && ticket.relatedProducts != null)
                                                {
                                                    for (Product product : ticket.relatedProducts)
                                                    {
                                                        if (product.productId.equals(productInfo.productId)
                                                                && product.hasStreamingRight())
                                                        {
                                                            watchState.startStreaming();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                        // Purchases are applied as soon as the completion dialog
                                        // has been requested, so views and playlist items update
                                        // right away.
                                        PurchaseManager.applyPurchases(ticket, productInfo.tickets,
                                                response.getResult().purchaseProducts);
                                        productContentView.bind(productInfo.product, productInfo.tickets);
                                        purchaseCompleted = true;
                                        if (infoPanel != null)
                                        {
                                            infoPanel.setItems(PlaylistPresenter.createItems(playlist,
                                                    productInfo.tickets));
                                        }
                                    }
                                    else
                                    {
                                        DialogHelper.showPurchaseError(WatchActivity.this, false);
                                    }
                                    hidePurchaseProgress();
                                }
                            });
                            showPurchaseProgress();
                        }
                    }
                }, ticket.title, ticket.ticketPrice, hasPaidRights);
            }
        }
    }

    /**
     * Rooted devices are blocked. A free product without a download right is first bought at its
     * first price policy, then this runs again through requestDownload.
     */
    private void startDownload(final Product product)
    {
        if (RootUtil.isRooted())
        {
            DialogHelper.showAlert(this,
                    getString(R.string.buy_error_rooting) + "\n(" + RootUtil.getRootingReason() + ")", false);
        }
        else if (product.isFree() && !product.hasDownloadRight())
        {
            requestProductPurchase(product, product.pricePolicies.get(0), new Runnable()
            {
                @Override
                public void run()
                {
                    requestDownload(product);
                }
            });
        }
        else
        {
            VideoModel model = product.makeVideoModel();
            // Only a model with videoSeq of 1 or more can be downloaded.
            if (model != null && model.videoSeq >= 1)
            {
                DownloadItem item = DownloadManagerProvider.getInstance().getItem(model.videoSeq);
                if (item == null)
                {
                    DownloadActions.startDownload(this, model.videoSeq);
                }
                else
                {
                    // A running download is paused and a paused one resumed. NONE and ERROR_PAUSED
                    // start over. Any other state does nothing.
                    switch (item.getState())
                    {
                        case NONE:
                            DownloadActions.startDownload(this, model.videoSeq);
                            break;
                        case DOWNLOADING:
                            DownloadActions.pauseDownload((Context) this, model.videoSeq,
                                    (BaseExpandableListAdapter) null);
                            break;
                        case PAUSED:
                            DownloadActions.resumeDownload((Context) this, model.videoSeq,
                                    (BaseExpandableListAdapter) null);
                            break;
                        case ERROR_PAUSED:
                            DownloadActions.startDownload(this, model.videoSeq);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private abstract class PreAdState extends BaseEndAgency
    {
        private PreAdState()
        {
            super();
        }

        /**
         * Stores the placement and plays the pre-roll only when ads are not skipped and the
         * placement has one. Otherwise it goes straight to comments, the end state and live
         * playback. Returns true only when an ad started.
         */
        protected boolean showPreRollAd(AdPlacement placement)
        {
            boolean adStarted = false;
            WatchActivity.this.adInfo = placement;
            if (!WatchActivity.this.adSkipped && WatchActivity.this.adInfo.hasAd())
            {
                WatchActivity.this.adController.playAd(WatchActivity.this.adInfo, AdManager.AdPosition.PRE, false);
                adStarted = true;
            }
            else
            {
                WatchActivity.this.showCommentListLayer();
                WatchActivity.this.refreshEndState();
                WatchActivity.this.playLive();
            }

            return adStarted;
        }
    }
}
