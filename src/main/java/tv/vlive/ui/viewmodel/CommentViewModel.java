package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.utils.TimeUtils;

public class CommentViewModel extends UkeViewModel<Comment> {

    /**
     * && binds tighter than ||, so every non-celeb comment counts as mine. A celeb comment counts
     * only when it has an author whose user seq equals the logged-in user's.
     */
    public boolean isMine() {
        return !isCelebComment() || getAuthor() != null && getAuthor().getUserSeq() == LoginManager.getUserSeq();
    }

    public Author getAuthor() {
        return model().getAuthor();
    }

    public String getNickname() {
        return model().getAuthor() != null ? model().getAuthor().getNickname() : context().getResources().getString(R.string.no_id);
    }

    /**
     * Evaluation stops early, so the author is read only for member comments outside a
     * channel-plus channel. For those comments the author must be non-null.
     */
    public boolean shouldShowChannelPlus(boolean channelPlusChannel) {
        return !channelPlusChannel && model().isMemberComment() && model().getAuthor().isChannelPlus();
    }

    public int getLevelVisibility(boolean hideLevel) {
        return hideLevel || !model().hasLevel() ? View.GONE : View.VISIBLE;
    }

    public int getAuthorLevel() {
        return model().hasLevel() ? model().getAuthor().getLevel() : 0;
    }

    /**
     * Returns an empty string when there is no author. Unlike getAuthorLevel, this does not
     * consult hasLevel.
     */
    public String getLevelLabel() {
        return getAuthor() == null ? "" : "LV " + getAuthor().getLevel();
    }

    public int getBackgroundColor() {
        // Only the COMMENT view type gets the first color. Every other post view type gets the
        // second.
        return Color.parseColor(model().getPostDetailViewType() == PostViewType.COMMENT ? "#ffffff" : "#d9f9fc");
    }

    public boolean isLiked() {
        return model().isLiked();
    }

    public boolean isAuthorChannelPlus() {
        return model().getAuthor().isChannelPlus();
    }

    public boolean isReplyOrigin() {
        return model().isReplyOrigin();
    }

    public int getEmotionCount() {
        return model().getEmotionCount();
    }

    /**
     * Restricted comments report zero replies whatever their stored count is.
     */
    public int getReplyCount() {
        return !model().isRestricted() ? model().getCommentCount() : 0;
    }

    public String getCreatedAtText() {
        return TimeUtils.formatRelativeTime(model().getCreatedAt());
    }

    public boolean hasSticker() {
        return model().getSticker() != null && model().getSticker().getVSticker() != null;
    }

    /**
     * Returns null when either the sticker wrapper or its inner sticker is missing. The two
     * getters below call this again on each use.
     */
    public Sticker getSticker() {
        return model().getSticker() != null && model().getSticker().getVSticker() != null ? model().getSticker().getVSticker() : null;
    }

    public boolean isStickerAnimated() {
        return getSticker() != null ? getSticker().animated : false;
    }

    public String getStickerUrl() {
        return getSticker() != null ? getSticker().getUrl() : null;
    }

    public boolean isCelebComment() {
        return model().isCelebComment();
    }

    public boolean isMemberComment() {
        return model().isMemberComment();
    }

    public boolean isTranslatable() {
        return model().isTranslatable(VSettings.getLanguageCode());
    }

    public boolean hasSpannableBody() {
        return !TextUtils.isEmpty(model().getSpannableBody());
    }

    /**
     * Falls back to the literal text "comment" when the body is null or empty.
     */
    public CharSequence getBody() {
        return !TextUtils.isEmpty(model().getSpannableBody()) ? model().getSpannableBody() : "comment";
    }

    public String getBodyText() {
        // An empty or null body falls back to the literal "comment".
        return !TextUtils.isEmpty(model().getSpannableBody())
                ? String.valueOf(model().getSpannableBody()) : "comment";
    }

    public String getTranslateLabel() {
        // The label names the action to switch views: translate while the original is shown,
        // origin while the translation is shown.
        return !model().isShowingTranslated() ? context().getString(R.string.vfan_post_body_view_translate) : context().getString(R.string.vfan_post_body_view_origin);
    }

    public boolean isFolded() {
        return model().isFold();
    }

    /**
     * Each handler posts a distinct code that PostViewFragment's handler must recognise.
     */
    public void onAuthorClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 10));
    }

    public void onLikeClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 12));
    }

    public void onEditClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 13));
    }

    public void onBlindClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 11));
    }

    public void onReportClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 9));
    }

    public void onReplyClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 8));
    }
}
