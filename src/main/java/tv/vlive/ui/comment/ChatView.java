package tv.vlive.ui.comment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.Presenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.ConstraintUtils;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ViewChatBinding;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.exception.CommentException;
import tv.vlive.feature.comment.CommentProvider;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.util.Logger;

@SuppressLint({"CheckResult", "ClickableViewAccessibility"})
public class ChatView extends FrameLayout {
    private static final int PREFETCH_THRESHOLD = 3;

    private static final Logger LOGGER = Logger.create(ChatView.class);

    public interface Listener {
        boolean onCommentAction(View view, @Event int action, CommentModel model);
        void onAction(@Component int action);
        void onCommentCountChanged(long totalComments);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            ACTION_COMMENT,
            ACTION_RETRY,
            ACTION_TRANSLATE,
            ACTION_STICKER,
            ACTION_NAME,
            ACTION_PROFILE })
    public @interface Event {}
    public static final int ACTION_COMMENT = 0;
    public static final int ACTION_RETRY = 1;
    public static final int ACTION_TRANSLATE = 2;
    public static final int ACTION_STICKER = 3;
    public static final int ACTION_NAME = 4;
    public static final int ACTION_PROFILE = 5;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { STATE_ONE, STATE_TWO, STATE_THREE, STATE_FOUR })
    public @interface Component {}
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    private static class Comment extends CommentView.DefaultModel {
        private final CommentProvider provider;

        public Comment(CommentModel model, CommentProvider provider) {
            super(model, provider.getChannelSeq());
            this.provider = provider;
            setLevelHidden(provider.isChannel());
        }
    }

    private static class EmptySpaceTouchListener implements OnTouchListener {
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean pressed;

        public final PublishSubject<Object> clicks;

        EmptySpaceTouchListener(Context context) {
            final ViewConfiguration config = ViewConfiguration.get(context);
            this.touchSlop = config.getScaledTouchSlop();
            this.clicks = PublishSubject.create();
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Tracks a press on the list that moves no further than touch slop; on release it
            // emits a click. It always returns false so the list still scrolls and children still
            // get touches.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                pressed = true;
            } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
                if(!pressed) {
                    return false;
                }
                float x = event.getX();
                float y = event.getY();
                // Leaving the slop square around the down point cancels the press for this
                // gesture.
                if(x > downX + touchSlop || x < downX - touchSlop || y > downY + touchSlop || y < downY - touchSlop) {
                    pressed = false;
                    downX = 0;
                    downY = 0;
                }
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
                if(pressed) {
                    clicks.onNext(this);
                }
                downX = 0;
                downY = 0;
                pressed = false;
            }
            return false;
        }
    }

    private static class CommentPresenter extends Presenter<Comment> {
        private final CommentProvider provider;
        private final CommentView.OnClickListener clickListener;

        CommentPresenter(CommentProvider provider, CommentView.OnClickListener clickListener) {
            super(Filter.atClass(Comment.class));
            this.provider = provider;
            this.clickListener = clickListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, Comment comment) {
            final CommentView view = (CommentView) vh.itemView;
            view.setModel(comment);
            view.setOnClickListener(clickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            final CommentView view = new CommentView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new Presenter.ViewHolder(view);
        }
    }

    private static class ChatAdapter extends PresenterAdapter {
        private static final Logger LOGGER = Logger.forTag("ChatView.ChatAdapter").enable();
        private final CommentProvider provider;

        private final LongSparseArray<Comment> commentsById = new LongSparseArray<>();
        private final SparseLongArray markers = new SparseLongArray();

        private boolean loadingShown;

        private int maxCount = 300;

        public ChatAdapter(CommentProvider provider, Presenter... presenters) {
            super(presenters);
            this.provider = provider;
        }

        public boolean appendIfAbsent(Comment comment) {
            if(containsId(comment.getId())) {
                return false;
            }
            if(isBlocked(comment)) {
                return false;
            }
            appendComment(comment);
            return true;
        }

        private void appendComment(Comment comment) {
            int commentNotDeliveredCount = 0;
            // state 1: sending, state 3: not delivered; such comments stay at the end of the list
            if((int) comment.getStateValue().getValue() != 1) {
                for (int i = objects.size() - 1; i >= 0; i--) {
                    Object item = objects.get(i);
                    if (item instanceof Comment) {
                        Comment other = (Comment) item;
                        int state = (int) other.getStateValue().getValue();
                        // The scan stops at the first comment from the end that is neither sending
                        // nor undelivered; non-Comment items such as the loading marker are passed
                        // over without counting.
                        if (state != 1 && state != 3) {
                            break;
                        }
                        commentNotDeliveredCount++;
                    }
                }
            }
            if(commentNotDeliveredCount == 0) {
                LOGGER.verbose("append: #" + comment.getId() + ", " + comment.getText());
                addObject(comment);
            } else {
                // Example: with 10 items of which the last 2 are undelivered, the comment is
                // inserted at position 8.
                addObject(objects.size() - commentNotDeliveredCount, comment);
                LOGGER.verbose("insert: #" + comment.getId() + ", " + comment.getText());
            }
            commentsById.put(comment.getId(), comment);
        }

        public boolean addIfAbsent(Comment comment) {
            if(containsId(comment.getId())) {
                return false;
            }
            if(isBlocked(comment)) {
                return false;
            }
            prependComment(comment);
            return true;
        }

        private void prependComment(Comment comment) {
            int pos = 0;
            // A Boolean at position 0 is the loading indicator row, so older comments are inserted
            // just below it.
            if(!objects.isEmpty() && objects.get(0) instanceof Boolean) {
                pos = 1;
            }
            LOGGER.verbose("prepend: #" + comment.getId() + ", " + comment.getText());
            addObject(pos, comment);
            commentsById.put(comment.getId(), comment);
        }

        public boolean containsId(long commentNo) {
            return commentsById.get(commentNo) != null;
        }

        public boolean updateComment(long commentId, CommentModel replacement) {
            final Comment comment = commentsById.get(commentId);
            if(comment == null) {
                return false;
            }
            LOGGER.verbose("remove: #" + comment.getId() + ", " + comment.getText());
            // The entry is removed and re-inserted because the replacement model can carry a new
            // id; a locally sent comment starts with a negative temporary id and receives the
            // server's id here.
            commentsById.remove(commentId);
            comment.setCommentModel(replacement);
            LOGGER.verbose("update: #" + comment.getId() + ", " + comment.getText());
            commentsById.put(comment.getId(), comment);
            return true;
        }

        @Override
        public void onViewRecycled(ViewHolderWrapper holder) {
            if(holder.itemView instanceof CommentView) {
                ((CommentView) holder.itemView).reset();
            }
        }

        public boolean removeCommentById(long commentId) {
            for(int i = 0; i < objects.size(); i++) {
                Object item = objects.get(i);
                if(item instanceof Comment) {
                    Comment comment = (Comment) item;
                    if(comment.getId() == commentId) {
                        remove(i);
                        commentsById.remove(commentId);
                        return true;
                    }
                }
            }
            return false;
        }

        public boolean removeBlockedUser(int userSeq) {
            // The mark is recorded first, so isBlocked matches this user's existing comments in
            // the scan below and later incoming comments are rejected too.
            markers.put(userSeq, 0L);
            // Ids are collected first and removed afterwards, because removing while iterating
            // objects would break the loop.
            List<Long> commentIds = new ArrayList<>();
            for(Object item : objects) {
                if(!(item instanceof Comment)) {
                    continue;
                }
                Comment comment = (Comment) item;
                if(isBlocked(comment)) {
                    commentIds.add(comment.getId());
                }
            }
            if(commentIds.isEmpty()) {
                return false;
            }
            for(long id : commentIds) {
                removeCommentById(id);
            }
            return true;
        }

        /**
         * Unlike removeCommentById, this leaves the id in commentsById, so containsId keeps
         * reporting it and the same comment is not re-added by a later poll.
         */
        public boolean removeById(long commentId) {
            for(int i = 0; i < objects.size(); i++) {
                Object item = objects.get(i);
                if(item instanceof Comment) {
                    Comment comment = (Comment) item;
                    if(comment.getId() == commentId) {
                        remove(i);
                        return true;
                    }
                }
            }
            return false;
        }

        public boolean isBlocked(Comment comment) {
            if(comment == null) {
                return false;
            }
            int userSeq = comment.getCommentModel().writeUserSeq;
            if(hasItemMark(userSeq)) {
                return true;
            }
            return false;
        }

        public boolean removeComment(Comment comment) {
            return removeCommentById(comment.getId());
        }

        public boolean addModelIfAbsent(CommentModel model) {
            if(model == null) {
                return false;
            }
            if(containsId(model.commentNo)) {
                return false;
            }
            if(hasItemMark(model.writeUserSeq)) {
                return false;
            }
            prependComment(new Comment(model, provider));
            return true;
        }

        public boolean appendModelIfAbsent(CommentModel model) {
            if(model == null) {
                return false;
            }
            if(containsId(model.commentNo)) {
                return false;
            }
            if(hasItemMark(model.writeUserSeq)) {
                return false;
            }
            appendComment(new Comment(model, provider));
            return true;
        }

        public void addLoadingIndicator() {
            // The indicator is only shown above existing comments; on an empty list nothing is
            // added.
            if(objects.isEmpty()) {
                return;
            }
            if(loadingShown) {
                return;
            }
            loadingShown = true;
            addObject(0, Boolean.TRUE);
        }

        public void removeLoadingIndicator() {
            if(objects.isEmpty()) {
                return;
            }
            if(!loadingShown) {
                return;
            }
            loadingShown = false;
            // The flag is cleared even when position 0 holds no indicator, so a later
            // addLoadingIndicator can add one again.
            if(objects.get(0) instanceof Boolean) {
                remove(0);
            }
        }

        public int trimOldest() {
            int count = 0;
            // Removes comments from the top until size is within maxCount; stops early if only
            // non-comment rows remain, since removeFirst then finds nothing.
            while(size() > maxCount) {
                if(!removeFirst()) {
                    break;
                }
                count++;
            }
            return count;
        }

        @Override
        public void clear() {
            super.clear();
            commentsById.clear();
        }

        public Comment findComment(Predicate<Comment> predicate) {
            for (Object item : objects) {
                if (!(item instanceof Comment)) {
                    continue;
                }
                Comment comment = (Comment) item;
                if (predicate == null) {
                    return comment;
                }
                try {
                    if(predicate.test(comment)) {
                        return comment;
                    }
                } catch (Exception e) {
                }
            }
            return null;
        }

        public Comment getFirst() {
            return findComment(null);
        }

        public boolean hasItemMark(int sender) {
            // A user counts as blocked once any value is stored for them; -18 is only the lookup
            // default meaning no entry, and removeBlockedUser stores 0.
            return markers.get(sender, -18) != -18;
        }

        public boolean removeFirst() {
            for(int i = 0; i < objects.size(); i++) {
                Object object = objects.get(i);
                if(object instanceof Comment) {
                    remove(i);
                    commentsById.remove(((Comment) object).getId());
                    return true;
                }
            }
            return false;
        }

        @Override
        public long getItemId(int position) {
            Object item = objects.get(position);
            if (item instanceof Comment) {
                return ((Comment) item).getId();
            }
            // Non-comment rows such as the loading indicator get ids counted up from
            // Long.MIN_VALUE so they stay apart from comment ids.
            return Long.MIN_VALUE + position;
        }
    }

    private ChatContext chatContext;
    private final CompositeDisposable disposables;
    private final CompositeDisposable viewDisposables;

    private LinearLayoutManager layoutManager;
    private CommentProvider commentProvider;
    private ChatAdapter adapter;
    private long lastPagedCommentId;
    private Disposable sendDisposable;
    private Disposable pollDisposable;
    private Disposable loadDisposable;
    private Disposable intervalDisposable;
    private LinkedList<CommentModel> pendingComments = new LinkedList<>();
    private final int pageSize;
    private ViewChatBinding binding;
    private EmptySpaceTouchListener touchListener;
    private ObservableValue<Boolean> autoScroll = ObservableValue.of(true);
    private ObservableValue<Boolean> isScrolling = ObservableValue.of(false);

    private Listener listener;
    private long pendingCommentNo;

    private long pollInterval = TimeUnit.SECONDS.toMillis(10);
    private float backOffFactor = 1;

    private long pollRestartInterval = TimeUnit.SECONDS.toMillis(10);

    private Dialog dialog;
    private boolean started;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chat, this, true);

        pageSize = GpopValue.optional_api2_comment_list_page_size.getInt(context, 15);
        disposables = new CompositeDisposable();
        viewDisposables = new CompositeDisposable();

        touchListener = new EmptySpaceTouchListener(context);
        touchListener.clicks.subscribe(ignored -> {
            dispatchClick(ChatView.this, ACTION_NAME, null);
        });

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);

        binding.list.setOnTouchListener(touchListener);
        binding.list.setLayoutManager(layoutManager);
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                onScrollStateChanged2(newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onListScrolled();
            }
        });
        binding.notice.setCloseBtnListener(v -> {
            applyNotice(null, null, () -> {
                notifyAction(STATE_FOUR);
            });
        });
    }

    public void reset() {
        stopPolling();
        disposables.clear();
        // Clearing the adapter also clears commentsById, so comments from the previous provider
        // are not taken as duplicates.
        if(this.adapter != null) {
            this.adapter.clear();
        }
        dismissDialog();
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }

    public void setChatContext(ChatContext chatContext) {
        this.chatContext = chatContext;
    }

    public void scrollToLatest() {
        int pos = layoutManager.findLastVisibleItemPosition();
        binding.list.scrollToPosition(pos);
    }

    private void checkLoginForReport(Comment comment) {
        if(!LoginManager.isLoggedIn()) {
            showLoginDialog(comment, (di, which) -> {
                AnalyticsLogger.getInstance().sendLoginPopupClose(GA.LoginPopupType.Comment_Report);
                di.dismiss();
                BaseActivity activity = BaseActivity.getBaseActivity(getContext());
                LoginManager.loginThen(activity, () -> {
                    if (LoginManager.isLoggedIn()) {
                        AnalyticsLogger.getInstance().sendLoginSuccess(GA.LoginPopupType.Comment_Report);
                        checkLoginForReport(comment);
                    } else {
                        AnalyticsLogger.getInstance().sendLoginFail(GA.LoginPopupType.Comment_Report);
                    }
                });
            }, (di, which) -> {
                AnalyticsLogger.getInstance().sendLoginPopupClose(GA.LoginPopupType.Comment_Report);
                di.dismiss();
            });
            return;
        }
    }

    private void handleCommentAction(Comment comment) {
        if(!LoginManager.isLoggedIn()) {
            showLoginDialog(comment, (di, which) -> {
                AnalyticsLogger.getInstance().sendLoginPopupLogin(GA.LoginPopupType.Comment_Report);
                di.dismiss();
                BaseActivity activity = BaseActivity.getBaseActivity(getContext());
                LoginManager.loginThen(activity, () -> {
                    if (LoginManager.isLoggedIn()) {
                        AnalyticsLogger.getInstance().sendLoginSuccess(GA.LoginPopupType.Comment_Report);
                        handleCommentAction(comment);
                    } else {
                        AnalyticsLogger.getInstance().sendLoginFail(GA.LoginPopupType.Comment_Report);
                    }
                });
            }, (di, which) -> {
                AnalyticsLogger.getInstance().sendLoginPopupClose(GA.LoginPopupType.Comment_Report);
                di.dismiss();
            });
            return;
        }
        // state 1: still sending
        if(((int) comment.getStateValue().getValue()) == 1) {
            return;
        }
        if(comment.getCommentModel().mine) {
            confirmDelete(comment);
        } else {
            if (!commentProvider.isReportable()) {
                return;
            }
            if (comment.isCeleb()) {
                return;
            }
            if (!LoginManager.isLoggedIn()) {
                return;
            }
            requestReport(comment);
        }
    }

    private void handleNameClick(Comment comment) {
        handleCommentAction(comment);
    }

    private void requestReport(Comment comment) {
        dismissDialog();
        AnalyticsLogger.getInstance().sendCommentReportPopup();
        confirmReport(comment);
    }

    private void retryComment(Comment comment) {
        resendComment(comment);
    }

    private void translateComment(Comment comment) {
        comment.setState(2);
        disposables.add(commentProvider.translateComment(comment.getId(), comment.getCommentModel().lang).subscribe(model -> {
            comment.getCommentModel().applyTranslatedModel(model);
            comment.setState(0);
        }, error -> {
            comment.setState(0);
        }));
    }

    private void resendComment(Comment comment) {
        comment.setState(1);
        sendComment(comment);
    }

    public void setPollRestartInterval(long pollRestartInterval) {
        this.pollRestartInterval = pollRestartInterval;
    }

    public void setPollInterval(long interval) {
        applyPollInterval(interval, 1);
    }

    public void stopPolling() {
        if(!started) {
            return;
        }
        started = false;
        viewDisposables.clear();
        if(pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        if(loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        if(intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }

    public void resumeAutoScroll() {
        autoScroll.setValue(true);
        scrollToBottom(true);
    }

    public void stopScroll() {
        binding.list.stopScroll();
    }

    public void pauseAutoScroll() {
        // Despite the name this also enables auto scroll; it differs from resumeAutoScroll only in
        // jumping instead of animating.
        autoScroll.setValue(true);
        scrollToBottom(false);
    }

    // Replacing the provider resets state and builds a new adapter, so blocked-user marks and
    // loaded comments start empty.
    public void setCommentProvider(@NonNull CommentProvider provider) {
        reset();
        commentProvider = provider;
        disposables.add(provider.observeCommentCount().subscribe(totalComments -> {
            if(listener != null) {
                listener.onCommentCountChanged(totalComments);
            }
        }));

        adapter = new ChatAdapter(commentProvider,
                new CommentPresenter(commentProvider, (comment, event) -> {
                    onCommentClick(comment, event);
                }),
                new BindingPresenter(Boolean.class, R.layout.view_chat_loading)
        );
        binding.list.setAdapter(adapter);
    }

    public void startPolling() {
        if(started) {
            return;
        }
        started = true;
        // The first page is loaded once, then polling continues on a timer whether or not that
        // load succeeded.
        viewDisposables.add(commentProvider.getCommentsPage(1, pageSize).subscribe(models -> {
            appendComments(models);
            schedulePoll();
        }, error -> {
            schedulePoll();
        }));

        // Each time scrolling stops, auto scroll is switched off and a timer turns it back on
        // after pollRestartInterval; a new stop cancels the previous timer.
        viewDisposables.add(isScrolling.filter(isScrolling -> !isScrolling).subscribe(isScrolling -> {
            if(sendDisposable != null) {
                sendDisposable.dispose();
            }
            autoScroll.setValue(false);
            sendDisposable = Observable.timer(pollRestartInterval, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe(tick -> {
                        autoScroll.setValue(true);
                    });
            viewDisposables.add(sendDisposable);
        }));

        viewDisposables.add(
                isScrolling.filter(isScrolling -> isScrolling)
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(isScrolling -> AnalyticsLogger.getInstance().sendChatScroll())
        );

        // Every time auto scroll turns on, the list jumps to the newest comment.
        viewDisposables.add(autoScroll.filter(autoScrolling -> autoScrolling).subscribe(autoScrolling -> scrollToBottom(autoScrolling)));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void sendNewComment(CommentModel newModel) {
        newModel.commentNo = takePendingCommentNo();
        newModel.mine = true;
        LOGGER.verbose("send: " + newModel);
        Comment newComment = new Comment(newModel, commentProvider);
        newComment.setState(1);
        // A duplicate or a comment from a blocked user is dropped without sending.
        if(!adapter.appendIfAbsent(newComment)) {
            return;
        }
        // Without rights the comment stays in the list in the sending state and is never sent.
        if(chatContext != null && !chatContext.hasRights.getValue()) {
            return;
        }
        scrollToBottom(false);
        sendComment(newComment);
    }

    public void setNotice(NoticeLegacy notice) {
        applyNotice(notice, null, null);
    }

    private void applyNotice(NoticeLegacy notice, Runnable callback, Runnable onHide) {
        final boolean show = notice != null;
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.chatViewRoot);
        binding.notice.setNoticeModel(notice);
        ConstraintUtils.setVisible(constraintSet, R.id.notice, show);
        constraintSet.applyTo(binding.chatViewRoot);
        if(show) {
            if(callback != null) {
                callback.run();
            }
        } else {
            if(onHide != null) {
                onHide.run();
            }
        }
    }

    private void loadOlderComments() {
        // Only one older-page request runs at a time; the field is cleared in both the success and
        // error handlers.
        if(loadDisposable != null) {
            return;
        }
        // Pages back from the oldest comment that takes part in paging, falling back to the oldest
        // comment of any kind.
        Comment anchor = adapter.findComment(comment -> !comment.getCommentModel().ignorePaging);
        if(anchor == null) {
            anchor = adapter.getFirst();
        }
        // Stops when the same anchor already returned no older comments, so scrolling near the top
        // does not request the same empty page again.
        if(anchor == null || anchor.getId() == lastPagedCommentId) {
            return;
        }
        Comment loadingAnchor = anchor;
        loadDisposable = Observable.just(anchor)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(firstComment -> {
                    adapter.addLoadingIndicator();
                    return commentProvider.getPrevComments(firstComment.getId(), pageSize);
                })
                .subscribe(models -> {
                    adapter.removeLoadingIndicator();
                    loadDisposable = null;
                    int olderAdded = countAdded(models);
                    // An empty or fully duplicate page marks this anchor as exhausted.
                    if(olderAdded == 0) {
                        lastPagedCommentId = loadingAnchor.getId();
                    }
                }, error -> {
                    adapter.removeLoadingIndicator();
                    loadDisposable = null;
                });
        viewDisposables.add(loadDisposable);
    }

    private int countAdded(List<CommentModel> models) {
        if(ListUtils.isEmpty(models)) {
            return 0;
        }
        int added = 0;
        // Models are prepended from the last to the first, so each older one lands at the top;
        // this keeps their list order only if the page comes newest last.
        for(int i = models.size() - 1; i >= 0; i--) {
            CommentModel model = models.get(i);
            if(adapter.addModelIfAbsent(model)) {
                added++;
            }
        }
        return added;
    }

    private void showReportDone() {
        this.dismissDialog();
        VDialogBuilder dialog = new VDialogBuilder(this.getContext());
        dialog.setMessage(R.string.report_done);
        dialog.setPositiveButton2(R.string.ok, (d, which) -> {
            d.dismiss();
        });
        dialog.setCancelable(true);
        this.dialog = dialog.show();
    }

    private void dismissDialog() {
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    private void onScrollStateChanged2(int newState) {
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isScrolling.setValue(true);
            this.autoScroll.setValue(false);
        } else if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            isScrolling.setValue(false);
            // After a drag ends, auto scroll turns back on only if the last item is fully visible,
            // meaning the user scrolled back to the bottom.
            if(!this.autoScroll.getValue()) {
                int itemCount = layoutManager.getItemCount();
                int pos = layoutManager.findLastCompletelyVisibleItemPosition();
                if(pos >= itemCount - 1) {
                    this.autoScroll.setValue(true);
                }
            }
        }
    }

    private void onListScrolled() {
        int pos = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // Requests older comments once the first visible row is within 3 rows of the top, but only
        // when the list holds more than 3 items.
        if(pos < PREFETCH_THRESHOLD && itemCount > PREFETCH_THRESHOLD) {
            loadOlderComments();
        }

        boolean hasPrev = layoutManager.findFirstCompletelyVisibleItemPosition() > 0;
        boolean hasNext = layoutManager.findLastCompletelyVisibleItemPosition() < itemCount - 1;
        binding.fadingEdgeLayout.setFadeEdges(hasPrev, false, hasNext, false);
    }

    private void showLoginDialog(Comment comment, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        BaseActivity activity = BaseActivity.getBaseActivity(getContext());
        activity.addDialog(VDialogHelper.showLoginDialog(getContext(), okListener, cancelListener));
    }

    private void notifyAction(@Component int action) {
        if(listener != null) {
            listener.onAction(action);
        }
    }

    private boolean dispatchClick(View view, @Event int event, CommentModel model) {
        if(listener != null) {
            return listener.onCommentAction(view, event, model);
        }
        return false;
    }

    // temporary negative ids for comments that are not yet confirmed by the server
    private long takePendingCommentNo() {
        if(--pendingCommentNo >= 0) {
            pendingCommentNo = -1;
        }
        return pendingCommentNo;
    }

    private void onCommentClick(CommentView view, int event) {
        CommentView.Model model = view.getModel();
        if (!(model instanceof Comment)) {
            return;
        }
        Comment comment = (Comment) model;
        switch (event) {
            case ACTION_COMMENT: {
                LOGGER.verbose("onClick: COMMENT");
                if (dispatchClick(view, ACTION_COMMENT, comment.getCommentModel())) {
                    return;
                }
                handleCommentAction(comment);
                break;
            }
            case ACTION_RETRY: {
                LOGGER.verbose("onClick: RETRY");
                if (dispatchClick(view, ACTION_RETRY, comment.getCommentModel())) {
                    return;
                }
                retryComment(comment);
                break;
            }
            case ACTION_TRANSLATE: {
                LOGGER.verbose("onClick: TRANSLATE");
                if (dispatchClick(view, ACTION_TRANSLATE, comment.getCommentModel())) {
                    return;
                }
                translateComment(comment);
                break;
            }
            case ACTION_STICKER: {
                LOGGER.verbose("onClick: STICKER");
                if (comment.getCommentModel().mine) {
                    // A sticker on one's own comment is handled like a plain comment click, which
                    // leads to delete.
                    onCommentClick(view, ACTION_COMMENT);
                } else {
                    if(LoginManager.isLoggedIn()) {
                        dispatchClick(view, ACTION_STICKER, comment.getCommentModel());
                    } else {
                        checkLoginForReport(comment);
                    }
                }
                break;
            }
            case ACTION_NAME: {
                LOGGER.verbose("onClick: NAME");
                // When the listener handles the profile action, the login check still runs;
                // otherwise the name click falls back to the delete or report flow.
                if (dispatchClick(view, ACTION_PROFILE, comment.getCommentModel())) {
                    checkLoginForReport(comment);
                }
                else {
                    handleNameClick(comment);
                }
                break;
            }
        }
    }

    private void confirmReport(Comment comment) {
        dismissDialog();
        VDialogBuilder dialog = new VDialogBuilder(this.getContext());
        dialog.setMessage(R.string.comment_report);
        dialog.setPositiveButton2(R.string.report, (d, which) -> {
            d.dismiss();
            // The reporter's view hides all of the writer's comments at once, before the report
            // request returns.
            if(adapter.removeBlockedUser(comment.getCommentModel().writeUserSeq)) {
                scrollToBottom(false);
            }
            disposables.add(commentProvider.report(comment.getId()).subscribe(ignored -> {
                showReportDone();
                if (commentProvider.isChannel()) {
                    GAClientManager.INSTANCE.sendEvent(new com.naver.vapp.network.analytics.google.Event("channel", "report_comment", null, new CustomDimension.Builder()
                            .channelSeq(commentProvider.getChannelSeq()).toList()));
                } else {
                    GAClientManager.INSTANCE.sendEvent(new com.naver.vapp.network.analytics.google.Event("video", "report_comment", null, new CustomDimension.Builder()
                            .videoSeq(commentProvider.getVideoSeq()).channelSeq(commentProvider.getChannelSeq()).toList()));
                }
            }, error -> {

            }));
        });
        dialog.setNegativeButton(R.string.cancel, (d, which) -> {
            d.dismiss();
        });
        dialog.setCancelable(true);
        this.dialog = dialog.show();
    }

    private void confirmDelete(Comment comment) {
        dismissDialog();
        VDialogBuilder dialog = new VDialogBuilder(this.getContext());
        dialog.setMessage(R.string.delete_desc);
        dialog.setPositiveButton2(R.string.delete, (d, which) -> {
            d.dismiss();
            disposables.add(Observable.just(comment.getId())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .flatMap(id -> commentProvider.removeComment(id))
                    .subscribe(ignored -> {
                        adapter.removeById(comment.getId());
                        // After the removal, a pending layout is pushed by scrolling to the first
                        // visible row, or to the bottom when nothing is visible.
                        if(binding.list.hasPendingAdapterUpdates()) {
                            LOGGER.debug("request layout manually");
                            int pos = layoutManager.findFirstVisibleItemPosition();
                            if(pos == RecyclerView.NO_POSITION) {
                                resumeAutoScroll();
                            } else {
                                layoutManager.smoothScrollToPosition(binding.list, null, pos);
                            }
                            requestLayout();
                        }
                    }, error -> {

                    }));
        });
        dialog.setNegativeButton(R.string.cancel, (d, which) -> {
            d.dismiss();
        });
        dialog.setCancelable(true);
        this.dialog = dialog.show();
    }

    private void appendComments(List<CommentModel> models) {
        if(models == null || models.isEmpty()) {
            return;
        }
        if(adapter.size() == 0) {
            for(CommentModel model : models) {
                adapter.appendModelIfAbsent(model);
            }
            scrollToBottom(false);
            return;
        }
        // Once the list has content, new comments are queued and released gradually instead of
        // landing all at once; the first load skips this and fills the list directly.
        pendingComments.addAll(models);
        // Only one release timer runs at a time; a new batch restarts the timer, which then drains
        // the combined queue.
        if(intervalDisposable != null) {
            intervalDisposable.dispose();
        }
        // spread the pending comments over the poll interval, one batch every 500ms
        intervalDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(tick -> pendingComments.size())
                .subscribe(pendingCount -> {
                    int count = 0;
                    // Comments are released one tick per 500ms, so left is the number of ticks in
                    // one poll interval; with pollInterval 10000 that is 20 ticks.
                    int left = (int) (pollInterval / 500);
                    // When more comments are pending than there are ticks, each tick releases
                    // pendingCount / ticks of them; 60 pending over 20 ticks gives 3 per tick.
                    // Otherwise one per tick.
                    if(pendingCount > left) {
                        // Integer division drops the remainder, so 50 pending over 20 ticks gives
                        // 2 per tick and the rest drain on later ticks, which recompute from the
                        // shrunken queue.
                        left = pendingCount / left;
                    } else {
                        left = 1;
                    }
                    while(left-- > 0) {
                        if(pendingComments.isEmpty()) {
                            break;
                        }
                        CommentModel next = pendingComments.poll();
                        if(adapter.appendModelIfAbsent(next)) {
                            count++;
                        }
                    }
                    if(pendingComments.isEmpty() && intervalDisposable != null) {
                        intervalDisposable.dispose();
                        intervalDisposable = null;
                    }
                    // Trimming and jumping to the bottom only happen while auto scroll is on, so a
                    // reader scrolled up into history keeps older comments and the list can grow
                    // past maxCount until auto scroll resumes.
                    if(count > 0 && autoScroll.getValue()) {
                        adapter.trimOldest();
                        scrollToBottom(false);
                    }
                });
    }

    private void sendComment(Comment comment) {
        disposables.add(commentProvider.writeComment(comment.getCommentModel()).subscribe(model -> {
            model.mine = true;
            // The state is reset only if the temporary comment is still in the list; if it was
            // removed meanwhile, the server copy is not added.
            if(adapter.updateComment(comment.getId(), model)) {
                comment.setState(0);
            }
        }, error -> {
            if (error instanceof CommentException) {
                int code = ((CommentException) error).getCode();
                // These codes remove the pending comment and report STATE_ONE; 5020 removes it
                // with a block toast and STATE_THREE; 5029, 5009 and 5010 keep it as undelivered
                // and report STATE_TWO.
                if(code == 3003 ||
                        code == 3004 ||
                        code == 3006) {
                    adapter.removeCommentById(comment.getId());
                    notifyAction(STATE_ONE);
                } else if(code == 5020) {
                    adapter.removeCommentById(comment.getId());
                    Toast.makeText(getContext(), R.string.comment_block_toast, Toast.LENGTH_SHORT).show();
                    notifyAction(STATE_THREE);
                } else if(code == 5029
                        || code == 5009
                        || code == 5010) {
                    comment.setState(3);
                    notifyAction(STATE_TWO);
                } else {
                    comment.setState(3);
                    LOGGER.error("Failed send comment: code=" + code + ", idp=" + LoginManager.getNeoIdProvider());
                }
            } else {
                comment.setState(3);
            }
        }));
    }

    private void schedulePoll() {
        // A new poll timer replaces any pending one, so calling this while a poll is waiting never
        // leaves two running.
        if(pollDisposable != null) {
            pollDisposable.dispose();
        }
        pollDisposable = Observable.timer(pollInterval, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(tick -> commentProvider.getCommentsPage(1, pageSize))
                .subscribe(models -> {
                    appendComments(models);
                    // The field is cleared before rescheduling so the next call does not dispose a
                    // request that has already finished.
                    pollDisposable = null;
                    schedulePoll();
                }, throwable -> {
                    pollDisposable = null;
                    // On failure the interval is multiplied by backOffFactor; with the default
                    // factor 1 it stays the same, and with 2 a 10s interval becomes 20s, then 40s.
                    // A later success keeps the longer interval.
                    pollInterval = (long) (pollInterval * backOffFactor);
                    schedulePoll();
                });
        viewDisposables.add(pollDisposable);
    }

    private void scrollToBottom(boolean anim) {
        final int itemCount = layoutManager.getItemCount();
        if(itemCount == 0) {
            return;
        }
        if(anim) {
            layoutManager.smoothScrollToPosition(binding.list, null, layoutManager.getItemCount() - 1);
        } else {
            // Any running fling is stopped first so it does not pull the list away from the bottom
            // after the jump.
            stopScroll();
            layoutManager.scrollToPositionWithOffset(layoutManager.getItemCount() - 1, 0);
        }
    }

    public void applyPollInterval(long interval, float backOffFactor) {
        this.pollInterval = interval;
        this.backOffFactor = backOffFactor;
        LOGGER.verbose("setPollInterval: " + pollInterval + ", backOffFactor=" + backOffFactor);
        if(started) {
            schedulePoll();
        }
    }
}
