package tv.vlive.ui.viewmodel.uke;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.peldatia.vfan.util.StringUtility;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.model.Post;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ContentVersion;
import tv.vlive.ui.presenter.CelebPostPresenter;
import tv.vlive.util.Logger;
import tv.vlive.util.gson.GsonUtil;

/**
 * Exposes a fan-board PostV2 to list bindings. Every getter reads model() at call time, so results
 * follow the bound post.
 */
public class FanPostViewModel extends UkeViewModel<PostV2> {

    private static final Logger LOG = Logger.create(CelebPostPresenter.class);

    private static final int VIEW_TYPE_NOTICE = 2;
    private static final int VIEW_TYPE_BASIC = 4;
    private static final int VIEW_TYPE_DEFAULT = 2;

    public boolean isAgencyAuthor() {
        Author author = model().author;
        if (author == null) {
            return false;
        }
        return Role.AGENCY.equals(author.getRole());
    }

    public boolean isMyPost() {
        Author author = model().author;
        if (author == null) {
            return false;
        }
        // Without a user code the post is never treated as the viewer's own, whether deleted or
        // not.
        if (TextUtils.isEmpty(author.getUserCode())) {
            return false;
        }
        boolean result = author.getUserCode().equals(LoginManager.getUserCode());
        // only deleted posts are checked against the logged-in user
        if (isDeleted()) {
            return result;
        }
        return true;
    }

    public boolean isBasicContent() {
        return ContentVersion.BASIC.equals(model().contentVersion);
    }

    public boolean isAboveCeleb() {
        Author author = model().author;
        if (author == null) {
            return false;
        }
        Role role = author.getRole();
        if (role == null) {
            return false;
        }
        return role.isAboveCeleb();
    }

    public boolean hasReaction() {
        return getReactionSummary() != null;
    }

    public boolean isChannelPlusOnly() {
        return !isVisibleToAuthorized() && isChannelPlusPost();
    }

    public boolean isVisibleToAuthorized() {
        return model().isVisibleToAuthorizedUsers;
    }

    public boolean isChannelPlusPost() {
        Author author = model().author;
        if (author == null) {
            return false;
        }
        // Channel-plus needs a member author for whom isAboveCeleb is false and whose channel-plus
        // flag is set.
        return !isAboveCeleb() && isMemberAuthor() && author.isChannelPlus();
    }

    public boolean hasContentText() {
        // Rabbit-version notices never show body text, even when content is set. Null or empty
        // content also hides it.
        return !((model().noticeStatus && ContentVersion.RABBIT.equals(model().contentVersion))
                || (model().content == null)
                || (model().content.length() <= 0));
    }

    public boolean hasMultipleImages() {
        // Two or more images count as multiple. A single image uses the single-image badge
        // instead.
        return !ListUtils.isEmpty(model().imageList) && model().imageList.size() >= 2;
    }

    public boolean isDeleted() {
        return model().deletedAt > 0;
    }

    public boolean showsLevel() {
        Author author = model().author;
        if (author == null) {
            return false;
        }
        return !isVisibleToAuthorized() && isMemberAuthor() && author.hasLevel();
    }

    public boolean hasMyImages() {
        return isMyPost() && !ListUtils.isEmpty(model().imageList);
    }

    public boolean isMemberAuthor() {
        Author author = model().author;
        // A post with no author counts as a member post, unlike the other author checks, which
        // return false.
        if (author == null) {
            return true;
        }
        return Role.MEMBER.equals(author.getRole());
    }

    public boolean isViewable() {
        // Deleted posts stay viewable only when an agency wrote them.
        return !isDeleted() || isAgencyAuthor();
    }

    public boolean hasSingleImageBadge() {
        return ((getImageBadgeResId() != 0) && !hasMultipleImages());
    }

    public boolean isTitleDisplayed() {
        return !isBasicContent() && (model().title != null);
    }

    public String getBoardId() {
        // Only the first board id is used. A null or empty list gives null.
        return ListUtils.isEmpty(model().boardIds) ? null : String.valueOf(model().boardIds.get(0));
    }

    public String getCategoryName() {
        return FanCategoryType.findByCode(model().category).getLabel();
    }

    public String getChannelName() {
        return ((model().channel == null) || (model().channel.channelName == null)) ? "" : model().channel.channelName;
    }

    @Nullable
    public String getTitle() {
        if (model().noticeStatus && ContentVersion.RABBIT.equals(model().contentVersion)) {
            // Html.fromHtml(...).toString() drops all markup, so the colours and bold are lost.
            // Only the plain "notice label + space + title" text is returned.
            String noticeLabel = "<b><font color='#00c5d4'>" + context().getString(R.string.notice) + "</font></b>";
            String title = !TextUtils.isEmpty(model().title) && (TextUtils.getTrimmedLength(model().title) > 0) ? noticeLabel + " <font color='#000000'>" + model().title + "</font>" : noticeLabel;
            return Html.fromHtml(title).toString();
        }
        // A title made only of whitespace counts as absent and yields null.
        return !TextUtils.isEmpty(model().title) && (TextUtils.getTrimmedLength(model().title) > 0) ? model().title : null;
    }

