package tv.vlive.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.Toast;

import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.ObjectCreationForSubset1;
import com.peldatia.vfan.util.StringUtility;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ViewPostBinding;
import com.naver.vapp.databinding.ViewPostFanshipBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.annotation.FixMe;
import tv.vlive.application.LocaleManager;
import tv.vlive.application.PostManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ContentVersion;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.util.GpopUpdateChecker;
import tv.vlive.util.Logger;
import com.naver.vapp.shared.util.ToastUtil;
import tv.vlive.util.gson.GsonUtil;

/**
 * Binds PostV2 items to the fanship or the regular post layout. Each row action is routed through
 * one shared listener, and each action waits for the network to be available first.
 */
public class CelebPostPresenter extends UkeViewModelPresenter {
    private static final String TAG = "CelebPostPresenter";
    private static final Logger LOG = Logger.create(CelebPostPresenter.class);

    private static final int LAYOUT_NOTICE = 2;
    private static final int LAYOUT_DEFAULT = 2;
    private static final int LAYOUT_BASIC = 4;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Every holder gets this same listener. A NoNetworkException shows a toast, other errors are
     * dropped silently, and action codes the switch does not list do nothing.
     */
    private final Listener listener = (action, post) -> disposables.add(
            NetworkUtil.observeNetworkAvailable()
                    .subscribe(ignored -> {
                        switch(action) {
                            case Listener.ACTION_SHOW:
                                showPost(post);
                                break;
                            case Listener.ACTION_SHARE:
                                sharePost(post.toVPost(this.channel.getChannelSeq()));
                                break;
                            case Listener.ACTION_COMMENT:
                                showComments(post);
                                break;
                            case Listener.ACTION_EDIT:
                                showOptionsMenu(post);
                                break;
                            case Listener.ACTION_TRANSLATE:
                                showTranslate(post);
                                break;
                        }
                    }, throwable -> {
                        if (throwable instanceof NoNetworkException) {
                            Toast.makeText(V.getContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                        }
                    }));

    private final HomeActivity homeActivity;
    private final RxActivity activity;
    private final PostSource source;
    private final RxLifecycle lifecycle;
    private String referrer;
    private ChannelModel channel;
    private boolean fanship;
    private ViewPostBinding postBinding;
    private ViewPostFanshipBinding fanshipBinding;
    private SelectorFragment selectorFragment;

    public CelebPostPresenter(ChannelModel channel, PostSource source, String referrer, RxFragment fragment, boolean fanship) {
        this(channel, source, referrer, (RxActivity) fragment.getActivity(), fragment.lifecycle(), fanship);
    }

    public CelebPostPresenter(ChannelModel channel, PostSource source, String referrer, RxActivity activity, boolean fanship) {
        this(channel, source, referrer,activity, activity.lifecycle(), fanship);
    }

    /**
     * The other constructors end up here. When the fragment constructor is used, the fragment's
     * activity must be an RxActivity or the cast fails.
     */
    public CelebPostPresenter(ChannelModel channel, PostSource source, String referrer, RxActivity activity, RxLifecycle lifecycle, boolean fanship) {
        super(UkeConditionFactory.of(PostV2.class), fanship ? R.layout.view_post_fanship : R.layout.view_post, ViewModel::new);
        // homeActivity stays null for any other activity type. In that case showOptionsMenu
        // returns at once, so the edit action has no effect.
        if (activity instanceof HomeActivity) {
            homeActivity = (HomeActivity) activity;
        } else {
            homeActivity = null;
        }
        this.activity = activity;
        this.source = source;
        this.referrer = referrer;
        this.lifecycle = lifecycle;
        // On stop, the option sheet is hidden and any showing dialog is dismissed. The fields are
        // then cleared so the next showOptionsMenu or edit starts from null.
        lifecycle.onStop(() -> {
            if (selectorFragment != null) {
                selectorFragment.hide();
                selectorFragment = null;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            if (editDialog != null && editDialog.isShowing()) {
                editDialog.dismiss();
                editDialog = null;
            }
        });
        lifecycle.onDestroy(() -> {
            disposables.clear();
        });
        this.channel = channel;
        this.fanship = fanship;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        // The fanship flag that chose the layout in the super call also chooses which binding
        // class to read, so the two must stay in step.
        if (fanship) {
            fanshipBinding = holder.as(ViewPostFanshipBinding.class);
            fanshipBinding.setListener(listener);
        } else {
            postBinding = holder.as(ViewPostBinding.class);
            postBinding.setListener(listener);
        }
        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Object model) {
        super.bind(holder, model);
    }

    @FixMe("vfan string 사용부분 수정해야 할 듯")
    public static CharSequence buildReactionText(Context context, PostV2 post) {
        // Returns null when there is no usable reaction: an empty type list, no like or comment
        // entries, or a count of zero or less.
        Post.Reaction reaction = new Post.Reaction();
        if (post.objectCreationForSubset1 != null) {
            reaction.count = post.objectCreationForSubset1.getCreatorCount();
            reaction.nickname = post.objectCreationForSubset1.getLatestCreator().getNickname();
            List<String> reactionTypeList = new ArrayList<String>();
            // Every "emotion" entry becomes LIKE and every other type becomes COMMENT. So once the
            // list is non-empty, at least one of the two counters is non-zero.
            for(int i=0;i<post.objectCreationForSubset1.getObjectType().size();i++ ) {
                if(post.objectCreationForSubset1.getObjectType().get(i).equals("emotion")) {
                    reactionTypeList.add("LIKE");
                } else {
                    reactionTypeList.add("COMMENT");
                }
            }
            reaction.reactionTypeList = reactionTypeList;
        }

        int commentCount = 0;
        int likeCount = 0;
        if (!ListUtils.isEmpty(reaction.reactionTypeList)) {
            for (String input : reaction.reactionTypeList) {
                if ("comment".equalsIgnoreCase(input)) {
                    commentCount++;
                } else if ("like".equalsIgnoreCase(input) || "emotion".equalsIgnoreCase(input)) {
                    likeCount++;
                }
            }
            if (commentCount == 0 && likeCount == 0) {
                LOG.warn("Invalid 'Reaction': "+GsonUtil.toJson(reaction));
                return null;
            }
            if (reaction.count <= 0) {
                LOG.warn("Invalid 'Reaction': "+GsonUtil.toJson(reaction));
                return null;
            }
        } else {
            LOG.warn("Invalid 'Reaction': "+GsonUtil.toJson(reaction));
            return null;
        }
        String string = "";
        // The count includes the latest creator, so the plural strings get count - 1. Example: a
        // count of 3 with both likes and comments passes the nickname and 2 to the likecomment
        // plural.
        if (reaction.count > 1) {
            // NickName and Number
            if(commentCount > 0 && likeCount > 0) {
                string = String.format(context.getString(R.string.vfan_feed_likecomment_plurals), reaction.nickname, (reaction.count - 1));
            } else if(commentCount > 0) {
                string = String.format(context.getString(R.string.vfan_feed_comment_plurals), reaction.nickname, (reaction.count - 1));
            } else {
                string = String.format(context.getString(R.string.vfan_feed_like_plurals), reaction.nickname, (reaction.count - 1));
            }
        } else {
            if(commentCount > 0 && likeCount > 0) {
                // NickName
                string = String.format(context.getString(R.string.vfan_feed_likecomment), reaction.nickname);
            } else if(commentCount > 0) {
                string = String.format(context.getString(R.string.vfan_feed_comment), reaction.nickname);
            } else {
                string = String.format(context.getString(R.string.vfan_feed_like), reaction.nickname);
            }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // The span bolds the first nickname.length() characters, so each format string must begin
        // with the nickname.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, reaction.nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }


    @SuppressLint("CheckResult")
    protected void retryOnNetwork(PostV2 post, int retryCount) {
        NetworkUtil.observeNetworkAvailable().subscribe(
                ignored -> showPost(post),
                throwable -> {
                    if (throwable instanceof NoNetworkException) {
                        Toast.makeText(VApplication.getContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    protected void showPost(final PostV2 post) {
        Bundle extras = new Bundle();
        // The PostSource ordinal is passed as "from_where". Reordering the enum constants changes
        // the value the receiver sees.
        extras.putInt("from_where", source.ordinal());

        disposables.add(
                PostManager.from(activity)
                        .show(activity, post.toVPost(channel.getChannelSeq()), referrer, extras, true)
                        .subscribe(Functions.emptyConsumer(), throwable -> {
                            LogManager.error(TAG, throwable.toString());
                            Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                        }));
        if (channel != null) {
            // CHANNEL_HOME logs as the home tab. Every other source logs as the post tab.
            AnalyticsLogger.getInstance().logChannelPostClick(PostSource.CHANNEL_HOME.equals(source) ? "Channel_hometab" : "Channel_posttab",
                channel.getName(), ChannelModelKt.isChannelPlus(channel));
        }
    }

    protected void showTranslate(PostV2 post) {
        Bundle extras = new Bundle();
        extras.putBoolean(PostManager.EXTRA_SHOW_TRANSLATE, true);
        extras.putInt("from_where", source.ordinal());

        disposables.add(
                PostManager.from(activity)
                .show(activity, post.toVPost(channel.getChannelSeq()), referrer, extras, true)
                .subscribe(Functions.emptyConsumer(), throwable -> {
                    LogManager.error(TAG, throwable.toString());
                    // Unlike showPost and showComments, this handler shows a separate toast for a
                    // missing network and uses the generic error toast only for other failures.
                    if (throwable instanceof NoNetworkException) {
                        ToastUtil.showShortResourceToast(VApplication.getContext(), R.string.no_network_connection);
                    } else {
                        Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    protected void showComments(PostV2 post) {
        Bundle extras = new Bundle();
        extras.putBoolean(PostManager.EXTRA_SHOW_COMMENT_MODE, true);
        extras.putInt("from_where", source.ordinal());

        disposables.add(
                PostManager.from(activity).show(activity, post.toVPost(channel.getChannelSeq()), referrer, extras, true)
                .subscribe(Functions.emptyConsumer(), throwable -> {
                    LogManager.error(TAG, throwable.toString());
                    Toast.makeText(VApplication.getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }));
    }

    @SuppressLint("CheckResult")
    protected void showOptionsMenu(PostV2 post) {
        if (homeActivity == null) {
            return;
        }
        // The order of this list defines the index that selects() emits, which is looked up in
        // items below. SHARE is always index 0, and EDIT and DELETE are added only for the post's
        // author.
        List<SelectorFragment.Item> items = new ArrayList<>();
        items.add(SelectorFragment.SHARE);
        // only the author may edit or delete the post
        if (post.author != null && post.author.getUserSeq() == LoginManager.getUserSeq()) {
            items.add(SelectorFragment.EDIT);
            items.add(SelectorFragment.DELETE);
        }

        selectorFragment = SelectorFragment.newInstance(items);
        SelectorFragment.show(homeActivity, selectorFragment);

        selectorFragment.selects()
                .takeUntil(lifecycle.stopEvents())
                .subscribe(index -> {
                    selectorFragment.hide();
                    selectorFragment = null;
                    SelectorFragment.Item item = items.get(index);
                    if (item == SelectorFragment.SHARE) {
                        sharePost(post.toVPost(channel.getChannelSeq()));
                    } else if (item == SelectorFragment.EDIT) {
                        // When the update checker returns true, the edit is abandoned.
                        if (GpopUpdateChecker.checkForUpdate(VApplication.getContext())) {
                            return;
                        }
                        // Only BASIC posts are opened for editing. Every other content version
                        // gets a message dialog with a single OK button.
                        if (ContentVersion.BASIC.equals(post.contentVersion)) {
                            editPost(post.toVPost(channel.getChannelSeq()));
                        } else {
                            // Any edit dialog that is still showing is dismissed before the field
                            // is replaced, so two are never shown at once.
                            if (editDialog != null && editDialog.isShowing()) {
                                editDialog.dismiss();
                            }
                            editDialog = new VDialogBuilder(activity)
                                    .setMessage(R.string.end_edit_no)
                                    .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setCancelable(false)
                                    .create();
                            editDialog.show();
                        }
                    } else if (item == SelectorFragment.DELETE) {
                        delete(post.toVPost(channel.getChannelSeq()));
                    }
                });
        selectorFragment.outsideTouches()
                .takeUntil(lifecycle.stopEvents())
                .subscribe(ignord -> {
                    selectorFragment.hide();
                    selectorFragment = null;
                });
    }

    protected void sharePost(Post post) {
        disposables.add(
                PostManager.from(activity).share(activity, post, referrer, null, true)
                        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        );
    }

    protected void editPost(Post post) {
        disposables.add(
                PostManager.from(activity).edit(activity, post, referrer, true)
                        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        );
    }

    protected void delete(Post post) {
        disposables.add(
                PostManager.from(activity).remove(activity, post.postId)
                        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        );
    }

    private Dialog dialog;
    private Dialog editDialog;

    public static class ViewModel extends UkeViewModel<PostV2> {
        public int getLayoutType() {
            // Notice status is checked before the content version.
            if (model().noticeStatus) {
                return LAYOUT_NOTICE;
            }
            return ContentVersion.BASIC.equals(model().contentVersion) ? LAYOUT_BASIC : LAYOUT_DEFAULT;
        }

        public boolean isBasicVersion() {
            return ContentVersion.BASIC.equals(model().contentVersion);
        }
        
        public ContentVersion getContentVersion() {
            return model().contentVersion;
        }

        public String getProfileImageUrl() {
            if (model().author == null) {
                // A missing author gives an empty string, not null.
                return "";
            }
            return model().author.getProfileImage();
        }

        public String getAuthorName() {
            if (model().author == null) {
                return "";
            }
            // When the nickname is empty, the localized no_id string is shown.
            return TextUtils.isEmpty(model().author.getNickname()) ? VApplication.getContext().getString(R.string.no_id) : model().author.getNickname();
        }

        public String getCreatedAtText() {
            return TimeUtils.formatRelativeTime(model().createdAt);
        }
        
        public String getThumbnailUrl() {
            // Only the first image is used. The result is null when there are no images, and
            // getBadgeResId depends on that.
            if (ListUtils.isEmpty(model().imageList)) {
                return null;
            }
            return model().imageList.get(0).thumb;
        }

        public String getEscapedContent() {
            return StringUtility.escapeHtml(model().content);
        }

        public CharSequence getText() {
            // Null, empty or whitespace-only content becomes null.
            CharSequence content = TextUtils.isEmpty(model().content)? null
                    : TextUtils.getTrimmedLength(model().content) == 0? null
                    : model().content;
            // Only BASIC notices get the label on the body. RABBIT notices carry it on the title,
            // as getTitle does.
            if (model().noticeStatus && ContentVersion.BASIC.equals(getContentVersion())) {
                String noticeColor = "#00c5d4";
                String notice = "<b><font color='"+noticeColor+"'>" +
                        context().getString(R.string.notice) + "</font></b>";
                String textData = (TextUtils.getTrimmedLength(model().content) > 0) ?
                        "<font color='#000000'>" + model().content + "</font>" : null;
                return Html.fromHtml(textData == null? notice : notice + " " + textData);
            }

            return content;
        }

        public CharSequence getTitle() {
            CharSequence title = TextUtils.isEmpty(model().title) ? null
                    : TextUtils.getTrimmedLength(model().title) == 0 ? null
                    : model().title;
            // Only RABBIT notices get the label on the title. hasBodyText hides their body.
            if (model().noticeStatus && ContentVersion.RABBIT.equals(model().contentVersion)) {
                String notice = "<b><font color='#00c5d4'>" + context().getString(R.string.notice) + "</font></b>";
                String noticeTitle = (TextUtils.isEmpty(model().title) || TextUtils.getTrimmedLength(model().title) <= 0?
                        null : "<font color='#000000'>" + model().title + "</font>");
                return Html.fromHtml(noticeTitle == null ? notice : notice + " " + noticeTitle);
            }

            return title;
        }

        public boolean isVisibleToAuthorized() {
            return model().isVisibleToAuthorizedUsers;
        }

        public boolean isTranslatable() {
            return LocaleManager.isTranslatable(model().writtenIn);
        }

        public boolean hasVisibleTitle() {
            // BASIC posts never show a title, even when one is set.
            return !isBasicVersion() && getTitle() != null;
        }

        public boolean hasBodyText() {
            // A RABBIT notice never shows body text, because its notice label is already on the
            // title.
            return !(model().noticeStatus && ContentVersion.RABBIT.equals(model().contentVersion)) &&
                    getText() != null && getText().length() > 0;
        }

        public boolean hasMedia() {
            return !ListUtils.isEmpty(model().imageList);
        }

        /**
         * Two lines of body text beside media, four without.
         */
        public int getMaxLines() {
            return hasMedia() ? 2 : 4;
        }

        public boolean hasImages() {
            return !ListUtils.isEmpty(model().imageList);
        }

        public int getCommentCount() {
            return model().commentCount;
        }

        public int getEmotionCount() {
            return model().emotionCount;
        }

        public CharSequence getReactionText() {
            return buildReactionText(context(), model());
        }

        /**
         * Returns 0 when no badge applies. A video image gets the play badge. A thumbnail whose
         * URL contains ".gif" in any letter case gets the gif badge.
         */
        public int getBadgeResId() {
            String url = getThumbnailUrl();
            if (url == null) {
                return 0;
            }

            Post.Image image = model().imageList.get(0);
            return image.type == Post.Image.Type.VIDEO ? R.drawable.video_play
                    : (!TextUtils.isEmpty(image.thumb) && image.thumb.toLowerCase().contains(".gif")) ? R.drawable.post_gif
                    : 0;
        }
    }

    /**
     * Action codes handled by the presenter's listener switch.
     */
    public interface Listener {
        public static final int ACTION_SHOW = 0;
        public static final int ACTION_SHARE = 1;
        public static final int ACTION_COMMENT = 2;
        public static final int ACTION_EDIT = 3;
        public static final int ACTION_TRANSLATE = 4;

        public void onAction(int action, PostV2 post);
    }

    private static void onDismissClick(DialogInterface dialog, int which) {
    }
}
