package tv.vlive.ui.channelhome.tab.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.detail.EventType;
import com.peldatia.vfan.feature.board.detail.PostViewActivity;
import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.peldatia.vfan.feature.board.write.RichEditActivity;
import com.peldatia.vfan.feature.board.write.WriteMode;
import com.peldatia.vfan.helper.ShareUrlHelper;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.extensions.RxExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.share.ShareDialogHelper;

/**
 * Builds and starts the intents for viewing and editing fanship posts.
 */
public class FanshipAction {

    /**
     * Emits the launched intent; errors from network, post, channel or my-info loading, or a
     * missing role, end the stream with an error instead of opening the screen.
     */
    public static Observable<Object> openPost(final Context context, Bundle bundle,
                                              final PostV2 postV2, final String fromWhere,
                                              final int selectedBoardId, final boolean fromFanBoard) {

        final boolean showLastComment = bundle.getBoolean(PostManager.EXTRA_SHOW_LAST_COMMENT, false);
        final boolean showCommentMode = bundle.getBoolean(PostManager.EXTRA_SHOW_COMMENT_MODE, false);
        final boolean translateNeed = bundle.getBoolean(PostManager.EXTRA_SHOW_TRANSLATE, false);
        // -1 marks a missing source, which never equals a PostSource ordinal.
        final int sourceType = bundle.getInt("from_where", -1);
        final String userName = bundle.getString("user_name");
        final int fromBoardType = bundle.getInt("from_board_type", -1);
        return NetworkUtil.observeNetworkAvailable()
                .flatMap(connected -> Observable.just(showCommentMode))
                .flatMap(new Function<Boolean, ObservableSource<Pair<Boolean, Boolean>>>() {
                    @Override
                    public ObservableSource<Pair<Boolean, Boolean>> apply(Boolean showCommentMode) throws Exception {
                        // Only comment mode or scheme launches fetch the full post; otherwise both
                        // celeb flags stay false.
                        if (showCommentMode || (sourceType == PostSource.SCHEME.ordinal())) {
                            return VfanCompat.getPost2(postV2.postId).flatMap(new Function<Post, ObservableSource<Pair<Boolean, Boolean>>>() {
                                @Override
                                public ObservableSource<Pair<Boolean, Boolean>> apply(Post post) throws Exception {
                                    boolean isCelebCommented = false;
                                    boolean isCelebReaction = false;
                                    if (post.getObjectCreationForSubset1() != null) {
                                        List<String> objectType = post.getObjectCreationForSubset1().getObjectType();
                                        // Several object types count as a celeb comment; a single
                                        // type sets the matching flag.
                                        if (objectType.size() > 1) {
                                            isCelebCommented = true;
                                        } else if (objectType.size() == 1) {
                                            isCelebCommented = "comment".equals(objectType.get(0));
                                            isCelebReaction = "emotion".equals(objectType.get(0));
                                        }
                                    }
                                    postV2.isEvent = Boolean.TRUE.equals(post.getIsEvent());
                                    // Scheme launches take the server content version and never
                                    // flag celeb activity.
                                    if (sourceType == PostSource.SCHEME.ordinal()) {
                                        postV2.contentVersion = post.getContentVersion();
                                        isCelebCommented = false;
                                        isCelebReaction = false;
                                    }
                                    return Observable.just(Pair.create(isCelebCommented, isCelebReaction));
                                }
                            });
                        }
                        return Observable.just(Pair.create(false, false));
                    }
                })
                .flatMap(celeb ->{
                    final Intent intent = new Intent(context, PostViewActivity.class);
                    intent.putExtra("post_id", postV2.postId);
                    intent.putExtra("translate_language_code", VSettings.getLanguageCode());
                    intent.putExtra("translate_need", translateNeed);
                    intent.putExtra("is_celeb_commeted", celeb.first);
                    intent.putExtra("is_from_celeb_reaction", celeb.second);
                    intent.putExtra("event_type", showLastComment ? EventType.COMMENT : EventType.DEFAULT);
                    intent.putExtra("from_where", sourceType);
                    intent.putExtra("user_name", userName);
                    intent.putExtra("is_event", postV2.isEvent);
                    return Observable.just(intent);
                })
                .flatMap(new Function<Intent, ObservableSource<Intent>>() {
                    @Override
                    public ObservableSource<Intent> apply(final Intent intent) throws Exception {
                        return Observable.zip(
                                Observable.just(intent),
                                VfanCompat.getChannel2(selectedBoardId),
                                VfanCompat.getMyInfo2(selectedBoardId),
                                new Function3<Intent, Channel, MyInfo, Intent>() {
                                @Override
                                public Intent apply(Intent intent,
                                                    Channel channel,
                                                    MyInfo myInfo) throws Exception {
                                    if (myInfo == null || myInfo.getRole() == null) {
                                        throw new Exception();
                                    }
                                    // Set first as the default; a non-negative from_board_type in
                                    // the bundle overrides it below.
                                    if (fromFanBoard) {
                                        intent.putExtra("from_board_type", 1);
                                    } else {
                                        intent.putExtra("from_board_type", 0);
                                    }
                                    if (fromWhere != null) {
                                        // fromWhere must be numeric text or parseInt throws and
                                        // the stream errors.
                                        intent.putExtra("board_id", Integer.parseInt(fromWhere));
                                    }
                                    intent.putExtra("channel", channel);
                                    intent.putExtra("my_information", myInfo);
                                    if (fromBoardType >= 0) {
                                        intent.putExtra("from_board_type", fromBoardType);
                                    }
                                    intent.putExtra("is_plus_channel", channel.isPlusChannel());
                                    return intent;
                                }
                            });
                    }
                })
                .flatMap(intent -> {
                    // From an Activity the post screen is started for result with request code
                    // 300; other contexts just start it.
                    if (context instanceof Activity) {
                        return RxExtensionsKt.startActivityAfterCreated(PostViewActivity.class, context, VApplication.getInstance(),
                                intent, true, 300)
                                .andThen(Observable.just(intent));
                    }
                    return RxExtensionsKt.startActivityAfterCreated(PostViewActivity.class, context, VApplication.getInstance(),
                            intent, false, -1)
                            .andThen(Observable.just(intent));
                });
    }

