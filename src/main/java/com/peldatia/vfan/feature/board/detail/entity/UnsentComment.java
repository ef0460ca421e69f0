package com.peldatia.vfan.feature.board.detail.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.Sticker;
import com.peldatia.vfan.feature.board.detail.PostViewType;

/**
 * Comment kept locally until it is sent; it carries editing, sending and result state on top of
 * Comment. A reply (to a comment) gets the reply row types.
 */
public class UnsentComment extends Comment implements Parcelable {
	private boolean editing;
	private boolean failed;
	private boolean sending;
	private boolean sent;
	private boolean reply;

	UnsentComment() {
	}

	public UnsentComment(String comment, com.naver.vapp.sticker.model.Sticker sticker, Author author, boolean reply) {
		this.body = comment;
		this.author = author;
		this.reply = reply;
		if (sticker != null) {
			this.setSticker(new Sticker(sticker));
		}
	}

	public boolean isSending() {
		return sending;
	}

	public void setSending(boolean sending) {
		this.sending = sending;
	}

	public boolean isSent() {
		return sent;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}

	/**
	 * Ends sending with the result: sent on success, failed otherwise.
	 */
	public void setSendResult(boolean success) {
		this.sending = false;
		this.sent = success;
		setFailed(!success);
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
			return reply ? PostViewType.REPLY_UNSENT_CELEB : PostViewType.COMMENT_UNSENT_CELEB;
		}
		return reply ? PostViewType.REPLY_UNSENT : PostViewType.COMMENT_UNSENT;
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
		this.sending = in.readByte() == 1;
		this.sent = in.readByte() == 1;
		this.reply = in.readByte() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeByte((byte) (this.failed ? 1 : 0));
		dest.writeByte((byte) (this.editing ? 1 : 0));
		dest.writeByte((byte) (this.sending ? 1 : 0));
		dest.writeByte((byte) (this.sent ? 1 : 0));
		dest.writeByte((byte) (this.reply ? 1 : 0));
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
