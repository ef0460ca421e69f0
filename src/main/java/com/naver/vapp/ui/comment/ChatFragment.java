package com.naver.vapp.ui.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.base.comment.CboxCommentProvider;
import com.naver.vapp.base.comment.CommentProvider;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.base.util.ViewUtils;
import com.naver.vapp.base.widget.BaseFragment;
import com.naver.vapp.databinding.FragmentChatBinding;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Chat moves through NONE, READY and RUN, and the first real videoSeq builds the comment provider.
 */
public abstract class ChatFragment extends BaseFragment {
    private static final Logger logger = Logger.forClass(ChatFragment.class);
    public FragmentChatBinding binding;
    private ChatView chatView;
    private ChatContext chatContext;
    private ObservableValue<State> stateValue;
    private CommentProvider commentProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Boolean lastMaximized;

    public enum State {
        NONE, READY, RUN;

        public boolean isReady() {
            return this != NONE;
        }

        public boolean isRun() {
            return this == RUN;
        }
    }

    private void onReadyVideoSeq(Long value) throws Exception {
        initWrappers();
    }

    private void onVisibleChanged(Boolean visible) throws Exception {
        updateChatVisibility();
    }

    /**
     * Subscribed without the current value, so this runs only on later changes, which may come
     * before initWrappers has created commentProvider; initWrappers then applies the filter.
     */
    private void onLanguageChanged(String value) throws Exception {
        chatView.reset();
        if (commentProvider != null) {
            commentProvider.setFilter(value);
        }
        updateChatVisibility();
    }

    /**
     * The videoSeq argument is ignored; this filter only lets the first usable videoSeq through
     * while the chat is still NONE.
     */
    private boolean isStateNotReady(Long videoSeq) throws Exception {
        return !stateValue.getValue().isReady();
    }

    private void applyMaximized(boolean isMaximized) {
        logger.debug("modeChanged maximized:" + isMaximized);
        // Repeated values are skipped, so the view is rebound only on a real change; a null
        // lastMaximized forces the first apply.
        if (lastMaximized != null && lastMaximized == isMaximized) return;
        lastMaximized = isMaximized;
        if (isMaximized) {
            binding.chatView.setBackgroundColor(ContextCompat.getColor(this.chatView.getContext(), R.color.jl));
            // The width is changed on the existing layout params object and no relayout is
            // requested here.
            binding.chatView.getLayoutParams().width = dpToPx(270);
        } else {
            binding.chatView.setBackgroundColor(ContextCompat.getColor(this.chatView.getContext(), R.color.Lb));
            binding.chatView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The view is stopped before rebinding and restarted only when the state is RUN, so a
        // rebind never leaves a stale poller running.
        this.chatView.stop();
        this.chatView.bind(this.commentProvider, isMaximized);
        if (stateValue.getValue().isRun()) {
            this.chatView.start();
        }
    }

    private void updateChatVisibility() {
        // Unboxing the value would fail if isVisible had no value, so the context has to be reset
        // before this runs.
        if (this.chatContext.isVisible.getValue()) {
            ViewUtils.setVisible(binding.getRoot(), true);
            if (stateValue.getValue().isRun()) {
                this.chatView.start();
            } else {
                this.chatView.stop();
            }
        } else {
            this.chatView.stop();
            ViewUtils.setVisible(binding.getRoot(), false);
        }
    }

    private void initWrappers() {
        logger.debug("initWrappers");

        // Live videos use the live status polling interval, and other videos use the comment
        // polling interval.
        long pollingInterval = chatContext.isLive.getValue()
                ? PlaybackUtils.INSTANCE.getLiveStatusPollingInterval(getActivity())
                : PlaybackUtils.INSTANCE.getCommentPollingInterval(getActivity());

        this.commentProvider = new CboxCommentProvider(getActivity(),
                chatContext.videoSeq.getValue(),
                chatContext.channelSeq.getValue(),
                chatContext.hasRights.getValue());
        commentProvider.setFilter(chatContext.languageFilter.getValue());

        this.chatView.bind(this.commentProvider, chatContext.isMaximized.getValue());
        this.chatView.setPollInterval(pollingInterval,
                PlaybackUtils.INSTANCE.getBackoffMultiplier(getActivity()));
        this.chatView.setChatContext(this.chatContext);
        // READY is set before RUN so subscribers apply the maximized layout before visibility
        // starts the chat.
        this.stateValue.setValue(State.READY);
        this.stateValue.setValue(State.RUN);
    }

    private void onStateChanged(State state) throws Exception {
        switch (state) {
            case READY:
                applyMaximized(chatContext.isMaximized.getValue());
                break;
            case RUN:
                updateChatVisibility();
                break;
            default:
                break;
        }
    }

    public void disposeOnDestroy(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }

    public final boolean isPortrait() {
        return this.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
    }

    public abstract ChatContext createChatContext();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This reaches insets only when the binding still exists from an earlier view, which
        // happens when the fragment is reattached.
        if (V.Config.isMarshmallowOrAbove && binding != null) {
            binding.chatOverlay.requestApplyInsets();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state and context are built here before onViewCreated subscribes to them.
        this.stateValue = ObservableValue.create(State.NONE);
        this.chatContext = createChatContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.H1, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.chatView = binding.chatView;
        // Run before the subscriptions so the view starts hidden or stopped; state is NONE here,
        // so nothing starts.
        updateChatVisibility();
        // The subscriptions live until onDestroy rather than the view's lifetime, so a recreated
        // view adds another set.
        disposeOnDestroy(
                this.stateValue.subscribe(this::onStateChanged),
                this.chatContext.isMaximized.subscribe(this::applyMaximized),
                this.chatContext.videoSeq.observeWithCurrent()
                        .filter(value -> value != -1)
                        .filter(this::isStateNotReady)
                        .subscribe(this::onReadyVideoSeq),
                this.chatContext.isVisible.observeWithCurrent()
                        .subscribe(this::onVisibleChanged),
                this.chatContext.languageFilter.subscribe(this::onLanguageChanged)
        );
    }

    public int dpToPx(int dp) {
        return DimensionUtils.dpToPx(getActivity(), dp);
    }

    public abstract void onVideoSeqUpdated(long videoSeq);

    public abstract void onChatReset();

    public void onChatHidden() {

    }

    public boolean filterComment(CommentModel comment) {
        return false;
    }

    public abstract void onUnreadCountChanged(int unreadCommentCount);

    public boolean isChatEnabled() {
        return true;
    }

    public boolean shouldShowChatLoad() {
        return false;
    }
}
