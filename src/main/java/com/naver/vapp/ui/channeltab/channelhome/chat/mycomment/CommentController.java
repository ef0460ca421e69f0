package com.naver.vapp.ui.channeltab.channelhome.chat.mycomment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentPageModelKt;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.model.comment.TranslationModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.extension.CommentModelExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.ChannelChatCommentManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.PollingIntervalManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads comment pages for one chat object through CommentApi. Every list request sends celebMode,
 * languageFilter and the settings language code.
 */
public class CommentController {

    private static final String logTag = CommentController.class.getSimpleName();
    private static final boolean debugEnabled = false;
    private String chatObjectId;

    private CommentApi commentApi;
    private String languageFilter;
    private boolean celebMode = false;

    public CommentController(String chatObjectId) {
        this(chatObjectId, false);
    }

    public CommentController(String chatObjectId, boolean celebMode) {
        this.chatObjectId = chatObjectId;
        this.celebMode = celebMode;
        commentApi = CommentApi.from(VApplication.getInstance());
    }

    /**
     * Returns null for a null or error response. Without a language filter the plain comment list
     * is used. With one, manager comments are merged in.
     */
    @Nullable private List<CommentModel> extractCommentList(VApi.CommentResponse<CommentResultModel> response) {
        List<CommentModel> commentList = null;
        if (response != null && !response.isError() && response.result != null) {
            if (TextUtils.isEmpty(languageFilter)) {
                commentList = response.result.getCommentList();
            } else {
                List<CommentModel> result1 = response.result.getCommentList();
                // Manager comments get setIgnorePaging(true) only when the regular list is
                // non-empty. A page of manager comments alone leaves them unflagged.
                boolean ignorePaging = !ListUtils.isEmptyOrNull(result1);
                List<CommentModel> result2 = ListUtils.forEachSafe(response.result.getManagerCommentList(),
                        m -> m.setIgnorePaging(ignorePaging));
                // Ordered by ascending commentNo. Long.compare avoids the overflow a subtraction
                // could hit.
                commentList = ListUtils.union(result1, result2,
                        (o1, o2) -> Long.compare(o1.getCommentNo(), o2.getCommentNo()));
            }
        }
        return commentList;
    }

    private static void logFilterComment(@NonNull CommentModel model) throws Exception {
        LogManager.verbose("FILTER",
                (model.getIgnorePaging() ? "-" : " ") +
                " #" + model.getCommentNo() + " " +
                CommentModelExKt.getBodyText(model, V.getContext()));
    }

    private static void logFilteredComment(@NonNull CommentModel model) throws Exception {
        LogManager.verbose("FILTER",
                (model.getIgnorePaging() ? "-" : " ") +
                " #" + model.getCommentNo() + " " +
                CommentModelExKt.getBodyText(model, V.getContext()));
    }


    private void onCommentPage(final int lastCommentNo,
                               final ChannelChatCommentManager.CommentCallback callback,
                               final VApi.CommentResponse<CommentResultModel> response) {
        List<CommentModel> commentList = extractCommentList(response);
        boolean hasPrevious = (response != null) && !response.isError()
                              && response.result.getPageModel() != null
                              && CommentPageModelKt.hasPrevious(response.result.getPageModel());
        // With a language filter, any manager comments force hasPrevious to true whatever the page
        // model says.
        if(!TextUtils.isEmpty(languageFilter) && response != null && response.result != null && !ListUtils.isEmptyOrNull(response.result.getManagerCommentList())) {
            hasPrevious = true;
        }
        // Success is reported even for a null or error response. The list is then null and
        // totalCount 0.
        callback.onCommentsLoaded(true, commentList,
                hasPrevious,
                (response != null) && !response.isError() && response.result.getPageModel() != null
                        ? response.result.getPageModel().getTotalRows()
                        : 0);
    }

    private void onNextCommentPage(final long lastCommentNo,
                                   final ChannelChatCommentManager.CommentCallback callback,
                                   final VApi.CommentResponse<CommentResultModel> response) {
        List<CommentModel> commentList = extractCommentList(response);
        // hasPrevious is false only when a result exists and its comment list is empty. response
        // itself must be non-null here.
        callback.onCommentsLoaded(true, commentList,
                (response.result != null) && ListUtils.isEmptyOrNull(response.result.getCommentList()) ? false : true,
                !response.isError() && response.result != null && response.result.getPageModel() != null
                        ? response.result.getPageModel().getTotalRows()
                        : 0);
    }

    public Object requestComments(final int lastCommentNo,
                                  int pageSize,
                                  final PollingIntervalManager intervalManager,
                                  final ChannelChatCommentManager.CommentCallback callback) {
        // Without a callback nothing is requested and null is returned.
        if (callback == null) {
            return null;
        } else {
            return this.commentApi.list(V.getContext(), this.chatObjectId, lastCommentNo, pageSize, languageFilter,
                    VSettings.getLanguageCode(), celebMode)
                           .doOnNext(intervalManager::adjustInterval)
                           .subscribe(
                                   (onFetch) -> onCommentPage(lastCommentNo, callback, onFetch),
                                   (error) -> {
                                       LogManager.error(logTag, "commentApi.list error", error);
                                       callback.onCommentsLoaded(false, null, false, 0);
                                   });
        }
    }

    public Object requestNextComments(final long lastCommentNo,
                                      int pageSize,
                                      final PollingIntervalManager intervalManager,
                                      final ChannelChatCommentManager.CommentCallback callback) {
        if (callback == null) {
            return null;
        } else {
            return this.commentApi.nextList(V.getContext(), this.chatObjectId, lastCommentNo, pageSize,
                    languageFilter, VSettings.getLanguageCode(), celebMode)
                           .doOnNext(intervalManager::adjustInterval)
                           .subscribe(
                                   (onFetch) -> onNextCommentPage(lastCommentNo, callback, onFetch),
                                   (error) -> {
                                       LogManager.error(logTag, "commentApi.nextList error", error);
                                       callback.onCommentsLoaded(false, null, false, 0);
                                   });
        }
    }

    public void setLanguageFilter(@Nullable String languageFilter) {
        // "" is stored as null, so empty and missing filters behave the same everywhere.
        this.languageFilter = TextUtils.isEmpty(languageFilter) ? null : languageFilter;
    }

    public Observable<VApi.CommentResponse<TranslationModel>> translateComment(long commentNo,
                                                                               @NonNull String clientCurrentLang,
                                                                               @NonNull String translateToLang) {
        // Runs on the background scheduler and delivers on main. Nothing is sent until the caller
        // subscribes.
        return this.commentApi.translate(this.chatObjectId, commentNo, clientCurrentLang, translateToLang)
                       .subscribeOn(RxSchedulers.background())
                       .observeOn(RxSchedulers.main());
    }
}
