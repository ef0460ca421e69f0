package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.ui.globaltab.feed.FeedPostViewModel;

/**
 * Base binding for a bookmarked post row. It holds every view the layout exposes, and its
 * FeedPostViewModel is set through the subclass.
 */
public abstract class ViewBookmarkItemPostBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Read on every rebind and every option-button click. Assign it through setViewModel so the
     * dirty bit, the property notification and the rebind all happen.
     */
    @Bindable
    public FeedPostViewModel mViewModel;

    @NonNull
    public final CelebListImageView celebImageList;
    @NonNull
    public final Group groupContent;
    @NonNull
    public final ImageView imageArrow;
    @NonNull
    public final ProfileImageView imageAuthorProfile;
    @NonNull
    public final ImageView imageComment;
    @NonNull
    public final View imageDivider;
    @NonNull
    public final ImageView imageGif;
    @NonNull
    public final ImageView imageLike;
    @NonNull
    public final RoundCornerImageView imageThumbnail;
    @NonNull
    public final TextView imgToStar;
    @NonNull
    public final ConstraintLayout layoutToStar;
    @NonNull
    public final AlphaPressedImageView optionButton;
    @NonNull
    public final TextView postTitle;
    @NonNull
    public final TextView textAttachCount;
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
    @NonNull
    public final TextView textToStarName;
    /**
     * Parameters come in field order, not layout order. The subclass passes each one from a fixed
     * bindings slot, so any reordering here must be matched there.
     */
    public ViewBookmarkItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CelebListImageView celebImageList, Group groupContent, ImageView imageArrow,
                              ProfileImageView imageAuthorProfile, ImageView imageComment, View imageDivider,
                              ImageView imageGif, ImageView imageLike, RoundCornerImageView imageThumbnail,
                              TextView imgToStar, ConstraintLayout layoutToStar, AlphaPressedImageView optionButton,
                              TextView postTitle, TextView textAttachCount, TextView textAuthor, TextView textBoardTitle,
                              TextView textChannelName, TextView textCommentCount, TextView textLikeCount,
                              TextView textTime, TextView textToStarName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.celebImageList = celebImageList;
        this.groupContent = groupContent;
        this.imageArrow = imageArrow;
        this.imageAuthorProfile = imageAuthorProfile;
        this.imageComment = imageComment;
        this.imageDivider = imageDivider;
        this.imageGif = imageGif;
        this.imageLike = imageLike;
        this.imageThumbnail = imageThumbnail;
        this.imgToStar = imgToStar;
        this.layoutToStar = layoutToStar;
        this.optionButton = optionButton;
        this.postTitle = postTitle;
        this.textAttachCount = textAttachCount;
        this.textAuthor = textAuthor;
        this.textBoardTitle = textBoardTitle;
        this.textChannelName = textChannelName;
        this.textCommentCount = textCommentCount;
        this.textLikeCount = textLikeCount;
        this.textTime = textTime;
        this.textToStarName = textToStarName;
    }

    @Deprecated
    @NonNull
    public static ViewBookmarkItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller must attach the root view.
        return (ViewBookmarkItemPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ce, (ViewGroup)null, false, component);
    }

    @NonNull
    public static ViewBookmarkItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBookmarkItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the row is added to root before the binding is returned.
        return (ViewBookmarkItemPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ce, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBookmarkItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookmarkItemPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this same layout.
        return (ViewBookmarkItemPostBinding)ViewDataBinding.bind(component, view, R.layout.ce);
    }

    public static ViewBookmarkItemPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the model, marks it dirty, notifies id 142 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable FeedPostViewModel viewModel);

    @Nullable
    public FeedPostViewModel getViewModel() {
        return this.mViewModel;
    }
}
