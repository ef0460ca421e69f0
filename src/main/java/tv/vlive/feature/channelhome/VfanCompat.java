package tv.vlive.feature.channelhome;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.apis.CommentApis;
import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MicroChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.CommentParam;
import com.peldatia.vfan.entity.board.Emotion;
import com.peldatia.vfan.entity.board.HotNewsList;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostParam;
import com.peldatia.vfan.entity.board.PostTranslateInfo;
import com.peldatia.vfan.entity.board.ReactionCount;
import com.peldatia.vfan.entity.board.WordsCheckParam;
import com.peldatia.vfan.entity.board.WordsCheckResult;
import com.peldatia.vfan.feature.board.detail.EventType;
import com.peldatia.vfan.feature.board.detail.PostViewActivity;
import com.peldatia.vfan.feature.board.write.RichEditActivity;
import com.peldatia.vfan.feature.board.write.WriteMode;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.helper.ShareUrlHelper;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import tv.vlive.application.ChannelManager;
import tv.vlive.application.PostManager;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.dialog.RxDialog;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.util.Logger;
import tv.vlive.util.RxUtil;

public final class VfanCompat {

    private static final Logger log = Logger.forTag("VfanCompat");

    public static Observable<Channel> getChannel2(int channelSeq) {
        return VfanApi.getInstance().getCachedChannel2(channelSeq);
    }

    public static Observable<MyInfo> getMyInfo2(int channelSeq) {
        return VfanApi.getInstance().getCachedMyInfo(channelSeq);
    }

    public static Observable<Post> getPost2(String postId) {
        return VfanApi.getInstance().getPost3(postId);
    }

    public static Observable<ReactionCount> getPostReactionCount2(String postId) {
        return VfanApi.getInstance().getPostReactionCount3(postId);
    }

    static class VfanApi {
        static VfanApi instance;
        ChannelApis channelApis;
        PostApis postApis;
        CommentApis commentApis;
        Pageable<CelebChannel> celebChannelsCache;
        final SparseArray<Channel> channelCache = new SparseArray<>();
        final SparseArray<MicroChannel> microChannelCache = new SparseArray<>();
        final SparseArray<MyInfo> myInfoCache = new SparseArray<>();

        /**
         * Lazily creates the single instance under the class lock, so concurrent first calls still
         * share one set of caches.
         */
        static VfanApi getInstance() {
            synchronized (VfanApi.class) {
                if (instance == null) {
                    instance = new VfanApi();
                }
                return instance;
            }
        }

        Observable<Channel> getChannel3(int channelSeq) {
            return Observable.create(e -> getChannelApis().getChannel(channelSeq)
                    .execute(new SimpleCallback<>(e)));
        }

        /**
         * A cache hit is delivered on the main thread, which keeps its timing in line with a
         * network result arriving through the UI-thread callback.
         */
        Observable<Channel> getCachedChannel2(int channelSeq) {
            Channel channel = channelCache.get(channelSeq);
            if (channel != null) {
                return Observable.just(channel)
                        .observeOn(RxSchedulers.mainThreadScheduler());
            }
            // Only a successful response is stored. Two misses for the same channel before either
            // returns will both hit the network, and the later one overwrites the cached value.
            return getChannel3(channelSeq)
                    .doOnNext(channel1 -> channelCache.put(channelSeq, channel1));
        }

        Observable<MyInfo> getMyInfo3(int channelSeq) {
            return Observable.create(e -> getChannelApis().getMyInfo(channelSeq)
                    .execute(new SimpleCallback<>(e)));
        }

        /**
         * Same caching rule as getCachedChannel2, keyed by the channel number.
         */
        Observable<MyInfo> getCachedMyInfo(int channelSeq) {
            MyInfo channel = myInfoCache.get(channelSeq);
            if (channel != null) {
                return Observable.just(channel)
                        .observeOn(RxSchedulers.mainThreadScheduler());
            }
            return getMyInfo3(channelSeq)
                    .doOnNext(channel1 -> myInfoCache.put(channelSeq, channel1));
        }

        Observable<Pageable<CelebChannel>> getCelebChannels3() {
            return Observable.create(e -> getChannelApis().getCelebChannels()
                    .execute(new SimpleCallback<>(e)));
        }

