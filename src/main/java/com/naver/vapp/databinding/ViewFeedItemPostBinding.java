package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.MultiImageView2;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.ui.globaltab.feed.FeedPostViewModel;

/**
 * Binding for R.layout.view_feed_item_post; fields follow the constructor's argument order, so a
 * changed layout must keep the subclass's call order in step.
 */
public abstract class ViewFeedItemPostBinding extends ViewDataBinding {

    @NonNull
    public final CelebListImageView celebImageList;

    @NonNull
    public final Guideline guideCenter;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ProfileImageView imageAuthorProfile;

    @NonNull
    public final ImageView imageComment;

    /**
     * Typed as plain View rather than ImageView, so only View methods are available on it.
     */
    @NonNull
    public final View imageDivider;

    @NonNull
    public final ImageView imageLike;

    @NonNull
    public final ConstraintLayout layoutProfile;

    @NonNull
    public final MultiImageView2 multiImage;

    @NonNull
    public final AlphaPressedImageView optionButton;

    @NonNull
    public final TextView postText;

    @NonNull
    public final TextView postTitle;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textBoardTitle;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final TextView textCommentCount;

    @NonNull
    public final TextView textLikeCount;

    @NonNull
    public final TextView textTime;

    /**
     * Last model given to setViewModel; null until one is set.
     */
    @Bindable
    public FeedPostViewModel mViewModel;

    public ViewFeedItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CelebListImageView celebImageList, Guideline guideCenter, ImageView imageArrow,
        ProfileImageView imageAuthorProfile, ImageView imageComment, View imageDivider, ImageView imageLike,
        ConstraintLayout layoutProfile, MultiImageView2 multiImage, AlphaPressedImageView optionButton,
        TextView postText, TextView postTitle, TextView textAuthor, TextView textBoardTitle,
        TextView textChannelName, TextView textCommentCount, TextView textLikeCount, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.celebImageList = celebImageList;
        this.guideCenter = guideCenter;
        this.imageArrow = imageArrow;
        this.imageAuthorProfile = imageAuthorProfile;
        this.imageComment = imageComment;
        this.imageDivider = imageDivider;
        this.imageLike = imageLike;
        this.layoutProfile = layoutProfile;
        this.multiImage = multiImage;
        this.optionButton = optionButton;
        this.postText = postText;
        this.postTitle = postTitle;
        this.textAuthor = textAuthor;
        this.textBoardTitle = textBoardTitle;
        this.textChannelName = textChannelName;
        this.textCommentCount = textCommentCount;
        this.textLikeCount = textLikeCount;
        this.textTime = textTime;
    }

    /**
     * Declared abstract here; the concrete subclass stores the model and schedules the rebinding.
     */
    public abstract void setViewModel(@Nullable FeedPostViewModel viewModel);

    @Nullable
    public FeedPostViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFeedItemPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedItemPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false leaves it detached while still
        // using root for layout params.
        return (ViewFeedItemPostBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_feed_item_post,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static ViewFeedItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedItemPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Always passes a null parent and false, so no layout params from a parent are applied to
        // the root.
        return (ViewFeedItemPostBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_feed_item_post,
            null,
            false,
            component
        );
    }

    public static ViewFeedItemPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFeedItemPostBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of bind; the view has to come from view_feed_item_post or the cast
        // fails.
        return (ViewFeedItemPostBinding)bind(component, view, R.layout.view_feed_item_post);
    }
}
