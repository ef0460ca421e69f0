package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.base.widget.vfan.board.CommentBodyTextView;
import com.naver.vapp.model.vfan.comment.Comment;

/**
 * Binding for layout j7 with one variable, comment. The Impl turns the comment's author, stickers
 * and creation time into view state.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierLeft;
    /**
     * Assign this through setComment. Writing the field directly does not mark the binding dirty,
     * so the views keep showing the old comment.
     */
    @Bindable
    public Comment comment;
    @NonNull
    public final View btnTranslate;
    @NonNull
    public final ImageView cbCommentLike;
    @NonNull
    public final FrameLayout containerProfile;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final ProfileImageView imgProfile;
    @NonNull
    public final StickerImageView imgSticker;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final CommentBodyTextView tvBody;
    @NonNull
    public final TextView tvCommentLikeCount;
    @NonNull
    public final TextView tvCommentPostingTime;
    @NonNull
    public final TextView tvCreateAuthorVNumber;
    @NonNull
    public final TextView tvFanshipBadge;
    @NonNull
    public final TextView tvModified;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWriteComment;

    /**
     * Implementations must flag the binding dirty and request a rebind. A null comment is allowed,
     * and the bound views then fall back to empty values.
     */
    public abstract void setComment(@Nullable Comment comment);

    /**
     * The arguments follow the field order below, not the slot order of the bindings array. The
     * Impl does that reordering.
     */
    public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, View view, ImageView imageView, FrameLayout frameLayout, ImageView imageView2, ProfileImageView profileImageView, StickerImageView stickerImageView, ConstraintLayout constraintLayout, CommentBodyTextView commentBodyTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierLeft = barrier;
        this.btnTranslate = view;
        this.cbCommentLike = imageView;
        this.containerProfile = frameLayout;
        this.imgMore = imageView2;
        this.imgProfile = profileImageView;
        this.imgSticker = stickerImageView;
        this.layoutRoot = constraintLayout;
        this.tvBody = commentBodyTextView;
        this.tvCommentLikeCount = textView;
        this.tvCommentPostingTime = textView2;
        this.tvCreateAuthorVNumber = textView3;
        this.tvFanshipBadge = textView4;
        this.tvModified = textView5;
        this.tvName = textView6;
        this.tvWriteComment = textView7;
    }

    @Nullable
    public Comment getComment() {
        return this.comment;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return (ItemCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j7, (ViewGroup) null, false, obj);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, viewGroup must be non-null because the root is attached to it.
        return (ItemCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j7, viewGroup, z, obj);
    }

    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Only accepts a view inflated from layout j7.
        return (ItemCommentBinding) bind(obj, view, R.layout.j7);
    }
}
