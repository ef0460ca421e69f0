package com.peldatia.vfan.feature.board.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.Sticker;
import com.naver.vapp.model.sticker.StickerItem;

/**
 * Comment kept locally until it is sent; it carries editing and failure state on top of Comment.
 */
public class UnsentComment extends Comment implements Parcelable {
	private boolean editing;
	private boolean failed;

	UnsentComment() {
	}

	public UnsentComment(String comment, StickerItem stickerItem, Author author) {
		this.body = comment;
		this.author = author;
		if (stickerItem != null) {
			this.setSticker(new Sticker(stickerItem));
		}
	}

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}

	public boolean isFailed() {
		return failed;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
		// Marking a send result always ends editing.
		this.editing = false;
	}

	@Override
	public PostViewType getPostDetailViewType() {
		// Agency and celeb authors get their own unsent row type; a null author falls back to the
		// plain one.
		if (author != null && (author.getRole() == Role.AGENCY || author.getRole() == Role.CELEB)) {
			return PostViewType.COMMENT_UNSENT_CELEB;
		}
		return PostViewType.COMMENT_UNSENT;
	}

	@Override
	public boolean isLongClickableInPostView() {
		return false;
	}

	protected UnsentComment(Parcel in) {
		super(in);
		// Reads failed then editing, the same order writeToParcel writes them; both orders must
		// change together.
		this.failed = in.readByte() == 1;
		this.editing = in.readByte() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeByte((byte) (this.failed ? 1 : 0));
		dest.writeByte((byte) (this.editing ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UnsentComment> CREATOR = new Creator<UnsentComment>() {
		@Override
		public UnsentComment createFromParcel(Parcel in) {
			return new UnsentComment(in);
		}

		@Override
		public UnsentComment[] newArray(int size) {
			return new UnsentComment[size];
		}
	};
}
