package com.naver.vapp.ui.live.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.comment.ChatContext;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * Shows the chat panel only while broadcasting and while this fragment is not hidden. The panel is
 * never shown for the front camera.
 */
public class ChatFragment extends LiveFragment {

    private static final Logger logger = Logger.forClass(ChatFragment.class);

    private ObservableValue<Boolean> broadcasting = ObservableValue.create(false);
    private ObservableValue<Boolean> visible = ObservableValue.create(true);

    public static Logger getLogger() {
        return logger;
    }

    private ChatFragmentImpl chatFragmentImpl;

    /**
     * Chat child fragment set up for the broadcaster view: maximized, live, admin with rights, not
     * paid, and chat input disabled.
     */
    public static final class ChatFragmentImpl extends com.naver.vapp.ui.comment.ChatFragment {

        private boolean initialized;
        private LiveContext liveContext;
        private ChatContext chatContext;

        /**
         * Requires both contexts to be set. It mirrors the live orientation and videoSeq into the
         * chat context and keeps doing so until this fragment is destroyed.
         */
        private void initChatContext() {
            ChatContext context = chatContext;

            context.isMaximized.setValue(true);
            context.isLive.setValue(true);
            context.isAdmin.setValue(true);
            context.hasRights.setValue(true);
            context.isPaidVideo.setValue(false);

            disposeOnDestroy(liveContext.screenOrientation.observeWithCurrent()
                    .map(v -> v.isPortrait())
                    .subscribe(context.isPortraitVideo::setValue)
            );

            disposeOnDestroy(liveContext.liveStart.observeWithCurrent()
                    .map(v -> v.videoSeq)
                    .subscribe(context.videoSeq::setValue)
            );

            context.isVisible.setValue(true);

            getLogger().verbose(context.toString());
        }

        private void updateLayout(boolean isPortrait) {
            Context context = getContext();

            if (context == null) {
                return;
            }

            // Width always comes from a dimension resource. The assignment is skipped when the
            // width already matches.
            int chatWidth = DimensionUtils.getDimenPixelSize(context, R.dimen.F5);

            if (chatWidth != binding.chatView.getLayoutParams().width) {
                binding.chatView.getLayoutParams().width = chatWidth;
            }

            if (isPortrait) {
                // In portrait the chat takes five eighths of the screen height. For example, a
                // 2400 px screen gives 1500 px.
                int chatHeight = (int) (DeviceInfoUtil.getScreenHeight(getContext()) * 5 / 8.0f);
                int chatBottomMargin = DimensionUtils.getDimenPixelSize(getContext(), R.dimen.t5);

                ViewGroup.LayoutParams lp = binding.chatView.getLayoutParams();
                lp.height = chatHeight;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) lp).bottomMargin = chatBottomMargin;
                }
            } else {
                int chatTopMargin = DimensionUtils.getDimenPixelSize(getContext(), R.dimen.u5);
                // In landscape the chat fills the screen height minus the top margin.
                int height = DeviceInfoUtil.getScreenHeight(getContext()) - chatTopMargin;
                binding.chatView.getLayoutParams().height = height;
            }
            binding.chatView.requestLayout();
        }

        /**
         * Idempotent. The chat context is created on first call, but the mirrors are set up only
         * once a live context is present, so it can run from both createChatContext and
         * attachLiveContext in either order.
         */
        private void ensureInitialized() {
            if (initialized) {
                return;
            }

            if (this.chatContext == null) {
                this.chatContext = new ChatContext();
            }

            if (this.liveContext != null) {
                initChatContext();
                initialized = true;
            }
        }

        @Override
        public ChatContext createChatContext() {
            ensureInitialized();
            return chatContext;
        }

        @Override
        public void onChatReset() {
        }

        @Override
        public void onUnreadCountChanged(int height) {
        }

        /**
         * The count passed here is stored as the live comment count.
         */
        @Override
        public void onVideoSeqUpdated(long count) {
            liveContext.commentCount.setValue(count);
        }

        public void attachLiveContext(LiveContext liveContext) {
            this.liveContext = liveContext;
            ensureInitialized();
        }

        private void updateLayoutIfAttached() {
            if (getContext() != null && getParentFragment() != null) {
                updateLayout(chatContext.isPortraitVideo.getValue());
            }
        }

        @Override
        public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Posted so the layout update runs after the view is attached. The guard skips it if
            // the fragment has since been detached.
            view.post(() -> {
                updateLayoutIfAttached();
            });
        }

        @Override
        public boolean shouldShowChatLoad() {
            return true;
        }

        @Override
        public boolean isChatEnabled() {
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceLifecycle(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p4, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        visible.setValue(!hidden);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }

        disposeOnDestroy(
                liveContext.getEventSubject()
                        .subscribe(e -> onLiveEvent(e))
        );

        // Either source triggers a recheck, and the decision reads both current values.
        disposeOnDestroy(
                Observable.merge(broadcasting, visible)
                        .map(any -> shouldShowChat(any))
                        .subscribe(show -> updateChatFragment(show))
        );
    }

    private void onLiveEvent(LiveEvent e) throws Exception {
        switch (e) {
            case BROADCASTING:
                broadcasting.setValue(true);
                break;
            case STOP_BROADCAST:
                broadcasting.setValue(false);
                break;
            default:
                break;
        }
    }

    private Boolean shouldShowChat(Boolean any) throws Exception {
        return broadcasting.getValue() && visible.getValue();
    }

    private void updateChatFragment(boolean show) {
        // The front-camera check comes first, so neither adding nor removing happens then.
        if (liveContext.isCameraFront) {
            return;
        }

        if (show) {
            // Prevents adding a second chat fragment while one is already shown.
            if (chatFragmentImpl != null) {
                return;
            }

            this.chatFragmentImpl = new ChatFragmentImpl();
            this.chatFragmentImpl.attachLiveContext(liveContext);

            // Commits allowing state loss, and ignores errors, so a late state change does not
            // crash the screen.
            try {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.OF, this.chatFragmentImpl)
                        .setCustomAnimations(R.anim.J, R.anim.K)
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                // ignore
            }
        } else {
            if (this.chatFragmentImpl == null) {
                return;
            }

            try {
                getChildFragmentManager().beginTransaction()
                        .remove(this.chatFragmentImpl)
                        .setCustomAnimations(R.anim.J, R.anim.K)
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                // ignore
            }
            // Cleared even if the removal threw, so a later show creates a fresh instance.
            this.chatFragmentImpl = null;
        }
    }
}
