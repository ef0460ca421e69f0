package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.utils.TimeUtils;

public class UnsentViewModel extends UkeViewModel<UnsentComment> {

	public boolean isMemberComment2() {
		return model().isMemberComment();
	}

	public int getAuthorLevel() {
		// Comments with no level report 0.
		return model().hasLevel() ? model().getAuthor().getLevel() : 0;
	}

	public Author getAuthor3() {
		return model().getAuthor();
	}

	public boolean isLiked2() {
		return model().isLiked();
	}

	public boolean isCelebComment2() {
		return model().isCelebComment();
	}

	public boolean isLevelVisible(boolean isSlang) {
		return !isSlang && model().hasLevel();
	}

	public String getAuthorNickname() {
		return model().getAuthor() != null ?
				model().getAuthor().getNickname() :
				context().getResources().getString(R.string.no_id);
	}

	public String getCreatedAtText() {
		return TimeUtils.formatRelativeTime(model().getCreatedAt());
	}

	public boolean hasBody() {
		return !TextUtils.isEmpty(model().getSpannableBody());
	}

	public boolean hasSticker() {
		return model().getSticker() != null
				&& model().getSticker().getVSticker() != null;
	}

	public boolean hasStickerFlag() {
		// Only a non-null sticker with the animated flag set returns true.
		return getSticker2() != null ? getSticker2().animated : false;
	}

	public int getEmotionCount2() {
		return model().getEmotionCount();
	}

	public int getReplyCount() {
		// Restricted comments always show zero replies.
		return !model().isRestricted() ? model().getCommentCount() : 0;
	}

	public boolean isTranslatable2() {
		return model().isTranslatable(VSettings.getLanguageCode());
	}

	public String getTranslateLabel() {
		return !model().isShowingTranslated() ?
				context().getString(R.string.vfan_post_body_view_translate) :
				context().getString(R.string.vfan_post_body_view_origin);
	}

	public int getBackgroundColor() {
		// COMMENT_UNSENT rows get a white background; every other view type gets the tinted one.
		return Color.parseColor(
				model().getPostDetailViewType() == PostViewType.COMMENT_UNSENT ?
						"#ffffff" : "#d9f9fc"
		);
	}

	public boolean isNormal() {
		// Normal means neither sending nor failed; a failed comment is also hidden.
		return !model().isSending() && !model().isFailed();
	}

	public boolean isFolded() {
		return model().isFold();
	}

	public boolean isHidden() {
		return model().isFailed();
	}

	public boolean isChannelPlusMember(boolean isSlang) {
		// The isSlang and member checks run first, so getAuthor() is only reached for member
		// comments that are not slang.
		return !isSlang && model().isMemberComment() && model().getAuthor().isChannelPlus();
	}

	public boolean isAuthorChannelPlus() {
		// Unlike getAuthorNickname, this does not handle a null author.
		return model().getAuthor().isChannelPlus();
	}

	public boolean isNotRestricted() {
		// Depends only on the sending state, not on isRestricted.
		return !model().isSending();
	}

	public void fireFirstActionEvent() {
		// The numbers 19, 20 and 21 pick the action that the receiving UkeEvent handler runs.
		event().emit(new PostViewFragment.UkeEvent(model(), 19));
	}

	public void fireSecondActionEvent() {
		event().emit(new PostViewFragment.UkeEvent(model(), 20));
	}

	public void fireThirdActionEvent() {
		event().emit(new PostViewFragment.UkeEvent(model(), 21));
	}

	public String getBodyText() {
		if (!TextUtils.isEmpty(model().getSpannableBody())) {
			return String.valueOf(model().getSpannableBody());
		}
		// Comments with an empty body, such as sticker-only ones, fall back to the literal
		// "comment".
		return "comment";
	}

	public Sticker getSticker2() {
		// Null when either the sticker or its VSticker is missing, so callers only need one null
		// check.
		return model().getSticker() != null
				&& model().getSticker().getVSticker() != null ?
				model().getSticker().getVSticker() :
				null;
	}

	public String getStickerUrl() {
		return getSticker2() != null ? getSticker2().getUrl() : null;
	}

	public void onClick(View view) {
		event().emit(view);
	}
}
