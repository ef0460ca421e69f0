package com.naver.vapp.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.widget.LoadMoreView;

import java.util.ArrayList;

/**
 * List adapter with an optional load-more row at position 0, ahead of the comments.
 */
public class CommentListAdapter extends BaseAdapter {

    /**
     * Type values need not be contiguous, but each must be below getViewTypeCount().
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SENDING = TYPE_NORMAL + 1;
    private static final int TYPE_CHAT = 3;
    private static final int TYPE_RETRY = TYPE_CHAT + 1;
    private static final int TYPE_LOAD_MORE = TYPE_RETRY + 1;

    CommentViewType viewType;
    private ArrayList<CommentModel> comments;
    private OnCommentClickListener clickListener;
    private int celebMask;
    private boolean hasLoadMore = false;
    private LoadMoreView.LoadMoreState loadMoreState = LoadMoreView.LoadMoreState.IDLE;
    private LoadMoreView.OnLoadMoreListener loadMoreListener;
    private boolean channelPlusTalk;

    public CommentListAdapter(final CommentViewType viewType, final OnCommentClickListener listener) {
        this.comments = new ArrayList<>();
        this.clickListener = listener;
        this.viewType = viewType;
    }

    public void setViewType(final CommentViewType viewType) {
        if (this.viewType == viewType) {
            return;
        }
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (comments == null) {
            return 0;
        }

        return comments.size() + (hasLoadMore ? 1 : 0);
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every type value to lie in 0 to count minus 1, so the count comes from
        // the largest value, TYPE_LOAD_MORE (5), giving 6.
        return TYPE_LOAD_MORE + 1;
    }

    /**
     * viewType 별로 분기처리하여 실제 구현체를 만들때만 그 구분을 바탕으로 한다.
     */
    @Override
    public int getItemViewType(final int position) {
        // The load-more row always takes position 0 when present.
        if (hasLoadMore && position == 0) {
            return TYPE_LOAD_MORE;
        }

        final CommentModel comment = getItem(position);

        // An out-of-range position still gets a type that matches the view type, and getView draws
        // an empty View for it.
        if (comment == null) {
            switch (viewType) {
                case V_CHAT:
                case MINIMIZED:
                    return TYPE_CHAT;
                default:
                    return TYPE_NORMAL;
            }
        }

        switch (viewType) {
            case V_CHAT:
            case MINIMIZED:
                // Failed and in-flight comments share one type and one view, which shows a
                // progress bar or a retry icon.
                if (comment.isSentFailed || comment.isSending) {
                    return TYPE_RETRY;
                }
                return TYPE_CHAT;
            default:
                if (comment.isSentFailed || comment.isSending) {
                    return TYPE_SENDING;
                }
                return TYPE_NORMAL;
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup container) {
        switch (getItemViewType(position)) {
            case TYPE_RETRY:
            case TYPE_SENDING: {
                final CommentModel comment = getItem(position);
                if (comment == null) {
                    // Empty placeholder so getView never returns null for a missing comment.
                    return new View(container.getContext());
                }

                return CommentItemViewUtil.bindSendingView(viewType, comment, convertView, container, comment.isCeleb(celebMask), channelPlusTalk,
                        clickListener);
            }
            case TYPE_LOAD_MORE: {
                return CommentItemViewUtil.bindLoadMoreView(convertView, container, loadMoreState, loadMoreListener);
            }
            default: {
                final CommentModel comment = getItem(position);
                if (comment == null) {
                    return new View(container.getContext());
                }
                return CommentItemViewUtil.bindCommentView(viewType, comment, convertView, container, comment.isCeleb(celebMask), channelPlusTalk, clickListener);
            }
        }
    }

    @Override
    public CommentModel getItem(final int position) {
        if (hasLoadMore && position == 0) {
            return null;
        }

        // Example: with load more on, position 3 maps to comments index 2.
        final int loadMoreOffset = (hasLoadMore ? 1 : 0);
        final int commentIndex = position - loadMoreOffset;
        // Returns null for any index outside the list instead of throwing.
        if (comments.size() > commentIndex && commentIndex >= 0) {
            return comments.get(commentIndex);
        }
        return null;
    }

    public void setOnLoadMoreListener(final LoadMoreView.OnLoadMoreListener l) {
        loadMoreListener = l;
    }

    public int getCommentCount() {
        return ListUtils.size(comments);
    }

    /**
     * Copies the given items into this adapter's own list, so later changes to the passed list are
     * not seen; null or empty leaves it empty.
     */
    public void setComments(final ArrayList<CommentModel> comments, final boolean hasLoadMore) {
        if (this.comments != null && this.comments.size() > 0) {
            this.comments.clear();
        }

        if (comments != null && comments.size() > 0) {
            this.comments.addAll(comments);
        }

        this.hasLoadMore = hasLoadMore;
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the new state shows at the next rebind.
     */
    public void setLoadMoreState(final LoadMoreView.LoadMoreState state) {
        loadMoreState = state;
    }

    /**
     * Also does not notify; rows already shown keep their celeb look until rebound.
     */
    public void setCelebMask(final int celebMask) {
        this.celebMask = celebMask;
    }

    /**
     * @param channelPlusTalk the channelPlusTalk to set
     */
    public void setChannelPlusTalk(final boolean channelPlusTalk) {
        this.channelPlusTalk = channelPlusTalk;
    }

    public interface OnCommentClickListener {

        public void onCommentClick(CommentModel comment);

        public void onCommentItemClick(CommentItemView commentItemView, CommentModel comment);

        public void onStickerClick(StickerImageView imageView, Sticker sticker);

    }

    public interface OnCommentClickListener2 extends OnCommentClickListener {
        public void onCommentLongClick(CommentModel comment);
    }

}
