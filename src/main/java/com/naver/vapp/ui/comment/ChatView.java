package com.naver.vapp.ui.comment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.Presenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.base.comment.CommentProvider;
import com.naver.vapp.databinding.ViewChatBinding;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.commentv2.CommentMaximizedView;
import com.naver.vapp.ui.commentv2.CommentViewV2;
import com.naver.vapp.ui.uke.support.BottomSpaceDecorationForReversed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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

@SuppressLint({"CheckResult", "ClickableViewAccessibility"})
public class ChatView extends FrameLayout {
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_FLING = 3;

    private static final int RETRY_LIMIT = 3;

    private static final Logger LOG = Logger.forClass(ChatView.class);

    private static void applyScrollState(ChatView cv, int newState) {
        cv.handleScrollState(newState);
    }

    private static void refreshScrollState(ChatView cv) {
        cv.updateScrollButton();
    }

    public static class Comment extends CommentViewV2.DefaultModel {

        public Comment(CommentModel model, CommentProvider param, Context context) {
            super(model, context);
            setChatOnChannelPlus(param.isChatOnChannel());
        }

    }

    public static class ChatAdapter extends PresenterAdapter {

        private static final Logger LOG = Logger.forTag("ChatView.ChatAdapter").mute();

        private final Context context;

        /**
         * Index of comments by id, used to reject duplicates. It must be updated by every add and
         * remove path, and cleared in clear.
         */
        private final LongSparseArray<Comment> commentsById = new LongSparseArray<>();

        /** 차단한 사용자 리스트 */
        private final SparseIntArray blockedUserSeqs = new SparseIntArray();

        /**
         * Upper bound for trimToMaxSize; it counts every item, the loading marker included.
         */
        private final int maxSize = 300;

        /** Comment 생성에 사용하는 커멘트 프로바이더 */
        private final CommentProvider provider;

        /**
         * Tracks the marker separately from the list contents. removeLoadingMarker removes index 0
         * only if it is still a Boolean.
         */
        private boolean hasLoadingMarker;

        public ChatAdapter(CommentProvider provider, Context context, Presenter... presenters) {
            super(presenters);
            this.provider = provider;
            this.context = context;
        }

        /**
         * 새로운 아이템을 로케이션 순서에 따라서 삽입
         */
        private void insertAllComments(List<Comment> comments) {

            int location = 0;
            // Counts the trailing run of comments whose state is 1 or 3, scanning from the tail.
            // Non-comment items are skipped without ending the run, and the first comment in any
            // other state stops it.
            int i = objects.size() - 1;
            for (; i >= 0; i--) {
                Object obj = objects.get(i);

                if (obj instanceof Comment) {
                    int state = ((Comment) obj).getStateObservable().getValue();
                    if (state == 1 || state == 3) {
                        location++;
                    } else {
                        break;
                    }
                }
            }
            // New comments go just before that trailing run, so those comments stay last. Note
            // that location counts from the head here, not from the tail as in appendComment.
            addAll(location, comments);

            for (Comment comment : comments) {
                commentsById.put(comment.getId(), comment);
            }

            if (location > 0) {
                LOG.verbose("insertAll: #" + comments.size());
            } else {
                LOG.verbose("appendAll: " + "@" + location + "#" + comments.size());
            }

        }

        private void appendComment(Comment comment) {
            int location = 0;
            int state = comment.getStateObservable().getValue();
            // A comment in state 1 always goes to the very end. Any other state is inserted before
            // the trailing run of state 1 or 3 comments.
            if (state != 1) {
                for (int i = objects.size() - 1; i >= 0; i--) {
                    Object obj = objects.get(i);

                    if (obj instanceof Comment) {
                        int checkState = ((Comment) obj).getStateObservable().getValue();
                        if (checkState == 1 || checkState == 3) {
                            location++;
                        } else {
                            break;
                        }
                    }
                }
            }
            if (location == 0) {
                LOG.verbose("append: #" + comment.getId() + ", " + comment.getText());
                addObject(comment);
            } else {
                // location counts items from the tail, so the insert index is size minus run
                // length. Example: 10 items with a run of 2 gives index 8.
                addObject(objects.size() - location, comment);
                LOG.verbose("insert: #" + comment.getId() + ", " + comment.getText());
            }
            commentsById.put(comment.getId(), comment);
        }

