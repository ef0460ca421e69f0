package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.viewmodel.uke.SearchVideoViewModel;
import tv.vlive.ui.viewmodel.uke.VideoViewModel;
import tv.vlive.ui.widget.BadgeView;

/**
 * Binds a SearchVideoViewModel to a video search row: counts, title, channel name, badges, icons,
 * theme colors, thumbnail and watched progress. A click on the content layout calls the view
 * model's onVideoClick().
 */
public class ViewChannelSearchVideoBindingImpl extends ViewChannelSearchVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 18 slots, 0 to 17. Slots 16 and 17 are the included thumbnail and product-badge layouts
        // under thumbnailLayout in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1,
                new String[]{"include_default_video_138_77", "view_fanship_product_badge"},
                new int[]{16, 17},
                new int[]{R.layout.include_default_video_138_77, R.layout.view_fanship_product_badge});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout thumbnailLayout;
    @NonNull
    private final android.widget.TextView playCountText;
    @NonNull
    private final android.widget.TextView commentCountText;
    @NonNull
    private final android.widget.TextView likeCountText;
    @NonNull
    private final android.widget.TextView channelNameText;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView onAirText;
    @NonNull
    private final tv.vlive.ui.widget.BadgeView badgeView;
    @NonNull
    private final android.widget.TextView playTimeText;
    @NonNull
    private final android.widget.ImageView badgeIcon;
    @NonNull
    private final android.widget.ImageView liveIcon;
    @NonNull
    private final android.widget.ImageView rentalIcon;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final tv.vlive.ui.widget.StableFlexboxLayout flexboxLayout;
    @Nullable
    private final ViewFanshipProductBadgeBinding badgeBinding;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ViewChannelSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ViewChannelSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is viewModel.watchedVisible and 1 is the included thumbnail binding.
        // The product badge binding is contained but not observed as a field.
        super(bindingComponent, root, 2
                , (com.naver.vapp.databinding.IncludeDefaultVideo13877Binding) bindings[16]
                , (tv.vlive.ui.widget.WatchedProgressView) bindings[4]
        );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.thumbnailLayout = (android.widget.RelativeLayout) bindings[1];
        this.thumbnailLayout.setTag(null);
        this.playCountText = (android.widget.TextView) bindings[10];
        this.playCountText.setTag(null);
        this.badgeBinding = (com.naver.vapp.databinding.ViewFanshipProductBadgeBinding) bindings[17];
        // Makes badgeBinding contained in this one, like the thumbnail binding in the base
        // constructor.
        setContainedBinding(this.badgeBinding);
        this.commentCountText = (android.widget.TextView) bindings[11];
        this.commentCountText.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[12];
        this.likeCountText.setTag(null);
        this.channelNameText = (android.widget.TextView) bindings[13];
        this.channelNameText.setTag(null);
        this.dividerView = (android.view.View) bindings[14];
        this.dividerView.setTag(null);
        this.onAirText = (android.widget.TextView) bindings[15];
        this.onAirText.setTag(null);
        this.badgeView = (tv.vlive.ui.widget.BadgeView) bindings[2];
        this.badgeView.setTag(null);
        this.playTimeText = (android.widget.TextView) bindings[3];
        this.playTimeText.setTag(null);
        this.badgeIcon = (android.widget.ImageView) bindings[5];
        this.badgeIcon.setTag(null);
        this.liveIcon = (android.widget.ImageView) bindings[6];
        this.liveIcon.setTag(null);
        this.rentalIcon = (android.widget.ImageView) bindings[7];
        this.rentalIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.flexboxLayout = (tv.vlive.ui.widget.StableFlexboxLayout) bindings[9];
        this.flexboxLayout.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Overwrites the all-ones start value with 0x8. That bit lies inside both 0xc and 0xd, so
        // the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops other pending flags; 0x8 alone reaches every branch of
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        includeDefaultVideo.invalidateAll();
        // Both included bindings are invalidated too, so they redraw along with this one.
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDefaultVideo.hasPendingBindings()) {
            return true;
        }
        // Pending if this binding or either included binding still has unapplied changes.
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id must match the one passed to notifyPropertyChanged in setViewModel. Any other id
        // leaves the binding unchanged and returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.uke.SearchVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.uke.SearchVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 triggers both the 0xc and 0xd blocks, which also re-register watchedVisible from
            // the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDefaultVideo.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Fires when the registered ObservableBoolean changes. Only 0x1 is set, so the
                // next pass redoes the watched-progress visibility and nothing else.
                return onChangeViewModelWatchedVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIncludeDefaultVideo((com.naver.vapp.databinding.IncludeDefaultVideo13877Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWatchedVisible(androidx.databinding.ObservableBoolean ViewModelWatchedVisible, int fieldId) {
        // Only field id 0 is acted on. Other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeDefaultVideo(com.naver.vapp.databinding.IncludeDefaultVideo13877Binding IncludeDefaultVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes arriving during the pass mark
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchVideoViewModel viewModel = this.viewModel;
        int viewModelBadgeViewVisibility = 0;
        VideoModel viewModelModel = null;
        boolean viewModelLiveIconVisible = false;
        Drawable viewModelBadgeIconDrawable = null;
        int viewModelFlexboxVisibility = 0;
        java.lang.String viewModelImageUrl = null;
        int viewModelPlayTimeVisibility = 0;
        int viewModelRentalIconVisibility = 0;
        FanshipColorTheme viewModelColorTheme = null;
        java.lang.String viewModelProductBadgeColor = null;
        java.lang.String viewModelProductBadgeName = null;
        int viewModelBadgeIconVisibility = 0;
        int viewModelBadgeType = 0;
        int viewModelProductBadgeVisibility = 0;
        int viewModelModelVideoSeq = 0;
        long viewModelModelPlayCount = 0L;
        java.lang.String viewModelModelChannelName = null;
        java.lang.String viewModelModelOnAirStartAt = null;
        long viewModelModelCommentCount = 0L;
        int viewModelModelPlayTime = 0;
        long viewModelModelLikeCount = 0L;
        java.lang.String viewModelModelTitle = null;
        Drawable viewModelColorThemeDividerColor = null;
        int viewModelColorThemeTextColor1 = 0;
        int viewModelColorThemeTextColor2 = 0;
        int viewModelColorThemeBgColor2 = 0;
        java.lang.String stringValueOfViewModelModelPlayTime = null;
        ObservableBoolean viewModelWatchedVisible = null;
        boolean viewModelWatchedVisibleGet = false;
        int viewModelWatchedVisibleVisibility = 0;

        // 0xd = watchedVisible (0x1) | viewModel (0x4) | full invalidation (0x8). A watchedVisible
        // change alone gives 0x1, which skips the 0xc reads below and only recomputes the
        // visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc = viewModel | full invalidation. This covers everything read from the view
            // model, its model and its color theme.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelBadgeViewVisibility = viewModel.getLiveIndicatorVisibility();
                    viewModelModel = viewModel.model();
                    viewModelLiveIconVisible = viewModel.isComingSoon();
                    viewModelBadgeIconDrawable = viewModel.getBadgeIcon();
                    viewModelFlexboxVisibility = viewModel.getNotLiveVisibility();
                    viewModelImageUrl = viewModel.getImageUrl();
                    viewModelPlayTimeVisibility = viewModel.getNotLiveVisibility();
                    viewModelRentalIconVisibility = viewModel.getRentalVisibility();
                    viewModelColorTheme = viewModel.getColorTheme();
                    viewModelProductBadgeColor = viewModel.getSecondFanshipBadge();
                    viewModelProductBadgeName = viewModel.getFirstFanshipBadge();
                    viewModelBadgeIconVisibility = viewModel.getPaidOrSpecialVisibility();
                    viewModelBadgeType = viewModel.getLiveBadge();
                    viewModelProductBadgeVisibility = viewModel.getFanshipBadgeVisibility();
                }

                // A null model leaves title, channel name and on-air time null, and all counts,
                // play time and video seq at 0.
                if (viewModelModel != null) {
                    // read viewModel.model.videoSeq
                    viewModelModelVideoSeq = viewModelModel.getVideoSeq();
                    // read viewModel.model.playCount
                    viewModelModelPlayCount = viewModelModel.getPlayCount();
                    // read viewModel.model.channelName
                    viewModelModelChannelName = viewModelModel.getChannelName();
                    // read viewModel.model.onAirStartAt
                    viewModelModelOnAirStartAt = viewModelModel.getOnAirStartAt();
                    // read viewModel.model.commentCount
                    viewModelModelCommentCount = viewModelModel.getCommentCount();
                    // read viewModel.model.playTime
                    viewModelModelPlayTime = viewModelModel.getPlayTime();
                    // read viewModel.model.likeCount
                    viewModelModelLikeCount = viewModelModel.getLikeCount();
                    // read viewModel.model.title
                    viewModelModelTitle = viewModelModel.getTitle();
                }

                // Without a theme all colors stay 0, which is fully transparent, so the text and
                // backgrounds become invisible.
                if (viewModelColorTheme != null) {
                    viewModelColorThemeDividerColor = viewModelColorTheme.getDividerColor();
                    viewModelColorThemeTextColor1 = viewModelColorTheme.getTextColor1();
                    viewModelColorThemeTextColor2 = viewModelColorTheme.getTextColor2();
                    viewModelColorThemeBgColor2 = viewModelColorTheme.getBgColor2();
                }

                // Formatted even when the model is null, in which case it formats a play time of
                // 0.
                stringValueOfViewModelModelPlayTime = TimeUtils.formatDurationSeconds(viewModelModelPlayTime);
            }

            if (viewModel != null) {
                viewModelWatchedVisible = viewModel.isPlaybackActive;
            }
            // Must run on every 0xd pass. Re-registering at local field 0 moves the listener to
            // the current view model's watchedVisible, or drops it when that is null.
            updateRegistration(0, viewModelWatchedVisible);

            if (viewModelWatchedVisible != null) {
                viewModelWatchedVisibleGet = viewModelWatchedVisible.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelWatchedVisibleGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null observable or a false value hides the progress view with GONE, so it takes no
            // space.
            viewModelWatchedVisibleVisibility = viewModelWatchedVisibleGet ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(viewModelColorThemeBgColor2));
            this.playCountText.setTextColor(viewModelColorThemeTextColor2);
            Converter.formatShortNumber(this.playCountText, viewModelModelPlayCount);
            this.badgeBinding.getRoot().setVisibility(viewModelProductBadgeVisibility);
            this.badgeBinding.setPrimaryText(viewModelProductBadgeName);
            this.badgeBinding.setSecondaryText(viewModelProductBadgeColor);
            this.commentCountText.setTextColor(viewModelColorThemeTextColor2);
            Converter.formatShortNumber(this.commentCountText, viewModelModelCommentCount);
            this.likeCountText.setTextColor(viewModelColorThemeTextColor2);
            Converter.formatShortNumber(this.likeCountText, viewModelModelLikeCount);
            TextViewBindingAdapter.setText(this.channelNameText, viewModelModelChannelName);
            this.channelNameText.setTextColor(viewModelColorThemeTextColor2);
            ViewBindingAdapter.setBackground(this.dividerView, viewModelColorThemeDividerColor);
            this.onAirText.setTextColor(viewModelColorThemeTextColor2);
            Converter.bindTextPostTime(this.onAirText, viewModelModelOnAirStartAt);
            this.badgeView.setVisibility(viewModelBadgeViewVisibility);
            BadgeView.bindBadgeType(this.badgeView, viewModelBadgeType);
            TextViewBindingAdapter.setText(this.playTimeText, stringValueOfViewModelModelPlayTime);
            this.playTimeText.setVisibility(viewModelPlayTimeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, viewModelBadgeIconDrawable);
            this.badgeIcon.setVisibility(viewModelBadgeIconVisibility);
            ViewBindingAdapters.setVisibility(this.liveIcon, viewModelLiveIconVisible);
            this.rentalIcon.setVisibility(viewModelRentalIconVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelModelTitle);
            this.titleText.setTextColor(viewModelColorThemeTextColor1);
            this.flexboxLayout.setVisibility(viewModelFlexboxVisibility);
            this.includeDefaultVideo.setImageUrl(viewModelImageUrl);
            // The view model passed here is also a VideoViewModel; it is null when none is set.
            VideoViewModel.bindOnProgress(this.watchedProgress, viewModel);
            this.watchedProgress.setVideoSeq(viewModelModelVideoSeq);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener reads viewModel at click time, so it is set only on full invalidation.
            this.contentLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Kept apart from the 0xc block so a watchedVisible change updates only this view.
            this.watchedProgress.setVisibility(viewModelWatchedVisibleVisibility);
        }
        // Included bindings run last, so the image URL set above is applied in this same pass.
        executeBindingsOn(includeDefaultVideo);
        executeBindingsOn(badgeBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        VideoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Read once into a local, so a concurrent setViewModel(null) cannot clear it between the
        // check and the call. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onVideoClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.watchedVisible
        flag 1 (0x2L): includeDefaultVideo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
