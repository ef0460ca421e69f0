package com.peldatia.vfan.feature.board.list.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.list.FeedViewHolderFactory;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;
import com.peldatia.vfan.feature.board.list.slice.SimpleSlice;
import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.peldatia.vfan.feature.board.list.slice.FeedUsable;
import com.peldatia.vfan.feature.board.list.slice.FooterSlice;
import com.peldatia.vfan.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Rows are laid out as header items first, then feed items, then exactly one footer row.
 */
public class FeedRecyclerAdapter extends RecyclerView.Adapter<FeedViewHolder> {
    private static final Logger logger = Logger.getLogger("FeedRecyclerAdapter");

    private Context context;
    private ArrayList<FeedUsable> feedItems;
    private FooterSlice footerSlice;
    private FeedUsable[] headerItems;

    private FeedActionListener listener;
    private NextPageStatus nextPageStatus;
    private boolean hasMore;
    // Holders released on detach and not bound since; only these need a rebind on reattach.
    private final Set<FeedViewHolder> releasedHolders = Collections.newSetFromMap(new WeakHashMap<>());

    public interface FeedActionListener {
        void onLoadMore();
        void onItemClick(int position, View v);
        boolean onItemLongClick(int position, View v);
        void updateData(@Nullable Object data);

        boolean canSelect();
        Post getPost(int position);
        Board getBoard();
    }

    /**
     * Builds the adapter: the board selector row heads the list when the header is enabled, and
     * the write row (with the leave-message hint) when a leave message is given.
     */
    public static class Builder {
        private final Context context;
        private FeedActionListener listener;
        private boolean headerEnabled;
        private String leaveMessage;
        private FanCategoryType fanCategory;
        private Channel channel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setActionListener(FeedActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setHeaderEnabled(boolean headerEnabled) {
            this.headerEnabled = headerEnabled;
            return this;
        }

        public Builder setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
            return this;
        }

        public Builder setFanCategory(FanCategoryType fanCategory) {
            this.fanCategory = fanCategory;
            return this;
        }

        public Builder setChannel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public FeedRecyclerAdapter build() {
            FeedRecyclerAdapter adapter = new FeedRecyclerAdapter();
            adapter.context = context;
            adapter.listener = listener;
            adapter.leaveMessage = leaveMessage;
            adapter.fanCategory = fanCategory;
            adapter.channel = channel;
            List<FeedUsable> headers = new ArrayList<>();
            if (headerEnabled) {
                headers.add(new SimpleSlice(PostKeyGenerator.hashKey(FeedViewType.BOARD_SELECTOR.name()), FeedViewType.BOARD_SELECTOR));
            }
            if (leaveMessage != null) {
                headers.add(new SimpleSlice(PostKeyGenerator.hashKey(FeedViewType.WRITE.name()), FeedViewType.WRITE));
            }
            adapter.allHeaderItems = headers.toArray(new FeedUsable[0]);
            adapter.headerItems = adapter.allHeaderItems;
            return adapter;
        }
    }

    private FeedUsable[] allHeaderItems = new FeedUsable[0];
    private String leaveMessage;
    private FanCategoryType fanCategory;
    private Channel channel;