        /**
         * 오래된 댓글이 딜레이 후에 도착하는 경우 앞에 붙인다.
         * ex)  사용자가 스크롤을 한 후 결과가 리턴되면 앞에 넣는다.
         */
        private void prependComment(Comment comment) {

            // Keeps the Boolean loading marker at index 0 so prepended comments land just below
            // it.
            boolean hasLoadingMarker = !objects.isEmpty() && (objects.get(0) instanceof Boolean);
            int location = 0;
            if (hasLoadingMarker) {
                location++;
            }

            LOG.verbose("prepend: #" + comment.getId() + ", " + comment.getText());
            addObject(location, comment);
            commentsById.put(comment.getId(), comment);
        }

        /**
         * 댓글을 테일에 추가 (새로 온 메시지)
         */
        public boolean addFromModel(CommentModel model) {
            if (model != null
                    && !hasCommentId(model.getCommentNo())
                    && !isBlockedUser(model.getWriteUserSeq())) {
                Comment comment = new Comment(model, provider, context);

                appendComment(comment);

                return true;
            }
            return false;
        }

        /**
         * 꼬리에 추가
         */
        public boolean addComment(Comment comment) {
            if (!hasCommentId(comment.getId()) && !isBlockedComment(comment)) {
                appendComment(comment);
                return true;
            }
            return false;
        }

        /**
         * 로케이션 순서에 따라서 아이템 삽입.
         */
        public boolean addModels(List<CommentModel> models) {
            if (models != null && models.size() != 0) {
                List<Comment> comments = new ArrayList<>(models.size());
                for (CommentModel model : models) {
                    if (!hasCommentId(model.getCommentNo()) && !isBlockedUser(model.getWriteUserSeq())) {
                        comments.add(new Comment(model, provider, context));
                    }
                }

                if (comments.size() <= 0) {
                    return false;
                }
                insertAllComments(comments);

                return true;
            }
            return false;
        }

        /**
         * 커멘트가 있는 지 확인해 중복 추가를 방지한다.
         */
        public boolean hasCommentId(long id) {
            return commentsById.get(id) != null;
        }

        /**
         * Returns the first comment in list order, which is the oldest shown.
         */
        public Comment findLastComment() {
            return findComment(null);
        }

