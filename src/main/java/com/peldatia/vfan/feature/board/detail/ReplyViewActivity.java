package com.peldatia.vfan.feature.board.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.apis.CommentApis;
import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.caller.batch.ApiBatchCaller;
import com.peldatia.vfan.api.caller.batch.BatchService;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.customview.ErrorView;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.base.widget.vfan.board.CommentLikeView;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.CommentParam;
import com.peldatia.vfan.entity.board.Emotion;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.WordsCheckParam;
import com.peldatia.vfan.entity.board.WordsCheckResult;
import com.peldatia.vfan.feature.board.CommentActionHelper;
import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.NetworkUtility;
import com.google.android.material.snackbar.Snackbar;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LanguageFilter;
import tv.vlive.model.PostSource;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;
import tv.vlive.ui.widget.PullToRefreshLayout;

/**
 * 답글보기 화면
 */
public class ReplyViewActivity extends BaseToolBarActivity implements PostViewHandler, CommentManager.CommentLoadListener {
    private int fromBoardType;
    private int boardId;
    private int fromWhere;

    private CommentApis commentApis;
    private ChannelApis channelApis;
    private PostApis postApis;

    private CommentManager commentManager;

    private LinearLayout toolbarLayout;
    private PullToRefreshLayout pullToRefreshLayout;
    private MessageWriteView messageWriteView;
    private RecyclerView recyclerView;
    private PostViewRecyclerAdapter adapter;
    private ErrorView errorView;
    private boolean plusChannel;
    private Comment originalComment;
    private String commentId;
    private int channelSeq;
    private MyInfo myInfo;
    private MicroChannel microChannel;

    private boolean mediaChannel = false;
    private boolean celebMode = false;

