package com.naver.vapp.base.comment;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.model.comment.ChannelCommentInfo;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.model.comment.TranslationModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.VCommentApiException;
import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.extension.ChannelCommentInfoExKt;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

/**
 * Comment provider backed by the comment API for one video; the video sequence is also the comment
 * object id.
 */
public class CboxCommentProvider implements CommentProvider {
    private static final Logger logger = Logger.forClass(CboxCommentProvider.class);

    private final Context context;
    private final PublishSubject<Long> totalRowsSubject;
    private final CommentApi commentApi;
    private final String videoId;
    private final long videoSeq;
    private final boolean hasRights;
    private final boolean chatOnChannel;
    private long channelSeq;
    private String filter;
    private String customFilter;
    private boolean celebOnly;
    private boolean myOnly;
    private ChannelCommentInfo channelCommentInfo;
    private boolean pushNotified;

    public CboxCommentProvider(Context context,
                               long videoSeq, long channelSeq,
                               boolean hasRights) {

        this(context, videoSeq, channelSeq, hasRights, false, null);
    }

    public CboxCommentProvider(Context context,
                               long videoSeq, long channelSeq,
                               boolean hasRights,
                               boolean chatOnChannel,
                               String filter) {
        this.context = context;
        commentApi = CommentApi.from(context);
        // The id sent to every API call is the decimal text of videoSeq, e.g. 12345 becomes
        // "12345".
        videoId = String.valueOf(videoSeq);
        this.videoSeq = videoSeq;
        this.channelSeq = channelSeq;
        this.hasRights = hasRights;
        this.chatOnChannel = chatOnChannel;
        totalRowsSubject = PublishSubject.create();
        setFilter(filter);
    }

    @Override
    public void setFilter(final String filter) {
        // An empty filter is stored as null, so getFilter never returns "".
        this.filter = (!TextUtils.isEmpty(filter)) ? filter : null;
        customFilter = null;
        celebOnly = false;
        myOnly = false;
        // Exactly one mode wins: my-only, celeb-only or a custom filter string; null leaves all
        // three off.
        if (MY_FILTER.equals(filter)) {
            myOnly = true;
        } else if (CELEB_FILTER.equals(this.filter)) {
            celebOnly = true;
        } else if (this.filter != null) {
            customFilter = this.filter;
        }
    }

    @Override
    public Observable<Long> getTotalRowsObservable() {
        return totalRowsSubject;
    }

    @Override
    public Observable<Long> deleteComment(final long commentNo) {
        return commentApi.delete(getId(), commentNo)
                .flatMap(result -> checkResponse(result, 1000, 5003))
                .map(result -> commentNo);
    }

    @Override
    public boolean hasRights() {
        return hasRights;
    }

    @Override
    public Observable<List<CommentModel>> getNextComments(final long startCommentId, final int count) {
        return commentApi.nextList(context, getId(), startCommentId, count, customFilter,
                getLanguage(), celebOnly)
                .flatMap(CboxCommentProvider.this::toCommentList)
                .map(this::sortByCommentNo);
    }

    @Override
    public Observable<CommentModel> createComment(CommentModel comment) {
        // Deferred so the cached-info check runs at subscription, not when createComment is
        // called.
        return Observable.defer(this::fetchChannelCommentInfo)
                .flatMap(info -> postComment(comment, info));
    }

    @Override
    public Observable<Long> reportComment(long commentNo) {
        return commentApi.report(getId(), commentNo)
                .flatMap(result -> checkResponse(result, 1000, 5001))
                .map(result -> commentNo);
    }

    @Override
    public long getChannelSeq() {
        return channelSeq;
    }

    @Override
    public String getFilter() {
        return filter;
    }

    @Override
    public String getId() {
        return videoId;
    }

    @Override
    public long getVideoSeq() {
        return videoSeq;
    }

    @Override
    public Observable<List<CommentModel>> getComments(int pageNo, int count) {
        // My-only listing bypasses the filter and language and never pushes a total-row count.
        if (myOnly) {
            return loadMyComments(pageNo, count);
        }

        return commentApi.list(context, getId(), pageNo, count, customFilter, getLanguage(), celebOnly)
                .doOnNext(this::updateTotalRows)
                .flatMap(CboxCommentProvider.this::toCommentList)
                .map(this::sortByCommentNo);
    }

    public Observable<List<CommentModel>> loadMyComments(int pageNo, int count) {
        return commentApi.myList(getId(), pageNo, count)
                .flatMap(CboxCommentProvider.this::toCommentList)
                .map(this::sortByCommentNo);
    }

    public void setChannelSeq(long channelSeq) {
        this.channelSeq = channelSeq;
    }

    @Override
    public Observable<TranslationModel> translateComment(long commentNo, String sourceLanguage) {
        return commentApi.translate(getId(), commentNo, sourceLanguage, getLanguage())
                .flatMap(result -> checkResponse(result, 1000))
                .map(result -> result.result);
    }

