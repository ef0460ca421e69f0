package tv.vlive.ui.channelhome.tab.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.peldatia.vfan.api.entity.Pageable;
import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.model.vfan.share.Board;
import com.naver.vapp.model.vfan.share.Category;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.ObjectCreationForSubset1;
import com.peldatia.vfan.entity.board.PostParam;
import com.peldatia.vfan.feature.board.write.WriteMode;
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem;
import com.peldatia.vfan.feature.board.write.selectcategory.SelectCategoryActivity;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.util.StringUtility;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.playback.CaptionTextFormatter;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ContentVersion;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.GpopUpdateChecker;
import com.naver.vapp.shared.util.ToastUtil;

@Keep
public class FanshipPost {
    public final PostV2 post;
    public final ChannelModel channel;
    public final String boardId;
    public final String boardType;
    public final boolean isCelebBoard;
    public final boolean isDark;
    public final PostSource source;
    public final Pageable<CelebChannel> myCelebChannels;

    public FanshipPost(PostV2 post,
                       ChannelModel channel,
                       String boardId,
                       String boardType,
                       boolean isCelebBoard,
                       PostSource source,
                       @Nullable Pageable<CelebChannel> myCelebChannels) {
        this.post = post;
        this.channel = channel;
        this.boardId = boardId;
        this.boardType = boardType;
        this.isCelebBoard = isCelebBoard;
        // isDark is derived once from the channel. Every color, alpha and icon choice below keys
        // off it.
        this.isDark = ChannelModelKt.isChannelPlus(channel);
        this.source = source;
        this.myCelebChannels = myCelebChannels;
    }

    public static List<FanshipPost> from(List<PostV2> posts,
                                         ChannelModel channel,
                                         String boardId,
                                         String boardType,
                                         boolean isCelebBoard,
                                         PostSource source,
                                         @Nullable Pageable<CelebChannel> myCelebChannels) {
        final List<FanshipPost> fanshipPosts = new ArrayList<>();
        // Each post is stamped with the channel before wrapping. This mutates the caller's PostV2
        // objects.
        for (PostV2 post : posts) {
            post.setChannelInfo(channel);
            fanshipPosts.add(new FanshipPost(post,
                    channel,
                    boardId,
                    boardType,
                    isCelebBoard,
                    source, myCelebChannels));
        }
        return fanshipPosts;
    }

    public static UkeViewModelPresenter presenter() {
        return new UkeViewModelPresenter(
                UkeConditionFactory.forClass(FanshipPost.class),
                R.layout.view_fanship_post,
                ViewModel::new);
    }

    /**
     * Static so that only one "cannot edit" dialog exists across all rows. A new one dismisses the
     * previous one if it is still showing.
     */
    public static Dialog editDialog;

    public static class ViewModel extends UkeViewModel<FanshipPost> {

        private CompositeDisposable disposables = new CompositeDisposable();

        public boolean isClickable() {
            return true;
        }

        public boolean isSwipeable() {
            return false;
        }

        public int getIndicatorVisibility() {
            // Visible only when getImageIconRes returns a resource id, since that method returns 0
            // when there is no icon.
            return getImageIconRes() > 1 ? View.VISIBLE : View.GONE;
        }

        public int getImageVisibility() {
            return ListUtils.isEmpty(model().post.imageList) ? View.GONE : View.VISIBLE;
        }

        public String getEmotionCountText() {
            return tv.vlive.util.Number.formatCount(CaptionTextFormatter.getLocale(context()), model().post.emotionCount);
        }

        /**
         * Membership (channel plus) posts are dimmed to half opacity.
         */
        public float getAlpha() {
            // 멤버십은 조금 흐리게 표시 처리되네용
            return model().isDark ? 0.5f : 1.0f;
        }

        public Drawable getReactionBackground() {
            return ContextCompat.getDrawable(context(), model().isDark ? R.drawable.fanship_home_post_reaction_bg_fanship : R.drawable.fanship_home_post_reaction_bg_normal);
        }