    public static void sharePost(Context context, PostV2 postV2, ChannelModel channelModel,
                                 boolean isFanshipMode) {
        String shareUrl = null;

        if (isFanshipMode) {
            shareUrl = ShareUrlHelper.getFanshipPostUrl(channelModel.getChannelCode(), postV2.postId);
        } else {
            shareUrl = ShareUrlHelper.getPostUrl(channelModel.getChannelCode(), postV2.postId);
        }

        // No dialog appears when no URL could be built.
        if (!TextUtils.isEmpty(shareUrl)) {
            ShareDialogHelper shareDialogHelper = new ShareDialogHelper(context, "", shareUrl, null);
            shareDialogHelper.show();
        }
    }

    @SuppressLint("UseSparseArrays")
    public static Observable<Object> editPost(final Context context, PostV2 postV2,
                                              ChannelModel channelModel, String fromWhere,
                                              boolean fromFanBoard,
                                              Map<Integer, Integer> postCategoryMap) {
        // All three requests must succeed; zip errors if any of them fails.
        return Observable.zip(VfanCompat.getChannel2(channelModel.getChannelSeq()), VfanCompat.getMyInfo2(channelModel.getChannelSeq()),
                VfanCompat.getPost2(postV2.postId), new Function3<Channel, MyInfo, Post, Intent>() {
                            @Override
                            public Intent apply(Channel channel, MyInfo myInfo, Post post) throws Exception {
                                if (myInfo == null || myInfo.getRole() == null) {
                                    throw new Exception();
                                }
                                Intent intent = new Intent(context, RichEditActivity.class);
                                intent.putExtra("channel", channel);
                                intent.putExtra("my_information", myInfo);
                                // Unlike openPost, fromWhere is required here; null or non-numeric
                                // text throws.
                                intent.putExtra("board_id", Integer.valueOf(fromWhere));
                                intent.putExtra("post_obj", post);
                                if (postCategoryMap != null && !postCategoryMap.isEmpty()) {
                                    // Copied into a HashMap so it can go into the intent as a
                                    // Serializable, and left out when empty.
                                    intent.putExtra("postCategoryMap", new HashMap<>(postCategoryMap));
                                }
                                intent.putExtra("write_mode_edit", WriteMode.UPDATE);
                                if (fromFanBoard) {
                                    intent.putExtra("from_board_type", 1);
                                } else {
                                    intent.putExtra("from_board_type", 0);
                                    // Only non-fan boards get categories, taken from the post's
                                    // category code.
                                    intent.putExtra("categories", FanCategoryType.findByCode(postV2.category));
                                }
                                return intent;
                            }
                        }).flatMap(intent -> {
                            context.startActivity(intent);
                            return Observable.just(intent);
                        });
    }
}
