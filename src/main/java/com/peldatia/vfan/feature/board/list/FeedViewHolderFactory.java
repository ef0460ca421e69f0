package com.peldatia.vfan.feature.board.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.holder.BoardSelectorViewHolder;
import com.peldatia.vfan.feature.board.list.holder.BodyViewHolder;
import com.peldatia.vfan.feature.board.list.holder.CategoryViewHolder;
import com.peldatia.vfan.feature.board.list.holder.CelebReactionViewHolder;
import com.peldatia.vfan.feature.board.list.holder.ChannelProfileHolder;
import com.peldatia.vfan.feature.board.list.holder.DoubleMediaViewHolder;
import com.peldatia.vfan.feature.board.list.holder.EmptyViewHolder;
import com.peldatia.vfan.feature.board.list.holder.ErrorPageViewHolder;
import com.peldatia.vfan.feature.board.list.holder.FooterViewHolder;
import com.peldatia.vfan.feature.board.list.holder.InfoViewHolder;
import com.peldatia.vfan.feature.board.list.holder.LanguageFilterViewHolder;
import com.peldatia.vfan.feature.board.list.holder.MultiMediaViewHolder;
import com.peldatia.vfan.feature.board.list.holder.PostCountViewHolder;
import com.peldatia.vfan.feature.board.list.holder.ReactionViewHolder;
import com.peldatia.vfan.feature.board.list.holder.SinglePhotoViewHolder;
import com.peldatia.vfan.feature.board.list.holder.SingleVideoViewHolder;
import com.peldatia.vfan.feature.board.list.holder.TranslateViewHolder;
import com.peldatia.vfan.feature.board.list.holder.WriteViewHolder;
import com.naver.vapp.R;

/**
 * Maps the int view type from the adapter back to a FeedViewType and builds the holder for it, so
 * the int must be a FeedViewType ordinal.
 */
public class FeedViewHolderFactory {
    /**
     * Cached once because values() returns a new array on each call. Indexing by ordinal means
     * reordering the enum changes which layout a stored view type maps to.
     */
    private static FeedViewType[] viewTypes = FeedViewType.values();

    /**
     * Each layout is inflated with attachToRoot false so RecyclerView can attach the view itself
     * while parent still supplies its layout params.
     */
    public static FeedViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        FeedViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        // A viewType outside the ordinal range throws ArrayIndexOutOfBoundsException here before
        // the default branch can run.
        switch (viewTypes[viewType]) {
            case WRITE:
                view = inflater.inflate(R.layout.vfan_view_channel_write_item, parent, false);
                viewHolder = new WriteViewHolder(view);
                break;
            case CHANNEL_PROFILE:
                view = inflater.inflate(R.layout.vfan_view_channel_header_item, parent, false);
                viewHolder = new ChannelProfileHolder(view);
                break;
            case BOARD_SELECTOR:
                view = inflater.inflate(R.layout.vfan_view_feed_item_board_selector, parent, false);
                viewHolder = new BoardSelectorViewHolder(view);
                break;
            // Both dividers use the plain base holder because they have no data to bind.
            case TOP_DIVIDER:
                view = inflater.inflate(R.layout.vfan_view_feed_item_top, parent, false);
                viewHolder = new FeedViewHolder(view);
                break;
            case INFO:
                view = inflater.inflate(R.layout.vfan_view_feed_item_info, parent, false);
                viewHolder = new InfoViewHolder(view);
                break;
            case BODY:
                view = inflater.inflate(R.layout.vfan_view_feed_item_body, parent, false);
                viewHolder = new BodyViewHolder(view);
                break;
            case SINGLE_PHOTO:
                view = inflater.inflate(R.layout.vfan_view_feed_item_single_photo, parent, false);
                // The photo and video holders also take the context, which DoubleMediaViewHolder
                // uses to turn dp into pixels.
                viewHolder = new SinglePhotoViewHolder(view, context);
                break;
            case DOUBLE_PHOTO:
                view = inflater.inflate(R.layout.vfan_view_feed_item_double_photo, parent, false);
                viewHolder = new DoubleMediaViewHolder(view, context);
                break;
            case MULTI_PHOTO:
                view = inflater.inflate(R.layout.vfan_view_feed_item_multi_photo, parent, false);
                viewHolder = new MultiMediaViewHolder(view);
                break;
            case CATEGORY_TYPE:
                view = inflater.inflate(R.layout.vfan_view_feed_item_category_type, parent, false);
                viewHolder = new CategoryViewHolder(view);
                break;
            case VIDEO:
                view = inflater.inflate(R.layout.vfan_view_feed_item_single_video, parent, false);
                viewHolder = new SingleVideoViewHolder(view, context);
                break;
            case REACTION:
                view = inflater.inflate(R.layout.vfan_view_feed_item_reaction, parent, false);
                viewHolder = new ReactionViewHolder(view);
                break;
            case CELEB_REACTION:
                view = inflater.inflate(R.layout.vfan_view_feed_item_celeb_reaction, parent, false);
                viewHolder = new CelebReactionViewHolder(view);
                break;
            case BOTTOM_DIVIDER:
                view = inflater.inflate(R.layout.vfan_view_feed_item_bottom, parent, false);
                viewHolder = new FeedViewHolder(view);
                break;
            case FOOTER:
                view = inflater.inflate(R.layout.vfan_view_feed_item_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            case TRANSLATE:
                view = inflater.inflate(R.layout.vfan_view_feed_item_translate, parent, false);
                viewHolder = new TranslateViewHolder(view);
                break;
            case LANGUAGE_FILTER:
                view = inflater.inflate(R.layout.view_language_filter, parent, false);
                viewHolder = new LanguageFilterViewHolder(view);
                break;
            case ERROR:
                view = inflater.inflate(R.layout.vfan_view_feed_error, parent, false);
                viewHolder = new ErrorPageViewHolder(view);
                break;
            case EMPTY:
                view = inflater.inflate(R.layout.vfan_view_feed_empty, parent, false);
                viewHolder = new EmptyViewHolder(view);
                break;
            case POST_COUNT:
                view = inflater.inflate(R.layout.vfan_view_feed_post_count, parent, false);
                viewHolder = new PostCountViewHolder(view);
                break;
            // NONE and any unlisted type get a zero-size empty view, so a row the adapter hides
            // still takes up a slot but shows nothing.
            case NONE:
            default:
                view = new View(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                viewHolder = new FeedViewHolder(view);
                break;
        }
        return viewHolder;
    }
}