        public Comment findComment(Predicate<Comment> predicate) {
            for (Object obj : objects) {
                if (!(obj instanceof Comment)) {
                    continue;
                }
                Comment comment = (Comment) obj;
                if (predicate == null) {
                    return comment;
                }
                // A predicate that throws is treated as no match for that comment.
                try {
                    if (predicate.test(comment)) {
                        return comment;
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
            return null;
        }

        public void removeLoadingMarker() {
            if (objects.isEmpty()) {
                return;
            }

            if (!hasLoadingMarker) {
                return;
            }
            hasLoadingMarker = false;

            Object obj = objects.get(0);
            if (obj instanceof Boolean) {
                remove(0);
            }
        }

        public boolean isBlockedUser(int userSeq) {
            // -18 is only the missing-key default; blocked users are stored with value 0, so any
            // stored entry counts as blocked.
            return blockedUserSeqs.get(userSeq, -18) != -18;
        }

        public boolean isBlockedComment(Comment comment) {
            return comment != null && isBlockedUser(comment.getComment().getWriteUserSeq());

        }

        @Override
        public void onViewRecycled(ViewHolderWrapper holder) {
            View view = holder.itemView;
            if (view instanceof CommentViewV2) {
                ((CommentViewV2) view).reset();
            }
        }

        public boolean prependFromModel(CommentModel model) {
            if (model != null
                    && !hasCommentId(model.getCommentNo())
                    && !isBlockedUser(model.getWriteUserSeq())) {
                prependComment(new Comment(model, provider, context));
                return true;
            }
            return false;
        }

        public boolean prependIfNew(Comment comment) {
            if (!hasCommentId(comment.getId()) && !isBlockedComment(comment)) {
                prependComment(comment);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            super.clear();
            commentsById.clear();
        }

        public boolean removeComment(Comment comment) {
            return removeById(comment.getId());
        }

        public boolean removeById(long id) {
            for (int i = 0; i < objects.size(); i++) {
                Object obj = objects.get(i);
                if (obj instanceof Comment) {
                    Comment c = (Comment) obj;
                    if (c.getId() == id) {
                        remove(i);
                        commentsById.remove(id);
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * 제일 위에 있는 아이템을 삭제한다.
         * @return 삭제하지 않았으면 false, 삭제한 경우 true
         */
        public boolean removeFirstComment() {
            for (int i = 0; i < objects.size(); i++) {
                Object obj = objects.get(i);
                if (obj instanceof Comment) {
                    Comment c = (Comment) obj;
                    remove(i);
                    commentsById.remove(c.getId());
                    return true;
                }
            }
            return false;
        }

        @Override
        public long getItemId(int location) {
            Object obj = objects.get(location);
            if (obj instanceof Comment) {
                return ((Comment) obj).getId();
            } else {
                // Non-comment rows get ids offset from Long.MIN_VALUE so they stay stable per
                // position and are far from comment ids.
                return location + Long.MIN_VALUE;
            }
        }

        public boolean blockUser(int userSeq) {

            // The user is recorded first, so future adds are rejected even when no current row
            // matches.
            blockedUserSeqs.put(userSeq, 0);

            // Ids are collected first and removed afterwards, because removing while iterating
            // over objects would break the loop.
            List<Long> removes = new ArrayList<>();
            for (Object obj : objects) {
                if (obj instanceof Comment) {
                    Comment comment = (Comment) obj;
                    if (isBlockedComment(comment)) {
                        removes.add(comment.getId());
                    }
                }
            }

            if (removes.isEmpty()) {
                return false;
            }

            for (Long id : removes) {
                removeById(id);
            }

            return true;
        }

        /**
         * Unlike removeById, this leaves the id in commentsById, so the same comment cannot be
         * added again.
         */
        public boolean removeObjectById(long id) {
            for (int i = 0; i < objects.size(); i++) {
                Object obj = objects.get(i);
                if (obj instanceof Comment) {
                    Comment c = (Comment) obj;
                    if (c.getId() == id) {
                        remove(i);
                        return true;
                    }
                }
            }
            return false;
        }

        public void addLoadingMarker() {
            // No marker is added to an empty list; the flag is also checked so at most one marker
            // exists.
            if (objects.isEmpty()) {
                return;
            }

            if (hasLoadingMarker) {
                return;
            }
            hasLoadingMarker = true;

            addObject(0, true);
        }

        public int trimToMaxSize() {

            int count = 0;
            int size = size();
            // Removes comments from the head until the size is at most 300. Stops early if only
            // non-comment items are left. Returns the number removed.
            while (size > maxSize) {
                if (removeFirstComment()) {
                    size--;
                    count++;
                } else {
                    break;
                }
            }

            return count;
        }

        public boolean updateComment(long itemId, CommentModel commentModel) {

            Comment comment = commentsById.get(itemId);
            if (comment != null) {
                LOG.verbose("remove: #" + comment.getId() + ", " + comment.getText());
                // The entry is re-keyed with the id after setComment, in case the new model
                // changes the comment's id.
                commentsById.remove(itemId);
                comment.setComment(commentModel);

                LOG.verbose("update: #" + comment.getId() + ", " + comment.getText());
                commentsById.put(comment.getId(), comment);
                return true;
            }
            return false;
        }
    }

    public static class CommentPresenter extends Presenter<Comment> {

        private final CommentViewV2.OnClickListener clickListener;

        private final CommentProvider provider;

        public CommentPresenter(CommentProvider provider,
                        CommentViewV2.OnClickListener clickListener) {
            super(Filter.atClass(Comment.class));
            this.provider = provider;
            this.clickListener = clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            LOG.debug("onCreateViewHolder");
            return new Presenter.ViewHolder(new CommentMaximizedView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Comment item) {
            LOG.debug("onBindViewHolder");
            CommentViewV2 view = (CommentViewV2) holder.itemView;

            view.setCelebMode(item.isCeleb());

            view.setModel(item);
            view.setOnClickListener(clickListener);
        }
    }

    public static class EmptySpaceTouchListener implements OnTouchListener {

        public final PublishSubject<Object> tapSubject;

        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean tracking;

        public EmptySpaceTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            tapSubject = PublishSubject.create();
        }

        @Override
        public boolean onTouch(View v, MotionEvent evt) {

            // A tap is reported on ACTION_UP only if the pointer never moved more than the touch
            // slop on either axis since ACTION_DOWN.
            if (evt.getAction() == MotionEvent.ACTION_DOWN) {
                downX = evt.getX();
                downY = evt.getY();
                tracking = true;

            } else if (evt.getAction() == MotionEvent.ACTION_MOVE) {

                if (!tracking) {
                    return false;
                }

                float x = evt.getX();
                float y = evt.getY();

                if (x > downX + touchSlop || x < downX - touchSlop) {
                    tracking = false;
                    downX = 0;
                    downY = 0;
                } else if (y > downY + touchSlop || y < downY - touchSlop) {
                    tracking = false;
                    downX = 0;
                    downY = 0;
                }

            } else if (evt.getAction() == MotionEvent.ACTION_UP) {
                if (tracking) {
                    tapSubject.onNext(this);
                }
                downX = 0;
                downY = 0;
                tracking = false;
            }
            // Always returns false so the RecyclerView still receives every event and can scroll.
            return false;
        }

    }

    // 초기 로딩에는 폴링을 첫번째 리스폰스를 받을 때까지는 수행하지 않는다.
    // pollInterval 은 기본 값이고 이 주기로 폴링을 반복한다. (폴링 간 인터벌)
    // 폴링 에러가 발생하면 pollInterval 에 backOffFactor 가 곱해진다.
    private long pollInterval = TimeUnit.SECONDS.toMillis(10);
    private float backOffFactor = 1f;

    // 초기 한번 로딩 후 나머지 로딩은 폴링으로 작동한다.
    private Disposable pollDisposable;

    // 큐에 쌓인 메시지를 주기적으로 하나씩 처리하기 위한 disposable
    private Disposable drainDisposable;

    private Disposable olderDisposable;

    private ChatAdapter adapter;

    private Dialog dialog;

    private CommentProvider commentProvider;

    /**
     * 이전 댓글 로딩 결과 추가된 댓글이 없었던 첫 댓글의 id. 같은 댓글에서 다시 로딩하지 않는다.
     */
    private long lastFirstCommentId;

    private long commentNoCounter;

    private Listener listener;

    /**
     *  컨버세이션이 뷰에 존재하는 상태를 의미함.
     */
    private boolean started;

    private final LinkedList<CommentModel> pendingComments = new LinkedList<>();

    private final ObservableValue<Boolean> autoScrollEnabled = ObservableValue.create(Boolean.TRUE);

    private final ObservableValue<Boolean> scrolling = ObservableValue.create(Boolean.FALSE);

    private final long resumeDelayMillis = TimeUnit.SECONDS.toMillis(10);

    private final LinearLayoutManager layoutManager;

    private RecyclerView.ItemDecoration itemDecoration;

    private final ViewChatBinding binding;

    private final int pageSize;

    private final CompositeDisposable providerDisposables;

    private final CompositeDisposable disposables;

    private boolean maximized = false;

    private ChatContext chatContext;

    public void setChatContext(ChatContext chatContext) {
        this.chatContext = chatContext;
    }

    public interface Listener {

        boolean onItemClick(@Component View view, int state, CommentModel model);

        void onCountChanged(long total);

        void onStateChanged(int state);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Component {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CheckResult")
    public ChatView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.Ie, this, true);

        // Page size comes from a remote value, with 15 when none is set.
        pageSize = GpopValue.optional_api2_comment_list_page_size.getInt(context, 15);

        providerDisposables = new CompositeDisposable();
        disposables = new CompositeDisposable();

        EmptySpaceTouchListener touchListener = new EmptySpaceTouchListener(context);
        touchListener.tapSubject.subscribe(this::onEmptySpaceTapped);

        layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps the newest comments at the bottom, where auto-scroll
        // targets.
        layoutManager.setStackFromEnd(true);
        binding.list.setOnTouchListener(touchListener);
        binding.list.setLayoutManager(layoutManager);
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                applyScrollState(ChatView.this, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                refreshScrollState(ChatView.this);
            }
        });

        refreshItemDecoration();
        setItemAnimatorDuration(binding.list, 150);
    }

    // ---------------------------------------------------------------------------------------------
//  Rx Handlers

    private void onEmptySpaceTapped(Object event) throws Exception {
        dispatchClick(this, 4, null);
    }

    private void onCountChanged(Long total) throws Exception {

        Listener listener = this.listener;
        if (listener != null) {
            listener.onCountChanged(total);
        }
    }

    // Polling starts only after the first response, success or error, so the initial request and
    // the first poll never overlap.
    private void onInitialLoaded(List<CommentModel> comments) throws Exception {
        appendComments(comments);
        schedulePoll();
    }

    private void onInitialError(Throwable error) throws Exception {
        schedulePoll();
    }

    // Runs each time scrolling stops. Auto-scroll stays off for 10 s, then turns back on; a newer
    // stop cancels the earlier timer.
    private void scheduleAutoResume(Boolean value) throws Exception {

        if (resumeDisposable != null) {
            resumeDisposable.dispose();
        }

        autoScrollEnabled.setValue(false);
        resumeDisposable = Observable.timer(resumeDelayMillis, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(this::onResumeAutoScroll);

        disposables.add(resumeDisposable);
    }

    private Disposable resumeDisposable;

    private void onResumeAutoScroll(Long count) throws Exception {
        autoScrollEnabled.setValue(true);
    }

    private void onAutoScrollRequested(Boolean enabled) throws Exception {
        LOG.debug("autoScroll - " + enabled);
        scrollToBottom(enabled);
    }

    private void onPollLoaded(List<CommentModel> comments) throws Exception {
        appendComments(comments);
        // Cleared before scheduling so schedulePoll does not dispose the chain that is delivering
        // this result.
        pollDisposable = null;
        schedulePoll();
    }

    private void onPollError(Throwable error) throws Exception {

        LOG.debug("poll error:" + error.getMessage());
        pollDisposable = null;

        // The interval is multiplied on every error and never reset on success. With the default
        // factor of 1 it stays constant; with 2 and 10 s it becomes 20 s, then 40 s.
        pollInterval *= backOffFactor;
        schedulePoll();
    }

    private ObservableSource<List<CommentModel>> requestPage(Long o) throws Exception {
        // Each poll asks for page 1 again; duplicates are rejected by id in the adapter.
        return commentProvider.getComments(1, pageSize);
    }

    private void onOlderCommentsLoaded(final Comment firstComment, List<CommentModel> models)
            throws Exception {

        adapter.removeLoadingMarker();
        olderDisposable = null;

        // countAddable also performs the prepends. When nothing new was added, the first comment's
        // id is remembered so the same anchor is not requested again.
        if (countAddable(models) == 0) {
            lastFirstCommentId = firstComment.getId();
        }
    }

    private void onOlderCommentsError(Throwable error) throws Exception {
        adapter.removeLoadingMarker();
        olderDisposable = null;
    }

    private ObservableSource<List<CommentModel>> fetchCommentsBefore(Comment comment) throws Exception {
        // The loading marker is added on the main thread just before the request, and removed
        // again by either handler.
        adapter.addLoadingMarker();
        return commentProvider.getNextComments(comment.getId(), pageSize);
    }

    // ---------------------------------------------------------------------------------------------
//  Inner metholds

    private void loadOlderComments() {

        // Only one older-comments request runs at a time; olderDisposable is cleared in both the
        // success and the error handler.
        if (olderDisposable != null) {
            return;
        }

        // The anchor for older comments is the earliest comment that does not ignore paging. If
        // every comment ignores paging, the first comment in the list is used instead.
        final Comment comment = adapter.findComment(new Predicate<Comment>() {
            @Override
            public boolean test(@io.reactivex.annotations.NonNull Comment item) {
                return !item.getComment().getIgnorePaging();
            }
        });
        final Comment firstComment = comment == null ? adapter.findLastComment() : comment;
        // Skips the request when the anchor already produced an empty page; a different first
        // comment allows loading again.
        if (firstComment != null && firstComment.getId() != lastFirstCommentId) {
            olderDisposable = Observable.just(firstComment)
                    .observeOn(RxSchedulers.getMainScheduler())
                    .flatMap(this::fetchCommentsBefore)
                    .subscribe(models -> onOlderCommentsLoaded(firstComment, models),
                            this::onOlderCommentsError);
            disposables.add(olderDisposable);
        }
    }

    private void handleScrollState(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrolling.setValue(true);
            autoScrollEnabled.setValue(false);
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrolling.setValue(false);
            // Reaching the last item by hand turns auto-scroll back on at once, without waiting
            // for the 10 s timer.
            boolean autoScroll = autoScrollEnabled.getValue();
            if (!autoScroll) {
                int count = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastVisible >= count - 1) {
                    autoScrollEnabled.setValue(true);
                }
            }
        }
    }

    private void schedulePoll() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        pollDisposable = Observable.timer(pollInterval, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.getMainScheduler())
                .flatMap(this::requestPage)
                .subscribe(this::onPollLoaded, this::onPollError);
        disposables.add(pollDisposable);
    }

    private int countAddable(List<CommentModel> models) {

        if (ListUtils.isEmptyOrNull(models)) {
            return 0;
        }

        int count = 0;
        // Iterates in reverse because each model is prepended at the head: the last model goes in
        // first, so the page keeps its original order.
        for (int i = models.size() - 1; i >= 0; i--) {
            CommentModel commentModel = models.get(i);
            if (adapter.prependFromModel(commentModel)) {
                count++;
            }
        }
        return count;
    }

    private void updateScrollButton() {
        boolean visible = false;
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        int count = layoutManager.getItemCount();
        // The bottom fade is shown only when the last item is not completely visible, and only in
        // maximized mode.
        boolean visible2 = lastVisible < count - 1;
        if (!maximized) {
            if (chatContext != null && chatContext.isMaximized != null && chatContext.isMaximized.getValue()) {
                visible = true;
            }
        } else {
            visible = true;
        }
        // 아래쪽은 마지막 아이템이 완전히 보이지 않을 때만 표시
        boolean bottomVisible = visible2 && visible;
        boolean live = false;
        binding.fadingEdgeLayout.setFadeEdges(visible, live, bottomVisible, false);
    }

    private void scrollToBottom(boolean smooth) {

        if (layoutManager.getItemCount() == 0) {
            return;
        }

        LOG.debug("scrollToBottom smooth:" + smooth);
        if (smooth) {
            layoutManager.smoothScrollToPosition(binding.list, null, layoutManager.getItemCount() - 1);
        } else {
            // Any running fling is stopped first so it does not move the list away from the bottom
            // after the jump.
            stopListScroll();
            layoutManager.scrollToPositionWithOffset(layoutManager.getItemCount() - 1, 0);
        }
    }

    private void setItemAnimatorDuration(RecyclerView list, long duration) {
        RecyclerView.ItemAnimator animator = list.getItemAnimator();
        if (animator == null) {
            return;
        }
        animator.setAddDuration(duration);
        animator.setMoveDuration(duration);
        animator.setChangeDuration(duration);
        animator.setRemoveDuration(duration);
    }

    private void appendComments(final List<CommentModel> models) {

        if (models == null || models.isEmpty()) {
            return;
        }

        // An empty list is filled in one step, with no trickle animation. The scroll to the bottom
        // is posted 200 ms later, after the first layout, and only if the view is still attached.
        if (adapter.size() == 0) {
            adapter.addModels(models);
            postDelayed(this::scrollToBottomIfAttached, 200);
            return;
        }

        // A new batch replaces, not extends, whatever is still queued, so comments not yet drained
        // from the previous batch are dropped.
        if (pendingComments.size() > 0) {
            pendingComments.clear();
        }
        pendingComments.addAll(models);

        if (drainDisposable != null) {
            drainDisposable.dispose();
        }

        // Queued comments are revealed one per tick: every 750 ms in landscape and every 500 ms
        // otherwise. The first tick fires at once.
        int intervalMillis = DeviceInfoUtil.isLandscape(getContext()) ? 750 : 500;
        drainDisposable = Observable.interval(0, intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(o -> drainQueue(1, o), error -> { });
    }

    private void scrollToBottomIfAttached() {
        if (isAttachedToWindow()) {
            scrollToBottom(false);
        }
    }

    private void drainQueue(int times, Long o) throws Exception {

        int count = 0;
        // At most `times` comments that the adapter accepts are added per tick. Duplicates and
        // blocked users are polled and dropped without counting, so one tick may drain several
        // models.
        while (!pendingComments.isEmpty()) {
            CommentModel commentModel = pendingComments.poll();
            if (PlaybackDebug.Chat.fakeCommentNo) {
                commentModel.setCommentNo(nextCommentNo());
            }
            if (adapter.addFromModel(commentModel)) {
                count++;
                if (count >= times) {
                    break;
                }
            }
        }

        // Once the queue is empty the interval is disposed, so an idle chat runs no timer until
        // the next batch arrives.
        if (pendingComments.isEmpty() && drainDisposable != null) {
            drainDisposable.dispose();
            drainDisposable = null;
        }

        if (count > 0) {
            // Refreshes the new rows plus the one before them. Example: 10 items after adding 2
            // gives position 7 and a range of 3 (positions 7 to 9). Math.max keeps the start at 0
            // when every row is new.
            int position = Math.max(0, adapter.getItemCount() - 1 - count);
            adapter.notifyItemRangeChanged(position, count + 1);
        }

        if (count > 0 && autoScrollEnabled.getValue()) {
            adapter.trimToMaxSize();
            scrollToBottom(false);
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private boolean dispatchClick(View component, @ChatView.Event int event, CommentModel model) {
        LOG.debug("dispatchClick what:" + event + " listener:" + (listener != null));
        Listener l = listener;
        if (l != null) {
            return l.onItemClick(component, event, model);
        }
        return false;
    }

    private RecyclerView.ItemDecoration getItemDecoration() {
        return new BottomSpaceDecorationForReversed(getContext(), 6f);
    }

    private long nextCommentNo() {
        // Counts down from 0, so fake comment numbers are -1, -2, … and cannot collide with real
        // non-negative numbers. If the counter ever reaches 0 or above again, it restarts at -1.
        long val = --commentNoCounter;
        if (val >= 0) {
            commentNoCounter = -1L;
            return -1L;
        } else {
            return val;
        }
    }

    private void refreshItemDecoration() {
        if (itemDecoration != null) {
            binding.list.removeItemDecoration(itemDecoration);
        }
        itemDecoration = getItemDecoration();
        binding.list.addItemDecoration(itemDecoration);
    }

    // ---------------------------------------------------------------------------------------------

    public void reset() {
        stop();
        providerDisposables.clear();

        if (adapter != null) {
            adapter.clear();
        }
        dismissDialog();
    }

    public void scrollToBottomSmooth() {
        autoScrollEnabled.setValue(true);
        scrollToBottom(true);
    }

    public void scrollToBottomNow() {
        autoScrollEnabled.setValue(true);
        scrollToBottom(false);
    }

    public void scrollToLastVisible() {
        binding.list.scrollToPosition(layoutManager.findLastVisibleItemPosition());
    }

    public void bind(@NonNull CommentProvider provider, boolean maximized) {
        // Rebinding always clears the previous adapter, subscriptions and dialog. Call start
        // afterwards to load and poll.
        reset();

        commentProvider = provider;

        providerDisposables.add(
                commentProvider.getTotalRowsObservable()
                        .subscribe(this::onCountChanged)
        );

        adapter = new ChatAdapter(commentProvider,
                getContext(),
                new CommentPresenter(commentProvider, this::onCommentClick),
                new BindingPresenter(Boolean.class, R.layout.Me));
        binding.list.setAdapter(adapter);
        binding.fadingEdgeLayout.setFadeEdges(maximized, false, maximized, false);
        refreshItemDecoration();
    }

    /**
     *
     * @param pollInterval 폴링간 인터벌 밀리세컨드
     * @param backOffFactor 에러가 발생했을 때 폴링간 인터벌에 곱해지는 백오프 팩터
     */
    public void setPollInterval(long pollInterval, float backOffFactor) {
        this.pollInterval = pollInterval;
        this.backOffFactor = backOffFactor;
        LOG.verbose("setPollInterval: " + pollInterval + ", backOffFactor=" + backOffFactor);
        // A new interval takes effect at once while running, replacing any pending poll; otherwise
        // it is used on the next start.
        if (started) {
            schedulePoll();
        }
    }

    public void start() {
        if (started) {
            return;
        }

        LOG.debug("started");
        started = true;

        disposables.add(
                commentProvider.getComments(1, pageSize)
                        .subscribe(this::onInitialLoaded, this::onInitialError)
        );
        // Only the false (idle) values of scrolling start the auto-resume timer.
        disposables.add(
                scrolling
                        .filter(scrolling -> !scrolling)
                        .subscribe(this::scheduleAutoResume)
        );
        // Each time auto-scroll becomes true, the list jumps to the bottom without animation.
        disposables.add(
                autoScrollEnabled
                        .filter(enabled -> enabled)
                        .subscribe(this::onAutoScrollRequested)
        );
    }

    public void stop() {

        if (!started) {
            return;
        }

        LOG.debug("stop");
        started = false;

        // clear, not dispose, keeps the composite reusable for the next start. The separate fields
        // are also nulled so later null checks stay accurate.
        disposables.clear();
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        if (olderDisposable != null) {
            olderDisposable.dispose();
            olderDisposable = null;
        }
        if (drainDisposable != null) {
            drainDisposable.dispose();
            drainDisposable = null;
        }
    }

    public void stopListScroll() {
        binding.list.stopScroll();
    }

    public boolean hasProvider() {
        return commentProvider != null;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching stops polling and empties the list, so the view must be bound and started
        // again after it is re-attached.
        reset();
        super.onDetachedFromWindow();
    }

    private void onCommentClick(CommentViewV2 commentView, int event) {

    }

}
