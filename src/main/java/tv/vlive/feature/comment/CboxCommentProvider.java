package tv.vlive.feature.comment;

import android.content.Context;
import android.text.TextUtils;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentBaseApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.TranslationModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.comment.ChannelCommentInfo;
import com.naver.vapp.ui.comment.ChannelCommentInfoKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import tv.vlive.api.exception.CommentException;
import tv.vlive.application.ChannelManager;
import tv.vlive.util.Logger;

/**
 * Comment source for one object. The object id is the video seq turned into a string, so getId()
 * depends on videoSeq.
 */
public class CboxCommentProvider extends CommentProvider.Adapter {
    private static final Logger logger = Logger.create(CboxCommentProvider.class);

    private final CommentApi api;
    private final String objectId;
    private final int videoSeq;
    private final int channelNo;
    private final boolean writable;
    private final boolean allowDelete;
    private final boolean channelPlus;
    private final boolean allowReply;
    private final PublishSubject<Long> pageTotalSubject;
    private final Context context;
    private String filter;
    private String channelFilter;
    private boolean myOnly;
    private boolean celebOnly;
    private ChannelCommentInfo commentInfo;

    /**
     * Cached after the first post so later posts skip the lookup; null means it has not been
     * fetched yet.
     */
    private Boolean needChpsMark;
    /**
     * Set once the first post-notification succeeds, so at most one is sent for each provider
     * instance.
     */
    private boolean notified;

    public CboxCommentProvider(Context context, int videoSeq, int channelNo, boolean writable,
                               boolean channelPlus, boolean allowDelete) {
        this(context, videoSeq, channelNo, writable, channelPlus, allowDelete, false, null);
    }

    private String currentSettings() {
        return VSettings.getLanguageCode();
    }

    public int getPageSize() {
        return videoSeq;
    }

    @Override
    public boolean isWritable() {
        return writable;
    }

    @Override
    public int getChannelSeq() {
        return channelNo;
    }

    @Override
    public int getVideoSeq() {
        return videoSeq;
    }

    public boolean canDelete() {
        return allowDelete;
    }

    public boolean isChannelPlus() {
        return channelPlus;
    }

    public boolean canReply() {
        return allowReply;
    }

    /**
     * A channel-plus chat (the third constructor argument, ChatFragment's isChannelPlus): its
     * comments carry the channel seq.
     */
    @Override
    public boolean isChannel() {
        return writable;
    }

    @Override
    public boolean usesChannelSeq() {
        return writable;
    }

    /**
     * The fifth constructor argument, ChatFragment's hasRights.
     */
    @Override
    public boolean isReportable() {
        return allowDelete;
    }

    @Override
    public boolean isCeleb() {
        return celebOnly;
    }

    @Override
    public String getFilter() {
        return filter;
    }

    @Override
    public String getId() {
        return objectId;
    }

    public CboxCommentProvider(
            Context context,
            int videoSeq, int channelNo, boolean writable,
            boolean channelPlus, boolean allowDelete,
            boolean allowReply,
            String filter) {
        this.context = context;
        this.api = new CommentApi(context);
        this.objectId = String.valueOf(videoSeq);
        this.videoSeq = videoSeq;
        this.channelNo = channelNo;
        this.writable = writable;
        this.channelPlus = channelPlus;
        this.allowDelete = allowDelete;
        this.allowReply = allowReply;
        this.pageTotalSubject = PublishSubject.create();
        setFilter(filter);
    }

    /**
     * Only 1000 counts as success. Missing result data turns into code 9999. Manager comments are
     * merged in, by comment number and without duplicates, only when a channel filter is active;
     * they are marked to ignore paging when regular comments are also present.
     */
    private Observable<List<CommentModel>> toCommentList(CommentApiResponseModel response) {
        return checkResponse(response, 1000)
                .flatMap(res -> {
                    if (res.result == null || res.result.commentList == null) {
                        return Observable.error(new CommentException(9999));
                    } else {
                        if (res.result.managerCommentList != null && !TextUtils.isEmpty(channelFilter)) {
                            final boolean isValid = !ListUtils.isEmpty(res.result.commentList);
                            return Observable.just(ListUtils.concatDistinct(res.result.commentList,
                                    ListUtils.forEach(res.result.managerCommentList, comment -> comment.ignorePaging = isValid),
                                    (left, right) -> Long.compare(left.commentNo, right.commentNo)));
                        }
                        return Observable.just(res.result.commentList);
                    }
                });
    }

    /**
     * 새로운 게시물 목록과 함께 전달되는 전체 게시물의 수는 최신의 값을 나타내는 정보이다.
     */
    private void updateTotalRows(CommentApiResponseModel response) {
        if (response != null && response.result != null && response.result.pageModel != null) {
            pageTotalSubject.onNext((long) response.result.pageModel.totalRows);
        }
    }

    /**
     * Empty becomes null. "comment-my" and "comment-celeb" are mode flags; any other value is sent
     * as a channel filter. The three are mutually exclusive.
     */
    @Override
    public void setFilter(String filter) {
        this.filter = TextUtils.isEmpty(filter) ? null : filter;
        channelFilter = null;
        celebOnly = false;
        myOnly = false;
        if ("comment-my".equals(this.filter)) {
            myOnly = true;
        } else if ("comment-celeb".equals(this.filter)) {
            celebOnly = true;
        } else if (this.filter != null) {
            channelFilter = this.filter;
        }
    }

