package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the same fields as the non-fanship popular-video row. Here the variable is videoViewModel,
 * and the second click opens the more menu instead of the feed.
 */
public class ViewHomeTabPopularVideoFanshipBindingImpl extends ViewHomeTabPopularVideoFanshipBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 must equal the slot count passed to mapBindings. The badge layout included
        // inside view 1 fills slot 14, the last slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"view_fanship_product_badge"},
            new int[] {14},
            new int[] {com.naver.vapp.R.layout.view_fanship_product_badge});
        // No view is looked up by id, so every slot is filled from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @Nullable
    private final com.naver.vapp.databinding.ViewFanshipProductBadgeBinding mboundView14;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final tv.vlive.ui.widget.BadgeView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewHomeTabPopularVideoFanshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewHomeTabPopularVideoFanshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the video image view handed to the parent. A local field count of 0 matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (tv.vlive.ui.widget.VideoImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) here clears the tag mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (com.naver.vapp.databinding.ViewFanshipProductBadgeBinding) bindings[14];
        // Registers the included badge binding as a child of this one.
        setContainedBinding(this.mboundView14);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (tv.vlive.ui.widget.BadgeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.videoImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Runs after the field initializer, so the dirty flags start at 2 rather than all ones.
        invalidateAll();
    }

    /**
     * Sets only flag 1, but the 0x3 checks still pass (2 & 3 = 2). So values are re-read and the
     * listeners are attached again. The included badge binding is also marked dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        mboundView14.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending while this binding or its included badge still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 89, so the caller knows the variable does not exist
     * here. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.videoViewModel is the binding id of the view model variable
        if (com.naver.vapp.BR.videoViewModel == variableId) {
            setVideoViewModel((tv.vlive.ui.viewmodel.uke.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoViewModel(@Nullable tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.videoViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the flags under the lock, so a change made during the pass schedules new
     * work instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works from one view model even if the setter
        // runs meanwhile.
        tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = this.videoViewModel;
        // These defaults are used when the view model is null: every visibility is 0
        // (View.VISIBLE), texts, badges and drawable are null, and counts are 0.
        int videoViewModelLiveIndicatorVisibility = 0;
        java.lang.String videoViewModelTitleText = null;
        com.naver.vapp.model.v.common.VideoModel videoViewModelModel = null;
        android.graphics.drawable.Drawable videoViewModelBadgeIcon = null;
        long videoViewModelPlayCount4 = 0;
        int videoViewModelChannelPlusVisibility = 0;
        com.naver.vapp.model.v.common.VideoModel videoViewModelModel1 = null;
        int videoViewModelNotLiveVisibility = 0;
        int videoViewModelRentalVisibility = 0;
        java.lang.String videoViewModelSecondFanshipBadge = null;
        java.lang.String videoViewModelFirstFanshipBadge = null;
        long videoViewModelLikeCount4 = 0;
        int videoViewModelPaidOrSpecialVisibility = 0;
        java.lang.String videoViewModelChannelName = null;
        int videoViewModelLiveBadge = 0;
        int videoViewModelFanshipBadgeVisibility = 0;
        java.lang.String videoViewModelOnAirStartAt3 = null;
        int videoViewModelModelPlayTime = 0;
        java.lang.String timeUtilsFormatDurationSecondsVideoViewModelModelPlayTime = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (videoViewModel != null) {
                videoViewModelLiveIndicatorVisibility = videoViewModel.getLiveIndicatorVisibility();
                videoViewModelTitleText = videoViewModel.getTitleText();
                videoViewModelModel = videoViewModel.model();
                videoViewModelBadgeIcon = videoViewModel.getBadgeIcon();
                videoViewModelPlayCount4 = videoViewModel.getPlayCount4();
                videoViewModelChannelPlusVisibility = videoViewModel.getChannelPlusVisibility();
                // model() is read twice. The first result supplies the play time, the second the
                // video image.
                videoViewModelModel1 = videoViewModel.model();
                videoViewModelNotLiveVisibility = videoViewModel.getNotLiveVisibility();
                videoViewModelRentalVisibility = videoViewModel.getRentalVisibility();
                videoViewModelSecondFanshipBadge = videoViewModel.getSecondFanshipBadge();
                videoViewModelFirstFanshipBadge = videoViewModel.getFirstFanshipBadge();
                videoViewModelLikeCount4 = videoViewModel.getLikeCount4();
                videoViewModelPaidOrSpecialVisibility = videoViewModel.getPaidOrSpecialVisibility();
                videoViewModelChannelName = videoViewModel.getChannelName();
                videoViewModelLiveBadge = videoViewModel.getLiveBadge();
                videoViewModelFanshipBadgeVisibility = videoViewModel.getFanshipBadgeVisibility();
                videoViewModelOnAirStartAt3 = videoViewModel.getOnAirStartAt3();
            }
            if (videoViewModelModel != null) {
                videoViewModelModelPlayTime = videoViewModelModel.getPlayTime();
            }
            // Runs even without a model, so a play time of 0 is still formatted.
            timeUtilsFormatDurationSecondsVideoViewModelModelPlayTime = com.naver.vapp.utils.TimeUtils.formatDurationSeconds(videoViewModelModelPlayTime);
        }
        // Listeners are set only on a full refresh, not on each view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tv.vlive.ui.binding.Converter.formatShortNumber(this.mboundView10, videoViewModelPlayCount4);
            this.mboundView14.getRoot().setVisibility(videoViewModelFanshipBadgeVisibility);
            this.mboundView14.setPrimaryText(videoViewModelFirstFanshipBadge);
            this.mboundView14.setSecondaryText(videoViewModelSecondFanshipBadge);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.mboundView11, videoViewModelLikeCount4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, videoViewModelChannelName);
            tv.vlive.ui.binding.Converter.bindTextPostTime(this.mboundView13, videoViewModelOnAirStartAt3);
            this.mboundView3.setVisibility(videoViewModelLiveIndicatorVisibility);
            tv.vlive.ui.widget.BadgeView.bindBadgeType(this.mboundView3, videoViewModelLiveBadge);
            // Unlike the non-fanship row, the duration goes to one view only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, timeUtilsFormatDurationSecondsVideoViewModelModelPlayTime);
            this.mboundView4.setVisibility(videoViewModelNotLiveVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, videoViewModelBadgeIcon);
            this.mboundView5.setVisibility(videoViewModelPaidOrSpecialVisibility);
            this.mboundView6.setVisibility(videoViewModelRentalVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, videoViewModelTitleText);
            this.mboundView9.setVisibility(videoViewModelChannelPlusVisibility);
            tv.vlive.ui.widget.VideoImageView.bindVideo(this.videoImageView, videoViewModelModel1);
        }
        // Runs the included badge's pending bindings in this pass, after its badges were set
        // above.
        executeBindingsOn(mboundView14);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field into a local once, so the null check and the call see the
        // same object. Clicks made with no view model set, and unknown ids, do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean videoViewModelJavaLangObjectNull = false;
                // videoViewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = this.videoViewModel;
                // videoViewModel != null
                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {
                    videoViewModel.onVideoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean videoViewModelJavaLangObjectNull = false;
                // videoViewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = this.videoViewModel;
                // videoViewModel != null
                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {
                    // Passes true to openMoreMenu from this row.
                    videoViewModel.openMoreMenu(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean videoViewModelJavaLangObjectNull = false;
                // videoViewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = this.videoViewModel;
                // videoViewModel != null
                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {
                    videoViewModel.openChannelHome();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
