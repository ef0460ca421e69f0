package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.extension.CommentModelExKt;
import com.naver.vapp.shared.util.ListUtils;

import java.util.ArrayList;

/**
 * Adapter over the comment list. When hasPrevious is set, it adds a load-more row at position 0
 * ahead of the comments.
 */
public class CommentListAdapter extends BaseAdapter {
	private static final int TYPE_NORMAL = 0;
	private static final int TYPE_TALK = 1;
	private static final int TYPE_SENDING = 2;
	private static final int TYPE_SENDING_CELEB = 3;
	private static final int TYPE_LOAD_MORE = 4;

	private ArrayList<CommentModel> comments;

	private OnCommentClickListener clickListener;

	private boolean channelPlusTalk;
	private int channelSeq;

	private boolean hasPrevious = false;

	private LoadMoreView.LoadMoreState loadMoreState = LoadMoreView.LoadMoreState.IDLE;
	private LoadMoreView.OnLoadMoreListener loadMoreListener;

	public interface OnCommentClickListener2 extends OnCommentClickListener {
		void onCommentSelected(CommentModel commentModel);
	}

	public interface OnCommentClickListener {

		void onCommentClick(CommentModel commentModel);

		void onTranslateClick(CommentItemView view, CommentModel commentModel);

		void onStickerClick(StickerImageView stickerImageView, StickerModel stickerModel);
	}

	public CommentListAdapter(OnCommentClickListener commentItemClickListener) {
		comments = new ArrayList<>();
		clickListener = commentItemClickListener;
	}

	public int getCommentCount() {
		return ListUtils.sizeOf(comments);
	}

	@Override
	public CommentModel getItem(int i) {
		// With the load-more row present, comment index is position minus one. For example, with 3
		// comments, positions 1 to 3 map to indices 0 to 2. Out-of-range positions return null
		// instead of throwing.
		int startPos = hasPrevious ? 1 : 0;
		if (startPos == 1 && i == 0) {
			return null;
		}

		int pos = i - startPos;
		if (comments.size() <= pos || pos < 0) {
			return null;
		}
		return comments.get(pos);
	}

	public void setChannelPlusTalk(boolean channelPlusTalk) {
		this.channelPlusTalk = channelPlusTalk;
	}

	public void setChannelSeq(int channelSeq) {
		this.channelSeq = channelSeq;
	}

	public void updateComments(ArrayList<CommentModel> comments, boolean hasPrevious) {
		// Replaces the contents rather than appending. Elements are copied into this adapter's own
		// list, so the caller's list object is not kept.
		if (this.comments != null && this.comments.size() > 0) {
			this.comments.clear();
		}

		// A null or empty argument leaves the adapter with no comments.
		if (comments != null && comments.size() > 0) {
			this.comments.addAll(comments);
		}
		this.hasPrevious = hasPrevious;
		notifyDataSetChanged();
	}

	public void setLoadMoreListener(LoadMoreView.OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setLoadMoreState(LoadMoreView.LoadMoreState state) {
		loadMoreState = state;
	}

	@Override
	public int getCount() {
		if (comments == null) {
			return 0;
		} else {
			// Counts the extra load-more row, so 3 comments with hasPrevious give 4 rows.
			return comments.size() + (hasPrevious ? 1 : 0);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Checked before getItem, because getItem returns null for this row.
		if (hasPrevious && position == 0) {
			return TYPE_LOAD_MORE;
		}

		CommentModel item = getItem(position);
		if (item == null) {
			return TYPE_NORMAL;
		} else {
			// Failed or in-progress sends take priority, so a talk comment that is still sending
			// uses the sending layout.
			if (item.isSentFailed() || item.isSending()) {
				return TYPE_SENDING;
			} else if (CommentModelExKt.isCelebComment(item)) {
				return TYPE_TALK;
			} else {
				return TYPE_NORMAL;
			}
		}
	}

	@Override
	public long getItemId(int i) {
		// The id is the position, so ids shift when rows are added at the front.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View result = null;

		int viewType = getItemViewType(i);
		if (viewType == TYPE_SENDING || viewType == TYPE_SENDING_CELEB) {
			CommentModel item = getItem(i);
			if (item == null) {
				// A row with no comment gets an empty placeholder view.
				result = new View(viewGroup.getContext());
			} else {
				result = CommentItemViewUtil.createSendingCommentItemView(item, view, viewGroup, viewType == TYPE_SENDING_CELEB, channelPlusTalk, clickListener);
			}
		} else if (viewType == TYPE_LOAD_MORE) {
			result = CommentItemViewUtil.createLoadMoreView(view, viewGroup, loadMoreState, loadMoreListener);
		} else {
			CommentModel item = getItem(i);
			if (item == null) {
				result = new View(viewGroup.getContext());
			} else {
				result = CommentItemViewUtil.createCommentItemView(item, view, viewGroup, viewType == TYPE_TALK, channelPlusTalk, clickListener);
			}
		}

		return result;
	}

	@Override
	public int getViewTypeCount() {
		// Must exceed every type constant (0 to 4), because ListView rejects a view type at or
		// above this count.
		return 5;
	}
}