    /**
     * Loads page 1 and returns only the comments after minCommentNo. For example, with list
     * numbers [3,5,8] and a minimum of 5 the result is [8]. If the number is missing, the whole
     * list is returned; if it is last, an empty list is returned.
     */
    @Override
    public Observable<List<CommentModel>> getNextComments(long minCommentNo, int limit) {
        return getCommentsPage(1, limit)
                .map(list -> {
                    int index = -1;
                    int pos = 0;
                    for (CommentModel comment : list) {
                        if (comment.commentNo == minCommentNo) {
                            index = pos;
                            break;
                        }
                        pos++;
                    }
                    if (index == -1) {
                        return list;
                    }
                    final int start = index + 1;
                    final int total = list.size();
                    if (start == total) {
                        return Collections.emptyList();
                    } else {
                        return list.subList(index + 1, total);
                    }
                });
    }

    /**
     * Used for the "my comments" mode; it skips the total-row update.
     */
    public Observable<List<CommentModel>> fetchPage(int page, int size) {
        return api.listMyComments(getId(), page, size)
                .flatMap(this::toCommentList)
                .map(this::sortByCommentNo);
    }

    /**
     * 리스트를 게시물번호순으로 오름차순 재정렬한다.
     */
    private List<CommentModel> sortByCommentNo(List<CommentModel> list) {
        // Sorts the list in place and returns the same instance.
        if (list.size() > 1) {
            Collections.sort(list, (lhs, rhs) -> Long.compare(lhs.commentNo, rhs.commentNo));
        }
        return list;
    }

    /**
     * A null response fails with Integer.MAX_VALUE. With no codes given, only 1000 passes;
     * otherwise any listed code passes, and any other fails with the server's code.
     */
    private static <T extends CommentBaseApiResponseModel> Observable<T> checkResponse(T response, int... supportedCodes) {
        if (response == null) {
            return Observable.error(new CommentException(Integer.MAX_VALUE));
        }
        boolean found = false;
        if (supportedCodes.length > 0) {
            for (int code : supportedCodes) {
                if (response.code.value == code) {
                    found = true;
                    break;
                }
            }
        } else if (response.code.value == 1000) {
            found = true;
        }
        if (!found) {
            return Observable.error(new CommentException(response.code.value));
        }
        return Observable.just(response);
    }

    @Override
    public Observable<Long> report(long commentNo) {
        // 5001 is also treated as success, and the stream emits the comment number.
        return api.reportComment(getId(), commentNo)
                .flatMap(res -> checkResponse(res, 1000, 5001))
                .map(res -> commentNo);
    }

    @Override
    public Observable<Long> observeCommentCount() {
        return pageTotalSubject;
    }

    @Override
    public Observable<List<CommentModel>> getCommentsPage(int page, int size) {
        if (myOnly)  {
            return fetchPage(page, size);
        }
        // Only this path publishes total rows, before conversion, so the total still goes out even
        // when the list conversion fails.
        return api.listComments(getId(), page, size, channelFilter, currentSettings(), celebOnly)
                .doOnNext(this::updateTotalRows)
                .flatMap(this::toCommentList)
                .map(this::sortByCommentNo);
    }

    @Override
    public Observable<List<CommentModel>> getPrevComments(long offset, int limit) {
        return api.listNextComments(getId(), offset, limit, channelFilter, currentSettings(), celebOnly)
                .flatMap(this::toCommentList)
                .map(this::sortByCommentNo);
    }

    @Override
    public Observable<CommentModel> writeComment(CommentModel comment) {
        return Observable
                .defer(() -> {
                    if (commentInfo != null) {
                        return Observable.just(commentInfo);
                    }
                    return api
                            .getChannelCommentInfo(getChannelSeq())
                            .doOnNext(info -> commentInfo = info);
                })
                .flatMap(info -> {
                    if (needChpsMark != null) {
                        return Observable.just(needChpsMark);
                    }
                    return ChannelManager.from(context)
                            .getCommentNeedChpsMark(channelNo, ChannelCommentInfoKt.getRelatedChannelPlusList(info))
                            .doOnNext(mark -> needChpsMark = mark)
                            .onErrorReturn(e -> false);
                })
                .flatMap(needChpsMark -> {
                    // When the provider is not writable, the level and plus flag are taken from
                    // the channel info before the prohibited check.
                    if (!isWritable()) {
                        comment.setLevel(ChannelCommentInfoKt.getCommentWriteLevel(commentInfo));
                        comment.setChannelPlusComment(
                                needChpsMark && !isChannelPlus());
                    }

                    if (ChannelCommentInfoKt.isProhibitedComment(commentInfo, comment)) {
                        return Observable.error(new CommentException(5020));
                    }

                    return api
                            .createComment(canReply(), isChannelPlus(), getChannelSeq(), objectId, comment)
                            .flatMap(res -> checkResponse(res, 1000))
                            .map(res -> res.result.comment)
                            .flatMap(returnedComment -> {
                                // A failed notification still returns the posted comment, and
                                // notified stays false, so the next post tries again.
                                if (isChannelPlus() && canReply() && !notified) {
                                    return api
                                            .sendPush(getChannelSeq(), objectId, 0)
                                            .doOnNext(res -> notified = true)
                                            .onErrorResumeNext(Observable.just(returnedComment))
                                            .map(res -> returnedComment);
                                } else {
                                    return Observable.just(returnedComment);
                                }
                            });
                });
    }

    @Override
    public Observable<Long> removeComment(long commentNo) {
        // 5003 is also treated as success, and the stream emits the deleted number.
        return api.deleteComment(getId(), commentNo)
                .flatMap(res -> checkResponse(res, 1000, 5003))
                .map(res -> commentNo);
    }

    @Override
    public Observable<TranslationModel> translateComment(long commentNo, String translatedLanguage) {
        return api.translateComment(getId(), commentNo, translatedLanguage, currentSettings())
                .flatMap(res -> checkResponse(res, 1000))
                .map(res -> res.result);
    }
}
