package com.peldatia.vfan.feature.board.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldatia.vfan.feature.board.detail.holder.CelebCommentViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.CelebReplyViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.CommentLoaderViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.CommentUnsentCelebViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.CommentUnsentViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.CommentViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.EmptyCommentViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.InfoViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.PhotoViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.PostViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.ReactionViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.ReplyUnsentCelebViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.ReplyUnsentViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.ReplyViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.TextViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.TranslateViewHolder;
import com.peldatia.vfan.feature.board.detail.holder.video.PostVideoViewHolder;
import com.naver.vapp.R;

public class PostViewHolderFactory {
    /**
     * Cached values() so each lookup avoids copying the enum array; type must be a PostViewType
     * ordinal or the index throws.
     */
    private static PostViewType[] viewTypes = PostViewType.values();

    /**
     * Maps a view type ordinal to an inflated layout and matching holder; views are inflated with
     * attachToRoot false because the RecyclerView attaches them itself.
     */
    public static PostViewHolder createViewHolder(Context context, ViewGroup contexts, int type, int videoIndex){
        View view;
        PostViewHolder viewHolder;

        switch (viewTypes[type]){
            case INFO:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_item_info, contexts, false);
                viewHolder = new InfoViewHolder(view);
                break;
            case VIDEO:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_item_video, contexts, false);
                viewHolder = new PostVideoViewHolder(view, videoIndex, context);
                break;
            case TEXT:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_item_body, contexts, false);
                viewHolder = new TextViewHolder(view);
                break;
            case REACTION:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_item_reaction, contexts, false);
                viewHolder = new ReactionViewHolder(view);
                break;
            case POST_END:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_feed_item_bottom, contexts, false);
                viewHolder = new PostViewHolder(view);
                break;
            case COMMENT_LOADER:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_comment_loader, contexts, false);
                viewHolder = new CommentLoaderViewHolder(view);
                break;
            case COMMENT_UNSENT:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_comment_unsent, contexts, false);
                viewHolder = new CommentUnsentViewHolder(view);
                break;
            // Celeb variants reuse the plain comment, reply and unsent layouts and differ only in
            // holder class.
            case COMMENT_UNSENT_CELEB:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_comment_unsent, contexts, false);
                viewHolder = new CommentUnsentCelebViewHolder(view);
                break;
            case COMMENT:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_comment, contexts, false);
                viewHolder = new CommentViewHolder(view);
                break;
            case COMMENT_CELEB:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_comment, contexts, false);
                viewHolder = new CelebCommentViewHolder(view);
                break;
            case REPLY:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_reply, contexts, false);
                viewHolder = new ReplyViewHolder(view);
                break;
            case REPLY_CELEB:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_reply, contexts, false);
                viewHolder = new CelebReplyViewHolder(view);
                break;
            // The empty-comment row is built in code instead of inflated, so it takes no parent
            // layout params.
            case EMPTY_COMMENT:
                viewHolder = new EmptyCommentViewHolder(new EmptyCommentView(context));
                break;
            case COMMENT_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_comment_loading, contexts, false);
                viewHolder = new PostViewHolder(view);
                break;
            case PHOTO:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_feed_item_single_photo, contexts, false);
                viewHolder = new PhotoViewHolder(view, context);
                break;
            case TRANSLATE:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_feed_item_translate, contexts, false);
                viewHolder = new TranslateViewHolder(view);
                break;
            case REPLY_UNSENT:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_reply_unsent, contexts, false);
                viewHolder = new ReplyUnsentViewHolder(view);
                break;
            case REPLY_UNSENT_CELEB:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_post_view_reply_unsent, contexts, false);
                viewHolder = new ReplyUnsentCelebViewHolder(view);
                break;
            // Unhandled types fall back to the post-end footer so a new enum value still gets a
            // holder.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.vfan_view_feed_item_bottom, contexts, false);
                viewHolder = new PostViewHolder(view);
                break;
        }

        return viewHolder;
    }
}
