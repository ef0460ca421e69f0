package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.theme.FanshipColor;
import com.naver.vapp.base.util.keyboard.KeyBoardDetectorImpl;
import com.naver.vapp.base.util.keyboard.KeyboardDetector;
import com.naver.vapp.base.widget.BaseFragment;
import com.naver.vapp.base.widget.BaseFragmentKt;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.base.widget.selector.SelectorFragment;
import com.naver.vapp.databinding.VfanActivityVfanChatBinding;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.model.vfan.env.AuthorLanguage;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.exception.FanshipApiException;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.managers.LocaleManager;
import com.naver.vapp.shared.extension.CommentModelExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.ObjectUtils;
import com.naver.vapp.shared.util.ToastUtil;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.ChannelChatCommentManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.ChannelVTalkChatUserDataManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.ChatUserEntryDataManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentItemView;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentViewWrapper;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.PollingIntervalManager;
import com.naver.vapp.ui.comment.CommentInputWrapper;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChannelChatBaseFragment extends BaseFragment {
    private static final String logTag = ChannelChatBaseFragment.class.getSimpleName();
    private static final int refreshMessage = 0;
    private static final int pollMessage = 1;
    private VfanActivityVfanChatBinding binding;
    private KeyboardDetector keyboardDetector;
    private boolean celebMode;
    private ChannelChatCommentManager commentManager;
    private TextView attendanceView;
    private FrameLayout bottomContainer;
    private RecyclerView recyclerView;
    private ChatEntryRecyclerAdapter entryAdapter;
    private FrameLayout commentContainer;
    private TextView statusLabel;
    private TextView languageLabel;
    private CommentInputWrapper inputWrapper;
    private ChatUserEntryDataManager userDataManager;
    private FrameLayout overlayContainer;
    private View emptyView;
    private PollingIntervalManager pollingManager;
    //polling 관련 변수들
    private CommentViewWrapper commentViewWrapper;
    private boolean pollingActive = false;
    private boolean refreshRequested = false;
    private Object pendingListRequest = null;
    private Object pendingRequest;
    private boolean skipNextStart = false;
    private boolean pendingInput = false;
    private boolean pendingKeyboard = false;
    private final CompositeDisposable pendingDisposables = new CompositeDisposable();
    private final CompositeDisposable resumeDisposables = new CompositeDisposable();
    private CommentInputWrapper.CommentInputWrapperListener inputListener = new CommentInputWrapper.CommentInputWrapperListener() {
        @Override
        public void onCommentSubmitted(String content, StickerModel stickerModel) {
            commentViewWrapper.postComment(content, stickerModel, this::onCommentCreated);
            logChatSend();
        }

        @Override
        public void onInputStateChanged(boolean isKeyboard) {
            LogManager.info(logTag, "onShowKeypadOrStickerPane");
            commentViewWrapper.requestScrollToBottom(isKeyboard);
        }

        @Override
        public void onInputDismissed() {
            inputWrapper.setStickerPaneHeight(keyboardDetector.getHeight());
        }

        @Override
        public void onClosed() {
            LogManager.info(logTag, "onClosed");
        }

        private void onCommentCreated(boolean result, CommentModel commentModel) {
            if (result) {
                commentManager.addComment(commentModel);
                updateStatusLabel("Comment created");
            }
        }
    };
    private CommentViewWrapper.CommentViewListener commentListener = new CommentViewWrapper.CommentViewListener() {
        @Override
        public void onBlankSpaceClick() {
            LogManager.info(logTag, "onBlankSpaceClick");
            inputWrapper.hideInput();
        }

        @Override
        public void onCommentBlocked() {
            LogManager.info(logTag, "onWriteDenied");
            new VDialogBuilder(requireActivity()).setMessageRes(R.string.nI)
                    .setPositiveButton(R.string.WU, (dialog, which) -> dialog.dismiss()).show();
            // Input is blocked for 86400000 ms, which is 24 hours.
            inputWrapper.showGuideTextForDuration(R.string.y4, 86400000);
        }

        @Override
        public void onCommentWriteLimited() {
            LogManager.info(logTag, "onWriteDeniedForLimit");
            new VDialogBuilder(requireActivity()).setMessageRes(R.string.wc)
                    .setPositiveButton(R.string.WU, (dialog, which) -> dialog.dismiss()).show();
            // Input is blocked for 60 seconds after the rate limit is hit.
            inputWrapper.showGuideTextForDuration(R.string.y4, 60 * 1000);
        }

        @Override
        public void onCommentCountChanged(long commentCount) {
            LogManager.info(logTag, "onCommentCountChanged count:" + commentCount);
        }

        @Override
        public void onLoadPrevious(long lastCommentNo) {
            LogManager.info(logTag, "onLoadPrevious lastNo:" + lastCommentNo);
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                commentViewWrapper.showLoadError();
            } else if (pendingRequest == null) {
                // Get comments
                pendingRequest = commentManager.requestPreviousCommentList(lastCommentNo, pollingManager, this::onPreviousLoaded);
            }
        }

        @Override
        public void onCommentRemoved(long commentNo) {
            if (commentNo > 0) {
                commentManager.removeComment(commentNo);
                updateStatusLabel("Comment deleted");
            }
        }

        @Override
        public void onCommentItemClick(final CommentItemView item, final CommentModel commentModel) {
            // The translating flag is set on subscribe so the item shows progress at once. Error
            // code 5050 marks the comment as not translatable. Other failures just clear the flag.
            resumeDisposables.add(commentManager.translateComment(commentModel.getCommentNo(), commentModel.getLang(), VSettings.getAppLanguage())
                    .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        commentModel.setTranslating(true);
                        item.setCommentModel(commentModel);
                    }).subscribe(response -> {
                        if (!response.isError()) {
                            CommentModelExKt.applyTranslation(commentModel, response.result);
                        } else {
                            if (5050 == response.code) {
                                CommentModelExKt.setTranslationNotSupported(commentModel);
                            } else {
                                commentModel.setTranslating(false);
                            }
                        }
                        item.setCommentModel(commentModel);
                    }, throwable -> {
                        commentModel.setTranslating(false);
                    }));
        }

        @Override
        public boolean isBusy() {
            return false;
        }

        @Override
        public void onNoticeCloseClick() {
        }

        @Override
        public void onNoticeShown() {
        }

        @Override
        public void onStickerSelected(final StickerModel sticker) {
            if (sticker == null) {
                return;
            }
            onStickerLoadStarted();
            StickerManager.getInstance().loadPackForObjectByCode(getChannelId(), ObjectType.CHANNEL, sticker.getPackCode(), false, stickerResult -> {
                // The fragment may have been destroyed before the pack loads; onDestroy nulls
                // inputWrapper, so the callback stops here.
                if (inputWrapper == null) {
                    return;
                }
                onStickerLoadFinished();
                if (stickerResult.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.wh, Toast.LENGTH_SHORT).show();
                    return;
                }
                StickerPack pack = stickerResult.getValue();
                // A loaded pack opens in the sticker pane. Otherwise, a dialog for the pack code
                // is shown.
                if (pack != null) {
                    inputWrapper.showStickerPack(sticker.getPackCode());
                } else {
                    VDialogHelper.loadStickerPackDialog(requireActivity(),
                            BaseFragmentKt.getNavigator(ChannelChatBaseFragment.this), sticker.getPackCode(), null, false);
                }
            });

        }

        private void onPreviousLoaded(boolean result, List<CommentModel> commentModelList, boolean hasMore, int count) {
            // The pending marker is cleared whatever the result, so a failed load can be retried
            // on the next scroll.
            pendingRequest = null;
            if (result) {
                commentViewWrapper.appendComments(commentModelList, hasMore);
            }
            updateStatusLabel("previous comment updated");
        }
    };

    public ChannelChatBaseFragment() {
        super(R.layout.rd);
    }

    private void onStickerLoadStarted() {}

    private void onStickerLoadFinished() {}

    private Unit onLayoutReady(View view) {
        updateInputHeight();
        return Unit.INSTANCE;
    }

    /**
     * Closing the keyboard also closes an open sticker pane. Padding and input height are
     * recomputed on every toggle.
     */
    private void onKeyboardToggled(boolean isKeyboard) {
        if (!isKeyboard) {
            if (inputWrapper != null && inputWrapper.isStickerPaneShown()) {
                inputWrapper.closePanels();
            }
        }
        updatePadding();
        updateInputHeight();
    }

    private void onLanguageButtonClick(View v) {
        showLanguageSelector();
    }
    private void onStateChanged(Boolean entered) {
        updatePadding();
    }
    /**
     * Cancelling the reset dialog has the same effect as confirming it: the filter is cleared and
     * celeb mode is turned off.
     */
    private void onResetDismissed(DialogInterface dialog) {
        languageLabel.setText(R.string.Q9);
        applyLanguageFilter("", false);
        dialog.dismiss();
    }
    private void onResetConfirmed(DialogInterface dialog, int which) {
        languageLabel.setText(R.string.Q9);
        applyLanguageFilter("", false);
        dialog.dismiss();
    }

    /**
     * This returns null rather than Unit.INSTANCE.
     */
    private Unit dismissInput() {
        if (inputWrapper != null && inputWrapper.isKeyboardShown()) {
            inputWrapper.dismissKeyboard();//Dismiss input
        }
        return null;
    }

    /**
     * The restore is posted rather than run inline, so it happens after the current resume pass.
     * The flag is cleared first so it runs at most once.
     */
    private void flushPendingInput() {
        if (pendingInput) {
            pendingInput = false;
            new Handler(Looper.getMainLooper()).post(this::resumeInput);
        }
    }

    /**
     * Selector indexes map as follows: 0 means all comments, 1 means celeb-only mode, and 2 or
     * higher maps to authorLanguages[index - 2]. Selecting the already-checked row only closes the
     * selector.
     */
    private void onLanguageSelected(SelectorFragment selector, int previousIndex, List<AuthorLanguage> authorLanguages, Integer it) throws Exception {
        int index = previousIndex;
        SelectorFragment.hide(selector);
        if (index == it) {
            return;
        }
        index = it;
        boolean celebMode = false;
        String languageCode = "";
        if (index == 0) {
            languageLabel.setText(getString(R.string.Q9));
        } else if (it == 1) {
            languageLabel.setText(getString(R.string.T9));
            celebMode = true;
        } else {
            AuthorLanguage languageFilter = authorLanguages.get(it - 2);
            languageLabel.setText(languageFilter.getLanguageLabel());
            languageCode = languageFilter.getLanguageCode();
            languageFilter.getLanguageLabel();
        }
        applyLanguageFilter(LocaleManager.convertLanguageCodeForLanguageFilterAndService(languageCode), celebMode);
    }

    private void changeCelebMode(final boolean isCelebMode) {
        if (celebMode != isCelebMode) {
            celebMode = isCelebMode;
            commentManager.setCelebMode(isCelebMode);
            rebuildLayout();
        }
    }

    /**
     * The preference is written only when the code differs from the stored one. The comment view
     * is rebuilt only when the celeb mode or the filter actually changed. An empty code means no
     * language filter.
     */
    private void applyLanguageFilter(String convertLanguageCodeForLanguageFilterAndService, boolean celebMode) {
        boolean refresh = false;
        if (this.celebMode != celebMode) {
            this.celebMode = celebMode;
            refresh = true;
        }
        // compare language filter
        if (!ObjectUtils.objectsEqual(convertLanguageCodeForLanguageFilterAndService, V.Preference.LANGUAGE_FILTER.get(requireContext()))) {
            V.Preference.LANGUAGE_FILTER.set(requireContext(), convertLanguageCodeForLanguageFilterAndService);
            refresh = true;
        }
        if (refresh) {
            AnimationUtils.setVisibleWithFade(statusLabel, false);
            commentManager.setCelebMode(this.celebMode);
            commentManager.setLanguageFilter(convertLanguageCodeForLanguageFilterAndService);
            rebuildLayout();
        }
    }

    private void resumeInput() {
        if (inputWrapper != null) {
            inputWrapper.showKeypad();//Recover input
        }
    }

    /**
     * The comment view is recreated so the new celeb mode and filter take effect. Polling is
     * stopped and started again so the loops pick up the new wrapper. The stop is needed because
     * startPolling is a no-op while active.
     */
    public void rebuildLayout() {
        commentContainer.removeAllViews();
        initCommentViewWrapper();
        stopPolling();
        startPolling();
    }

    public void disableComments() {
        if (commentViewWrapper != null) {
            commentViewWrapper.requestScrollToBottom(false);
        }
    }

    public void setChannelPlusMode(boolean channelPlusMode) {
        if (commentViewWrapper != null) {
            commentViewWrapper.setChannelPlusTalk(channelPlusMode);
        }
    }

    /**
     * A null view clears and hides the overlay. The overlay holds at most one child.
     */
    public void setOverlayView(View view) {
        if (overlayContainer == null) {
            return;
        }
        if (overlayContainer.getChildCount() > 0) {
            overlayContainer.removeAllViews();
        }

        if (view == null) {
            overlayContainer.setVisibility(View.GONE);
            return;
        }

        overlayContainer.addView(view);
        overlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The comment list is kept hidden while the subclass is still loading its chat info.
     */
    public void setLoading(boolean loading) {
        commentContainer.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    public void onResumeEvent(boolean fromResume) {
        if (isVisibleToUser()) {
            startPolling();
            flushPendingInput();
        }
    }

    public void onPauseEvent(boolean fromPause) {
        if (isVisibleToUser()) {
            stopPolling();// Stop polling.
        }
    }

    public ChatUserEntryDataManager createUserDataManager() {
        return new ChannelVTalkChatUserDataManager(requireContext(), getChannelId(),
                getChatKey());
    }

    public boolean isSubscriptionRequired() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public abstract int getChannelId();
    public abstract boolean isSubscriber();
    public abstract String getChatKey();
    public abstract boolean isDefaultCelebMode();
    public abstract boolean isDarkTheme();
    public abstract boolean isVisibleToUser();

    public Unit hideInputPublic() {
        return dismissInput();
    }

    private void initCelebMode() {
        celebMode = isDefaultCelebMode();
    }

    private void initViews() {
        attendanceView = binding.attendantCountTextView;
        int textColor = isDarkTheme() ? ContextCompat.getColor(requireContext(),
                R.color.Ll) : ContextCompat.getColor(requireContext(), R.color.ka);
        attendanceView.setTextColor(textColor);
        bottomContainer = binding.attendentHolder;
        recyclerView = binding.attendentUserHolder;
        overlayContainer = binding.titleHolder;
        statusLabel = binding.noComments;
        textColor = isDarkTheme() ? ContextCompat.getColor(requireContext(),
                R.color.ie) : ContextCompat.getColor(requireContext(), R.color.Ud);
        statusLabel.setTextColor(textColor);
        languageLabel = binding.chatLanguageFilter;
        languageLabel.setOnClickListener(v -> onLanguageButtonClick(v));
        textColor = isDarkTheme() ? ContextCompat.getColor(requireContext(),
                R.color.Ll) : ContextCompat.getColor(requireContext(), R.color.ka);
        languageLabel.setTextColor(textColor);
        // set language filter name
        String languageFilter = V.Preference.LANGUAGE_FILTER.get(requireContext());
        AuthorLanguage authorLanguage = null;
        if (!TextUtils.isEmpty(languageFilter)) {
            authorLanguage = AuthorLanguageFilterManager.from(requireContext()).getLanguageFilter(languageFilter);
        }

        languageLabel.setText(authorLanguage == null ? getString(R.string.Q9) :
                authorLanguage.getLanguageLabel());

        final RelativeLayout inputRoot = binding.commentInputView;
        final RelativeLayout commentWriteLatest = binding.stickerPreviewHolder;
        inputWrapper = new CommentInputWrapper(inputRoot, commentWriteLatest, getChannelId(), inputListener, null);

        keyboardDetector = new KeyBoardDetectorImpl();
        keyboardDetector.attach(inputRoot);
        keyboardDetector.setListener(this::onKeyboardToggled);

        emptyView = binding.errorViewHolder.getRoot();
        //comment container
        commentContainer = binding.commentListHolder;
        int commentColor = isDarkTheme() ? ContextCompat.getColor(requireContext(), R.color.ib) :
                ContextCompat.getColor(requireContext(), R.color.H9);
        commentContainer.setBackgroundColor(commentColor);

        // The polling interval and retry factor come from the connection info for live video
        // status checks.
        pollingManager = new PollingIntervalManager(ConnInfoManager.getInstance()
                .getStatusCheckInterval(requireContext(), OfficialVideo.VideoType.LIVE),
                ConnInfoManager.getInstance().getStatusCheckRetryFactor(requireContext()));

        initCommentViewWrapper();
        entryAdapter = new ChatEntryRecyclerAdapter(isDarkTheme());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,
                false));
        recyclerView.setAdapter(entryAdapter);
        recyclerView.addItemDecoration(new OverlapDecoration());
        // This reverses the drawing order so that position 0 is drawn last, on top.
        recyclerView.setChildDrawingOrderCallback((childCount, iteration) -> childCount - iteration - 1);
        inputWrapper.setChannelPlusTheme(isDarkTheme());
        inputWrapper.hideInput();
        bottomContainer.setBackgroundColor(FanshipColor.bgColor1(requireContext(), isDarkTheme()));
        // When the base fragment hides, any open comment input is closed.
        super.setOnCloseListener(this::hideInputPublic);
        ViewKt.doOnLayout(inputRoot, this::onLayoutReady);
    }

    /**
     * Init Comment view
     */
    private void initCommentViewWrapper() {
        // A new wrapper replaces the old one on each rebuild. It is always created active, with
        // the current celeb mode.
        commentViewWrapper = new CommentViewWrapper(requireContext(), commentContainer, pollingManager);
        commentViewWrapper.setCommentViewListener(commentListener);
        //Set chat key
        commentViewWrapper.setChannelInfo(getChatKey(), getChannelId(), isDarkTheme());
        //Set celeb mode
        commentViewWrapper.setCelebMode(celebMode);
        commentViewWrapper.setScrollButtonEnabled(true);
        commentViewWrapper.setListPadding(DimenCalculator.dpToPx(15.0F), 0, 0, 0);
    }

    /**
     * The comment manager starts from the default celeb mode, not the current field. A stored
     * non-empty language filter is applied right away.
     */
    private void initCommentManager() {
        userDataManager = createUserDataManager();
        commentManager = new ChannelChatCommentManager(getChatKey(), isDefaultCelebMode());
        String languageFilter = V.Preference.LANGUAGE_FILTER.get(requireContext());
        if (!TextUtils.isEmpty(languageFilter)) {
            commentManager.setLanguageFilter(languageFilter);
        }
    }

    /**
     * This is logged only when the user is a celeb of this channel.
     */
    private void logChatSend() {
        if (!LoginManager.hasUserChannel(getChannelId())) {
            return;
        }
        new BALog()
                .setSceneId("channel_home_chat")
                .setAction(BAAction.CLICK)
                .setClassifier("celeb_chat_send")
                .putExtra("channel_id", getChannelId())
                .send();
    }

    private void logSceneEnter() {
        new BALog()
                .setSceneId("channel_home_chat")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("channel_home_chat")
                .putExtra("channel_id", getChannelId())
                .putExtra("is_subscriber", isSubscriber())
                .putExtra("is_celeb", LoginManager.hasUserChannel(getChannelId()))
                .send();
    }

    /**
     * Each call cancels the previous pending timer, so only the last update within one second can
     * show the label. The label is shown only when the list is empty and a celeb or language
     * filter explains why. It is also skipped while a list request is pending.
     */
    private void updateStatusLabel(String s) {
        pendingDisposables.clear();
        if (commentViewWrapper.hasComments()) {
            AnimationUtils.setVisibleWithFade(statusLabel, false);
            return;
        }
        boolean update = commentManager.isCelebMode()
                || !TextUtils.isEmpty(commentManager.getLanguageFilter());
        if (!update) {
            AnimationUtils.setVisibleWithFade(statusLabel, false);
            return;
        }
        //A comment list request is still pending, don't call again
        if (pendingListRequest != null) {
            return;
        }
        pendingDisposables.add(Observable.timer(1L, TimeUnit.SECONDS, RxSchedulers.mainThread())
                .subscribe(this::onStatusTimer));
    }

    /**
     * The state is re-read when the timer fires, because the mode or filter may have changed
     * during the delay.
     */
    private void onStatusTimer(Long time) throws Exception {
        if (commentManager.isCelebMode()) {
            statusLabel.setText(R.string.yU);
            AnimationUtils.setVisibleWithFade(statusLabel, true);
        } else if (!TextUtils.isEmpty(commentManager.getLanguageFilter())) {
            statusLabel.setText(R.string.sl);
            AnimationUtils.setVisibleWithFade(statusLabel, true);
        } else {
            AnimationUtils.setVisibleWithFade(statusLabel, false);
        }
    }

    /**
     * The row order built here must match the index mapping in onLanguageSelected. In celeb mode,
     * the stored language is ignored so that row 1 stays checked. If no language matches, row 0 is
     * checked.
     */
    private void showLanguageSelector() {
        inputWrapper.hideInput();//Hide input
        // init select items
        List<CharSequence> languageList = new ArrayList<>();
        languageList.add(getString(R.string.Q9));
        languageList.add(getString(R.string.T9));

        List<AuthorLanguage> authorLanguages = AuthorLanguageFilterManager.from(requireContext()).getAuthorLanguages();
        int checkIndex = 0;
        String countryLanguage = V.Preference.LANGUAGE_FILTER.get(requireContext());
        boolean celebMode = this.celebMode ? true : false;
        if (celebMode) {
            checkIndex = 1;
            countryLanguage = "";
        }

        int itemIndex = 2;
        for (AuthorLanguage authorLanguage : authorLanguages) {
            languageList.add(authorLanguage.getLanguageLabel());
            String languageCode = LocaleManager.convertLanguageCodeForLanguageFilterAndService(authorLanguage.getLanguageCode());
            if (countryLanguage.equals(languageCode)) {
                checkIndex = itemIndex;
            }
            itemIndex++;
        }
        final SelectorFragment selector = SelectorFragment.newInstance(checkIndex, isDarkTheme() ? true : false, languageList);
        int finalCheckIndex = checkIndex;
        resumeDisposables.add(selector.selects()
                .subscribe(it -> onLanguageSelected(selector, finalCheckIndex, authorLanguages, it)));
        selector.setHideOnTouchOutside(true);
        SelectorFragment.show(requireActivity(), R.id.wn, false, selector);
    }

    private void showResetDialog() {
        new VDialogBuilder(requireActivity())
                .setMessageRes(R.string.SV)
                .setPositiveButton(R.string.dB, (d, i) -> onResetConfirmed(d, i))
                .setOnCancelListener(this::onResetDismissed)
                .create()
                .show();
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.oK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPolling();
            }
        });
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    private void observeState() {
        getGlobalViewModel().isBottomPositive().observe(getViewLifecycleOwner(), this::onStateChanged);
    }

    private void updatePadding() {
        boolean offTop = Boolean.TRUE.equals(getGlobalViewModel().isBottomPositive().getValue());
        boolean iskeyboard = keyboardDetector.isOpen();
        FrameLayout frameLayout = binding.commentListHolder;
        // Bottom padding is applied only when the bottom menu is visible and the keyboard is
        // closed.
        int fixedMargin = !offTop || iskeyboard ? 0 : getResources().getDimensionPixelSize(R.dimen.ma);
        frameLayout.setPadding(frameLayout.getPaddingLeft(), frameLayout.getPaddingTop(), frameLayout.getPaddingRight(), fixedMargin);
    }

    private void updateInputHeight() {
        // While the keyboard is open, Integer.MAX_VALUE is reported instead of a measured height.
        int height = keyboardDetector.isOpen() ? Integer.MAX_VALUE : binding.commentInputView.getHeight();
        getGlobalViewModel().getSoftInputViewModel().onKeyboardDetected(height);
    }

    /**
     * Counts above 100000 are shown as "100K+". Exactly 100000 is still shown as a number.
     */
    private void updateAttendance(List<Member> celebList, List<Member> bestList, long count) {
        if (count > 100000) {
            attendanceView.setText("100K+");
        } else {
            attendanceView.setText(Long.toString(count));
        }

        entryAdapter.setMembers(celebList, bestList);

    }

    private void refreshComments(List<CommentModel> commentModels, boolean refresh, int totalCount) {
        //update adapter with new comment List
        commentViewWrapper.updateComments(commentModels, refresh, totalCount);
        updateStatusLabel("comment updated");
    }

    private void applyCommentResponse(VApi.CommentResponse<CommentResultModel> result) {
        commentViewWrapper.updateCommentResponse(result);
    }

    /**
     * Start polling comment message while updating status based on result on response message
     */
    private void startPolling() {

        if (pollingActive || pollHandler == null) {
            return;
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            if (!commentViewWrapper.hasComments()) {
                showEmptyView();
            }
            return;
        } else {
            hideEmptyView();
        }

        // Polling Status, Polling Comment refresh.
        pollingActive = true;


        // On a restart, the refresh loop is resumed directly, because refreshRequested is only set
        // once and will not be set again by a later poll success.
        if(refreshRequested) {
            pollHandler.sendEmptyMessage(refreshMessage);
        }
        pollHandler.sendEmptyMessage(pollMessage);// Start user entry polling.
    }

    /**
     * Both message types are removed, so no queued tick survives a pause. An in-flight comment
     * response still arrives, but it will not re-arm because pollingActive is false.
     */
    private void stopPolling() {
        if (!pollingActive || pollHandler == null) {
            return;
        }
        pollingActive = false;
        pollHandler.removeMessages(refreshMessage);
        pollHandler.removeMessages(pollMessage);
        userDataManager.leave();// Stop user data polling
        commentViewWrapper.disposeAll();
    }

    /**
     * Every item except the first is shifted by itemSpacing. Together with the reversed drawing
     * order set in initViews, earlier entries are drawn on top of the ones after them.
     */
    public class OverlapDecoration extends RecyclerView.ItemDecoration {
        private final int itemSpacing;

        public OverlapDecoration() {
            itemSpacing = VApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.pb);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(itemSpacing, 0, 0, 0);
            }
        }
    }

    /**
     * The order matters here. celebMode must be set before initViews builds the comment view.
     * keyboardDetector must exist before observeState can trigger updatePadding.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (VfanActivityVfanChatBinding) getBinding();
        initCelebMode();
        initViews();
        observeState();
        initCommentManager();
        logSceneEnter();
    }

    /**
     * inputWrapper is nulled after release, so late callbacks that check it become no-ops.
     * Disposing both containers cancels the status timer and the translate and selector
     * subscriptions.
     */
    @Override
    public void onDestroy() {
        if (inputWrapper != null) {
            inputWrapper.onDestroy();
            inputWrapper = null;
        }
        if (keyboardDetector != null) {
            keyboardDetector.release();
        }
        pendingDisposables.dispose();
        resumeDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        onPauseEvent(true);// Stop polling
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeEvent(true); // Start Polling
    }

    /**
     * A refresh of the input is skipped once when skipNextStart is set.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (inputWrapper != null) {
            if (skipNextStart) {
                skipNextStart = false;
            } else {
                inputWrapper.refreshInput();
            }
        }
    }

    /**
     * This records whether input was open when the fragment stopped, so flushPendingInput can
     * restore it on the next visible resume.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (inputWrapper != null) {
            if (inputWrapper.isKeyboardShown()) {
                pendingInput = true;
            } else if (inputWrapper.isStickerPaneShown()) {
                pendingKeyboard = true;
            }
        }
    }

    /**
     * This handler runs on the main looper, so the polling flags and views it touches are only
     * read and written on the UI thread.
     */
    private Handler pollHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // This is ignored until the first entry poll has succeeded, so comments are never
            // fetched ahead of the user entry data.
            if (msg.what == refreshMessage) {//Refresh chat list
                if (!refreshRequested) {
                    return;
                }

                requestComments();// request comment list
            } else if (msg.what == pollMessage) {
                if(userDataManager == null) {
                    return;
                }

                userDataManager.join(new ChatUserEntryDataManager.ChatUserEntryListener() {
                    @Override
                    public void onJoined() {
                        // Update attendance mark and celeb entries
                        updateAttendance(userDataManager.getStarMembers(), userDataManager.getMembers(), userDataManager.getCount());
                        if (!refreshRequested) {
                            refreshRequested = true;
                            pollHandler.sendEmptyMessage(refreshMessage);// request Comment refresh
                        }
                        // The attendance is still updated while the fragment is not resumed, but
                        // the loop stops re-arming. onResume restarts it through startPolling.
                        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                            return;
                        }
                        scheduleNextPoll();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors that are not API errors, such as network failures, keep the poll
                        // loop alive.
                        if (!(throwable instanceof FanshipApiException)) {
                            scheduleNextPoll();
                            return;
                        }
                        FanshipApiException error = (FanshipApiException)throwable;
                        String errorMsg = null;
                        // For a 403 with API code 700, 701 or 702, the server-provided message is
                        // shown. Any other 403, or a failure to read the message, falls back to a
                        // generic string. Any error message closes the screen instead of polling
                        // again.
                        if (error.getHttpStatusCode() == 403) {
                            if (error.getApiErrorCode() == 700
                                    || error.getApiErrorCode() == 701
                                    || error.getApiErrorCode() == 702) {
                                try{
                                    errorMsg = error.getApiError().getMessage();
                                } catch(Exception e){ }
                            }
                            if (TextUtils.isEmpty(errorMsg)) {
                                errorMsg = getString(R.string.zV);
                            }
                        } else if (error.getApiErrorCode() > 400) {
                            errorMsg = getString(R.string.wh);
                        }

                        if (errorMsg != null) {
                            ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
                            popBackStackOnce();
                        } else {
                            scheduleNextPoll();
                        }

                    }

                    // The next entry poll is delayed in proportion to the entry count. For
                    // example, with an interval of 5000 ms, a count of 250 and an entry step of
                    // 100, ratio is 250 / 100 + 1 = 3, so the delay is 15000 ms. The + 1 keeps the
                    // delay at one full interval or more when the count is below one step.
                    private void scheduleNextPoll() {
                        // A detached fragment has no context, so polling simply ends here rather
                        // than re-arming.
                        Context context = ChannelChatBaseFragment.this.getContext();
                        if (context == null) {
                            return;
                        }
                        // 폴링 간격을 조정한다.
                        int interval = ConnInfoManager.getInstance().getChannelChatPollingInterval(context);
                        // 메시지 갯수에 따라 잘게 쪼갠다.
                        int ratio = (int) userDataManager.getCount() / ConnInfoManager.getInstance().getChannelChatPollingEntry(context);
                        ratio = ratio + 1;

                        pollHandler.sendEmptyMessageDelayed(pollMessage, interval * ratio);
                    }
                });

            }
        }

        // Only one comment list request is in flight at a time. If one is still pending, this tick
        // is dropped, and the pending response re-arms the loop.
        private void requestComments() {

            Context context = getContext();
            if(context == null) {
                return;
            }

            // 얼마나 가져올 것인지 여부를 동적으로 설정한다.
            int pageSize = ConnInfoManager.getInstance().getCommentListPageSizeCalculated(context, pollingManager.getCurrentInterval() / 1000);

            if (pendingListRequest == null) {
                // Get comments
                pendingListRequest = commentManager.requestLatestCommentList(pageSize, pollingManager, (result, commentModelList, refresh, totalCount) -> {
                    // This is cleared before the result is handled, so the next refresh can issue
                    // a new request even after a failure.
                    pendingListRequest = null;
                    if (result) {
                        refreshComments(commentModelList, refresh, totalCount);
                    } else {
                        if (NetworkUtil.getInstance().isNetworkAvailable()) {
                            try {
                                String errorMessage = "Failed to call Controller.requestCommentList";
                                errorMessage += " result:" + result;
                                LogManager.d(logTag, errorMessage + "");
                            } catch (Exception e) {
                                LogManager.e(logTag, "requestCommentList exception", e);
                            }
                        }
                    }
                    // The loop re-arms only while polling is active. After stopPolling, a late
                    // response ends the refresh loop instead of restarting it.
                    if(pollingActive) {
                        sendEmptyMessageDelayed(refreshMessage, pollingManager.getCurrentInterval());// request comment after polling interval
                    }
                });
            }
        }
    };
}