        /**
         * One list is shared by all callers. It stays until clearCelebChannels, and clearAllCaches
         * and evictCache do not touch it.
         */
        Observable<Pageable<CelebChannel>> getCachedCelebChannels() {
            Pageable<CelebChannel> cachePagable = celebChannelsCache;
            if (cachePagable != null) {
                return Observable.just(cachePagable)
                        .observeOn(RxSchedulers.mainThreadScheduler());
            }
            return getCelebChannels3()
                    .doOnNext(pageable -> celebChannelsCache = pageable);
        }

        Observable<Post> getPost3(String postId) {
            return Observable.create(e -> getPostApis().getPost(postId)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<PostV2> getPostV23(String postId) {
            return Observable.create(e -> getPostApis().getPostV2(postId)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<PostV2> getFanPost3(String postId) {
            return Observable.create(e -> getPostApis().getFanPost(postId)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<ReactionCount> getPostReactionCount3(String postId) {
            return Observable.create(e -> getPostApis().getPostReactionCount(postId)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<List<PostV2.ChannelInfo>> getPostingChannelList3(String postId) {
            return Observable.create(e -> getPostApis().getPostingChannelList(postId)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<Pageable<PostV2>> getCelebPosts3(
                Integer channelSeq,
                boolean includeContent,
                String lastReadPostId,
                Integer readCount,
                String boardId,
                String order) {

            return Observable.create(e -> getPostApis()
                    .getCelebPosts(channelSeq, includeContent, lastReadPostId, readCount, boardId, order)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<Pageable<PostV2>> getFanPosts3(
                Integer channelSeq,
                boolean includeContent,
                String lastReadPostId,
                Integer readCount,
                String boardId,
                String order) {

            return Observable.create(e -> getPostApis()
                    .getFanPosts(channelSeq, includeContent, lastReadPostId, readCount, boardId, order)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<Pageable<PostV2>> getFanPostList3(
                String fanCheetahTokenId,
                Page page) {
            return Observable.create(e -> getPostApis()
                    .getFanPostList(fanCheetahTokenId, page)
                    .execute(new SimpleCallback<>(e)));
        }

        void clearCelebChannels() {
            celebChannelsCache = null;
        }

        Observable<HotNewsList> getHotNewsList3(String language, String type) {
            return Observable.create(e -> getChannelApis().getHotNewsList(language, type)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<Object> reportPost4(String postId) {
            // The report is sent as a PostParam with the reported status set to true. Its response
            // is mapped to "" because callers only need the completion.
            return Observable.create(e -> getPostApis().reportPost(postId, new PostParam.Builder().withReportedStatus(true).build())
                    .execute(new Callback<>(e, o -> "")));
        }

        Observable<Object> deletePost3(String postId) {
            return Observable.create(e -> getPostApis().deletePost(postId)
                    .execute(new Callback<>(e, o -> "")));
        }

        Observable<Pageable<Comment>> getComments3(
                String postId,
                String lastCommentId,
                Page page) {
            return Observable.create(e -> getCommentApis().getComments(postId, lastCommentId, page)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<Comment> getComment3(String commentId) {
            return Observable.create(e -> getCommentApis().getComment(commentId)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<Object> createReply3(String commentId, CommentParam param) {
            return Observable.create(e -> getCommentApis().createReply(commentId, param)
                    .execute(new Callback<>(e, o -> "")));
        }

        Observable<Emotion> createEmotion3(String postId, String reqType) {
            return Observable.create(e -> getPostApis().createEmotion(postId, reqType)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<Object> deleteEmotion3(String emotionId) {
            return Observable.create(e -> getPostApis().deleteEmotion(emotionId)
                    .execute(new Callback<>(e, o -> "")));
        }

        // move to another board
        Observable<PostV2> movePostCategory3(String postId, PostParam param) {
            return Observable.create(e -> getPostApis().movePostCategory(postId, param)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<PostTranslateInfo> getTranslatedBody3(String postId, String langCode) {
            return Observable.create(e -> getCommentApis().getTranslatedBody(postId, langCode)
                    .execute(new SimpleCallback<>(e)));
        }

        Observable<WordsCheckResult> checkCommentWords3(Integer channelSeq, WordsCheckParam param) {
            return Observable.create(e -> getChannelApis().checkCommentWords(channelSeq, param)
                    .execute(new SimpleCallback<>(e)));
        }

        /**
         * API proxies are created on first use and then reused. This check is not locked, unlike
         * getInstance.
         */
        ChannelApis getChannelApis() {
            if (channelApis == null) {
                channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);
            }
            return channelApis;
        }

        PostApis getPostApis() {
            if (postApis == null) {
                postApis = ApiCaller.getInstance().createApi(PostApis.class, ApiOptions.DEFAULT_API_OPTIONS);
            }
            return postApis;
        }

        CommentApis getCommentApis() {
            if (commentApis == null) {
                commentApis = ApiCaller.getInstance().createApi(CommentApis.class);
            }
            return commentApis;
        }

        /**
         * Drops every per-channel entry, so the next read for this channel goes back to the
         * network.
         */
        void evictCache(int channelSeq) {
            channelCache.remove(channelSeq);
            myInfoCache.remove(channelSeq);
            microChannelCache.remove(channelSeq);
        }

        void clearAllCaches() {
            channelCache.clear();
            myInfoCache.clear();
            microChannelCache.clear();
        }
    }

    /**
     * Bridges one API callback onto an Rx emitter. Each outcome ends the stream exactly once:
     * onSuccess emits a value and completes, and every other outcome emits an error.
     */
    static class Callback<T, R> extends ApiCallbackForUiThread<T> {
        ObservableEmitter<R> emitter;
        Function<T, R> mapper;

        Callback(ObservableEmitter<R> emitter, Function<T, R> mapper) {
            this.emitter = emitter;
            this.mapper = mapper;
        }

        @Override
        public void onPreLoad(T t) {
            // nothing to do.
        }

        @Override
        public void onSuccess(T t) {
            // An exception thrown by the mapper becomes an error on the emitter rather than
            // escaping into the UI-thread callback.
            try {
                RxUtil.emitNextAndComplete(this.emitter, mapper.apply(t));
            } catch (Exception e) {
                RxUtil.emitError(emitter, e);
            }
        }

        @Override
        public void onNetworkDisconnected() {
            // Offline is reported as NoNetworkException so that callers such as reportPost3 can
            // tell it apart from a server error.
            RxUtil.emitError(this.emitter, new NoNetworkException());
        }

        @Override
        public void onError(ApiError apiError) {
            // Server errors are wrapped so that callers can read the ApiError code; see the "1000"
            // checks below.
            RxUtil.emitError(this.emitter, new VfanException(apiError));
        }

        @Override
        public void onPermissionDenied() {
            RxUtil.emitError(this.emitter, new VFanPermissionDeniedException("Permission Denied"));
        }
    }

    /**
     * Passes the response through unchanged. Endpoints whose body is ignored use Callback with a
     * mapper to "" instead.
     */
    static class SimpleCallback<T> extends Callback<T, T> {
        SimpleCallback(ObservableEmitter<T> emitter) {
            super(emitter, t -> t);
        }
    }

    public static class VFanPermissionDeniedException extends Exception {

        public VFanPermissionDeniedException(String message) {
            super(message);
        }
    }

    public static class VfanException extends Exception {
        public ApiError error;

        public VfanException(ApiError error) {
            super(error.getErrorMessage());
            this.error = error;
        }
    }

    /**
     * Asks for confirmation first, then reports. The stream never errors: every failure becomes a
     * (false, message) pair, and cancelling completes with no item at all.
     */
    public static Observable<Pair<Boolean, String>> reportPost3(Context context, String postId) {
        return VfanCompat.getPost2(postId)
                .flatMap(post -> new RxDialog.Builder(context)
                        .setMessage(R.string.vfan_post_action_report_confirm)
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.report_popup)
                        .create())
                .flatMap(action -> action != -1 ? Observable.empty() : VfanCompat.VfanApi.getInstance().reportPost4(postId))
                .map(nothing -> Pair.create(true, context.getString(R.string.vfan_post_action_report_success)))
                .onErrorReturn(err -> {
                    // The server error code "1000" counts as success, and the server's own message
                    // is shown in place of the local success text.
                    if (err instanceof VfanCompat.VfanException) {
                        VfanCompat.VfanException ve = (VfanCompat.VfanException) err;
                        if ("1000".equals(ve.error.getErrorCode())) {
                            return Pair.create(true, ve.error.getErrorMessage());
                        }
                    } else if (err instanceof NoNetworkException) {
                        return Pair.create(false, context.getString(R.string.vfan_no_network_connection));
                    }
                    // Every other error, including ones thrown by the dialog or by the post fetch,
                    // falls back to the generic report failure text.
                    return Pair.create(false, context.getString(R.string.vfan_post_action_report_failure));
                });

    }

    /**
     * Same flow as reportPost3. The post is fetched first only to pick the dialog wording; a
     * failed fetch ends in the failure pair without any dialog.
     */
    public static Observable<Pair<Boolean, String>> deletePost2(Context context, String postId) {
        return VfanCompat.getPost2(postId)
                .flatMap(post -> new RxDialog.Builder(context)
                        .setMessage(ListUtils.size(post.getBoardIds()) > 1 ?
                                R.string.vfan_post_action_delete_confirm_for_multiple_boards :
                                R.string.vfan_post_action_delete_confirm)
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.delete)
                        .create())
                .flatMap(action -> action != -1 ? Observable.empty() : VfanCompat.VfanApi.getInstance().deletePost3(postId))
                .map(nothing -> Pair.create(true, context.getString(R.string.vfan_post_action_delete_success)))
                .onErrorReturn(err -> {
                    if (err instanceof VfanCompat.VfanException) {
                        VfanCompat.VfanException ve = (VfanCompat.VfanException) err;
                        // As in reportPost3, error code "1000" is treated as a successful delete
                        // and carries the server's message.
                        if ("1000".equals(ve.error.getErrorCode())) {
                            return Pair.create(true, ve.error.getErrorMessage());
                        }
                    } else if (err instanceof NoNetworkException) {
                        return Pair.create(false, context.getString(R.string.vfan_no_network_connection));
                    }
                    return Pair.create(false, context.getString(R.string.vfan_post_action_delete_failure));
                });
    }

    public static Observable<PostV2> movePostCategory2(String postId, PostParam param) {
        return VfanCompat.VfanApi.getInstance().movePostCategory3(postId, param);
    }

    public static Observable<PostTranslateInfo> getTranslatedBody2(String postId, String langCode) {
        return VfanCompat.VfanApi.getInstance().getTranslatedBody3(postId, langCode);
    }

    public static Observable<Object> deleteEmotion2(String emotionId) {
        return VfanCompat.VfanApi.getInstance().deleteEmotion3(emotionId);
    }

    public static Observable<Object> createReply2(String cmtId, CommentParam param) {
        return VfanCompat.VfanApi.getInstance().createReply3(cmtId, param);
    }

    public static Observable<Comment> getComment2(String cmtId) {
        return VfanCompat.VfanApi.getInstance().getComment3(cmtId);
    }

    public static Observable<Emotion> createEmotion2(String postId, String reqType) {
        return VfanCompat.VfanApi.getInstance().createEmotion3(postId, reqType);
    }

    public static Observable<Pageable<Comment>> getComments2(String postId, String lastCommentId, Page page) {
        return VfanCompat.VfanApi.getInstance().getComments3(postId, lastCommentId, page);
    }

    public static Observable<WordsCheckResult> checkCommentWords2(Integer channelSeq, WordsCheckParam param) {
        return VfanCompat.VfanApi.getInstance().checkCommentWords3(channelSeq, param);
    }

    public static Observable<PostV2> getPostV22(String postId) {
        return VfanCompat.VfanApi.getInstance().getPostV23(postId);
    }

    public static Observable<PostV2> getFanPost2(String postId) {
        return VfanCompat.VfanApi.getInstance().getFanPost3(postId);
    }

    public static Observable<List<PostV2.ChannelInfo>> getPostingChannelList2(String postId) {
        return VfanCompat.VfanApi.getInstance().getPostingChannelList3(postId);
    }

    public static Observable<Pageable<PostV2>> getCelebPosts2(
            Integer channelSeq,
            boolean includeContent,
            String lastReadPostId,
            Integer readCount,
            String boardId,
            String order) {

        return VfanCompat.VfanApi.getInstance().getCelebPosts3(
                channelSeq,
                includeContent,
                lastReadPostId,
                readCount,
                boardId,
                order
        );
    }

    public static Observable<Pageable<PostV2>> getFanPosts2(
            Integer channelSeq,
            boolean includeContent,
            String lastReadPostId,
            Integer readCount,
            String boardId,
            String order) {

        return VfanCompat.VfanApi.getInstance().getFanPosts3(
                channelSeq,
                includeContent,
                lastReadPostId,
                readCount,
                boardId,
                order
        );
    }

    public static Observable<Pageable<PostV2>> getFanPostList2(
            String fanCheetahTokenId,
            Page page) {

        return VfanCompat.VfanApi.getInstance().getFanPostList3(
                fanCheetahTokenId,
                page
        );
    }

    public static Observable<Pageable<CelebChannel>> getCelebChannels2() {
        return VfanCompat.VfanApi.getInstance().getCachedCelebChannels();
    }

    public static Observable<HotNewsList> getHotNewsList2(String language, String type) {
        return VfanCompat.VfanApi.getInstance().getHotNewsList3(language, type);
    }

    public enum FanshipProductType {
        ONGOING,
        OFFICIAL
    }

    public static class Delegate implements PostManager.Delegate {
        private static final Logger log = Logger.forTag("VfanCompat.Delegate");

        @Override
        public Observable<Object> share2(@NonNull Context context, @NonNull tv.vlive.model.Post postV2, @Nullable String boardId, @Nullable PostSource from, boolean isManager) {
            log.info("share: " + postV2 + ", boardId=" + boardId);
            Observable<ChannelModel> channelObservable;
            if (from != null && (PostSource.MY_POST.ordinal() == from.ordinal()
                    || PostSource.FAN_POST.ordinal() == from.ordinal())) {
                channelObservable = ChannelManager.from(context).getChannelForFanPost(postV2.channelSeq);
            } else {
                channelObservable = ChannelManager.from(context).getCachedChannel(postV2.channelSeq);
            }

            return channelObservable.flatMap(channel -> {
                String url = "";

                // A share URL is built only when a board is given. Without one the result is ""
                // and no share dialog opens.
                if (boardId != null) {
                    if (isManager) {
                        url = ShareUrlHelper.getManagerShareUrl(channel.getChannelCode(), postV2.postId);
                    } else {
                        url = ShareUrlHelper.getShareUrl(channel.getChannelCode(), postV2.postId);
                    }
                }

                log.info("share: url=" + url);

                if (!TextUtils.isEmpty(url)) {
                    new ShareDialogHelper(context, "", url, null).show();
                    return Observable.just(url);
                } else {
                    return Observable.just("");
                }

            });
        }

        @Override
        public Observable<Object> remove2(@NonNull Context context, @NonNull String postId) {
            // Success notifies listeners and shows a toast. Failure only notifies an error,
            // because the failure message in the pair is not shown here.
            return deletePost2(context, postId)
                    .doOnNext(result -> {
                        if (result.first) {
                            PostManager.from(context).notifyRemoved(postId);
                            Toast.makeText(context, R.string.delete_toast, Toast.LENGTH_SHORT).show();
                        } else {
                            PostManager.from(context).notifyError();
                        }
                    })
                    .cast(Object.class);
        }

        @Override
        public Observable<Object> write2(@NonNull Context context, int channelSeq, @Nullable String boardId, int categoryId, boolean isManager, boolean isSubscribe) {
            // Both channel and member info must arrive before the editor opens. Either one may
            // come from cache.
            return Observable.zip(getChannel2(channelSeq), getMyInfo2(channelSeq), (channel, myInfo) -> {
                // Missing member info or a missing role fails the stream with a bare Exception, so
                // nothing is started.
                if (myInfo == null || myInfo.getRole() == null) {
                    throw new Exception();
                } else {
                    Intent intent = new Intent(context, RichEditActivity.class);

                    if (isManager) {
                        intent.putExtra("from_board_type", 1);
                        // The category map is attached only for managers, and only when both a
                        // category (not -1) and a board are given.
                        if (categoryId != -1 && boardId != null) {
                            HashMap<Integer, Integer> map = new HashMap<>();
                            map.put(Integer.valueOf(boardId), categoryId);
                            intent.putExtra("postCategoryMap", map);
                        }
                    } else {
                        intent.putExtra("from_board_type", 0);
                        intent.putExtra("is_subscribe", isSubscribe);
                    }

                    // When given, boardId must parse as an int here. This line runs for managers and
                    // non-managers alike.
                    if (boardId != null) {
                        intent.putExtra("board_id", Integer.parseInt(boardId));
                    }
                    intent.putExtra("channel", channel);
                    intent.putExtra("my_information", myInfo);
                    intent.putExtra("from_where", PostSource.CHANNEL_HOME.ordinal());
                    return intent;
                }
            }).flatMap(intent -> {
                context.startActivity(intent);
                return Observable.just("");
            });
        }

        @Override
        public Observable<Object> edit2(@NonNull Context context, @NonNull tv.vlive.model.Post post, @Nullable String boardId, boolean isManager) {
            // The post is fetched fresh rather than taken from the cached model, so the editor
            // opens with server data in update mode.
            return Observable.zip(getChannel2(post.channelSeq), getMyInfo2(post.channelSeq), getPost2(post.postId), new Function3<Channel, MyInfo, Post, Intent>() {
                @Override
                public Intent apply(@NonNull Channel channel, @NonNull MyInfo myInfo, @NonNull Post postInfo) throws Exception {
                    if (myInfo == null || myInfo.getRole() == null) throw new Exception();

                    Intent intent = new Intent(context, RichEditActivity.class);
                    intent.putExtra("channel", channel);
                    intent.putExtra("my_information", myInfo);
                    intent.putExtra("board_id", Integer.parseInt(boardId));

                    intent.putExtra("post_obj", postInfo);
                    intent.putExtra("write_mode_edit", WriteMode.UPDATE);

                    if (isManager) {
                        intent.putExtra("from_board_type", 1);
                    } else {
                        intent.putExtra("from_board_type", 0);
                    }
                    return intent;
                }
            }).flatMap(intent -> {
                context.startActivity(intent);
                return Observable.just(intent);
            });
        }

        @Override
        public Observable<Object> report2(@NonNull Context context, @NonNull String postId) {
            // The toast uses the local success text, even when reportPost3 returned the server's
            // "1000" message.
            return reportPost3(context, postId)
                    .doOnNext(result -> {
                        if (result.first) {
                            PostManager.from(context).notifyReported(postId);
                            Toast.makeText(context, R.string.vfan_post_action_report_success, Toast.LENGTH_SHORT).show();
                        } else {
                            PostManager.from(context).notifyError();
                        }
                    })
                    .cast(Object.class);
        }

        @Override
        public Observable<Object> show2(@NonNull Context context, @NonNull tv.vlive.model.Post postV2, @Nullable String boardId, @NonNull Bundle bundle, boolean
                isManager) {
            boolean showLastComment = bundle.getBoolean(PostManager.EXTRA_SHOW_LAST_COMMENT, false);
            boolean showCommentMode = bundle.getBoolean(PostManager.EXTRA_SHOW_COMMENT_MODE, false);
            boolean showTranslate = bundle.getBoolean(PostManager.EXTRA_SHOW_TRANSLATE, false);

            int fromWhere = bundle.getInt("from_where", -1);
            String userName = bundle.getString("user_name");


            // Each emission of the network observer rebuilds and launches the detail screen.
            return NetworkUtil.observeNetworkAvailable()
                    .flatMap(available -> Observable.just(showCommentMode))
                    .flatMap(_2 -> {
                        // The full post is fetched only for comment mode or scheme entry.
                        // Otherwise both flags stay false with no extra request.
                        if (_2 || fromWhere == PostSource.SCHEME.ordinal()) {
                            return getPostV22(postV2.postId).flatMap(post -> {
                                boolean isCommentType = false;
                                boolean isEmotionReactionType = false;

                                if (post.objectCreationForSubset1 != null) {
                                    List<String> objectTypes = post.objectCreationForSubset1.getObjectType();
                                    // Any post with more than one object type counts as a comment
                                    // post. With exactly one type, it counts as either a comment
                                    // or an emotion reaction.
                                    if (objectTypes.size() > 1) {
                                        isCommentType = true;
                                    } else if (objectTypes.size() == 1) {
                                        isCommentType = "comment".equals(objectTypes.get(0));
                                        isEmotionReactionType = "emotion".equals(objectTypes.get(0));
                                    }
                                }

                                postV2.isEvent = post.isEvent;

                                if (post.channel != null) {
                                    // The channel number is overwritten before getChannel2 and
                                    // getMyInfo2 read it further down, so that channel and member
                                    // info come from the post's actual channel.
                                    postV2.channelSeq = post.channel.channelSeq;
                                }

                                // A scheme entry takes the server's content version and always
                                // clears both flags, whatever the object types.
                                if (fromWhere == PostSource.SCHEME.ordinal()) {
                                    postV2.contentVersion = post.contentVersion;
                                    isCommentType = false;
                                    isEmotionReactionType = false;
                                }

                                return Observable.just(Pair.create(isCommentType, isEmotionReactionType));
                            });


                        } else {

                            return Observable.just(Pair.create(false, false));
                        }

                    }).flatMap(isCommentAndReaction -> {
                        Intent intent = new Intent(context, PostViewActivity.class);
                        intent.putExtra("post_id", postV2.postId);
                        intent.putExtra("translate_language_code", VSettings.getLanguageCode());
                        intent.putExtra("translate_need", showTranslate);
                        intent.putExtra("is_celeb_commeted", isCommentAndReaction.first);
                        intent.putExtra("is_from_celeb_reaction", isCommentAndReaction.second);
                        intent.putExtra("event_type", showLastComment ? EventType.COMMENT : EventType.DEFAULT);
                        intent.putExtra("from_where", fromWhere);
                        intent.putExtra("user_name", userName);
                        intent.putExtra("is_event", postV2.isEvent);

                        return Observable.just(intent);
                    })
                    .flatMap(intent -> Observable.zip(
                            Observable.just(intent),
                            getChannel2(postV2.channelSeq),
                            getMyInfo2(postV2.channelSeq),
                            (detailIntent, channel, myInfo) -> {
                                // The screen is not opened without member info and a role, and the
                                // whole show2 stream fails.
                                if (myInfo == null || myInfo.getRole() == null) {
                                    throw new Exception();
                                }
                                if (isManager) {
                                    detailIntent.putExtra("from_board_type", 1);
                                } else {
                                    detailIntent.putExtra("from_board_type", 0);
                                }
                                // The board is optional here, unlike in edit2.
                                if (boardId != null) {
                                    detailIntent.putExtra("board_id", Integer.parseInt(boardId));
                                }
                                detailIntent.putExtra("channel", channel);
                                detailIntent.putExtra("my_information", myInfo);
                                detailIntent.putExtra("is_plus_channel", channel.isPlusChannel());
                                return detailIntent;
                            })
                    ).flatMap(intent -> {
                        // The screen is started for a result with request code 300 only when there
                        // is an Activity to receive the result.
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, 300);
                        } else {
                            context.startActivity(intent);
                        }
                        return Observable.just(intent);
                    });
        }
    }

    public static void clearCelebChannels() {
        VfanCompat.VfanApi.getInstance().clearCelebChannels();
    }

    public static void clearAllCaches() {
        VfanCompat.VfanApi.getInstance().clearAllCaches();
    }

    /**
     * Ties the posting receiver to the fragment's lifecycle: it is registered on start and removed
     * on stop, so it is never registered twice. Destroy evicts this channel's cached data.
     */
    public static void registerPostingReceiver(RxFragment fragment, int channelSeq) {
        final RxLifecycle lifecycle = fragment.lifecycle();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                log.verbose("onBroadcast: " + intent.getAction());
                if ("com.naver.vapp.channel.posting.COMPLETED".equals(intent.getAction())) {
                    PostingObject postObject = intent.getParcelableExtra("postingData");
                    Post post = intent.getParcelableExtra("post_obj");
                    PostManager manager = PostManager.from(context);
                    // Only the post id is forwarded. The posting object read above is not used.
                    manager.notifyAdded(post.getPostId());
                }
            }
        };
        lifecycle.onStart(() -> {
            log.verbose("register 'BROADCAST_POSTING_COMPLETED'");
            Objects.requireNonNull(fragment.getActivity()).registerReceiver(
                    receiver, new IntentFilter("com.naver.vapp.channel.posting.COMPLETED"));
        });
        lifecycle.onStop(() -> {
            log.verbose("unregister 'BROADCAST_POSTING_COMPLETED'");
            Objects.requireNonNull(fragment.getActivity()).unregisterReceiver(receiver);
        });
        lifecycle.onDestroy(() -> evictCache(channelSeq));
    }

    public static void evictCache(int channelSeq) {
        VfanApi.getInstance().evictCache(channelSeq);
    }
}