        public CharSequence getCreatorSummary() {
            ObjectCreationForSubset1 objectCreation = model().post.objectCreationForSubset1;
            // Returns an empty summary when there is no creation info, no object types, or fewer
            // than one creator. This keeps getLatestCreator() from being read when nobody created
            // anything.
            if (objectCreation == null || objectCreation.getObjectType() == null || objectCreation.getObjectType().size() == 0 || objectCreation.getCreatorCount() < 1) {
                    return "";
                }

            String displayName = objectCreation.getLatestCreator().getNickname();
            int count = objectCreation.getCreatorCount();
            int comment = 0;
            int like = 0;

            // "emotion" counts as a like, so a post with only reactions still gets the like
            // wording. Types other than comment, like and emotion are ignored.
            for (String type : objectCreation.getObjectType()) {
                if ("comment".equalsIgnoreCase(type)) { // 댓글
                    comment++;
                } else if ("like".equalsIgnoreCase(type) || "emotion".equalsIgnoreCase(type)) { // 좋아요에는 리액션도 포함
                    like++;
                }
            }

            if (comment == 0 && like == 0) {
                return "";
            }

            String summary = "";
            // The plural strings take the other creators' count, not the total. For example, 3
            // creators gives "name and 2 others" with count - 1 = 2.
            if (count > 1) {
                if (comment > 0 && like > 0) {
                    summary = String.format(context().getString(R.string.vfan_feed_likecomment_plurals), displayName, count - 1);
                } else if (comment > 0) {
                    summary = String.format(context().getString(R.string.vfan_feed_comment_plurals), displayName, count - 1);
                } else {
                    summary = String.format(context().getString(R.string.vfan_feed_like_plurals), displayName, count - 1);
                }
            } else {
                if (comment > 0 && like > 0) {
                    summary = String.format(context().getString(R.string.vfan_feed_likecomment), displayName);
                } else if (comment > 0) {
                    summary = String.format(context().getString(R.string.vfan_feed_comment), displayName);
                } else {
                    summary = String.format(context().getString(R.string.vfan_feed_like), displayName);
                }
            }

            SpannableStringBuilder text = new SpannableStringBuilder(summary);
            // The bold span covers the nickname's length from index 0. It lines up only if each
            // format string starts with the display name.
            text.setSpan(new StyleSpan(Typeface.BOLD),
                         0,
                         displayName.length(),
                         Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return text.toString();
        }

        public int getTextColor() {
            return FanshipColor.getTextColor1(context(), model().isDark);
        }

        public int getCreatorRowVisibility() {
            ObjectCreationForSubset1 objectCreation = model().post.objectCreationForSubset1;
            // These checks mirror getCreatorSummary. The row is GONE exactly when the summary
            // would be empty, so keep the two in step.
            if (objectCreation == null || objectCreation.getObjectType() == null || objectCreation.getObjectType().size() == 0 || objectCreation.getCreatorCount() < 1) {
                return View.GONE;
            }

            int comment = 0;
            int like = 0;

            for (String type : objectCreation.getObjectType()) {
                if ("comment".equalsIgnoreCase(type)) { // 댓글
                    comment++;
                } else if ("like".equalsIgnoreCase(type) || "emotion".equalsIgnoreCase(type)) { // 좋아요에는 리액션도 포함
                    like++;
                }
            }

            if (comment == 0 && like == 0) {
                return View.GONE;
            }

            return View.VISIBLE;
        }

        public String getCreatedAtText() {
            return TimeUtils.formatTime(model().post.createdAt);
        }

        public int getDateColor() {
            return FanshipColor.getTextColor2(context(), model().isDark);
        }

        public int getSubTextColor() {
            return FanshipColor.getTextColor1(context(), model().isDark);
        }

        public void showPostMenu() {
            // The selector dialog needs an RxActivity to attach to R.id.front_overlay. Any other
            // context shows no menu and logs only the menu click.
            if (!(context() instanceof RxActivity)) {
                return;
            }

            AnalyticsLogger.get().logPostMenuClick(
                    ChannelModelKt.isChannelPlus(model().channel),
                    model().channel.getName(),
                    GA.FanshipType.parse(model().boardType));

            // Without an author or role, the menu cannot tell own posts from others, so nothing is
            // shown.
            Author author = model().post.author;
            if (author == null) {
                return;
            }
            if (author.getRole() == null) {
                return;
            }

            RxActivity activity = (RxActivity) context();
            // Share options are computed once, before the menu opens. The same list decides
            // whether MOVE is offered and is passed to movePostCategory when it is picked.
            List<CheckChannelShareOptionItem> shareOptions = getShareOptions();
            // Item order here is the order shown. The selects() index is mapped back through this
            // same list, so the two must stay together.
            final List<SelectorFragment.Item> items = new ArrayList<>();
            items.add(SelectorFragment.SHARE);
            // Other users' posts get only SHARE, plus REPORT when the author is below celeb level.
            // Celeb-or-above posts cannot be reported. Own posts get EDIT (unless the post is an
            // event), MOVE (only with share options) and DELETE.
            if (author.getUserSeq() != LoginManager.getUserSeq()) {
                if (!author.getRole().isAboveCeleb()) {
                    items.add(SelectorFragment.REPORT);
                }
            } else {
                if (!model().post.isEvent) {
                    items.add(SelectorFragment.EDIT);
                }
                if (hasShareOptions(shareOptions)) {
                    items.add(SelectorFragment.MOVE);
                }
                items.add(SelectorFragment.DELETE);
            }
            final SelectorFragment selectorDialog = SelectorFragment.newInstance(items, model().isDark);
            SelectorFragment.show(activity, R.id.front_overlay, true, selectorDialog);
            // Both subscriptions go into this view model's CompositeDisposable, so a menu opened
            // many times adds a pair each time.
            disposables.addAll(
                    selectorDialog.selects().subscribe(index -> {
                        final SelectorFragment.Item item = items.get(index);
                        if (item == SelectorFragment.SHARE) {
                            sharePost();
                        } else if (item == SelectorFragment.DELETE) {
                            deletePost();
                        } else if (item == SelectorFragment.REPORT) {
                            reportPost();
                        } else if (item == SelectorFragment.EDIT) {
                            // 자기게시물 만 수정 가능
                            if (GpopUpdateChecker.checkForUpdate(context())) {
                                return;
                            }
                            // Only BASIC posts can be edited in place. Other content versions show
                            // a dialog saying editing is not possible.
                            if (ContentVersion.BASIC.equals(model().post.contentVersion)) {
                                editBasicPost();
                            } else {
                                showEndEditDialog();
                            }
                        } else if (item == SelectorFragment.MOVE) {
                            movePostCategory(shareOptions);
                        }
                        selectorDialog.hide();
                    }),
                    selectorDialog.outsideTouches().subscribe(ignored -> {
                        selectorDialog.hide();
                    })
            );

            if (model().source == PostSource.CHANNEL_HOME) {
                AnalyticsLogger.get().logChannelHomePostMenu(
                        ChannelModelKt.isChannelPlus(model().channel),
                        model().channel.getName(),
                        GA.FanshipType.parse(model().boardType));

            } else if (model().source == PostSource.CHANNEL_POST) {

                AnalyticsLogger.get().logChannelPostMenu(
                        ChannelModelKt.isChannelPlus(model().channel),
                        model().channel.getName(),
                        GA.FanshipType.parse(model().boardType));

            }
        }

        public void onPostClick() {
            if (!(context() instanceof Activity)) {
                return;
            }
            Author author = model().post.author;
            if (author == null) {
                return;
            }
            // from_where carries the PostSource ordinal, so reordering the PostSource constants
            // changes the values sent.
            int fromWhere = model().source.ordinal();
            boolean channelPlus = ChannelModelKt.isChannelPlus(model().channel);
            Bundle bundle = new Bundle();
            bundle.putInt("from_where", fromWhere);
            bundle.putString("user_name", author.getNickname());
            bundle.putBoolean("is_plus_channel", channelPlus);
            FanshipAction.openPost(
                    context(),
                    bundle,
                    model().post,
                    model().boardId,
                    model().channel.getChannelSeq(),
                    model().isCelebBoard)
                    .subscribe(Functions.emptyConsumer(), throwable -> {});

            // This null check comes after model().channel was already dereferenced for
            // getChannelSeq() above, so it guards only the logging.
            if (model().channel != null) {
                final String name = model().channel.getName();
                if (model().source == PostSource.CHANNEL_HOME) {
                    if (model().isCelebBoard) {
                        AnalyticsLogger.get().logChannelHomePostClick(
                                channelPlus,
                                name, GA.FanshipType.parse(model().boardType));
                    } else {
                        AnalyticsLogger.get().logChannelHomeFanPostClick(channelPlus, name);
                    }
                    // Only channel-home clicks send the BA click log. The other sources send just
                    // the analytics event.
                    logClickEvent();

                } else if (model().source == PostSource.CHANNEL_POST) {
                    AnalyticsLogger.get().logChannelPostClick(
                            channelPlus, name, GA.FanshipType.parse(model().boardType));
                } else if (model().source == PostSource.CHANNEL_FAN) {
                    AnalyticsLogger.get().logChannelFanPostClick(
                            channelPlus, name, GA.FanshipType.parse(model().boardType));
                }
            }
        }

        public void openFanPosting() {
            Author author = model().post.author;
            if (author == null) {
                return;
            }
            Role role = author.getRole();
            if (role == null) {
                return;
            }
            // The fan-posting screen opens only from the fan tab path and only for authors below
            // celeb level.
            if (!path().contains("channelhome.fantab") || role.isAboveCeleb()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("FAN_INFO", author);
            Screen.FanPosting.pushWithBundle(context(), bundle);
        }

        public void openComments() {

            // fromWhere comes from the pipe and falls back to -1 when it is absent. This differs
            // from onPostClick, which uses the source ordinal.
            Integer value = pipe().get("fromWhere", Integer.class);
            if ( value == null ) value = -1;
            int fromWhere = value;

            Bundle bundle = new Bundle();
            // This flag asks the opened post to start in comment mode.
            bundle.putBoolean(PostManager.EXTRA_SHOW_COMMENT_MODE, true);
            bundle.putInt("from_where", fromWhere);
            FanshipAction.openPost(
                    context(),
                    bundle,
                    model().post,
                    model().boardId,
                    model().channel.getChannelSeq(),
                    model().isCelebBoard)
                    .subscribe(Functions.emptyConsumer(), throwable -> {
                    });
            if (model().source == PostSource.CHANNEL_HOME) {
                AnalyticsLogger.get().logChannelHomePostClick(
                        ChannelModelKt.isChannelPlus(model().channel),
                        model().channel.getName(),
                        GA.FanshipType.parse(model().boardType));
            }
        }

        public String getDisplayName() {
            Author author = model().post.author;
            if (author == null) {
                return "";
            }
            Role role = author.getRole();
            if (role == null) {
                return author.getNickname();
            }
            // In media channels, celeb-or-above authors are shown under the channel's name.
            // getProfileImageUrl applies the same rule to the picture.
            if (ChannelModelKt.isMediaChannel(model().channel) && role.isAboveCeleb()) {
                return model().channel.getName();
            }
            return author.getNickname();
        }

        public int getIconTint() {
            return FanshipColor.getTextColor3(context(), model().isDark);
        }

        public String getImageUrl() {
            if (ListUtils.isEmpty(model().post.imageList)) {
                return null;
            }
            return model().post.imageList.get(0).thumb;
        }

        public int getMediaVisibility() {
            Author author = model().post.author;
            if (author == null) {
                return View.GONE;
            }
            Role role = author.getRole();
            if (role == null) {
                return View.GONE;
            }
            // The media badge shows only for celeb-or-above authors on a fan board, outside the
            // post tab.
            return !path().contains("channelhome.posttab") && !model().isCelebBoard && role.isAboveCeleb() ? View.VISIBLE : View.GONE;
        }

        public String getCommentCountText() {
            return tv.vlive.util.Number.formatCount(CaptionTextFormatter.getLocale(context()), model().post.commentCount);
        }

        public int getChannelPlusVisibility() {
            Author author = model().post.author;
            if (author == null) {
                return View.GONE;
            }
            Role role = author.getRole();
            if (role == null) {
                return View.GONE;
            }

            // 채널플러스 안에서는 배지를 노출하지 않습니다
            if (ChannelModelKt.isChannelPlus(model().channel)) {
                return View.GONE;
            }
            // 연예인에게는 배지를 노출하지 않습니다
            if (role.isAboveCeleb()) {
                return View.GONE;
            }
            // 그 외에는 작성자가 채널플러스이면 배지를 노출합니다
            return author.isChannelPlus() ? View.VISIBLE : View.GONE;
        }

        public int getMultiImageVisibility() {
            int imageCount = model().post.imageList != null ? model().post.imageList.size() : 0;
            // The multi-image marker needs two or more images. A null list counts as zero.
            return imageCount < 2 ? View.GONE : View.VISIBLE;
        }

        public int getMetaTextColor() {
            return FanshipColor.getTextColor1(context(), model().isDark);
        }

        public String getProfileImageUrl() {
            Author author = model().post.author;
            if (author == null) {
                return "";
            }
            Role role = author.getRole();
            if (role == null) {
                return "";
            }
            if (ChannelModelKt.isMediaChannel(model().channel) && role.isAboveCeleb()) {
                return model().channel.getProfileImg();
            }
            return author.getProfileImage();
        }

        public int getHighlightColor() {
            return com.naver.vapp.base.theme.FanshipColor.highlightColor(context(), model().isDark);
        }

        public String getTitle() {
            String title = model().post.title;
            if (TextUtils.isEmpty(title)) {
                return "";
            }
            return title;
        }

        public int getCountColor() {
            return FanshipColor.getTextColor2(context(), model().isDark);
        }

        public int getBorderColor() {
            return FanshipColor.getLineColor(context(), model().isDark);
        }

        /**
         * Row background: the fanship background colour, dark for membership posts.
         */
        public int getBackgroundColor() {
            return FanshipColor.getBgColor1(context(), model().isDark);
        }

        /**
         * The body is set bold when it shows a title (titled posts), not the plain content.
         */
        public boolean getTitleBold() {
            return ContentVersion.RABBIT == model().post.contentVersion;
        }

        /**
         * The reaction row (emotion and comment counts) shows once the post has any reaction.
         */
        public int getReactionVisibility() {
            return model().post.emotionCount > 0 || model().post.commentCount > 0 ? View.VISIBLE : View.GONE;
        }

        public int getDarkVisibility() {
            return model().isDark ? View.GONE : View.VISIBLE;
        }

        public String getImageCountText() {
            int count = model().post.imageList != null ? model().post.imageList.size() : 0;
            // Uses the default locale's number format, while the emotion and comment counts use
            // the caption locale.
            return NumberFormat.getInstance().format(count);
        }

        public int getMaxLines() {
            // Notices are capped at 2 lines whatever their content version. Otherwise BASIC gets 4
            // and the rest get 2.
            if (model().post.noticeStatus) {
                return 2;
            }
            return ContentVersion.BASIC.equals(model().post.contentVersion) ? 4 : 2;
        }

        /**
         * An icon is chosen only for a single image. A video gets the play icon. A thumb URL
         * containing ".gif" (any case) gets the gif icon, dark or normal. Everything else returns
         * 0.
         */
        public int getImageIconRes() {
            String imageUrl = getImageUrl();
            int resId = 0;
            if (imageUrl != null && model().post.imageList.size() == 1) {
                Post.Image image = model().post.imageList.get(0);
                if (image.type == Post.Image.Type.VIDEO) {
                    resId = R.drawable.video_play;
                } else if (!TextUtils.isEmpty(image.thumb) && image.thumb.toLowerCase().contains(".gif")) {
                    resId = model().isDark ? R.drawable.ch_list_gif : R.drawable.post_gif;
                }
            }
            return resId;
        }

        public TextUtils.TruncateAt getEllipsize() {
            // A null ellipsize on celeb boards means the text is cut off at the line limit without
            // "…".
            return !model().isCelebBoard ? TextUtils.TruncateAt.END : null;
        }

        public CharSequence getTitleWithNotice() {
            if (model().post.noticeStatus) {
                // The draw override ignores the x and y arguments and draws at the canvas origin
                // plus the 4dp offset. That works only because the icon sits at the very start of
                // the line.
                ImageSpan icon = new ImageSpan(context(), R.drawable.ch_notice_notice) {
                    @Override public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                        Drawable d = getDrawable();
                        canvas.save();
                        // The icon is drawn 4dp lower than the span's own position. The canvas is
                        // saved and restored around the shift so text drawn after it keeps its
                        // baseline.
                        canvas.translate(0, DimenCalculator.dpToPxCached(4));
                        d.draw(canvas);
                        canvas.restore();
                    }
                };
                // The two leading spaces give the notice icon a character to replace: the
                // ImageSpan covers index 0 only, so index 1 stays a plain space between the icon
                // and the text.
                SpannableString spanStr = new SpannableString("  " + (model().post.contentVersion == ContentVersion.BASIC ? getTrimmedContent() : getTitle()));
                spanStr.setSpan(icon, 0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanStr;
            }

            // Without a notice, RABBIT posts show their title and every other content version
            // shows the trimmed body. With a notice, only BASIC shows the body (see above).
            return ContentVersion.RABBIT == model().post.contentVersion ? getTitle() : getTrimmedContent();
        }

        private CharSequence getTrimmedContent() {
            CharSequence content = model().post.content;
            // Content that is empty or all whitespace returns "" before the scan, so begin = 0 is
            // never used on blank text.
            if (TextUtils.isEmpty(content) || TextUtils.getTrimmedLength(content) <= 0) {
                return "";
            }
            int begin = 0;
            for (int i = 0; i < content.length(); i++) {
                final char at = content.charAt(i);
                // Tabs and other whitespace are not skipped here, so a body starting with a tab
                // keeps it.
                if (at != ' ' && at != '\n' && at != '\u200B') {
                    begin = i;
                    break;
                }
            }
            return StringUtility.unescapeHtml(content.subSequence(begin, content.length()));
        }

        @BindingAdapter("isContentTextBold")
        public static void setContentBold(FeedBodyTextView textView, boolean isBold) {
            textView.setBold(isBold);
        }

        @BindingAdapter("isScrollable")
        public static void setContentScrollable(FeedBodyTextView textView, boolean isScrollable) {
            textView.setScrollable(isScrollable);
        }


        /**
         * Dismisses any dialog still showing before replacing the shared reference, so two never
         * stack up.
         */
        private void showEndEditDialog() {
            if (editDialog != null && editDialog.isShowing()) {
                editDialog.dismiss();
            }
            editDialog = new VDialogBuilder(context())
                    .setMessage(R.string.end_edit_no)
                    .setPositiveButton2(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                    .setCancelable(false)
                    .create();
            editDialog.show();
        }

        private void deletePost() {
            disposables.add(
                    PostManager.from(context())
                    .remove(context(), model().post.postId)
                    .subscribe(isDeleted -> PostManager.from(context()).notifyRemoved(model().post.postId), Functions.emptyConsumer())
            );
        }

        private void editBasicPost() {
            disposables.add(
                    FanshipAction.editPost(
                            context(),
                            model().post,
                            model().channel,
                            model().boardId,
                            model().isCelebBoard,
                            model().post.postCategories)
                            .subscribe(Functions.emptyConsumer(), throwable -> {

                            })
            );
        }

        private void reportPost() {
            disposables.add(
                    PostManager.from(context())
                            .report(context(), model().post.postId)
                            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
            );
        }
        private boolean hasShareOptions(@Nullable List<CheckChannelShareOptionItem> shareOptions) {
            return !ListUtils.isEmpty(shareOptions);
        }

        private void movePostCategory(List<CheckChannelShareOptionItem> shareOptions) {
            // The move is cancelled when an app update is required.
            if (GpopUpdateChecker.checkForUpdate(context())) {
                return;
            }
            // A post on several boards opens the full category screen. A single-board post gets an
            // inline picker built from this board's categories.
            if (hasMultipleBoards()) {
                openMoveCategory(shareOptions);
            } else {
                final List<Category> categories = findBoardCategories();
                if (ListUtils.isEmpty(categories)) {
                    return;
                }
                final List<CharSequence> spinnerItems = getCategoryNames(categories);
                final int selectedItem = indexOfCategory(categories);
                // "No category" is added after the real names, at index categories.size(). For
                // example, with 3 categories it is at index 3, which is preselected when the post
                // has no category on this board.
                final int spinnerHidePosition = spinnerItems.size();
                spinnerItems.add(context().getString(R.string.post_cate_nocate));
                final SelectorFragment selectorDialog = SelectorFragment.newInstance(selectedItem == -1 ? spinnerHidePosition : selectedItem, model().isDark, spinnerItems);
                SelectorFragment.show((RxActivity) context(), R.id.front_overlay, true, selectorDialog);
                disposables.addAll(
                        selectorDialog.selects()
                                .flatMap(position -> {
                                    final String categoryName = String.valueOf(spinnerItems.get(position));
                                    // Lookup goes by display name. "No category" matches nothing,
                                    // so an empty map is sent, and with duplicate names the first
                                    // match wins.
                                    final Category category = findCategoryByName(categories, categoryName);
                                    final Map<Integer, Integer> postCategories = new HashMap<>();
                                    if (category != null) {
                                        // boardId is parsed as an int here, so a non-numeric
                                        // boardId throws inside the flatMap and reaches the error
                                        // toast.
                                        postCategories.put(Integer.valueOf(model().boardId), category.getPostCategorySeq());
                                    }
                                    return VfanCompat.movePostCategory2(model().post.postId, new PostParam.Builder()
                                                .withPostCategories(postCategories)
                                                .withBoardIds(model().post.boardIds)
                                                .build())
                                            .subscribeOn(RxSchedulers.background())
                                            .observeOn(RxSchedulers.mainThread());
                                }).subscribe(post -> {
                                    ToastUtil.showShortResourceToast(context(), R.string.post_change_done);
                                    PostManager.from(context())
                                            .notifyMoved(post.postId);
                                    selectorDialog.hide();
                                }, throwable -> {
                                    ToastUtil.showShortResourceToast(context(), R.string.post_change_tryagain);
                                    selectorDialog.hide();
                                }),
                        selectorDialog.outsideTouches().subscribe(ignored -> {
                            selectorDialog.hide();
                        })
                );
            }
        }

        private void sharePost() {
            FanshipAction.sharePost(context(), model().post, model().channel, model().isCelebBoard);
        }

        private void logClickEvent() {
            String locationValue;
            String objectIdKey;
            if (model().isCelebBoard) {
                locationValue = "channel_home_post";
                objectIdKey = "post_id";
            } else {
                locationValue = "channel_home_fan";
                objectIdKey = "fanpost_id";
            }
            new BALog().setSceneId("channel_home")
                    .setAction(BAAction.CLICK)
                    .setClassifier(locationValue)
                    .putExtra("is_subscriber", model().channel.getSubscribed())
                    .putExtra(objectIdKey, model().post.postId)
                    .putExtra("channel_id", model().channel.getChannelSeq())
                    .send();
        }

        @Nullable
        private Category findCategoryByName(@NonNull List<Category> categories, String name) {
            if (ListUtils.isEmpty(categories)) {
                return null;
            }
            for (Category category : categories) {
                if (category.getName().equals(name)) {
                    return category;
                }
            }
            return null;
        }

        @NonNull
        private List<CharSequence> getCategoryNames(@NonNull List<Category> categories) {
            final List<CharSequence> names = new ArrayList<>();
            for (Category category : categories) {
                names.add(category.getName());
            }
            return names;
        }

        /**
         * Returns the position of the post's current category on this board within the list, or -1
         * when there are no categories, no entry for this board, or no match.
         */
        private int indexOfCategory(@NonNull List<Category> categories) {
            final Map<Integer, Integer> postCategories = model().post.postCategories;
            if (postCategories == null) {
                return -1;
            }

            final Integer categorySeq = postCategories.get(Integer.valueOf(model().boardId));
            if (categorySeq == null) {
                return -1;
            }
            final int categoryKey = categorySeq.intValue();
            int i = 0;
            for (Category category : categories) {
                if (category.getPostCategorySeq() == categoryKey) {
                    return i;
                }
                i++;
            }
            return -1;
        }

        private void openMoveCategory(List<CheckChannelShareOptionItem> shareOptions) {
            PostingObject postingObject = new PostingObject();
            postingObject.setShareOptions(shareOptions);
            // The PostingObject fields are reused to carry move data: the post id in content,
            // categories in share counts, included and excluded countries in tags and file names,
            // and board ids in target ids. SelectCategoryActivity must read them the same way.
            postingObject.setContent(model().post.postId);
            postingObject.setShareCounts(model().post.postCategories);
            postingObject.setTags(model().post.includedCountries);
            postingObject.setFileNames(model().post.excludedCountries);
            postingObject.setTargetIds(model().post.boardIds);
            postingObject.setWriteMode(WriteMode.MOVE_CATEGORY);
            Intent intent = new Intent(context(), SelectCategoryActivity.class);
            intent.putExtra("postingData", postingObject);
            context().startActivity(intent);
        }

        private boolean hasMultipleBoards() {
            final List<Integer> boardIds = model().post.boardIds;
            // A null or empty board list counts as a single board.
            if (ListUtils.isEmpty(boardIds)) {
                return false;
            }
            return boardIds.size() > 1;
        }

        /**
         * Returns the categories of the first board among the user's celeb channels whose id
         * string equals this boardId, or null when nothing matches.
         */
        @Nullable
        private List<Category> findBoardCategories() {
            Pageable<CelebChannel> myCelures = model().myCelebChannels;
            if (myCelures == null) {
                return null;
            }
            final List<CelebChannel> myCelebChannels = myCelures.getItems();
            if (ListUtils.isEmpty(myCelebChannels)) {
                return null;
            }
            final String boardId = model().boardId;

            for (CelebChannel channel : myCelebChannels) {
                final List<Board> celebBoards = channel.getCelebBoards();
                if (ListUtils.isEmpty(celebBoards)) {
                    continue;
                }
                for (Board board : celebBoards) {
                    if (String.valueOf(board.getBoardId()).equals(boardId)) {
                        return board.getPostCategories();
                    }
                }
            }
            return null;
        }

        /**
         * Only celeb boards have move targets. An entry is added for each of the user's celeb
         * boards that the post is on and that has at least one category. An empty result hides
         * MOVE.
         */
        @Nullable
        private List<CheckChannelShareOptionItem> getShareOptions() {
            if (!model().isCelebBoard) {
                return null;
            }
            Pageable<CelebChannel> myCelebChannelPageable = model().myCelebChannels;
            List<Integer> boardIds = model().post.boardIds;
            if (myCelebChannelPageable == null || ListUtils.isEmpty(boardIds)) {
                return null;
            }
            List<CelebChannel> celebChannels = myCelebChannelPageable.getItems();
            if (ListUtils.isEmpty(celebChannels)) {
                return null;
            }
            List<CheckChannelShareOptionItem> items = new ArrayList<>();
            for (CelebChannel celebChannel : celebChannels) {
                List<Board> boards = celebChannel.getCelebBoards();
                if (ListUtils.isEmpty(boards)) {
                    continue;
                }
                for (Board board : boards) {
                    // boardIds holds Integers, so contains works only if getBoardId() boxes to an
                    // Integer of equal value.
                    if (boardIds.contains(board.getBoardId())) {
                        List<Category> categories = board.getPostCategories();
                        if (!ListUtils.isEmpty(categories)) {
                            items.add(new CheckChannelShareOptionItem(celebChannel, board));
                        }
                    }
                }
            }
            return items;
        }
    }

}