    public CharSequence getReactionSummary() {
        Post.Reaction reaction = getPost().creatorReaction;
        if (reaction == null) {
            return null;
        }
        // A creator reaction on a post with no comments and no likes is logged and dropped. So is
        // one with a count of zero or less.
        if ((getPost().commentCount == 0) && (getPost().likeCount == 0)) {
            LOG.warn("Invalid 'Reaction': " + GsonUtil.toJson(reaction));
            return null;
        }
        if (reaction.count <= 0) {
            LOG.warn("Invalid 'Reaction': " + GsonUtil.toJson(reaction));
            return null;
        }
        int comment = 0;
        int like = 0;
        // Types are matched case-insensitively. "emotion" counts as a like, and unknown types
        // count as neither.
        if (!ListUtils.isEmpty(reaction.reactionTypeList)) {
            for (String type : reaction.reactionTypeList) {
                if ("comment".equalsIgnoreCase(type)) {
                    comment++;
                } else if ("like".equalsIgnoreCase(type) || "emotion".equalsIgnoreCase(type)) {
                    like++;
                }
            }
        }
        // count includes the named reactor, so the plural strings receive count - 1 others. For
        // example, count 3 with both types gives the like-and-comment plural with 2. If no comment
        // type is seen, the like wording is used, even when no type matched.
        String summary = reaction.count > 1
                ? (comment > 0 && like > 0 ?
                String.format(context().getString(R.string.vfan_feed_likecomment_plurals), reaction.nickname, reaction.count - 1) :
                (comment > 0 ? String.format(context().getString(R.string.vfan_feed_comment_plurals), reaction.nickname, reaction.count - 1) :
                        String.format(context().getString(R.string.vfan_feed_like_plurals), reaction.nickname, reaction.count - 1)))
                : (comment > 0 && like > 0 ?
                String.format(context().getString(R.string.vfan_feed_likecomment), reaction.nickname) :
                (comment > 0 ?
                        String.format(context().getString(R.string.vfan_feed_comment), reaction.nickname) :
                        String.format(context().getString(R.string.vfan_feed_like), reaction.nickname)));
        SpannableStringBuilder builder = new SpannableStringBuilder(summary);
        // The bold span always covers the first nickname.length() characters. It lands on the
        // nickname only where the string resource puts the nickname first.
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                0, reaction.nickname.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    public int getChannelSeq() {
        // -1 stands for a post with no channel. getPost passes it on to toVPost.
        return model().channel == null ? -1 : model().channel.channelSeq;
    }

    public long getCommentCount() {
        return model().commentCount;
    }

    @Nullable
    public String getContentText() {
        return StringUtility.unescapeHtmlString(model().content);
    }

    public int getViewType() {
        // Notice status takes precedence over the content version.
        if (model().noticeStatus) {
            return VIEW_TYPE_NOTICE;
        }
        return ContentVersion.BASIC.equals(model().contentVersion) ? VIEW_TYPE_BASIC : VIEW_TYPE_DEFAULT;
    }

    public String getImageCountText() {
        return String.valueOf(ListUtils.isEmpty(model().imageList) ? 0 : model().imageList.size());
    }

    public String getCreatedDate() {
        return TimeUtils.formatRelativeTime(model().createdAt);
    }

    public long getEmotionCount() {
        return model().emotionCount;
    }

    public Post getPost() {
        return model().toVPost(getChannelSeq());
    }

    public String getProfileImageUrl() {
        Author author = model().author;
        if (author == null) {
            return "";
        }
        Role role = author.getRole();
        if (role == null) {
            return "";
        }
        // Media channels show the channel image for authors above celeb level. Everyone else shows
        // their own profile image.
        boolean isChannelProfileImage = model().channel != null && model().channel.mediaChannel && role.isAboveCeleb();
        return isChannelProfileImage ? model().channel.channelProfileImg : author.getProfileImage();
    }

    public String getThumbnailUrl() {
        return ListUtils.isEmpty(model().imageList) ? null : model().imageList.get(0).thumb;
    }

    @DrawableRes
    public int getImageBadgeResId() {
        // A non-null thumbnail implies a non-empty imageList, so get(0) below is in range.
        if (getThumbnailUrl() == null) {
            return 0;
        }
        Post.Image image = model().imageList.get(0);
        if (image.type == Post.Image.Type.VIDEO) {
            return R.drawable.video_play;
        }
        // Video takes precedence over GIF. A GIF is recognised only by ".gif" appearing anywhere
        // in the lower-cased thumbnail URL.
        if (!(TextUtils.isEmpty(image.thumb)) && (image.thumb.toLowerCase().contains(".gif"))) {
            return R.drawable.post_gif;
        }
        return 0;
    }

    public int getAuthorLevel() {
        Author author = model().author;
        if (author == null) {
            return 0;
        }
        return author.getLevel();
    }

    public String getDisplayName() {
        Author author = model().author;
        if (author == null) {
            return "";
        }
        Role role = author.getRole();
        if (role == null) {
            return "";
        }
        boolean isChannelName = model().channel != null && model().channel.mediaChannel && role.isAboveCeleb();
        String name = isChannelName ? model().channel.channelName : author.getNickname();
        // An empty chosen name falls back to the no_id string.
        return TextUtils.isEmpty(name) ? VApplication.getAppContext().getString(R.string.no_id) : name;
    }
}
