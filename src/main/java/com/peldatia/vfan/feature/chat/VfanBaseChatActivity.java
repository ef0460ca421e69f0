package com.peldatia.vfan.feature.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.util.KeyBoardDetector;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.util.ObjectUtils;
import com.naver.support.widget.KeyboardHeightFrameLayout;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.channel.ChatUserModel;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentBaseApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModelListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.common.BaseModel;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.ui.channel.chat.ChannelVTalkChatUserDataManager;
import com.naver.vapp.ui.channel.chat.ChatEntryRecyclerAdapter;
import com.naver.vapp.ui.channel.chat.ChatUserEntryDataManager;
import com.naver.vapp.ui.comment.ChannelChatCommentManager;
import com.naver.vapp.ui.comment.CommentInputWrapper;
import com.naver.vapp.ui.comment.CommentItemView;
import com.naver.vapp.ui.comment.CommentViewType;
import com.naver.vapp.ui.comment.CommentViewWrapper;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.model.PollingIntervalManager;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;
import com.navercorp.vlive.uisupport.utils.KeyboardWatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.fanship.FanshipColor;

/**
 * Chat screen for a channel: loads comments and the attendant list by polling on the main thread
 * while resumed, and swaps the comment list when the celeb or language filter changes.
 */
public class VfanBaseChatActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String logTag2 = VfanBaseChatActivity.class.getSimpleName();
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected Channel channel;
    private int channelSeq;
    private String channelName;
    private String chatObjectId;
    private boolean celebMode;
    private int fanshipBundleSeq;
    private boolean isSubscribed = false;
    private KeyboardHeightFrameLayout keyboardHeightLayout;
    private CommentViewWrapper commentView;
    private ChannelChatCommentManager commentManager;
    private PollingIntervalManager pollingManager;
    private KeyBoardDetector keyboardDetector;
    private int keyboardHeight = -1;
    private int lastBottomOffset = 0;
    private boolean skipInputRestore = false;
    private boolean pendingInputRestore = false;
    private boolean pendingStickerRestore = false;
    private FrameLayout commentListHolder;
    private FrameLayout titleHolder;
    private FrameLayout bannerHolder;
    private TextView noCommentsView;
    private TextView languageFilterView;
    private View dummyFocusView;
    private View errorView;
    private TextView attendantCountView;
    private FrameLayout attendantHolder;

    private RecyclerView userListView;
    private ChatEntryRecyclerAdapter chatAdapter;
    private ChatUserEntryDataManager userEntryManager;
    private CommentInputWrapper commentInput;
    private boolean pollingActive = false;

    // Measures the keyboard from the visible window frame; returns true once no further measuring is needed.
    private boolean updateKeyboardHeight() {
        if (keyboardHeightLayout != null) {
            return true;
        }

        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int screenHeight = getWindow().getDecorView().getHeight();
        int screenWidth = getWindow().getDecorView().getWidth();

        int visibleHeight = r.bottom;
        int visibleWidth = r.right;

        // Space below the visible frame; with the keyboard closed this is only the navigation bar
        // or similar system inset.
        int visibleBottomOffset = screenHeight - r.bottom;
        // Below the minimum keyboard height the gap is taken as a system inset and remembered as
        // the baseline, so the later keyboard height can exclude it; returning false keeps the
        // layout listener registered.
        if (visibleBottomOffset < KeyboardWatcher.minKeyboardHeight) {
            lastBottomOffset = visibleBottomOffset;
            return false;
        }

        // Non-zero only when the visible frame extends past the decor view in both height and
        // width at once; such a frame is not measured.
        if ((Math.max(visibleHeight - screenHeight, 0) * Math.max(visibleWidth - screenWidth, 0)) != 0) {
            return false;
        }

        // The keyboard alone is the gap minus the remembered inset. Example: baseline 48 px, gap
        // 900 px gives a height of 852 px.
        int keyboardHeight = visibleBottomOffset - lastBottomOffset;
        this.keyboardHeight = keyboardHeight;

        // Only pushed to the input when a baseline inset was subtracted, that is when
        // lastBottomOffset was non-zero.
        if (keyboardHeight != visibleBottomOffset) {
            commentInput.setStickerPaneHeight(keyboardHeight);
        }

        return true;
    }

    private void hideErrorView() {
        this.errorView.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    private void readIntentExtras() {

        Intent intent = getIntent();
        channel = intent.getParcelableExtra("channel");
        channelSeq = intent.getIntExtra("channel_seq", -1);
        channelName = intent.getStringExtra("channel_name");
        chatObjectId = intent.getStringExtra("chat_object_id");
        celebMode = intent.getBooleanExtra("chat_celeb_mode", false);
        // The extra key is read as spelled here; senders must use the same spelling.
        fanshipBundleSeq = intent.getIntExtra("fnaship_bundle_seq", 0);
        isSubscribed = intent.getBooleanExtra("is_subscribe", false);

        // A missing or negative channel_seq defaults to -1 and closes the screen; onCreate and the
        // other lifecycle methods check isFinishing to skip the rest of setup.
        if (channelSeq < 0) {
            finish();
        }
    }

    private void initViews() {
        setContentView(R.layout.vfan_activity_vfan_chat);

        keyboardHeightLayout = findViewById(R.id.keyboard_height_frame_layout);
        // The listener may fire with 0 when the keyboard closes; the field is updated but the
        // input keeps its last positive height.
        keyboardHeightLayout.setListener((keyboardHeight, isWidthGreater) -> {
            Log.e("NavigationBar", "keyboardHeight=" + keyboardHeight + ", isWidthGreater=" + isWidthGreater);
            this.keyboardHeight = keyboardHeight;
            if (this.commentInput != null && keyboardHeight > 0) {
                commentInput.setStickerPaneHeight(keyboardHeight);
            }
        });
        attendantCountView = findViewById(R.id.attendant_count_text_view);
        attendantCountView.setTextColor(isPlusChannel() ? ContextCompat.getColor(this, R.color.white_opa50) :
                ContextCompat.getColor(this, R.color.black_opa50));
        attendantHolder = findViewById(R.id.attendent_holder);

        userListView = findViewById(R.id.attendent_user_holder);

        titleHolder = findViewById(R.id.title_holder);
        bannerHolder = findViewById(R.id.banner_holder);

        noCommentsView = findViewById(R.id.no_comments);
        noCommentsView.setTextColor(isPlusChannel() ? ContextCompat.getColor(this, R.color.common_white) :
                ContextCompat.getColor(this, R.color.common_black));
        languageFilterView = findViewById(R.id.chat_language_filter);
        languageFilterView.setOnClickListener(l -> showLanguageFilter());
        languageFilterView.setTextColor(isPlusChannel() ? ContextCompat.getColor(this, R.color.white_opa50) :
                ContextCompat.getColor(this, R.color.black_opa50));
        LanguageFilter languageFilter = null;
        String languageFilterCode = V.Preference.CHAT_LANGUAGE_FILTER.get(this);
        if (!TextUtils.isEmpty(languageFilterCode)) {
            languageFilter = LocaleManager.from(this).getLanguageFilter(languageFilterCode);
        }
        languageFilterView.setText(languageFilter == null ? getString(R.string.chat_all) : languageFilter.label);

        RelativeLayout commentInputView = findViewById(R.id.comment_input_view);
        RelativeLayout stickerHolder = findViewById(R.id.sticker_preview_holder);
        commentInput = new CommentInputWrapper(commentInputView, stickerHolder, getChannelSeq(), inputListener,
                null);

        keyboardDetector = new KeyBoardDetector();
        keyboardDetector.attachToView(commentInputView);
        // Closing the keyboard also collapses the input, so the input never stays expanded without
        // a keyboard.
        keyboardDetector.setVisibilityChangeListener(visible -> {
            if (!visible && commentInput != null)   {
                commentInput.hideInput();
            }
        });

        dummyFocusView = findViewById(R.id.dummy_focus_view);
        errorView = findViewById(R.id.error_view_holder);

        commentListHolder = findViewById(R.id.comment_list_holder);
        commentListHolder.setBackgroundColor(isPlusChannel() ? ContextCompat.getColor(this, R.color.chat_fanship_background_color)
                : ContextCompat.getColor(this, R.color.account_background));
        pollingManager = new PollingIntervalManager(
                ConnInfoManager.INSTANCE.getPollingInterval(VideoModel.VideoType.LIVE),
                ConnInfoManager.INSTANCE.getPollingBackoffMultiplier(VideoModel.VideoType.LIVE)
        );
        // Needs pollingManager, so it must stay after the PollingIntervalManager is built.
        initCommentView();

        chatAdapter = new ChatEntryRecyclerAdapter(isPlusChannel());

        userListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        userListView.setAdapter(chatAdapter);
        userListView.addItemDecoration(new OverlapDecoration());

        // Draws children in reverse so earlier avatars sit on top of later ones where they
        // overlap.
        userListView.setChildDrawingOrderCallback((childCount, i) -> childCount - i - 1);

        commentInput.getCommentInput().applyDefaultStyle();
        commentInput.setChannelPlusTheme(isPlusChannel());
        commentInput.hideInput();

        attendantHolder.setBackgroundColor(FanshipColor.getBgColor2(this, isPlusChannel()));
    }

    private void initCommentView() {
        commentView = new CommentViewWrapper(this, commentListHolder, CommentViewType.V_CHAT, pollingManager);
        commentView.setCommentViewListener(commentViewListener);
        commentView.setChannelInfo(chatObjectId, channelSeq, channelName, isPlusChannel(), fanshipBundleSeq);
        commentView.setShowMineOnly(celebMode);
        commentView.setShowGotoBottom(true);
        commentView.setListPadding(DimenCalculator.dpToPxCached(15.0F), 0, 0, 0);
    }

    private void initManagers() {
        userEntryManager = createUserEntryManager();
        commentManager = new ChannelChatCommentManager(chatObjectId, celebMode);
        // An empty or absent stored code leaves the comment manager without a language filter.
        String languageFilterCode = V.Preference.CHAT_LANGUAGE_FILTER.get(this);
        if (!TextUtils.isEmpty(languageFilterCode))
            commentManager.setFilter(languageFilterCode);
    }

    private void restorePendingInput() {
        if (pendingInputRestore) {
            pendingInputRestore = false;
            // Posted so the keypad opens after the resume pass has finished rather than during it.
            new Handler(getMainLooper()).post(() -> {
                if (commentInput != null) {
                    commentInput.showKeypad();
                }
            });
        }
    }

    private void logSendClick() {
        // The send click is logged only for users in the channel's auth channels.
        if (!LoginManager.isInAuthChannels(channelSeq)) {
            return;
        }
        new BALog()
                .setSceneId("channel_home_chat")
                .setAction(BAAction.CLICK)
                .setClassifier("celeb_chat_send")
                .putExtra("channel_id",channelSeq)
                .send();
    }

    private void logSceneEnter(){
        new BALog()
                .setSceneId("channel_home_chat")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("channel_home_chat")
                .putExtra("channel_id", getChannelSeq())
                .putExtra("is_subscriber", isSubscribed)
                .putExtra("is_celeb",LoginManager.isInAuthChannels(channelSeq))
                .send();
    }

    private void showLanguageFilter() {
        commentInput.hideInput();

        List<CharSequence> items = new ArrayList<>();
        items.add(getString(R.string.chat_all));
        items.add(getString(R.string.chat_celeb));

        List<LanguageFilter> languageFilters = LocaleManager.from(this).getLanguageFilters();
        String languageCode = V.Preference.CHAT_LANGUAGE_FILTER.get(this);

        // Selector rows are: 0 all chats, 1 celeb chats, then one row per language filter starting
        // at 2; celeb mode preselects row 1 and blanks the code so no language row matches.
        int languageIndex = celebMode ? 1 : 0;
        int index = 2;
        if (celebMode) {
            languageCode = "";
        }
        for (LanguageFilter filter : languageFilters) {
            items.add(filter.label);
            // Assumes the stored preference is non-null; the stored code is compared against the
            // converted form of each filter code.
            if (languageCode.equals(LocaleManager.convertLanguageCodeForLanguageFilterAndService(filter.code))) {
                languageIndex = index;
            }
            index++;
        }
        SelectorFragment selectorFragment = SelectorFragment.newInstance(languageIndex, isPlusChannel(), items);
        int lastSelected = languageIndex;
        disposeOnDestroy(
                selectorFragment.selects().subscribe(selected -> {
                    SelectorFragment.hide(selectorFragment);
                    // Choosing the row that was already selected does nothing, so the chat is not
                    // reloaded.
                    if (lastSelected == selected) return;
                    boolean isCelebSelect = false;
                    String filterCode = "";
                    // The analytics text is fixed English for rows 0 and 1 and the filter label
                    // for language rows.
                    String text = selected == 0 ? "All chats" : "Celeb chats";
                    if (selected == 0) {
                        languageFilterView.setText(getString(R.string.chat_all));
                    } else if (selected == 1) {
                        isCelebSelect = true;
                        languageFilterView.setText(getString(R.string.chat_celeb));
                    } else {
                        // Row index minus the two fixed rows gives the position in
                        // languageFilters.
                        LanguageFilter selectedFilter = languageFilters.get(selected - 2);
                        languageFilterView.setText(selectedFilter.label);
                        filterCode = selectedFilter.code;
                        text = selectedFilter.label;
                    }

                    // Rows 0 and 1 pass an empty code, which clears the stored language filter.
                    filterCode = LocaleManager.convertLanguageCodeForLanguageFilterAndService(filterCode);
                    applyLanguageFilter(filterCode, isCelebSelect);
                    if (channel != null){
                        AnalyticsLogger.getInstance().logChatFilterSelect(text, this.channel.isPlusChannel(), this.channel.getChannelName());
                    }

                })
        );

        selectorFragment.setHideOnTouchOutside(true);
        SelectorFragment.show(this, R.id.front_overlay, false, selectorFragment);
        if (channel != null) {
            AnalyticsLogger.getInstance().logChatFilterShow(channel.isPlusChannel(), channel.getChannelName());
        }
    }

    private void showNoCelebDialog() {

        new VDialogBuilder(this)
                .setMessage(R.string.vfan_no_celeb_message)
                .setPositiveButton2(R.string.ok, (dialog, which) -> {
                    languageFilterView.setText(R.string.chat_all);
                    // Both confirming and cancelling fall back to all chats with no language
                    // filter.
                    applyLanguageFilter("", false);
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> {
                    languageFilterView.setText(R.string.chat_all);
                    applyLanguageFilter("", false);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private class OverlapDecoration extends RecyclerView.ItemDecoration {

        private final int overlapWidth = VApplication.getContext().getResources().getDimensionPixelSize(R.dimen.vtalk_profile_overlapWidth);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every avatar but the first is shifted by overlapWidth; the first keeps its normal
            // place.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(overlapWidth, 0, 0, 0);
            }
        }
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        errorView.findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPolling();
            }
        });
    }

    private void startPolling() {
        // Guards against double starts, so resuming or retrying while polling does not queue
        // duplicate messages.
        if (pollingActive || pollHandler == null) return;

        if (!NetworkUtil.isNetworkAvailable()) {
            // The error view only replaces an empty list; with comments already shown, an offline
            // start just leaves them in place.
            if (!commentView.hasComments()) {
                showErrorView();
            }

            return;
        }

        hideErrorView();
        pollingActive = true;
        // Comments and users poll independently; each reschedules itself after its own result.
        pollHandler.sendEmptyMessage(MSG_POLL_COMMENTS);
        pollHandler.sendEmptyMessage(MSG_POLL_USERS);
    }

    private void stopPolling() {
        // Pending poll messages are removed, but a request already in flight still completes; the
        // comment callback then sees pollingActive false and does not reschedule.
        if (!pollingActive || pollHandler == null) return;
        pollingActive = false;
        pollHandler.removeMessages(MSG_POLL_COMMENTS);
        pollHandler.removeMessages(MSG_POLL_USERS);
        userEntryManager.leaveChat();
        commentView.resetCelebLoaded();
    }

    /**
     * The comment view is rebuilt before polling restarts so the first poll fills the new view.
     */
    public void reloadChat() {
        // stopPolling then startPolling is a no-op pair if polling was never active, and
        // startPolling still runs.
        commentListHolder.removeAllViews();
        initCommentView();
        stopPolling();
        startPolling();
    }

    private CommentInputWrapper.CommentInputWrapperListener inputListener = new CommentInputWrapper.CommentInputWrapperListener() {
        @Override
        public void onCommentSubmitted(String text, StickerModel stickerModel) {
            Sticker sticker = null;
            if (stickerModel != null) {
                sticker = Sticker.create(stickerModel.getStickerId(), stickerModel.getPackSeq(), stickerModel.getPackCode());
                sticker.animated = stickerModel.getAnimation();
            }
            // The manager records the new comment only on a successful result.
            commentView.sendComment(channelSeq, chatObjectId, text, sticker, (result, comment) -> {
                if (result != null && result.isSuccess()) {
                    commentManager.addComment(comment);
                    updateEmptyView("Comment created");
                }
            });
            AnalyticsLogger.getInstance().logChatSend(channelName, isChatWriteLimited());
            logSendClick();
        }

        @Override
        public void onInputStateChanged(boolean isPreview) {
            LogManager.info(getTag(), "onShowKeypadOrStickerPane");
            commentView.requestScrollToBottom(isPreview);
        }

        @Override
        public void onClosed() {
            LogManager.info(getTag(), "onClosed");

        }

        @Override
        public void onInputDismissed() {

        }
    };

    private CommentViewWrapper.CommentViewListener commentViewListener = new CommentViewWrapper.CommentViewListener() {
        public boolean isFullScreen() {
            return false;
        }

        @Override
        public void onBlockedUser() {
            LogManager.info(getTag(), "onWriteDenied");
            new VDialogBuilder(VfanBaseChatActivity.this)
                    .setMessage(R.string.report_block_comment)
                    .setPositiveButton2(R.string.vfan_dialog_confirm, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
            // Guide text duration in ms: 86400000 is 24 hours.
            commentInput.showGuideTextForDuration(R.string.block_guidetext, 86400000);
        }

        @Override
        public boolean isChatBlocked() {
            return isChatWriteLimited();
        }

        @Override
        public void onLimitExceeded() {
            LogManager.info(getTag(), "onWriteDeniedForLimit");
            new VDialogBuilder(VfanBaseChatActivity.this)
                    .setMessage(R.string.comment_block)
                    .setPositiveButton2(R.string.vfan_dialog_confirm, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
            // Guide text duration in ms: 60000 is one minute.
            commentInput.showGuideTextForDuration(R.string.block_guidetext, 60000);
        }


        public void onScrolledToTop() {

        }

        @Override
        public void onLoadMore(long lastNo) {
            LogManager.info(getTag(), "onLoadPrevious lastNo:" + lastNo);

            if (!NetworkUtil.isNetworkAvailable()) {
                commentView.setLoadMoreError();
                return;
            }

            // Only one previous-page request runs at a time; extra scroll requests while it is
            // pending are dropped.
            if (previousCommentsTask != null) {
                return;
            }

            previousCommentsTask = commentManager.loadPreviousComments(lastNo, pollingManager, (result, list, hasNext, countOfUsers) -> {
                previousCommentsTask = null;
                // The callback can arrive after the screen is closing, so no view is touched then.
                if (isFinishing()) return;

                if (result.isSuccess()) {
                    commentView.replaceComments(list, hasNext);
                }

                updateEmptyView("previous comment updated");
            });

        }

        public void onScrolledToBottom() {

        }

        @Override
        public void onMessageDeleted(long messageNo) {
            // Non-positive message numbers are ignored.
            if (messageNo > 0) {
                commentManager.setCommentNo(messageNo);
                updateEmptyView("Comment deleted");
            }
        }

        public void onCommentCountChanged(long count) {
            LogManager.info(getTag(), "onCommentCountChanged count:" + count);
        }

        @Override
        public boolean isInputBlocked() {
            // The input is blocked while a guide text (write denied or limited) holds it disabled.
            return commentInput != null && commentInput.getCommentInput() != null
                    && commentInput.getCommentInput().isInputDisabled();
        }

        @Override
        public void onNoticeClosed() {
        }

        @Override
        public void onNoticeChanged() {
        }

        @Override
        public void onMessageSent(long myMessageSequence) {
        }

        @Override
        public void onBlankSpaceClick() {
            LogManager.info(getTag(), "onBlankSpaceClick");
            commentInput.hideInput();

        }

        @Override
        public void onStickerClick(Sticker sticker) {
            if (sticker == null)    {
                return;
            }

            showProgress();
            StickerManager.getInstance().requestStickerPackByName(getChannelSeq(), ObjectType.CHANNEL, sticker.packCode, false, new StickerManager.Callback<StickerPack>() {
                @Override
                public void onResult(Result<StickerPack> stickerPackResult) {
                    // The progress stays up if the screen finishes or the input is released before
                    // the sticker pack loads.
                    if (!isFinishing() && commentInput != null) {
                        dismissProgress();

                        if (stickerPackResult.isEmpty()) {
                            Toast.makeText(getApplicationContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();

                        } else {
                            StickerPack stickerPack = stickerPackResult.getValue();

                            if (stickerPack != null) {
                                commentInput.showStickerPack(sticker.packCode);
                            } else {
                                VDialogHelper.showStickerProductDialog(VfanBaseChatActivity.this, sticker.packCode);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onItemClick(final CommentItemView commentView, final CommentModel comment) {
            // The comment is marked translating only when a request was started, signalled by a
            // non-null return.
            if (commentManager.translateComment(comment.commentNo,
                    comment.lang,
                    VSettings.getLanguageCode(),
                    new TranslationApiResponseModelListener() {
                        @Override
                        public void onLoadModel(ModelResult result, BaseModel model) {
                            onLoadModel(result, (TranslationApiResponseModel) model);
                        }

                        @Override
                        public void onLoadModel(ModelResult result, TranslationApiResponseModel translationApiResponseModel) {
                            // A null response model would fail here only if the result reported
                            // success.
                            if (result.isSuccess() && !translationApiResponseModel.isError()) {
                                comment.applyTranslatedModel(translationApiResponseModel.result);
                            } else if (translationApiResponseModel != null &&
                                    CommentBaseApiResponseModel.CommentCode.IMPOSSIBLE_TRANSLATE == translationApiResponseModel.getCommentCode()) {

                                comment.applyTranslatedImpossible();

                            } else {
                                comment.setTranslating(false);
                            }

                            commentView.bind(comment, true);
                        }
                    }
            ) != null) {
                comment.setTranslating(true);
                commentView.bind(comment, true);
            }
        }
    };
    private Object previousCommentsTask;

    /**
     * Only an actual change reloads the chat.
     */
    private void setCelebMode(boolean celeb) {
        if (celebMode != celeb) {
            celebMode = celeb;
            commentManager.setCelebMode(celebMode);
            reloadChat();
        }
    }

    protected void setTitleView(View view) {
        if (titleHolder == null)    {
            return;
        }


        // Holders hold at most one child; the previous one is removed before adding.
        if (titleHolder.getChildCount() > 0) {
            titleHolder.removeAllViews();
        }

        if (view == null) {
            titleHolder.setVisibility(View.GONE);
        } else {
            titleHolder.addView(view);
            titleHolder.setVisibility(View.VISIBLE);
        }
    }

    protected void setBannerView(View view) {
        if (bannerHolder == null)   {
            return;
        }

        if (bannerHolder.getChildCount() > 0) {
            bannerHolder.removeAllViews();
        }

        if (view == null) {
            bannerHolder.setVisibility(View.GONE);
        } else {
            bannerHolder.addView(view);
            bannerHolder.setVisibility(View.VISIBLE);
        }
    }

    protected void setCommentViewEnabled(boolean enable) {
        if (commentView != null) {
            commentView.setDarkTheme(enable);
        }
    }

    private static final int MSG_POLL_COMMENTS = 0;
    private static final int MSG_POLL_USERS = 1;
    private Object commentPollTask = null;
    /**
     * Handler on the main looper, so poll scheduling and callbacks run on the UI thread.
     */
    private Handler pollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_POLL_COMMENTS:
                    pollComments();
                    break;
                case MSG_POLL_USERS:
                    if (userEntryManager != null) {
                        userEntryManager.joinChat(new ChatUserEntryDataManager.ChatUserEntryListener() {
                            @Override
                            public void onResult(boolean needSort) {
                                if (isFinishing()) return;
                                if (needSort) {
                                    updateAttendants(userEntryManager.getCelebList(), userEntryManager.getUserList(), userEntryManager.getCount());
                                }
                                // The user poll slows as attendance grows. Example: interval 5000
                                // ms, 100 per entry and 250 users gives 5000 × (2 + 1) = 15000 ms.
                                int delay = ConnInfoManager.INSTANCE.getVtalkPollingInterval() * (userEntryManager.getCount() / ConnInfoManager.INSTANCE.getVtalkPollingPerEntry() + 1);
                                // Reschedules only while polling is active; a pending user poll is
                                // replaced so only one loop runs.
                                if (pollingActive) {
                                    pollHandler.removeMessages(MSG_POLL_USERS);
                                    pollHandler.sendEmptyMessageDelayed(MSG_POLL_USERS, delay);
                                }
                            }
                        });

                    }
                    break;
            }

        }

        private void pollComments() {
            // The request count depends on the current interval in seconds, which the polling
            // manager can back off.
            int count = ConnInfoManager.INSTANCE.getPollingRequestCount(pollingManager.getInterval() / 1000);
            // Skips the tick while a comment request is in flight; that request reschedules the
            // next one when it ends.
            if (commentPollTask != null) return;
            commentPollTask = commentManager.loadLatestComments(count, pollingManager, (result, commentList, hasNext, countOfUsers) -> {
                commentPollTask = null;
                if (isFinishing()) return;

                if (result.isSuccess()) {
                    updateComments(commentList, hasNext, countOfUsers);
                } else if (NetworkUtil.isNetworkAvailable()) {
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Failed to call Controller.requestCommentList result:");
                        if (result == null) {
                            sb.append("null");
                        } else {
                            sb.append(result.name());
                        }
                        LogManager.error(getTag(), sb.toString());
                    } catch (Exception e) {
                        LogManager.error(getTag(), "requestCommentList exception", e);
                    }
                }

                if (pollingActive) {
                    sendEmptyMessageDelayed(MSG_POLL_COMMENTS, pollingManager.getInterval());
                }

            });
        }
    };

    private void updateAttendants(List<ChatUserModel> celebs, List<ChatUserModel> users, int totalCount) {
        // Counts over 100,000 show as "100K+"; anything up to and including 100,000 is shown
        // exactly.
        if (totalCount > 100_000) {
            attendantCountView.setText("100K+");
        } else {
            attendantCountView.setText(Integer.toString(totalCount));
        }
        chatAdapter.setCelebList(celebs);
        chatAdapter.setUserList(users);
    }

    private void updateEmptyView(String msg) {
        // Cancels any pending delayed empty-state update so only the latest call decides the view.
        disposables.clear();

        if (commentView.hasComments()) {
            AnimationUtils.animateVisibility(noCommentsView, false);
            return;
        }

        // The empty message is shown only under a celeb or language filter; an unfiltered empty
        // chat shows nothing.
        boolean hasFilter = commentManager.isCelebMode() || !TextUtils.isEmpty(commentManager.getFilter());
        if (!hasFilter) {
            AnimationUtils.animateVisibility(noCommentsView, false);
            return;
        }

        // While a poll is in flight the decision waits; the poll callback calls this again.
        if (commentPollTask != null) {
            return;
        }

        // The one-second delay lets a following poll fill the list before the empty message
        // appears.
        disposables.add(
                Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                        .subscribe(time -> {
                            if (commentManager.isCelebMode()) {
                                noCommentsView.setText(R.string.vfan_comment_no_celeb_comments);
                                AnimationUtils.animateVisibility(noCommentsView, true);
                            } else if (!TextUtils.isEmpty(commentManager.getFilter())) {
                                noCommentsView.setText(R.string.filter_lang_empty);
                                AnimationUtils.animateVisibility(noCommentsView, true);
                            } else {
                                AnimationUtils.animateVisibility(noCommentsView, false);
                            }
                        })
        );
    }

    private void updateComments(List<CommentModel> commentList, boolean hasNext, int countOfUsers) {
        commentView.updateCommentResponse(commentList, hasNext, countOfUsers);
        updateEmptyView("comment updated");
    }

    private void addComment(CommentApiResponseModel result) {
        commentView.applyResponse(result);
    }

    private void applyLanguageFilter(String languageCode, boolean celebMode) {
        boolean modeChanged = false;
        if (this.celebMode != celebMode) {
            this.celebMode = celebMode;
            modeChanged = true;
        }
        boolean languageChanged = false;
        // The preference is written before reloading, so showLanguageFilter and initManagers read
        // the new code.
        if (!ObjectUtils.equal(languageCode, V.Preference.CHAT_LANGUAGE_FILTER.get(this))) {
            V.Preference.CHAT_LANGUAGE_FILTER.set(this, languageCode);
            languageChanged = true;
        }
        // Both the mode and the filter are pushed to the manager before the reload so the new view
        // polls with them.
        if (modeChanged || languageChanged) {
            AnimationUtils.animateVisibility(noCommentsView, false);
            commentManager.setCelebMode(this.celebMode);
            commentManager.setFilter(languageCode);
            reloadChat();
        }
    }

    protected ChatUserEntryDataManager createUserEntryManager() {
        return new ChannelVTalkChatUserDataManager(channelSeq, chatObjectId);
    }
    static String getTag() {
        return logTag2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFinishing()) return;

        readIntentExtras();

        initViews();
        initManagers();
        logSceneEnter();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (isFinishing()) return;

        // Registered on each start; onGlobalLayout removes it once the keyboard height is known.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);

        if (commentInput != null) {
            this.commentInput.setStickerPaneHeight(keyboardDetector.getKeyboardHeight());
            // skipInputRestore suppresses one input refresh, then resets.
            if (skipInputRestore) {
                skipInputRestore = false;
            } else {
                commentInput.refreshInput();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isFinishing()) return;

        startPolling();
        restorePendingInput();

        AnalyticsLogger.logScreen("Channel_chat");
    }

    @Override
    protected void onPause() {
        // Polling stops before the superclass pause so no new request is queued while paused.
        stopPolling();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (commentInput != null) {
            if (commentInput.isKeyboardShown() || commentInput.isStickerPaneShown()) {
                // An expanded input is reopened on the next resume; the sticker flag is recorded
                // here.
                pendingInputRestore = true;
            } else if (commentInput.isStickerPaneShown()) {
                pendingStickerRestore = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the input makes later async callbacks that check commentInput skip their UI
        // work.
        if (commentInput != null) {
            commentInput.onDestroy();
            commentInput = null;
        }
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent rebuilds the layout and managers, but polling keeps its current state; a
        // stop and start, as in onPause and onResume, uses the new managers.
        super.onNewIntent(intent);
        setIntent(intent);
        readIntentExtras();
        initViews();
        initManagers();

    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open input and only closes the screen on a second press.
        if (commentInput != null && (commentInput.isKeyboardShown() || commentInput.isStickerPaneShown())) {
            commentInput.hideInput();
            return;
        }

        super.onBackPressed();
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public String getChatObjectId() {
        return chatObjectId;
    }

    public boolean isChatWriteLimited() {
        return false;
    }

    protected boolean isPlusChannel() {
        return channel != null && channel.isPlusChannel();
    }

    @Override
    public void onGlobalLayout() {
        // Stays registered until the keyboard height has been measured.
        if (!updateKeyboardHeight()) {
            return;
        }

        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public String getChannelName() {
        return channelName;
    }

    protected void resetCommentView(){
        if (commentView != null){
            commentView.requestScrollToBottom(false);
        }
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
