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
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioFrameLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.ui.globaltab.feed.VideoViewModel;

/**
 * Binding for the feed video card layout R.layout.Zf; exposes the named child views and takes a
 * VideoViewModel as its only variable.
 */
public abstract class ViewFeedItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final CelebListImageView celebImageList;
    @NonNull
    public final TextView commentcountTextView;
    @NonNull
    public final StableFlexboxLayout detailLayout;
    @NonNull
    public final Guideline guideCenter;
    @NonNull
    public final TextView heartcountTextView;
    @NonNull
    public final ImageView imageArrow;
    @NonNull
    public final ProfileImageView imageAuthorProfile;
    @NonNull
    public final View imageDivider;
    @NonNull
    public final ConstraintLayout layoutProfile;
    @NonNull
    public final AlphaPressedImageView optionButton;
    @NonNull
    public final TextView playcountTextView;
    @NonNull
    public final RatioFrameLayout playerLayout;
    @NonNull
    public final TextView textAuthor;
    @NonNull
    public final TextView textBoardTitle;
    @NonNull
    public final TextView textChannelName;
    @NonNull
    public final TextView textSharedPost;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final WatchedProgressView watchedProgress;
    @Bindable
    public VideoViewModel mViewModel;

    /**
     * The view arguments come in the order the generated subclass passes them; swapping two of the
     * same type (the TextViews) would silently bind text to the wrong view.
     */
    public ViewFeedItemVideoBinding(Object bindingComponent, View root, int localFieldCount, CelebListImageView celebImageList, TextView commentcountTextView, StableFlexboxLayout detailLayout, Guideline guideCenter, TextView heartcountTextView, ImageView imageArrow, ProfileImageView imageAuthorProfile, View imageDivider, ConstraintLayout layoutProfile, AlphaPressedImageView optionButton, TextView playcountTextView, RatioFrameLayout playerLayout, TextView textAuthor, TextView textBoardTitle, TextView textChannelName, TextView textSharedPost, TextView textTime, TextView titleTextView, WatchedProgressView watchedProgress) {
        super(bindingComponent, root, localFieldCount);
        this.celebImageList = celebImageList;
        this.commentcountTextView = commentcountTextView;
        this.detailLayout = detailLayout;
        this.guideCenter = guideCenter;
        this.heartcountTextView = heartcountTextView;
        this.imageArrow = imageArrow;
        this.imageAuthorProfile = imageAuthorProfile;
        this.imageDivider = imageDivider;
        this.layoutProfile = layoutProfile;
        this.optionButton = optionButton;
        this.playcountTextView = playcountTextView;
        this.playerLayout = playerLayout;
        this.textAuthor = textAuthor;
        this.textBoardTitle = textBoardTitle;
        this.textChannelName = textChannelName;
        this.textSharedPost = textSharedPost;
        this.textTime = textTime;
        this.titleTextView = titleTextView;
        this.watchedProgress = watchedProgress;
    }

    public abstract void setViewModel(@Nullable VideoViewModel viewModel);

    /**
     * Without a parent view group the root's layout params are dropped; the overload with root and
     * attachToRoot keeps them.
     */
    @Deprecated
    @NonNull
    public static ViewFeedItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewFeedItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zf, (ViewGroup) null, false, component);
    }

    /**
     * Uses the default binding component, so binding adapters registered through DataBindingUtil
     * are used.
     */
    public static ViewFeedItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFeedItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.Zf.
        return (ViewFeedItemVideoBinding) ViewDataBinding.bind(component, view, R.layout.Zf);
    }

    @NonNull
    public static ViewFeedItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFeedItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zf, root, attachToRoot, component);
    }

    @Nullable
    public VideoViewModel getViewModel() {
        return this.mViewModel;
    }
}
