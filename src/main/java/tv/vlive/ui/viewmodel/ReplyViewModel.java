package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.util.DateUtility;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.utils.TimeUtils;

public class ReplyViewModel extends UkeViewModel<Comment> {

    public boolean isMine() {
        if (!isCelebComment()) {
            return true;
        }
        return getAuthor() != null && getAuthor().getUserSeq() == LoginManager.getUserSeq();
    }

    public boolean hasSticker() {
        // Both the sticker wrapper and its VSticker must be present.
        return model().getSticker() != null && model().getSticker().getVSticker() != null;
    }

    public boolean canTranslate() {
        return model().isTranslatable(VSettings.getLanguageCode());
    }

    public void onReportClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 16));
    }

    public void onEditClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 14));
    }

    public void onDeleteClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 15));
    }

    public int getAuthorLevel() {
        // The level is read only when hasLevel is true; 0 otherwise.
        return model().hasLevel() ? model().getAuthor().getLevel() : 0;
    }

    public Author getAuthor() {
        return model().getAuthor();
    }

    public int getBackgroundColor() {
        // REPLY rows get a white background; every other post detail type gets the tinted one.
        return Color.parseColor(model().getPostDetailViewType() == PostViewType.REPLY ? "#ffffff" : "#d9f9fc");
    }

    public boolean showLevel(boolean isit) {
        // A true isit always hides the level; otherwise it needs a member comment with a level.
        return model().isMemberComment() && !isit && model().hasLevel();
    }

    public boolean showChannelPlusBadge(boolean isit) {
        return !isit && model().isMemberComment() && model().getAuthor().isChannelPlus();
    }

    public int getLevelVisibility(boolean isit) {
        // Unlike showLevel, this does not require a member comment.
        return !isit && model().hasLevel() ? View.VISIBLE : View.GONE;
    }

    public String getBodyText() {
        // An empty or null body falls back to the literal "comment".
        return !TextUtils.isEmpty(model().getSpannableBody())
                ? String.valueOf(model().getSpannableBody()) : "comment";
    }

    public String getLevelText() {
        // A null author gives empty text; otherwise level 3 gives "LV 3".
        if (getAuthor() == null) {
            return "";
        }
        return "LV " + getAuthor().getLevel();
    }

    public int getEmotionCount() {
        return model().getEmotionCount();
    }

    public String getNickname() {
        // A null author shows the no_id string instead of a nickname.
        return model().getAuthor() != null ? model().getAuthor().getNickname() : context().getResources().getString(R.string.no_id);
    }

    public String getStickerUrl() {
        return getSticker() != null ? getSticker().getUrl() : null;
    }

    public String getCreatedAtText() {
        // Goes through an ISO 8601 string with its zone before the relative text is built.
        return TimeUtils.relativeTimeFromIsoString(DateUtility.format(model().getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ssZ"));
    }

    public int getTextColor() {
        // Celeb comments use dark translucent text, all others light translucent text.
        return Color.parseColor(isCelebComment() ? "#80000000" : "#99ffffff");
    }

    public String getTranslateLabel() {
        // The label offers the opposite view: "translate" while the original shows, "origin" while
        // the translation shows.
        return !model().isShowingTranslated() ?
                context().getString(R.string.vfan_post_body_view_translate) :
                context().getString(R.string.vfan_post_body_view_origin);
    }

    public Sticker getSticker() {
        return model().getSticker() != null && model().getSticker().getVSticker() != null
                ? model().getSticker().getVSticker() : null;
    }

    public boolean isStickerFlagged() {
        // False when there is no sticker.
        return getSticker() != null ? getSticker().animated : false;
    }

    public boolean isCelebComment() {
        return model().isCelebComment();
    }

    public boolean isAuthorChannelPlus() {
        return model().getAuthor().isChannelPlus();
    }

    public boolean hasBodyText() {
        return !TextUtils.isEmpty(model().getSpannableBody());
    }

    public boolean isLikedByUser() {
        return model().isLiked();
    }

    public void onItemClick(View view) {
        // Sends the clicked View itself rather than a UkeEvent.
        event().emit(view);
    }
}
