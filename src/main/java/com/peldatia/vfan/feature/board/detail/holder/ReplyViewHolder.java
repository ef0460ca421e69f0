package com.peldatia.vfan.feature.board.detail.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.vfan.board.CommentBodyTextView;
import com.naver.vapp.base.widget.vfan.board.CommentLikeView;
import com.peldatia.vfan.customview.board.NameWithLevelTextView;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.util.DateUtility;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.comment.StickerImageView;
import com.naver.vapp.utils.TimeUtils;

/**
 * Base holder for comment rows; subclasses must call super.bind first and then override visibility
 * this class sets.
 */
public class ReplyViewHolder<T extends Comment> extends PostViewHolder<T> {
    protected ProfileImageView profileImageView;
    protected View channelPlusImageView;
    protected NameWithLevelTextView nameView;
    protected CommentBodyTextView commentBodyView;
    protected TextView timeTextView;
    protected StickerImageView stickerImageView;
    protected CommentLikeView likeView;
    protected TextView translateTextView;
    protected View shortDivider;
    protected View longDivider;
    protected View upDivider;
    protected View shareImageView;

    /**
     * Plain white, so that recycled rows never keep a highlight background from another holder.
     */
    int backgroundColor = Color.parseColor("#ffffff");

    public ReplyViewHolder(View itemView) {
        super(itemView);

        itemView.setBackgroundColor(backgroundColor);

        // Click listener shared by the profile, name, like, translate and share views, so the
        // handler can tell them apart by the view passed.
        View.OnClickListener cl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        };

        profileImageView = itemView.findViewById(R.id.face);
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl.onClick(view);
            }
        });

        profileImageView.setProfileDialogListener(new ProfileImageView.ProfileDialogListener() {
            @Override
            public void onShowProfile(@Nullable Object object) {
                // Handler may be unset while the holder is detached, so the call is skipped.
                if (null != handler) {
                    handler.onUserClick(object);
                }
            }
        });

        channelPlusImageView = itemView.findViewById(R.id.channel_plus_image_view);
        nameView = itemView.findViewById(R.id.name);
        nameView.setOnClickListener(cl);
        commentBodyView = itemView.findViewById(R.id.comment);
        timeTextView = itemView.findViewById(com.pelrarel.R.id.time);

        stickerImageView = itemView.findViewById(R.id.sticker_image_view);
        stickerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an animated sticker replays on tap; the tag is set in bind, and a null tag
                // means there is no sticker.
                if (view.getTag() instanceof Sticker && ((Sticker) view.getTag()).animated) {
                    stickerImageView.playAnimation(true);
                }
            }
        });


        likeView = itemView.findViewById(R.id.comment_like_view);
        likeView.setOnLikeClickListener(new CommentLikeView.OnLikeClickListener() {
            @Override
            public void onClick(View view) {
                cl.onClick(view);
            }
        });

        translateTextView = itemView.findViewById(R.id.translate);
        translateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl.onClick(view);
            }
        });


        shortDivider = itemView.findViewById(R.id.short_divider);
        longDivider = itemView.findViewById(R.id.long_divider);
        upDivider = itemView.findViewById(R.id.up_divider);

        shareImageView = itemView.findViewById(R.id.share_image_view);
        shareImageView.setVisibility(View.VISIBLE);
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl.onClick(view);
            }
        });
    }

    @Override
    public void bind(T o) {
        super.bind(o);
        T comment = o;
        profileImageView.setImageUrl(comment.getAuthor() != null ? comment.getAuthor().getProfileImage() : null);
        profileImageView.setTag(comment);

        // The timestamp is turned into an ISO 8601 string first and then into a display
        // time, for example "2020-01-31T09:05:00+0900".
        timeTextView.setText(TimeUtils.relativeTimeFromIsoString(DateUtility.format(comment.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ssZ")));

        // The channel-plus badge appears only for member comments outside celeb mode, and only
        // when the author has channel plus.
        if (!isCelebMode() && comment.isMemberComment()) {
            channelPlusImageView.setVisibility(comment.getAuthor().isChannelPlus() ? View.VISIBLE : View.GONE);
        } else {
            channelPlusImageView.setVisibility(View.GONE);
        }

        nameView.setShowLevel(!isCelebMode() && comment.hasLevel());
        // Level 0 is passed when the comment has no level, so a reused view never shows the
        // previous author's level.
        nameView.setLevel(comment.hasLevel() ? comment.getAuthor().getLevel() : 0);

        // Author 가 null 이면 기본 문자열을 표시
        String name =
            comment.getAuthor() != null ? comment.getAuthor().getNickname() : itemView.getResources().getString(R.string.no_id);
        nameView.setText(name);

        // An empty or null body hides the view, which leaves room for a comment that has only a
        // sticker.
        if (!TextUtils.isEmpty(comment.getSpannableBody())) {
            commentBodyView.setTextWrapper(comment.getSpannableBody().toString());
            commentBodyView.setVisibility(View.VISIBLE);
        } else {
            commentBodyView.setVisibility(View.GONE);
        }

        if (comment.getSticker() != null && comment.getSticker().getVSticker() != null) {
            // The tag is read by the sticker click listener; it is set to null in the other branch
            // so that a stale sticker cannot replay.
            stickerImageView.setTag(comment.getSticker().getVSticker());

            stickerImageView.setUrl(comment.getSticker().getVSticker().getUrl(), comment.getSticker().getVSticker().animated, false);
            stickerImageView.setVisibility(View.VISIBLE);
        } else {
            stickerImageView.setTag(null);
            stickerImageView.setVisibility(View.GONE);
        }

        likeView.setTag(comment);
        likeView.setLikeCount(comment.getEmotionCount());
        likeView.setIsLiked(comment.isLiked());

        if (comment.isTranslatable(VSettings.getLanguage())) {
            translateTextView.setVisibility(View.VISIBLE);
        } else {
            translateTextView.setVisibility(View.GONE);
        }

        // The label offers the action opposite to the current state: translate while the original
        // is showing, and original while the translation is showing.
        if (!comment.isShowingTranslated()) {
            translateTextView.setText(R.string.vfan_post_body_view_translate);
        } else {
            translateTextView.setText(R.string.vfan_post_body_view_origin);
        }

        // The long divider takes precedence; at most one of the long and short dividers is ever
        // visible.
        if (comment.isLongDivider()) {
            longDivider.setVisibility(View.VISIBLE);
            shortDivider.setVisibility(View.GONE);
        } else if (comment.isShortDivider()) {
            longDivider.setVisibility(View.GONE);
            shortDivider.setVisibility(View.VISIBLE);
        } else {
            longDivider.setVisibility(View.GONE);
            shortDivider.setVisibility(View.GONE);
        }

        if (comment.isUpDivider()) {
            upDivider.setVisibility(View.VISIBLE);
        } else {
            upDivider.setVisibility(View.GONE);
        }

        // Share is shown for any non-celeb comment, and for a celeb comment only when the
        // logged-in user wrote it.
        if (!comment.isCelebComment() || (comment.getAuthor() != null && comment.getAuthor()
            .getUserSeq() == LoginManager.getUserSeq())) {
            shareImageView.setVisibility(View.VISIBLE);
        } else {
            shareImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Whether this row is a celeb comment or reply row (the adapter's view type is the
     * PostViewType ordinal).
     */
    protected boolean isCelebMode() {
        int viewType = getItemViewType();
        return viewType == PostViewType.REPLY_CELEB.ordinal() || viewType == PostViewType.COMMENT_CELEB.ordinal();
    }
}