    @Override
    public Observable<List<CommentModel>> getCommentsAfter(final long commentNo, final int count) {
        // Always reads page 1; if commentNo is not on it the whole page is returned, and if it is
        // last an empty list comes back.
        return getComments(1, count).map(commentModels -> {
            int pos = -1;
            for (int i = 0, N = commentModels.size(); i < N; i++) {
                if (commentModels.get(i).getCommentNo() == commentNo) {
                    pos = i;
                    break;
                }
            }
            if (pos < 0) {
                return commentModels;
            }

            pos++;
            int size = commentModels.size();
            if (pos == size) {
                return Collections.emptyList();
            }
            return commentModels.subList(pos, size);
        });
    }

    @Override
    public boolean isChatOnChannel() {
        return chatOnChannel;
    }

    public void applyUserInfo(CommentModel comment) {
        if (channelCommentInfo != null) {
            comment.updateUserInfo(channelCommentInfo);
        }
    }

    private ObservableSource<ChannelCommentInfo> fetchChannelCommentInfo() throws Exception {
        // Channel comment info is fetched once per provider and then reused.
        if (channelCommentInfo != null) {
            return Observable.just(channelCommentInfo);
        }
        return commentApi.channelCommentInfo(getChannelSeq())
                .doOnSuccess(this::setChannelCommentInfo)
                .toObservable();
    }

    private ObservableSource postComment(final CommentModel comment,
                                         final ChannelCommentInfo info) throws Exception {
        // 1. user info update
        comment.updateUserInfo(channelCommentInfo);

        // 2. comment filter check
        if (ChannelCommentInfoExKt.isProhibitedComment(channelCommentInfo, comment)) {
            return Observable.error(new VCommentApiException(5020));
        }

        // 3. post comment
        return commentApi.create(isChatOnChannel(), getChannelSeq(), videoId, comment, channelCommentInfo.getProfileId())
                .flatMap(result -> checkResponse(result, 1000))
                .map(result -> result.result.getComment())
                .flatMap(model -> notifyManagerPush(comment, model));
    }

    private ObservableSource notifyManagerPush(final CommentModel comment, CommentModel result) throws Exception {
        // The push is sent at most once per provider, only for a manager on a channel chat;
        // afterwards the created comment is still emitted.
        if (comment.getManager() && isChatOnChannel() && !pushNotified) {
            return commentApi.requestPushNotification(videoId, comment.get_contents())
                    .doOnComplete(this::markPushNotified).onErrorComplete().andThen(Observable.just(result));
        }
        return Observable.just(result);
    }

    private void setChannelCommentInfo(ChannelCommentInfo model) throws Exception {
        channelCommentInfo = model;
    }

    private void markPushNotified() throws Exception {
        pushNotified = true;
    }

    private List<CommentModel> sortByCommentNo(List<CommentModel> commentModels) {
        // Sorts in place by ascending comment number; the list passed in is mutated and returned.
        if (commentModels.size() > 1) {
            Collections.sort(commentModels, (lhs, rhs) -> Long.compare(lhs.getCommentNo(), rhs.getCommentNo()));
        }
        return commentModels;
    }

    private void updateTotalRows(VApi.CommentResponse<CommentResultModel> result) {
        if (result != null && result.result != null && result.result.getPageModel() != null) {
            totalRowsSubject.onNext((long) result.result.getPageModel().getTotalRows());
        }
    }

    /**
     * With no codes given, only 1000 is success; a null response fails with Integer.MAX_VALUE as
     * its code.
     */
    private static <T> Observable<VApi.CommentResponse<T>> checkResponse(
            VApi.CommentResponse<T> result, int... validCodes) {
        if (result == null) {
            return Observable.error(new VCommentApiException(Integer.MAX_VALUE));
        }

        boolean successCase = false;
        if (validCodes.length > 0) {
            for (int code : validCodes) {
                if (result.code == code) {
                    successCase = true;
                    break;
                }
            }
        } else {
            successCase = (result.code == 1000);
        }

        if (!successCase) {
            return Observable.error(new VCommentApiException(result.code));
        }
        return Observable.just(result);
    }

    private Observable<List<CommentModel>> toCommentList(VApi.CommentResponse<CommentResultModel> result) {
        return checkResponse(result, 1000)
                .flatMap(this::mergeManagerComments);
    }

    private ObservableSource mergeManagerComments(VApi.CommentResponse response) throws Exception {
        // A valid code with no result body fails with code 9999.
        if (response.result == null) {
            return Observable.error(new VCommentApiException(9999));
        }

        // Manager comments are merged only when a custom filter is set and the manager list is
        // non-empty.
        if (ListUtils.isEmptyOrNull(((CommentResultModel) response.result).getManagerCommentList()) ||
                TextUtils.isEmpty(customFilter)) {
            return Observable.just(((CommentResultModel) response.result).getCommentList());
        }

        // Manager comments skip paging only when the regular list has entries; with an empty page
        // they take part in paging.
        final boolean needPaging = !ListUtils.isEmptyOrNull(((CommentResultModel) response.result).getCommentList());
        return Observable.just(ListUtils.union(((CommentResultModel) response.result).getCommentList(),
                ListUtils.forEachSafe(((CommentResultModel) response.result).getManagerCommentList(),
                        c -> c.setIgnorePaging(needPaging)),
                (lhs, rhs) -> Long.compare(lhs.getCommentNo(), rhs.getCommentNo())));
    }

    private String getLanguage() {
        return VSettings.getTranslationLanguage();
    }
}
