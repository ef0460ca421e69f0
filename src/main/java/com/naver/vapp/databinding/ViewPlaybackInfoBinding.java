package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel;
import com.naver.vapp.ui.playback.widget.CountBarViewModel;

public abstract class ViewPlaybackInfoBinding extends ViewDataBinding {
    @NonNull
    public final BadgeView badge;
    @NonNull
    public final AlphaPressedImageView btnBookmark;
    @NonNull
    public final AlphaPressedImageView btnShare;
    @NonNull
    public final TextView chatCountText;
    @NonNull
    public final AlphaPressedLinearLayout cheerCount;
    @NonNull
    public final TextView cheerCountText;
    @NonNull
    public final FlexboxLayout countPane;
    @NonNull
    public final Space emptySpace;
    @NonNull
    public final Group groupNotice;
    @NonNull
    public final Group groupOffline;
    @NonNull
    public final Guideline guide;
    @NonNull
    public final ProfileImageView imageAuthorProfile;
    @NonNull
    public final AlphaPressedImageView imageClose;
    @NonNull
    public final View imageDivider;
    @NonNull
    public final RoundedRectangleLayout layoutNotice;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView playCountText;
    @NonNull
    public final Space profileBottomSpace;
    @NonNull
    public final TextView textBoardTitle;
    @NonNull
    public final TextView textChannelDesc;
    @NonNull
    public final TextView textChannelName;
    @NonNull
    public final TextView textNotice;
    @NonNull
    public final TextView textNoticeDesc;
    @NonNull
    public final TextView textProfileName;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textWriterInfo;
    @NonNull
    public final TextView title;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewDivider;
    /**
     * Set only through setBadgeViewModel so that the subclass can mark the binding dirty and
     * rebind; writing the field directly skips both.
     */
    @Bindable
    public BadgeViewModel mBadgeViewModel;
    @Bindable
    public CountBarViewModel mCountBarViewModel;
    @Bindable
    public PlaybackInfoViewModel mPlaybackInfoViewModel;

    /**
     * The view arguments arrive in the same order as the fields they fill, so a new view in the
     * layout needs a parameter here and an assignment below, both in matching position.
     */
    public ViewPlaybackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      BadgeView badge, AlphaPressedImageView btnBookmark,
                                      AlphaPressedImageView btnShare, TextView chatCountText,
                                      AlphaPressedLinearLayout cheerCount,
                                      TextView cheerCountText, FlexboxLayout countPane,
                                      Space emptySpace, Group groupNotice, Group groupOffline,
                                      Guideline guide, ProfileImageView imageAuthorProfile,
                                      AlphaPressedImageView imageClose, View imageDivider,
                                      RoundedRectangleLayout layoutNotice, TextView likeCountText,
                                      TextView playCountText, Space profileBottomSpace,
                                      TextView textBoardTitle, TextView textChannelDesc,
                                      TextView textChannelName, TextView textNotice,
                                      TextView textNoticeDesc, TextView textProfileName,
                                      TextView textTime, TextView textWriterInfo, TextView title,
                                      View viewBg, View viewDivider) {
        // The base class must be set up with the root view and the local field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.btnBookmark = btnBookmark;
        this.btnShare = btnShare;
        this.chatCountText = chatCountText;
        this.cheerCount = cheerCount;
        this.cheerCountText = cheerCountText;
        this.countPane = countPane;
        this.emptySpace = emptySpace;
        this.groupNotice = groupNotice;
        this.groupOffline = groupOffline;
        this.guide = guide;
        this.imageAuthorProfile = imageAuthorProfile;
        this.imageClose = imageClose;
        this.imageDivider = imageDivider;
        this.layoutNotice = layoutNotice;
        this.likeCountText = likeCountText;
        this.playCountText = playCountText;
        this.profileBottomSpace = profileBottomSpace;
        this.textBoardTitle = textBoardTitle;
        this.textChannelDesc = textChannelDesc;
        this.textChannelName = textChannelName;
        this.textNotice = textNotice;
        this.textNoticeDesc = textNoticeDesc;
        this.textProfileName = textProfileName;
        this.textTime = textTime;
        this.textWriterInfo = textWriterInfo;
        this.title = title;
        this.viewBg = viewBg;
        this.viewDivider = viewDivider;
    }

    /**
     * Uses the default binding component, so any component-dependent adapters come from whatever
     * DataBindingUtil has registered globally.
     */
    @NonNull
    public static ViewPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root. With a null root, the layout
        // parameters on the layout's top view are not applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ViewPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_playback_info and returns the binding class generated for it,
        // cast to this type.
        return ViewDataBinding.<ViewPlaybackInfoBinding>inflateInternal(inflater, R.layout.view_playback_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    public static ViewPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ViewPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ViewPlaybackInfoBinding>inflateInternal(inflater, R.layout.view_playback_info, null, false, component);
    }

    /**
     * Binds to a view that has already been inflated from R.layout.view_playback_info. That view
     * must come from this layout for the cast to this type to succeed.
     */
    public static ViewPlaybackInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ViewPlaybackInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPlaybackInfoBinding) bind(component, view, R.layout.view_playback_info);
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. Null is allowed and
     * clears the bound value on the next rebind.
     */
    public abstract void setBadgeViewModel(@Nullable BadgeViewModel badgeViewModel);

    @Nullable
    public BadgeViewModel getBadgeViewModel() {
        return mBadgeViewModel;
    }

    public abstract void setCountBarViewModel(@Nullable CountBarViewModel countBarViewModel);

    @Nullable
    public CountBarViewModel getCountBarViewModel() {
        return mCountBarViewModel;
    }

    public abstract void setPlaybackInfoViewModel(@Nullable PlaybackInfoViewModel playbackInfoViewModel);

    @Nullable
    public PlaybackInfoViewModel getPlaybackInfoViewModel() {
        return mPlaybackInfoViewModel;
    }
}