    private View.OnClickListener scrollToLatestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            scrollToBottom(200);
        }
    };

    /**
     * Restricted users get the restriction message and nothing is sent. An empty message without a
     * sticker is ignored. Users below celeb role go through the word check first, while celebs and
     * above send directly.
     */
    private MessageWriteView.MessageSendExecutor messageSendExecutor = new MessageWriteView.MessageSendExecutor() {
        @Override
        public void execute() {
            if (myInfo.getRestricted() != null) {
                ToastHelper.showText(myInfo.getRestricted().getWriteContent(), Toast.LENGTH_SHORT);
                return;
            }
            CharSequence message = messageWriteView.getMessage();
            StickerModel stickerModel = messageWriteView.getVSticker();
            Sticker sticker = null;
            if (stickerModel != null) {
                sticker = Sticker.create(stickerModel.getStickerId(), stickerModel.getPackSeq(), stickerModel.getPackCode());
                sticker.animated = stickerModel.getAnimation();
            }
            if (message.length() == 0 && sticker == null) {
                return;
            }
            final UnsentComment unsentComment = new UnsentComment(message.toString(), sticker, new Author(myInfo), true);
            if (!myInfo.getRole().isAboveCeleb()) {
                checkWordsAndSend(unsentComment);
            } else {
                // The input is cleared before sending; on failure the text survives only in the
                // unsent row.
                messageWriteView.resetInput();
                sendReply(unsentComment);
            }
        }
    };


    private String pendingLikeCommentId = null;

    /**
     * A deleted comment whose origin is the post is the original comment of this thread, so the
     * whole screen closes instead of removing one row.
     */
    private CommentActionHelper.OnCommentActionListener actionListener = new CommentActionHelper.OnCommentActionListener() {

        @Override
        public void onDeleteResult(Comment comment, boolean needToDeleteComment) {
            super.onDeleteResult(comment, needToDeleteComment);

            if (needToDeleteComment) {
                if (comment.getOriginType().equals("post")) {
                    finish();
                    return;
                }

                commentManager.removeComment(comment);
                // The reply count is lowered by one to match the row that was removed.
                originalComment.setCommentCount(originalComment.getCommentCount() - 1);
                updateCommentCount(originalComment.getCommentCount());

                // The reaction row, when present, is refreshed so its count matches; a missing row
                // is skipped.
                int originalPosition = adapter.indexOfViewType(PostViewType.REACTION);
                if (originalPosition < 0) {
                    return;
                }
                adapter.notifyItemChanged(originalPosition);
            }
        }
    };

    private void loadBoardChannel(){
        // The search key has the form "board.<id>", for example "board.42" when the board id is
        // 42.
        channelApis.getSearchChannelsByBoardIds(String.format("board.%s", boardId))
                .enqueue(new ApiCallbackForProgress<Pageable<MicroChannel>>(this) {
                    @Override
                    public void onSuccess(Pageable<MicroChannel> microChannelPageable) {
                        // An empty search result leaves the screen as it is: no channel is applied
                        // and no comments are loaded.
                        if (microChannelPageable.getItems().isEmpty()) return;
                        applyChannel(microChannelPageable.getItems().get(0));
                        if (myInfo == null) {
                            loadMyInfo();
                        }else{
                            loadComments(true);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        ToastHelper.show(R.string.vfan_postview_load_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onPermissionDenied() {
                        super.onPermissionDenied();
                        openFallbackScreen();
                    }

                    @Override
                    public void onPostExecute(boolean success) {
                        super.onPostExecute(success);
                        // Only failure changes visibility here; on success the comment load that
                        // follows reveals the list.
                        if (!success) {
                            pullToRefreshLayout.setVisibility(success ? View.VISIBLE : View.GONE);
                            errorView.setVisibility(success ? View.GONE : View.VISIBLE);
                        }
                    }
                });
    }

    private void loadChannelAndMyInfo(){
        ApiBatchCaller.getInstance()
                .createService().addCall(channelApis.getChannel(channelSeq),
                        new ApiCallbackForUiThread<Channel>() {
                            @Override
                            public void onError(ApiError error) {
                                ToastHelper.show(R.string.vfan_postview_load_fail, Toast.LENGTH_SHORT);
                                finish();
                            }

                            @Override
                            public void onPermissionDenied() {
                                super.onPermissionDenied();
                                openFallbackScreen();
                            }

                            @Override
                            public void onSuccess(Channel result) {
                                applyChannel(result.microChannel());
                            }
                        })
                .addCall(channelApis.getMyInfo(channelSeq),
                        new ApiCallbackForUiThread<MyInfo>() {
                            @Override
                            public void onPermissionDenied() {
                                super.onPermissionDenied();
                                openFallbackScreen();
                            }

                            @Override
                            public void onSuccess(MyInfo result) {
                                myInfo = result;
                            }
                        })
                .execute(new ApiCallbackForProgress(this) {
                    @Override
                    public void onPostExecute(boolean success) {
                        super.onPostExecute(success);
                        // Both batch parts must have produced data; a batch that succeeds while
                        // one callback left a field null still ends on the error view.
                        if(success && microChannel != null && myInfo != null){
                            loadComments(true);
                        }else {
                            pullToRefreshLayout.setVisibility(success ? View.VISIBLE : View.GONE);
                            errorView.setVisibility(success ? View.GONE : View.VISIBLE);
                        }
                    }
                });
    }

    private void loadMyInfo(){
        channelApis.getMyInfo(microChannel.getChannelSeq()).enqueue(new ApiCallbackForProgress<MyInfo>(this) {
            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                openFallbackScreen();
            }

            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);
                pullToRefreshLayout.setVisibility(success ? View.VISIBLE : View.GONE);
                errorView.setVisibility(success ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSuccess(MyInfo myInfo) {
                ReplyViewActivity.this.myInfo = myInfo;
                loadComments(true);
            }
        });
    }

    /**
     * Two sources drive the filter. The overlay choice "celeb" switches the manager into celeb
     * mode instead of filtering by language. The stored preference ignores "celeb", leaves celeb
     * mode and reloads the data with the chosen language.
     */
    private void setupLanguageFilter() {
        LanguageFilterOverlay.showFilterOverlay(this, this.getSupportFragmentManager(),
                R.id.front_overlay);
        LanguageFilterOverlay.choices(this)
                .takeUntil(lifecycle().destroyEvent())
                .subscribe(choice -> {
                    // The celeb filter switches the comment mode instead of filtering by language
                    if ("celeb".equalsIgnoreCase(choice.filter.code)) {
                        if (commentManager.getMode() != CommentManager.Mode.CELEB)
                            commentManager.refresh(false);
                    } else {
                        // A language choice changes the filter here only when leaving celeb mode;
                        // otherwise the preference observer below applies it.
                        if (commentManager.getMode() == CommentManager.Mode.CELEB) {
                            adapter.setLanguageFilter(choice.filter);
                            commentManager.applyLanguageFilter(adapter.getLanguageFilter());
                            commentManager.refresh(false);
                        }
                    }
                });
        V.Preference.LANGUAGE_FILTER.observe()
                .takeUntil(lifecycle().destroyEvent())
                .map(v -> V.Preference.LANGUAGE_FILTER.get(this))
                .filter(v -> !"celeb".equalsIgnoreCase(v))
                .subscribe(lang -> {
                    if (commentManager.getMode() == CommentManager.Mode.CELEB) {
                        commentManager.refresh(false);
                    }
                    LanguageFilter languageFilter = LocaleManager.from(this).getLanguageFilter(lang);
                        adapter.setLanguageFilter(languageFilter);
                    commentManager.applyLanguageFilter(adapter.getLanguageFilter());
                    // A stored filter change reloads from scratch so that replies are fetched
                    // again with the new language.
                    loadData();
                }, e -> { });
    }

    /**
     * Every extra is optional: numeric extras default to -1 and flags to false. A channel passed
     * in is applied at once so channelSeq comes from it rather than from the extra.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        fromBoardType = intent.getIntExtra("from_board_type", -1);
        boardId = intent.getIntExtra("board_id", -1);
        commentId = intent.getStringExtra("comment_id");
        myInfo = intent.getParcelableExtra("my_information");
        microChannel = intent.getParcelableExtra("channel");
        channelSeq = intent.getIntExtra("channel_seq", -1);
        fromWhere = intent.getIntExtra("from_where", -1);
        plusChannel = intent.getBooleanExtra("is_plus_channel", false);
        mediaChannel = intent.getBooleanExtra("is_media_channel", false);

        if(microChannel != null)
            applyChannel(microChannel);
    }

    private void setupToolbar() {
        toolbarLayout = findViewById(R.id.toolbar_layout);
        TextView titleTextView = toolbarLayout.findViewById(R.id.vfan_tool_title);
        titleTextView.setText(getString(R.string.vfan_reply_title));

        View backBtn = toolbarLayout.findViewById(R.id.vfan_tool_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupViews() {
        adapter = new PostViewRecyclerAdapter(this);
        adapter.setViewHandler(this);
        adapter.setLanguageFilter(LocaleManager.from(this).getLanguageFilter(V.Preference.LANGUAGE_FILTER.get(this)));

        pullToRefreshLayout = findViewById(R.id.pull_to_refresh_layout);
        pullToRefreshLayout.attachRefreshView(findViewById(R.id.refresh_view), toolbarLayout);
        // A pull-to-refresh clears what the manager holds before reloading, and any failure is
        // shown as a snackbar.
        pullToRefreshLayout.setOnRefreshListener(
                () -> {
                    commentManager.clear();
                    loadComments(false);
                });

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        messageWriteView = (MessageWriteView) findViewById(R.id.message_write_view);
        messageWriteView.setStickerPreviewHolder(findViewById(R.id.sticker_preview_holder));
        messageWriteView.setDummyKeyboardView(findViewById(R.id.dummy_keyboard));
        messageWriteView.setMessageSendExecutor(messageSendExecutor);
        messageWriteView.setEnabled(true);
        messageWriteView.setHint(getString(R.string.vfan_message_reply_hint));
        messageWriteView.setReplyMode(true);
        messageWriteView.setOnClickListener(scrollToLatestListener);

        errorView = (ErrorView) findViewById(R.id.error_view);
        errorView.setErrorText(R.string.error_temporary);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
        public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * True when the last adapter row is at least partly on screen; an empty list also counts as
     * true.
     */
    private boolean isLastItemVisible() {
        int lastVisibleItemIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        return lastVisibleItemIndex >= adapter.getItemCount() - 1;
    }

    /**
     * Either a channel sequence or a board id must have arrived in the intent. The channel
     * sequence is preferred and loads channel and user info together; without it the channel is
     * looked up by board, and the user info follows.
     */
    private void loadData() {
        if (microChannel == null || myInfo == null) {
            if (channelSeq > 0)
                loadChannelAndMyInfo();
            else
                loadBoardChannel();
        } else {
            loadComments(true);
        }
    }

    private void updateCommentCount(int count) {
    }

    /**
     * Plus channels send the user to the fanship screen when permission is denied; other channels
     * only show a toast. This screen is closed in both cases.
     */
    public void openFallbackScreen() {
        if (plusChannel) {
            Screen.FanshipDetail.openModalWithBundle(this, FanshipDetailFragment.createArgs(channelSeq));
            if (microChannel != null)
                AnalyticsLogger.getInstance().sendFanshipRedirect("ReplyViewActivity", microChannel.getChannelName());
        }
        else
            ToastHelper.show(R.string.vfan_postview_load_fail, Toast.LENGTH_SHORT);
        finish();
    }


    /**
     * Only result code 30 for request 310 carries an edited comment. It replaces the matching row
     * in both the adapter and the manager so they stay in step; an id not in the list is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 310 && resultCode == 30) {
            if (data != null && data.hasExtra("comment_obj")) {
                Comment updatedComment = data.getParcelableExtra("comment_obj");
                Comment oldComment = adapter.findCommentById(updatedComment.getCommentId());

                if (oldComment != null) {
                    int position = adapter.indexOfItem(oldComment);
                    adapter.setItem(position, updatedComment);
                    adapter.notifyItemChanged(position);
                    commentManager.replaceComment(oldComment, updatedComment);
                }
            }
        }
    }

    /**
     * The write view gets the first chance to handle back, for example to close a panel it shows,
     * before the keyboard is hidden and the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (messageWriteView != null && messageWriteView.handleBackPressed()) {
            return;
        }
        messageWriteView.hideKeyboard();
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        commentApis = ApiCaller.getInstance().createApi(CommentApis.class);
        channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);
        postApis = ApiCaller.getInstance().createApi(PostApis.class);
        setContentView(R.layout.vfan_activity_reply);

        setupToolbar();
        setupViews();
        setupLanguageFilter();

        // The channel sequence is taken after readIntentExtras, so a channel passed in the intent
        // has already set it.
        messageWriteView.setObjectTarget(ObjectType.CHANNEL, channelSeq);

        commentManager = new CommentManager(this, commentId, commentApis, adapter, messageWriteView, recyclerView, true);
        commentManager.setLoadListener(this);

        // Opening from a scheme starts in celeb mode.
        if (fromWhere == PostSource.SCHEME.ordinal()) {
            commentManager.setMode(CommentManager.Mode.CELEB);
            celebMode = true;
        } else {
            celebMode = false;
        }

        loadData();
    }

    /**
     * The original comment and the first page of replies are fetched in one batch so both are
     * present before the list is shown. The isRefresh flag decides how a failure is shown: a full
     * error screen for the first load, a snackbar for a pull-to-refresh.
     */
    private void loadComments(final boolean isRefresh) {
        final BatchService batchService = ApiBatchCaller.getInstance().createService();
        batchService.addCall(commentApis.getComment(commentId), new GetOriginalCommentCallback());

        // celebMode is passed only to this first request and is cleared after the first successful
        // load, so later loads use the normal mode.
        CommentManager.CommentApiRequest req = commentManager.buildRequest(CommentManager.CommentLoadType.REFRESH, celebMode);
        batchService.addCall(req.call, req.callback);

        batchService.execute(new ApiCallbackForProgress(this) {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);

                // The batch can answer after the user has left the screen; views are not touched
                // then.
                if (isFinishing()) return;

                if (success) {
                    celebMode = false;
                } else {
                    showLoadError(isRefresh);
                }
            }
        });
    }

    /**
     * Puts the original comment at row 0, replacing it on reloads so that the reply rows keep
     * their positions.
     */
    private class GetOriginalCommentCallback extends ApiCallbackForUiThread<Comment> {

        @Override
        public void onSuccess(Comment comment) {
            super.onSuccess(comment);
            if (isFinishing()) return;

            originalComment = comment;
            // The reply-origin flag tells the adapter to draw this comment as the head of the
            // thread instead of as an ordinary comment.
            originalComment.setReplyOrigin(true);
            pullToRefreshLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);

            if (adapter.getItemCount() < 1) {
                adapter.addItem(originalComment);
            } else {
                adapter.setItem(0, originalComment);
            }
            // Row 0 is refreshed even when it has just been added.
            adapter.notifyItemChanged(0);
            updateCommentCount(originalComment.getCommentCount());

            // With no replies yet, the keyboard is opened after a short delay so the user can
            // start the first reply; the delay lets the layout settle first.
            if (originalComment.getCommentCount() == 0) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        messageWriteView.showKeyboard();
                    }
                }, 200L);
            }
        }

    }

    /**
     * Sending is serialized on the activity so two quick taps cannot interleave the pending-row
     * placement in onPreExecute; a retry and a fresh send still both reach the server.
     */
    private synchronized void sendReply(final UnsentComment unsentComment) {
        commentApis.createReply(commentId, new CommentParam(unsentComment.getBody(), unsentComment.getSticker(), channelSeq)).enqueue(new ApiCallbackForUiThread<Void>() {
            private int position;

            @Override
            public void onSuccess(Void v) {
                super.onSuccess(v);
                if (isFinishing()) return;

                // The reply count on the original comment is kept locally, adding one per
                // successful send instead of reloading the original comment.
                commentManager.onRoleChanged(myInfo.getRole());
                originalComment.setCommentCount(originalComment.getCommentCount() + 1);
                updateCommentCount(originalComment.getCommentCount());
            }

            @Override
            public void onNetworkDisconnected() {
                super.onNetworkDisconnected();

                if (isFinishing()) {
                    // We are finishing activity.
                } else {
                    ToastHelper.show(R.string.error_network, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);
                if (isFinishing()) return;
                // The row keeps its UnsentComment object either way; on failure it stays in the
                // list so the user can tap retry or delete it.
                unsentComment.setSendResult(success);
                adapter.notifyItemChanged(this.position);
            }

            // On a retry the same UnsentComment object is already in the list, so it is moved to
            // the end rather than added twice; a first send appends it. Position 0 is always the
            // original comment, which is why only indexes above 0 count as "already present".
            @Override
            public void onPreExecute() {
                super.onPreExecute();

                if (isFinishing()) return;

                unsentComment.setSending(true);
                int originalPosition = adapter.indexOfItem(unsentComment);
                if (originalPosition > 0) {
                    adapter.removeItemObject(unsentComment);
                    adapter.addItem(unsentComment);
                    // The remembered position is the last row at the time of sending, and
                    // onPostExecute refreshes that row to show the sent or failed state.
                    this.position = adapter.getItemCount() - 1;
                    adapter.notifyItemMoved(originalPosition, this.position);
                } else {
                    adapter.addItem(unsentComment);
                    this.position = adapter.getItemCount() - 1;
                    adapter.notifyItemInserted(this.position);
                }
                scrollToBottom(0);
            }
        });
    }

    /**
     * The scroll is posted so that it runs after pending adapter changes have been laid out; the
     * target is the last row.
     */
    private void scrollToBottom(int delayMillis) {
        recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
            }
        }, delayMillis);
    }

    private void showLoadError(final boolean isRefresh) {
        if (isFinishing()) {
            return;
        }

        if (NetworkUtility.isNetworkConnected()) {
            errorView.setErrorText(R.string.error_temporary);
        } else {
            errorView.setErrorText(R.string.no_network_connection);
        }

        if (isRefresh) {
            pullToRefreshLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            pullToRefreshLayout.setRefreshing(false);
            Snackbar.make(messageWriteView, R.string.vfan_error_get_contents, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.vfan_retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadComments(false);
                        }
                    })
                    .setDuration(Snackbar.LENGTH_INDEFINITE)
                    .show();
        }
    }

    @Override
    public Post getPost() {
        return null;
    }

    @Override
    public void onItemClick(int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onItemLongClick(int position, View view) {
        return true;
    }

    /**
     * -1 is the no-position value RecyclerView reports for a row that is no longer bound.
     */
    @Override
    public void onItemChildClick(int position, View view) {
        if (position == -1) {
            return;
        }
        PostViewUsable item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        switch (item.getPostDetailViewType()) {
            case COMMENT:
            case COMMENT_CELEB:
            case REPLY:
            case REPLY_CELEB:
                if (view.getId() == R.id.comment_like_view) {
                    toggleLike((CommentLikeView) view, (Comment) item);
                } else if (view.getId() == R.id.translate) {
                    commentManager.toggleTranslation((Comment) item);
                } else if (view.getId() == R.id.name) {
                    insertMention((Comment) item);
                } else if (view.getId() == R.id.profile_image_view) {
                    messageWriteView.hideKeyboard();
                }  else if (view.getId() == R.id.share_image_view) {
                    // Comments and replies open the same menu; the boolean tells the helper
                    // whether the item is a reply.
                    if (item.getPostDetailViewType() == PostViewType.COMMENT || item.getPostDetailViewType() == PostViewType.COMMENT_CELEB) {
                        CommentActionHelper.showActionMenu(
                                this,
                                microChannel,
                                myInfo,
                                (Comment) adapter.getItem(position),
                                this.actionListener,
                                false,
                                fromBoardType);
                        messageWriteView.hideKeyboard();
                    }
                    else if (item.getPostDetailViewType() == PostViewType.REPLY || item.getPostDetailViewType() == PostViewType.REPLY_CELEB){
                        CommentActionHelper.showActionMenu(
                                this,
                                microChannel,
                                myInfo,
                                (Comment) adapter.getItem(position),
                                this.actionListener,
                                true,
                                fromBoardType);
                        messageWriteView.hideKeyboard();
                    }
                }
                break;
            case REPLY_UNSENT:
            case REPLY_UNSENT_CELEB:
                if (view.getId() == R.id.retry_image_view) {
                    messageWriteView.hideKeyboard();
                    showRetryDialog(position, ((UnsentComment) item));
                }
                break;
            case COMMENT_LOADER:
                if (view.getId() == R.id.previous_comment_loader_view) {
                    commentManager.loadComments(CommentManager.CommentLoadType.PREV, false);
                }
                else if(view.getId() == R.id.filter_button){
                    messageWriteView.hideKeyboard();
                    // The overlay offers the celeb choice only outside media channels.
                    LanguageFilterOverlay.showWithFilterOptions(this, new LanguageFilter(), !mediaChannel, false);
                }
                break;
        }
    }

    @Override
    public boolean isEditable() {
        return plusChannel;
    }

    public void stopRefreshing() {
        pullToRefreshLayout.setRefreshing(false);
    }

    /**
     * channelSeq and the plus flag are always taken from the channel, overriding any values read
     * from the intent.
     */
    private void applyChannel(MicroChannel micro) {
        microChannel = micro;
        channelSeq = micro.getChannelSeq();
        plusChannel = microChannel.isPlusChannel();

        AnalyticsLogger.getChannelTracker().setChannel(channelSeq, microChannel.getChannelName(), plusChannel);
    }

    /**
     * The input is cleared once the server answers, even when the words are rejected; the
     * rejection message comes from the server result.
     */
    private void checkWordsAndSend(final UnsentComment unsentComment) {
        channelApis
                .checkCommentWords(microChannel.getChannelSeq(),
                new WordsCheckParam(unsentComment.getBody()))
                .enqueue(new ApiCallbackForProgress<WordsCheckResult>(this) {
                    @Override
                    public void onSuccess(WordsCheckResult result) {
                        messageWriteView.resetInput();
                        if (result.getResult()) {
                            sendReply(unsentComment);
                        } else {
                            ToastHelper.showText(result.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onNetworkDisconnected() {
                        super.onNetworkDisconnected();
                        ToastHelper.show(R.string.error_network, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * The position is the one captured when the dialog opened and is used as is for the removal.
     */
    private void showRetryDialog(final int position, final UnsentComment unsentComment) {
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendReply(unsentComment);
                dialog.dismiss();
            }
        };
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adapter.removeItemObject(unsentComment);
                adapter.notifyItemRemoved(position);
                dialog.dismiss();
            }
        };
        new VDialogBuilder(this).setMessage(R.string.vfan_comment_create_retry).setPositiveButton2(R.string.retry, positiveListener)
                .setNegativeButton(R.string.delete, negativeListener).setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onUserClick(@Nullable Object object) {
        Comment comment = (Comment) object;

        CommentActionHelper.showReportDialog(this, comment, this.actionListener, comment.getOriginType().equals("comment"));
    }

    /**
     * Likes are applied optimistically in onPreExecute and rolled back in onPostExecute on
     * failure. pendingLikeCommentId blocks a second like or unlike on the same comment until the
     * first call finishes; a different comment is not blocked.
     */
    private void toggleLike(final CommentLikeView likeView, final Comment comment) {
        if (comment.getCommentId().equals(pendingLikeCommentId)) {
            return; // Still waiting response for prev like/cancel request.
        }
        // An unselected view with an emotion already set means the local state is ahead of the
        // view, so nothing is sent.
        if (!likeView.isSelected()) {
            if (comment.getEmotionByViewer() != null) {
                return;
            }
            postApis.createEmotion("comment", comment.getCommentId()).enqueue(new ApiCallbackForUiThread<Emotion>() {

                @Override
                public void onSuccess(Emotion emotion) {
                    comment.setEmotionByViewer(emotion);
                }

                @Override
                public void onPostExecute(boolean success) {
                    super.onPostExecute(success);
                    pendingLikeCommentId = null;
                    if (!success) {
                        // Rollback reverses exactly the optimistic change: with a count of 5 liked
                        // to 6, a failure brings it back to 5 and clears the viewer emotion.
                        comment.setEmotionCount(comment.getEmotionCount() - 1); // Roll back
                        comment.setEmotionByViewer(null); // Roll back
                        ToastHelper.show(R.string.vfan_post_like_failure, Toast.LENGTH_SHORT);
                    }
                    int originalPosition = adapter.indexOfItem(comment);
                    // Index 0 is the original comment row, so a like on it updates only the like
                    // view itself and not the whole row.
                    if (originalPosition > 0) {
                        adapter.notifyItemChanged(originalPosition);
                    }
                    likeView.setClickable(true);
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    pendingLikeCommentId = comment.getCommentId();
                    comment.setEmotionCount(comment.getEmotionCount() + 1); // Optimistic
                    // The placeholder emotion marks a like whose create call has not answered yet;
                    // the unlike branch refuses to delete it because it has no server id.
                    comment.setEmotionByViewer(Emotion.TEMPORARY_EMOTION_FOR_APICALL); // Optimistic
                    likeView.setClickable(false);
                    likeView.setLikeCount(comment.getEmotionCount()); // Optimistic
                    likeView.setIsLiked(true); // Optimistic
                }
            });
        } else {
            // The emotion is captured before the optimistic clear so a failed delete can put the
            // same object back.
            final Emotion viewerEmotion = comment.getEmotionByViewer();
            if (viewerEmotion == null || viewerEmotion.equals(Emotion.TEMPORARY_EMOTION_FOR_APICALL)) {
                return;
            }
            postApis.deleteEmotion(viewerEmotion.getEmotionId()).enqueue(new ApiCallbackForUiThread<Void>() {

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    pendingLikeCommentId = comment.getCommentId();
                    comment.setEmotionCount(comment.getEmotionCount() - 1); // Optimistic
                    comment.setEmotionByViewer(null); // Optimistic
                    likeView.setClickable(false);
                    likeView.setLikeCount(comment.getEmotionCount()); // Optimistic
                    likeView.setIsLiked(false); // Optimistic
                }

                @Override
                public void onPostExecute(boolean success) {
                    super.onPostExecute(success);
                    pendingLikeCommentId = null;
                    if (!success) {
                        // With a count of 6 unliked to 5, a failure restores it to 6 together with
                        // the saved emotion.
                        comment.setEmotionCount(comment.getEmotionCount() + 1); // Roll back
                        comment.setEmotionByViewer(viewerEmotion); // Roll back
                        ToastHelper.show(R.string.vfan_post_like_cancel_failure, Toast.LENGTH_SHORT);
                    }
                    int originalPosition = adapter.indexOfItem(comment);
                    if (originalPosition > 0) {
                        adapter.notifyItemChanged(originalPosition);
                    }
                    likeView.setClickable(true);
                }
            });
        }
    }

    public void onLoadStarted() {

    }

    public void onLoadFinished() {

    }

    public void showNoCelebReplyDialog() {
        new VDialogBuilder(this).setMessage(R.string.vfan_reply_no_celeb_replys)
                .setPositiveButton2(R.string.vfan_dialog_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Only celebs and above can insert mentions; when user info is missing, the mention is still
     * allowed. The same user is never added twice.
     */
    private void insertMention(Comment comment) {
        if (myInfo != null && !myInfo.getRole().isAboveCeleb()) {
            return;
        }
        Author author = comment.getAuthor();
        if (messageWriteView.isMemberReferred(String.valueOf(author.getUserSeq()))) {
            return;
        }
        messageWriteView.mentionMember(String.valueOf(author.getUserSeq()), author.getNickname());
        if (isLastItemVisible()) {
            scrollToBottom(200);
        }
    }

    /**
     * After each load the list jumps to the newest reply at the bottom.
     */
    public void onCommentsLoaded(boolean success) {
        pullToRefreshLayout.setRefreshing(false);
        if(success) scrollToBottom(0);
    }

    // CommentManager.CommentLoadListener
    @Override
    public void onLoaded(boolean isReload) {
        onCommentsLoaded(isReload);
    }

    @Override
    public void onLoadError() {
        stopRefreshing();
    }

    /**
     * Called when the celeb reply page of this thread comes back empty.
     */
    @Override
    public void onLoadStart() {
        showNoCelebReplyDialog();
    }

    @Override
    public void onEmpty() {
        onLoadFinished();
    }

    @Override
    public void onContentShown() {
        onLoadStarted();
    }
}