    private FeedRecyclerAdapter() {
        feedItems = new ArrayList<>();
        headerItems = new FeedUsable[0];
        nextPageStatus = NextPageStatus.NONE;
        footerSlice = new FooterSlice(nextPageStatus);
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public FanCategoryType getFanCategory() {
        return fanCategory;
    }

    public Channel getChannel() {
        return channel;
    }

    /** Hides the header rows (board selector, write row), e.g. while the error page shows. */
    public void hideHeader() {
        headerItems = new FeedUsable[0];
    }

    public void showHeader() {
        headerItems = allHeaderItems;
    }

    /** LOADING lets binding near the end ask for the next page; the footer shows the status. */
    public void setNextPageStatus(NextPageStatus status) {
        nextPageStatus = status;
        hasMore = status == NextPageStatus.LOADING;
        footerSlice.setStatus(status);
    }

    /**
     * While the network is gone a loading footer turns into the retry footer; when it is back the
     * retry footer loads again.
     */
    public void setNetworkAvailable(boolean networkAvailable) {
        if (!networkAvailable && nextPageStatus == NextPageStatus.LOADING) {
            setNextPageStatus(NextPageStatus.FAIL);
            notifyItemChanged(getItemCount() - 1);
        } else if (networkAvailable && nextPageStatus == NextPageStatus.FAIL) {
            setNextPageStatus(NextPageStatus.LOADING);
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /** Number of feed rows, without header and footer. */
    public int getContentItemCount() {
        return feedItems.size();
    }

    public void clearItems() {
        feedItems.clear();
    }

    public void addItem(FeedUsable item) {
        feedItems.add(item);
    }

    public void addItems(List<? extends FeedUsable> items) {
        feedItems.addAll(items);
    }

    /** Inserts the rows at the given adapter position. */
    public void insertItems(int position, List<? extends FeedUsable> items) {
        feedItems.addAll(toListIndex(position), items);
    }

    /** Removes the row at the given adapter position. */
    public void removeItem(int position) {
        feedItems.remove(toListIndex(position));
    }

    public void removeItems(List<? extends FeedUsable> items) {
        feedItems.removeAll(items);
    }

    /** Adapter position of the row, or -1. */
    public int indexOf(FeedUsable item) {
        int index = feedItems.indexOf(item);
        return index < 0 ? -1 : index + headerItems.length;
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        releasedHolders.remove(holder);
        holder.bind(getItem(position));
        int itemCount = getItemCount();
        // Asks for the next page while the row eight from the end is bound. With 30 rows that is
        // position 22. With 8 or fewer rows it waits for the last row, position itemCount - 1.
        boolean loadmoreItem = (itemCount > 8 && position == (itemCount - 8)) ||
                (itemCount <= 8 && position == (itemCount - 1));
        // Loads only when more pages exist and the status is LOADING, so a FAIL or END footer does
        // not trigger another request.
        if (loadmoreItem && hasMore && nextPageStatus == NextPageStatus.LOADING && null != listener) {
            listener.onLoadMore();
        }
    }

    /**
     * getItem 에서는 index에 따라서 row 를 반환한다. 만약 header item 이 2개가 있다면
     * 0번째와 1번째가 header.
     */
    public FeedUsable getItem(int position) {
        // Negative positions and hidden top dividers both give null, which getItemViewType turns
        // into NONE.
        if (position < 0) {
            return null;
        } else if (position < headerItems.length) {
            return headerItems[position];
        } else if (position < feedItems.size() + headerItems.length) {
            FeedUsable item = feedItems.get(toListIndex(position));
            // With exactly one header, a TOP_DIVIDER as the first feed item is hidden. For
            // example, with one header, position 1 is feed item 0, and if that item is a divider
            // it is dropped.
            boolean topDivider = headerItems.length == position && headerItems.length == 1;
            if (topDivider && item.getViewType() == FeedViewType.TOP_DIVIDER)
                return null;
            return item;
        } else {
            // Any position past the feed items returns the footer, including positions beyond
            // getItemCount.
            return footerSlice;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, which is present even when there are no headers and no feed
        // items.
        return headerItems.length + feedItems.size() + 1; // 1 -> footer 가 가진다.
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) == null) {
            return FeedViewType.NONE.ordinal();
        } else {
            return getItem(position).getViewType().ordinal();
        }
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedViewHolder feedViewHolder;
        feedViewHolder = FeedViewHolderFactory.createViewHolder(context, parent, viewType);
        feedViewHolder.setListener(listener);
        return feedViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(FeedViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (releasedHolders.remove(holder) && position != RecyclerView.NO_POSITION) {
            holder.bind(getItem(position));
        }
    }

    @Override
    public void onViewDetachedFromWindow(FeedViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Holders release their resources when the view leaves the window, not only when it is
        // recycled, so rebinding after reattach must restore them.
        holder.recycle();
        releasedHolders.add(holder);
    }

    private int toListIndex(int position) {
        return position - headerItems.length;
    }

}
