package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.vfan.board.CommentBodyTextView;
import com.naver.vapp.base.widget.vfan.board.CommentLikeView;
import com.naver.vapp.R;
import com.naver.vapp.ui.comment.StickerImageView;

import tv.vlive.ui.viewmodel.ReplyViewModel;

/**
 * Base binding for view_post_reply. replyFlag and viewModel together control which parts of the
 * reply row are shown.
 */
public abstract class ViewPostReplyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final CommentBodyTextView bodyText;

    @NonNull
    public final CommentLikeView likeView;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View nameDivider;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final ImageView stickerBadge;

    @NonNull
    public final View upDivider;

    @NonNull
    public final StickerImageView stickerImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final View bottomDivider;

    /**
     * replyFlag is a nullable Boolean. The subclass reads null as false.
     */
    @Bindable
    protected Boolean replyFlag;
    /**
     * Almost every view depends on this model. A null model hides the optional views.
     */
    @Bindable
    protected ReplyViewModel viewModel;

    /**
     * The argument order must match the super call in the Impl. Each view comes from a fixed
     * bindings slot.
     */
    protected ViewPostReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badgeImage, CommentBodyTextView bodyText, CommentLikeView likeView
        , ImageView thumbnailImage, ProfileImageView profileImage, TextView nameText
        , View nameDivider, TextView dateText, ConstraintLayout nameLayout
        , ImageView stickerBadge, View upDivider, StickerImageView stickerImage
        , TextView countText, TextView replyText, View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.bodyText = bodyText;
        this.likeView = likeView;
        this.thumbnailImage = thumbnailImage;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.nameDivider = nameDivider;
        this.dateText = dateText;
        this.nameLayout = nameLayout;
        this.stickerBadge = stickerBadge;
        this.upDivider = upDivider;
        this.stickerImage = stickerImage;
        this.countText = countText;
        this.replyText = replyText;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Changes only the badge and name visibility. The body, sticker and divider bindings are left
     * as they are.
     */
    public abstract void setReplyFlag(@Nullable Boolean replyFlag);
    @Nullable
    public Boolean getReplyFlag() {
        return replyFlag;
    }
    /**
     * Rebinds every view that depends on the model, but does not reattach click listeners.
     */
    public abstract void setViewModel(@Nullable ReplyViewModel viewModel);
    @Nullable
    public ReplyViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ViewPostReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPostReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses R.layout.view_post_reply. A layout with other ids or tags would not map onto these
        // fields.
        return ViewDataBinding.<ViewPostReplyBinding>inflateInternal(inflater, R.layout.view_post_reply, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPostReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPostReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent. Layout params from a parent are not applied, and the caller
        // attaches the root.
        return ViewDataBinding.<ViewPostReplyBinding>inflateInternal(inflater, R.layout.view_post_reply, null, false, component);
    }
    public static ViewPostReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPostReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if view is not the root of a view_post_reply layout.
        return (ViewPostReplyBinding)bind(component, view, R.layout.view_post_reply);
    }
}
