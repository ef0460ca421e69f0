package tv.vlive.ui.playback.component;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.databinding.FragmentChatOverlayBinding;
import com.naver.vapp.model.v.comment.CommentModel;
import app.notice.check.NoticeUtils;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.DeviceInfoUtil;

import io.reactivex.Observable;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.comment.ChatContext;
import tv.vlive.ui.comment.ChatFragment;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;
import tv.vlive.ui.playback.viewmodel.PremiumViewModel;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.model.Timeline;
import tv.vlive.util.Logger;

/**
 * Hosts the chat pane. It adds or removes the chat fragment as controls and watch mode change, and
 * shows the rental UI for previews that need rental.
 */
@SuppressLint("ClickableViewAccessibility")
public class ChatOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger LOG = Logger.forTag("ChatOverlay");

    private FragmentChatOverlayBinding binding;
    private ChatFragmentImpl chatFragment;
    private PremiumViewModel premiumViewModel;

    /**
     * Builds a new chat fragment bound to the current playback context and swaps it in, removing
     * the previous one. Any exception from the transaction is ignored.
     */
    private void getContextValue() {
        ChatFragmentImpl previousChatFragment = chatFragment;
        chatFragment = new ChatFragmentImpl();
        chatFragment.bindPlaybackContext(getPlaybackContext());
        try {
            FragmentTransaction transaction = getChildFragmentManager()
                    .beginTransaction();
            if (previousChatFragment != null) {
                transaction.remove(previousChatFragment);
            }

            transaction.replace(com.naver.vapp.R.id.pane, chatFragment)
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * The preview cover is always hidden. The rental layout is shown only when the player is not
     * maximized.
     */
    private void updateLayoutVisibility() {
        if(getPlaybackContext().maximized.getValue()){
            animateView(binding.previewCover,false);
            animateView(binding.rentalLayout,false);
        } else {
            animateView(binding.previewCover,false);
            animateView(binding.rentalLayout,true);
        }
    }

    public static ChatOverlayFragment newInstance() {
        return new ChatOverlayFragment();
    }

    @Override
    public boolean isPlaybackAllowed() {
        // With no chat fragment, playback is never allowed here. Otherwise the result of closing
        // the comment input decides.
        return chatFragment != null && chatFragment.closeCommentInput();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        premiumViewModel = new PremiumViewModel(getActivity(), lifecycle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.naver.vapp.R.layout.fragment_chat_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        disposeOnDestroy(Observable.merge(
                getPlaybackContext().watchMode,
                getPlaybackContext().maximized,
                getPlaybackContext().hideControls
        ).map(any -> {
            // The emitted value is ignored and the current state decides. Chat is hidden while the
            // controls are shown. When the controls are hidden, chat is shown unless the player is
            // maximized in watch mode. For example, hideControls true, maximized true and
            // watchMode true give false.
            if (!getPlaybackContext().hideControls.getValue()) {
                return false;
            } else {
                if (getPlaybackContext().isMaximized()) {
                    return !getPlaybackContext().isWatchMode();
                } else {
                    return true;
                }
            }
        }).subscribe(visible -> {
            if (visible) {
                // A chat fragment is added only when none exists, and removal clears the field. So
                // at most one fragment is attached through this path.
                if (chatFragment != null) {
                    return;
                }
                chatFragment = new ChatFragmentImpl();
                chatFragment.bindPlaybackContext(getPlaybackContext());

                getChildFragmentManager().beginTransaction()
                        .replace(com.naver.vapp.R.id.pane, chatFragment)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).commitAllowingStateLoss();
            } else {
                if (chatFragment == null) {
                    return;
                }
                getChildFragmentManager().beginTransaction()
                        .remove(chatFragment)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).commitAllowingStateLoss();
                chatFragment = null;
            }
        }, e -> {
            // nop.
        }));

        disposeOnDestroy(getPlaybackContext().actions(12).subscribe(action -> {
            if (chatFragment != null) {
                chatFragment.closeCommentInput();
            }
        }));

        disposeOnDestroy(getPlaybackContext().getVisibilities()
                .filter(visibility -> {
                    // This null check also covers the chatFragment call in subscribe, since both
                    // run for the same emission.
                    return chatFragment != null && chatFragment.isChatEnabled();
                })
                .map(visibility -> visibility.first)
                .filter(it -> it.isListOrDialog() ||
                        it.isDialog() ||
                        it== V2PlaybackContext.UiComponent.LIVE_END_OVERLAY ||
                        it== V2PlaybackContext.UiComponent.CONTINUE_OVERLAY)
                .subscribe(it -> {
                    chatFragment.closeCommentInput();
                }));

        disposeOnDestroy(getPlaybackContext().title.subscribe(title -> {
            // In a preview that needs rental, the chat fragment is kept. Any other title emission
            // rebuilds it.
            if ((getPlaybackContext().timeline.getValue() == Timeline.PREVIEW)&&getPlaybackContext().isRentalRequired()) {
                //needs rental
            } else {
                //get context
                getContextValue();
            }
        }));

        disposeOnDestroy(getPlaybackContext().timeline.subscribe(type -> {
            if ((type == Timeline.PREVIEW)&&getPlaybackContext().isRentalRequired()) {
                //needs rental
                updateLayoutVisibility();
            } else {
                //get context
                getContextValue();
            }
        }));

        disposeOnDestroy(Observable.merge(
            getPlaybackContext().maximized,
            getPlaybackContext().product
        ).subscribe(
                any->{
                    // The rent button text is updated only when the player is not maximized and
                    // both video and product are real values rather than the Null placeholders.
                    if(!getPlaybackContext().maximized.getValue()&&
                            (getPlaybackContext().video.getValue() != Null.VIDEO)&&
                            (getPlaybackContext().product.getValue() != Null.PRODUCT)){
                        updateRentalText(getPlaybackContext().video.getValue());
                    }
                    if((getPlaybackContext().timeline.getValue() == Timeline.PREVIEW)&&getPlaybackContext().isRentalRequired()){
                       updateLayoutVisibility();
                    }
                }
        ));

        disposeOnDestroy(RxView.clicks(binding.rentButton).subscribe(any -> {
            premiumViewModel.rentVideo(getPlaybackApi(), true);
        }));
    }

    private void updateRentalText(VideoModel video){
        // The text is set only for rental or paid videos. Otherwise the button keeps its current
        // text.
        if(video.getRentalYn() || VideoModelKt.isPaidVideo(video)){
            binding.rentButton.setText(premiumViewModel.getRentButtonText());
        }
    }

    /**
     * Chat fragment driven by the playback context. bindChatContext copies video, visibility,
     * notice and login state into its ChatContext.
     */
    public static class ChatFragmentImpl extends ChatFragment {
        private V2PlaybackContext playbackContext;
        private ChatContext chatContext;
        private boolean contextBound;

        /**
         * Binding happens once. contextBound stops later calls, and it is set only after a
         * playback context exists. A call from createChatContext before bindPlaybackContext only
         * creates the ChatContext and leaves binding for later.
         */
        private void updateInputView() {
            if (contextBound) {
                return;
            }

            if (chatContext == null) {
                chatContext = new ChatContext();
            }
            if (playbackContext != null) {
                bindChatContext(chatContext, playbackContext);
                contextBound = true;
            }
        }

        private void shouldShowChat() {
            boolean visible = true;
            // Multi-window hides chat at any size. Watch mode and AD hide it only when the player
            // is maximized.
            if (playbackContext.multiWindow.getValue()) {
                // 멀티뷰모드일때는 채팅창을 보이지 않음
                visible = false;
            } else {
                if (playbackContext.isMaximized()) {
                    if (playbackContext.isWatchMode()) {
                        // 관전모드에서는 채팅창을 보이지 않음
                        visible = false;
                    } else {
                        // AD 상태에서는 INPUT 이 동작하지 않게 함
                        visible = playbackContext.timeline.getValue() != Timeline.AD;
                    }
                }
            }
            // This runs only from subscriptions made in bindChatContext, so chatContext already
            // exists here.
            chatContext.chatVisible.setValue(visible);
        }

        @Override
        protected void onStickerUnavailable() {
            if (getActivity() instanceof HomeActivity) {
                playbackContext.close();
            }
        }

        @Override
        protected boolean isPurchaseBlocked() {
            // Inside HomeActivity, a purchase always closes playback and opens the purchases
            // screen. Elsewhere nothing is blocked.
            if (getActivity()instanceof HomeActivity){
                playbackContext.close();
                Screen.Purchases.pushWithBundle(getActivity(), PurchasesFragment.createArguments(3, false));
                closeCommentInput();
                return true;
            }
            return false;
        }

        @Override
        protected boolean isStickerBlocked() {
            VideoModel video = playbackContext.getVideo();
            boolean isValidVideo = false;
            if(video != null){
                isValidVideo = VideoModelKt.isPaidVideo(video) ||video.getChannelPlusPublicYn();
            }
            // A null video counts as not valid. So inside HomeActivity, stickers are blocked for
            // any video that is neither paid nor public to channel plus, and the sticker store
            // opens.
            if (getActivity()instanceof HomeActivity && !isValidVideo) {
                playbackContext.close();
                VStore.show(getActivity(), Tab.Code.STICKER);
                return true;
            }
            return super.isStickerBlocked();
        }

        public void bindPlaybackContext(V2PlaybackContext playbackContext) {
            this.playbackContext = playbackContext;
            updateInputView();
        }

        @Override
        protected boolean isStickerHandled(int stickerSeq) {
            if (getActivity() instanceof HomeActivity) {
                playbackContext.close();
                Screen.Sticker.pushWithBundle(getActivity(), StickerFragment.createArgsBySeq(stickerSeq));
                AnalyticsLogger.getInstance().logStickerEntry("ChatFragment");

                closeCommentInput();
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void setPanelMode(int panelMode) {
            // The panel mode written here reaches chatContext.keyboardHeight through the
            // pendingCount subscription in bindChatContext. Both estimateKeyboardHeight and
            // applyMargins read that value.
            playbackContext.pendingCount.setValue(panelMode);
        }

        @Override
        protected int estimateKeyboardHeight() {
            return chatContext.keyboardHeight.getValue();
        }

        @Override
        protected ChatContext createChatContext() {
            updateInputView();
            return chatContext;
        }

        @Override
        protected void onInputDismissed() {
            // The TAP event is posted again only when the player is maximized.
            if (playbackContext.maximized.getValue()) {
                // 채팅인풋창이 해제되면 TAP 이벤트를 다시 날림
                playbackContext.postEvent(V2PlaybackContext.Event.TAP);
            }
        }

        private void bindChatContext(ChatContext chatContext, V2PlaybackContext playbackContext) {
            disposeOnDestroy(playbackContext.title
                    .subscribe(chatContext.languageFilter::setValue));

            disposeOnDestroy(playbackContext.playbackSpeed
                    .subscribe(speed -> this.closeCommentInput()));

            disposeOnDestroy(playbackContext.maximized
                    .subscribe(chatContext.isMaximized::setValue));

            // A change in any of these sources re-evaluates chat visibility. multiWindow is
            // subscribed separately with the same handler.
            disposeOnDestroy(Observable.merge(
                    playbackContext.maximized,
                    playbackContext.watchMode,
                    playbackContext.playerState,
                    playbackContext.timeline)
                    .subscribe(flag -> {
                        shouldShowChat();
                    }), playbackContext.multiWindow.subscribe(mode -> {
                        shouldShowChat();
            }));

            disposeOnDestroy(playbackContext.pendingCount
                    .subscribe(chatContext.keyboardHeight::setValue)
            );
            disposeOnDestroy(playbackContext.video
                    .subscribe(videoModel -> {
                        // The Null placeholder sets the ids to -1 and the flags to false, and the
                        // notice becomes Null.NOTICE.
                        if (videoModel == Null.VIDEO) {
                            chatContext.videoSeq.setValue(-1);
                            chatContext.channelSeq.setValue(-1);
                            chatContext.isLive.setValue(false);
                            chatContext.isChannelPlus.setValue(false);
                            chatContext.isPaidVideo.setValue(false);
                            chatContext.isPortraitVideo.setValue(null);
                            if (videoModel.getShoppingBanner() != null) {
                                chatContext.shoppingBanner.setValue(videoModel.getShoppingBanner());
                            } else {
                                chatContext.shoppingBanner.setValue(null);
                            }
                            chatContext.notice.setValue(Null.NOTICE);
                            chatContext.isAdmin.setValue(false);
                        } else {
                            chatContext.videoSeq.setValue(videoModel.getVideoSeq());
                            chatContext.title.setValue(videoModel.getTitle());
                            chatContext.channelSeq.setValue(videoModel.getChannelSeq());
                            chatContext.description.setValue(videoModel.getChannelName());
                            chatContext.isLive.setValue(VideoModelKt.isLive(videoModel));
                            chatContext.isChannelPlus.setValue(videoModel.getChannelPlusPublicYn());
                            chatContext.isPaidVideo.setValue(VideoModelKt.isPaidVideo(videoModel));
                            chatContext.isPortraitVideo.setValue(VideoModelKt.isPortrait(videoModel));
                            if (videoModel.getShoppingBanner() != null) {
                                chatContext.shoppingBanner.setValue(videoModel.getShoppingBanner());
                            } else {
                                chatContext.shoppingBanner.setValue(null);
                            }
                            // A missing or empty notice resets the field instead of setting it.
                            if (videoModel.getNotice() != null
                                    && !NoticeUtils.isBlank(videoModel.getNotice())) {
                                chatContext.notice.setValue(videoModel.getNotice());
                            } else {
                                chatContext.notice.resend();
                            }
                            chatContext.isAdmin.setValue(CaptionTextFormatter.isChannelAdmin(getActivity(), videoModel.getChannelSeq()));
                        }
                    })
            );

            disposeOnDestroy(playbackContext.notice.subscribe(notice -> {
                // Notices are ignored while no video is set.
                if (playbackContext.getVideo() == null) {
                    return;
                }
                chatContext.notice.setValue(notice);
            }));
            disposeOnDestroy(playbackContext.loggedIn.subscribe(chatContext.loggedIn::setValue));

            disposeOnDestroy(playbackContext.timeline
                    .subscribe(type -> chatContext.hasRights.setValue(type != Timeline.PREVIEW)));
        }

        @Override
        protected void applyMargins(Rect margins,
                                    View parent,
                                    boolean hasNotice,
                                    boolean panelOpened,
                                    boolean keyboardOpened) {
            int width, height;
            if (isPortrait()) {
                width = DeviceInfoUtil.getScreenWidth();
                height = DeviceInfoUtil.getScreenHeightPixels();
            } else {
                width = DeviceInfoUtil.getScreenHeightPixels();
                height = DeviceInfoUtil.getScreenWidth();
            }
            margins.set(dpToPx(18), 0, dpToPx(18), 0);
            if (panelOpened) {
                if (keyboardOpened) {
                    margins.top = dpToPx(48);
                } else {
                    if (hasNotice) {
                        // With a notice, the open panel also leaves 27% of the height. For
                        // example, 1920 px gives 518 px plus 64 dp.
                        margins.top = dpToPx(64) + (int) (height * 0.27f);
                    } else {
                        margins.top = dpToPx(87);
                    }
                }
            } else {
                // With the panel closed, the top margin sits below a 16:9 area spanning the width,
                // plus 72 dp. For example, a width of 1080 px gives 607 px plus 72 dp.
                margins.top = (int) (width / (16f / 9f)) + dpToPx(72);
            }
            if (keyboardOpened) {
                // With the keyboard open, the bottom margin is the stored keyboard height, used
                // without dp conversion.
                margins.bottom = chatContext.keyboardHeight.getValue();
            } else {
                // Only VOD, AD and PREVIEW reserve 57 dp at the bottom when maximized. Every other
                // case gets 20 dp.
                switch (playbackContext.timeline.getValue()) {
                    case VOD:
                    case AD:
                    case PREVIEW:
                        margins.bottom = dpToPx(playbackContext.isMaximized() ? 57 : 20);
                        break;
                    default:
                        margins.bottom = dpToPx(20);
                        break;
                }
            }
            LOG.verbose("margin: " + margins
                    + ", keyboard-opened=" + keyboardOpened
                    + ", timeline=" + playbackContext.timeline.getValue()
                    + ", maximized=" + playbackContext.isMaximized());
        }

        @Override
        protected void onTimestamp(long timestamp) {
            playbackContext.elapsedTime.setValue(timestamp);
        }

        @Override
        protected void onCommentSent(CommentModel comment) {
            AnalyticsLogger.getInstance().logCommentSent(playbackContext.getVideo());
        }
    }
}
