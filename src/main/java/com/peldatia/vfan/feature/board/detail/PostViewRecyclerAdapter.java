package com.peldatia.vfan.feature.board.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.detail.holder.PostViewHolder;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.feature.comment.CommentAdapterHandler;
import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;

/**
 * Adapter for the post detail screen; each item's PostViewType ordinal is its view type, which
 * PostViewHolderFactory decodes.
 */
public class PostViewRecyclerAdapter<T extends PostViewUsable> extends RecyclerView.Adapter<PostViewHolder> implements CommentAdapterHandler<T> {
    private ArrayList<T> items = new ArrayList<>();
    private PostViewHandler viewHandler;
    /**
     * Always -1, so every video holder is created with the same index.
     */
    private final int videoIndex = -1;
    private Context context;
    private LanguageFilter languageFilter;


    public PostViewRecyclerAdapter(Context context) {
        this.context = context;
        this.loadLanguageFilter(context);
    }
    public PostViewUsable getItem(int position) {
        return items.get(position);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getPostDetailViewType().ordinal();
    }
    private void loadLanguageFilter(Context context) {
        String languageCode = V.Preference.LANGUAGE_FILTER.get(context);

        if (!TextUtils.isEmpty(languageCode)) {
            this.setLanguageFilter(LocaleManager.from(context).getLanguageFilter(languageCode));
        } else {
            // A null filter is replaced with the overlay's default filter by setLanguageFilter.
            this.setLanguageFilter((LanguageFilter)null);
        }

    }
    @Override
    public void onViewDetachedFromWindow(PostViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Holder cleanup runs when the view leaves the window, not only when it is recycled.
        holder.onRecycled();
    }
    /**
     * Comments begin right after the REACTION row; with no REACTION row this yields 0, so all
     * items count as comments.
     */
    public int getCommentStartPosition() {
        return this.indexOfViewType(PostViewType.REACTION) + 1;
    }
    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostViewHolder viewHolder = PostViewHolderFactory.createViewHolder(parent.getContext(), parent, viewType, videoIndex);
        // The handler must be set before holders are created, since existing holders keep the
        // earlier one.
        viewHolder.setHandler(viewHandler);
        return viewHolder;
    }
    @Override
    public T removeItem(int position) {
        return this.items.remove(position);
    }
    public boolean removeItemObject(T usable) {
        return this.items.remove(usable);
    }
    @Override
    public LanguageFilter getLanguageFilter() {
        return this.languageFilter;
    }
    public void setViewHandler(PostViewHandler handler) {
        this.viewHandler = handler;
    }
    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
    @Override
    public void onViewAttachedToWindow(PostViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called on attach despite its name; holders must treat this as their attach hook.
        holder.onDetached();
    }
    public int indexOfViewType(PostViewType viewType) {
        int count = this.items.size();
        for (int i=0; i<count; i++) {
            if (items.get(i).getPostDetailViewType() == viewType) {
                return i;
            }
        }
        return -1;
    }
    public int indexOfItem(Object object) {
        return items.indexOf(object);
    }

    /**
     * Returns null for an empty id or no match; only comment and reply view types are cast to
     * Comment.
     */
    public Comment findCommentById(String commentId) {
        if (TextUtils.isEmpty(commentId)) {
            return null;
        }
        Comment commentItem = null;
        for (T v : items) {
            if (v.getPostDetailViewType() == PostViewType.COMMENT ||
                v.getPostDetailViewType() == PostViewType.COMMENT_CELEB ||
                v.getPostDetailViewType() == PostViewType.REPLY ||
                v.getPostDetailViewType() == PostViewType.REPLY_CELEB ) {
                Comment comment = (Comment)v;
                if (comment.getCommentId().equals(commentId)) {
                    commentItem = comment;
                    break;
                }
            }
        }

        return commentItem;
    }
    public void addItems(List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void addItem(T item) {
        this.items.add(item);
    }

    /**
     * An out-of-range position is silently ignored, leaving the list unchanged.
     */
    @Override
    public void setItem(int position, T item) {
        try {
            this.items.set(position, item);
        } catch (Exception ignored) {
        }

    }

    /**
     * Removes fromIndex inclusive to toIndex exclusive; for example 2 and 5 drop three items.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        this.items.subList(fromIndex, toIndex).clear();
    }

    public int getHeaderCount() {
        return this.getCommentStartPosition();
    }

    @Override
    public void setLanguageFilter(LanguageFilter filter) {
        if (filter == null) {
            this.languageFilter = LanguageFilterOverlay.chatAllFilter(this.context);
        } else {
            this.languageFilter = filter;
        }

    }

    @Override
    public int getFooterCount() {
        return this.items.size();
    }

    @Override
    public int getViewTypeOf(PostViewType viewType) {
        return this.indexOfViewType(viewType);
    }

    @Override
    public int indexOf(Object item) {
        return this.indexOfItem(item);
    }

    /**
     * Takes the item out, as PostViewFragment's comment adapter does; CommentManager.removeComment
     * then signals the removal through refreshItem.
     */
    @Override
    public boolean containsItem(T item) {
        return this.removeItemObject(item);
    }

    @Override
    public void setMode(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void removeAt(int index) {
        notifyItemInserted(index);
    }

    @Override
    public void move(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void insertItem(int position, T item) {
        this.items.add(position, item);
    }

    @Override
    public void insertItems(int position, List<T> items) {
        this.items.addAll(position, items);
    }

    @Override
    public void setItems(List<T> items) {
        this.addItems(items);
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    @Override
    public void refreshItem(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int size() {
        return this.items.size();
    }

    /**
     * The photo and video items of the post, in list order, for the media viewer.
     */
    public ArrayList<FeedPreview> getMediaPreviews() {
        ArrayList<FeedPreview> previews = new ArrayList<>();
        for (T item : items) {
            if (item instanceof FeedPreview) {
                previews.add((FeedPreview) item);
            }
        }
        return previews;
    }

    /**
     * Stores where playback of the video with this id should resume, e.g. after the media viewer.
     */
    public void setVideoSeekPosition(String videoId, long seekPos) {
        for (T item : items) {
            if (item instanceof Video && TextUtils.equals(((Video) item).getVideoId(), videoId)) {
                ((Video) item).setSeekPos(seekPos);
            }
        }
    }
}
