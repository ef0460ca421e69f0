package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.ProfileImageView;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.ui.globaltab.EllipsizePositionChangeableTextView;
import com.naver.vapp.ui.globaltab.feed.VideoViewModel;

/**
 * Binding for the bookmark list row of a video post. The concrete subclass holds the views and
 * redraws them from the two bindable variables below.
 */
public abstract class ViewBookmarkItemVideoBinding extends ViewDataBinding {

    /**
     * Written by setHideChannel. No view in this row reads it when bindings run.
     */
    @Bindable
    public boolean mHideChannel;

    /**
     * Source of every text, count, visibility and click target in the row. When it is null the row
     * shows defaults and clicks do nothing.
     */
    @Bindable
    public VideoViewModel mViewModel;

    @NonNull
    public final CelebListImageView celebImageList;

    @NonNull
    public final TextView commentcountTextView;

    @NonNull
    public final StableFlexboxLayout detailLayout;

    @NonNull
    public final Group groupContent;

    @NonNull
    public final TextView heartcountTextView;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ProfileImageView imageAuthorProfile;

    @NonNull
    public final View imageDivider;

    @NonNull
    public final AlphaPressedImageView optionButton;

    @NonNull
    public final TextView playcountTextView;

    @NonNull
    public final CardView playerLayout;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textBoardTitle;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final EllipsizePositionChangeableTextView textMultiPublishing;

    @NonNull
    public final TextView textSharedPost;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * Each view is handed in already resolved from the inflated layout. The third argument is how
     * many observables the binding watches, two for this row.
     */
    public ViewBookmarkItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, CelebListImageView celebImageList, TextView commentcountTextView, StableFlexboxLayout detailLayout, Group groupContent, TextView heartcountTextView, ImageView imageArrow, ProfileImageView imageAuthorProfile, View imageDivider, AlphaPressedImageView optionButton, TextView playcountTextView, CardView playerLayout, TextView textAuthor, TextView textBoardTitle, TextView textChannelName, EllipsizePositionChangeableTextView textMultiPublishing, TextView textSharedPost, TextView textTime, TextView titleTextView, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.celebImageList = celebImageList;
        this.commentcountTextView = commentcountTextView;
        this.detailLayout = detailLayout;
        this.groupContent = groupContent;
        this.heartcountTextView = heartcountTextView;
        this.imageArrow = imageArrow;
        this.imageAuthorProfile = imageAuthorProfile;
        this.imageDivider = imageDivider;
        this.optionButton = optionButton;
        this.playcountTextView = playcountTextView;
        this.playerLayout = playerLayout;
        this.textAuthor = textAuthor;
        this.textBoardTitle = textBoardTitle;
        this.textChannelName = textChannelName;
        this.textMultiPublishing = textMultiPublishing;
        this.textSharedPost = textSharedPost;
        this.textTime = textTime;
        this.titleTextView = titleTextView;
        this.watchedProgress = watchedProgress;
    }

    /**
     * Inflates the row layout and binds it with the given component. When attachToRoot is true the
     * row is added to root right away.
     */
    @Deprecated
    @NonNull
    public static ViewBookmarkItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBookmarkItemVideoBinding)ViewDataBinding.<ViewBookmarkItemVideoBinding>inflateInternal(inflater, R.layout.view_bookmark_item_video, root, attachToRoot, component);
    }

    /**
     * Inflates the row layout without a parent, so the caller adds it to a container later.
     */
    @Deprecated
    @NonNull
    public static ViewBookmarkItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewBookmarkItemVideoBinding)ViewDataBinding.<ViewBookmarkItemVideoBinding>inflateInternal(inflater, R.layout.view_bookmark_item_video, null, false, component);
    }

    /**
     * Wraps a row view that is already inflated, using the default binding component.
     */
    public static ViewBookmarkItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookmarkItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.view_bookmark_item_video, or the binding cannot map its
        // children.
        return (ViewBookmarkItemVideoBinding)ViewDataBinding.bind(component, view, R.layout.view_bookmark_item_video);
    }

    @NonNull
    public static ViewBookmarkItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookmarkItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclasses only store the value. Setting it does not schedule a redraw.
     */
    public abstract void setHideChannel(boolean hideChannel);

    public boolean getHideChannel() {
        return mHideChannel;
    }

    /**
     * Subclasses mark the view model dirty and ask for a rebind, so the row redraws on the next
     * frame.
     */
    public abstract void setViewModel(@Nullable VideoViewModel viewModel);

    @Nullable
    public VideoViewModel getViewModel() {
        return mViewModel;
    }
}
