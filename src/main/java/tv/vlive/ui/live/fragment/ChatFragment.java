package tv.vlive.ui.live.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.navercorp.vlive.uisupport.utils.KeyboardWatcher;

import io.reactivex.Observable;

import tv.vlive.ui.comment.ChatContext;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.model.ScreenOrientation;
import tv.vlive.util.Logger;

/**
 * Shows the chat pane only while broadcasting and while this fragment is visible. Rehearsals never
 * get a chat pane.
 */
public class ChatFragment extends LiveFragment {
    private static final Logger logger = Logger.create(ChatFragment.class);
    private ChatFragmentImpl chatFragmentImpl;
    /**
     * broadcasting starts false and visible starts true, so the pane first appears on a
     * BROADCASTING event.
     */
    private ObservableValue<Boolean> broadcasting = ObservableValue.of(false);
    private ObservableValue<Boolean> visible = ObservableValue.of(true);

    /**
     * Chat fragment set up for the broadcaster. The chat context gets fixed maximized, live, admin
     * and rights flags, plus a keyboard height.
     */
    public static final class ChatFragmentImpl extends tv.vlive.ui.comment.ChatFragment {
        private final ObservableValue<Integer> keyboardHeight = ObservableValue.of(0);
        private LiveContext liveContext;
        private ChatContext chatContext2;
        private boolean contextReady;
        private KeyboardWatcher keyboardWatcher;

        /**
         * Needs liveContext set. The channel seq is taken from the channel-plus channel when
         * channelPlusPublic is true, and from the regular channel otherwise. observeWithCurrent
         * pushes the current value first, then later changes.
         */
        private void updateInputView() {
            chatContext2.isMaximized.setValue(true);
            chatContext2.isLive.setValue(true);
            chatContext2.isAdmin.setValue(true);
            chatContext2.hasRights.setValue(true);
            chatContext2.loggedIn.setValue(LoginManager.isLoggedIn());
            chatContext2.isPaidVideo.setValue(false);
            if (liveContext.channelPlusPublic.getValue()) {
                chatContext2.channelSeq.setValue(liveContext.channelPlusChannelSeq.getValue());
            } else {
                chatContext2.channelSeq.setValue(liveContext.channelSeq.getValue());
            }
            chatContext2.isChannelPlus.setValue(liveContext.channelPlusPublic.getValue());

            disposeOnDestroy(liveContext.screenOrientation
                    .observeWithCurrent()
                    .map(ScreenOrientation::isPortrait)
                    .subscribe(chatContext2.isPortraitVideo::setValue));

            disposeOnDestroy(liveContext.liveStart
                    .observeWithCurrent()
                    .map(liveStart -> liveStart.videoSeq)
                    .subscribe(chatContext2.videoSeq::setValue));

            disposeOnDestroy(keyboardHeight
                    .observeWithCurrent()
                    .subscribe(chatContext2.keyboardHeight::setValue));
            chatContext2.isVisible.setValue(true);
            logger.verbose(chatContext2.toString());
        }

        /**
         * Builds the ChatContext once. Whichever of setLiveContext or createChatContext comes
         * first creates it, but inputs are filled only after a LiveContext exists. contextReady
         * prevents a second pass from subscribing again.
         */
        private void shouldShowChat() {
            if (contextReady) {
                return;
            }
            if (chatContext2 == null) {
                chatContext2 = new ChatContext();
            }
            if (liveContext != null) {
                updateInputView();
                contextReady = true;
            }
        }

        @Override
        protected void setPanelMode(int mode) {
            keyboardHeight.setValue(mode);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            traceLifecycle(false);
            keyboardWatcher = new KeyboardWatcher(getActivity(), (showing, height) -> {
                // A hidden keyboard counts as height 0, whatever height the watcher reports.
                keyboardHeight.setValue(!showing ? 0 : height);
            });
            // The keyboard is watched only between resume and pause.
            lifecycle().doOnResume(keyboardWatcher::startWatching);
            lifecycle().doOnPause(keyboardWatcher::stopWatching);
        }

        @Override
        protected ChatContext createChatContext() {
            shouldShowChat();
            return chatContext2;
        }

        public void setLiveContext(LiveContext liveContext) {
            this.liveContext = liveContext;
            shouldShowChat();
        }

        @Override
        protected void applyMargins(Rect margins, View inputView, boolean hasVerticalTessitura, boolean forReaction, boolean minimal) {
            // Example: if width is 2000 px, the vertical layout's top margin is 64 dp + 540 px.
            int width = isPortrait() ? DeviceInfoUtil.getScreenHeightPixels() : DeviceInfoUtil.getScreenWidth();
            margins.top = 0;
            margins.bottom = 0;
            margins.left = dpToPx(15);
            margins.right = dpToPx(15);

            // Minimal mode puts the input below a 48 dp top gap and above the estimated keyboard;
            // the later margins are skipped.
            if (minimal) {
                margins.top = dpToPx(48);
                margins.bottom = estimateKeyboardHeight();
                return;
            }

            if (hasVerticalTessitura) {
                margins.top = dpToPx(64) + (int) (width * .27f);
                margins.bottom = dpToPx(62);
            } else {
                margins.top = dpToPx(87);
                margins.bottom = dpToPx(15);
            }
        }

        @Override
        protected void onInputDismissed() {
        }

        @Override
        protected void onTimestamp(long timestamp) {
            liveContext.totalBytes.setValue(timestamp);
        }

        @Override
        protected boolean shouldAutoOpenKeyboard() {
            // The keyboard never opens by itself when the chat appears.
            return false;
        }
    }

    /**
     * Showing is idempotent: a second show while a pane exists does nothing. Commits allow state
     * loss and swallow failures, so a change after the state is saved can't throw here. The
     * reference is cleared on hide even if the removal failed.
     */
    private void updateChatPane(boolean show) {
        if (liveContext.isRehearsal) {
            return;
        }
        if (show) {
            if (chatFragmentImpl != null) {
                return;
            }
            chatFragmentImpl = new ChatFragmentImpl();
            chatFragmentImpl.setLiveContext(liveContext);
            try {
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.pane, chatFragmentImpl)
                        .commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        } else {
            if (chatFragmentImpl != null) {
                try {
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            .remove(chatFragmentImpl)
                            .commitAllowingStateLoss();
                } catch (Exception ignored) {
                }
                chatFragmentImpl = null;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceLifecycle(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_singlepane, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tracked so the chat pane is removed while this fragment is hidden.
        visible.setValue(!hidden);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }

        disposeOnDestroy(liveContext.getEventSubject().subscribe(liveEvent -> {
            // All other events leave broadcasting unchanged.
            switch (liveEvent) {
                case STOP_BROADCAST:
                    broadcasting.setValue(false);
                    break;
                case BROADCASTING:
                    broadcasting.setValue(true);
                    break;
            }
        }));

        // Either change recomputes from both current values, so the pane shows only when
        // broadcasting and visible are both true.
        disposeOnDestroy(Observable.merge(broadcasting, visible)
                .map(aBoolean -> broadcasting.getValue() && visible.getValue())
                .subscribe(this::updateChatPane));
    }

    public boolean isCommentsBottom() {
        // Delegates to closeCommentInput; returns false when no chat pane exists.
        if (chatFragmentImpl != null) {
            return chatFragmentImpl.closeCommentInput();
        }
        return false;
    }

    public boolean isChatInputVisible() {
        // True only if this fragment is visible, a pane exists and its chat is enabled.
        return isVisible() && chatFragmentImpl != null && chatFragmentImpl.isChatEnabled();
    }
}
