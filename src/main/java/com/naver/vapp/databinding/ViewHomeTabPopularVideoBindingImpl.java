package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds a VideoViewModel to the popular-video row. It copies texts, counts, badges and
 * visibilities into the views and routes three clicks back to the model. Only a new view model
 * (flag 0) or a full refresh (flag 1) leaves work pending.
 */
public class ViewHomeTabPopularVideoBindingImpl extends ViewHomeTabPopularVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 must equal the slot count passed to mapBindings. The badge layout included
        // inside view 1 fills slot 15, the last slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"view_fanship_product_badge"},
            new int[] {15},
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
    private final android.widget.LinearLayout mboundView10;
    @Nullable
    private final com.naver.vapp.databinding.ViewFanshipProductBadgeBinding mboundView15;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final tv.vlive.ui.widget.BadgeView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ViewHomeTabPopularVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is the video image handed to the parent. A local field count of 0 means nothing
     * observable is watched, which is why onFieldChange always returns false.
     */
    private ViewHomeTabPopularVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.vlive.ui.widget.VideoImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) here clears the tag mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (com.naver.vapp.databinding.ViewFanshipProductBadgeBinding) bindings[15];
        // Registers the included badge binding as a child of this one.
        setContainedBinding(this.mboundView15);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (tv.vlive.ui.widget.BadgeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.videoImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        // Runs after the field initializer, so the dirty flags start at 2 rather than all ones.
        invalidateAll();
    }

    /**
     * Sets only flag 1, but the 0x3 checks in executeBindings still pass (2 & 3 = 2). So every
     * value is re-read and the listeners are attached again. The included badge binding is marked
     * dirty as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        mboundView15.invalidateAll();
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
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 89, so the caller knows the layout has no such variable.
     * A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the binding id of the view model variable
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.uke.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.uke.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the flags under the lock, so a change made during this pass marks new work
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = mViewModel;
        // These defaults are used when the view model is null: every visibility is 0
        // (View.VISIBLE), texts, badges and drawable are null, and counts are 0.
        int viewModelLiveIndicatorVisibility = 0;
        java.lang.String viewModelTitleText = null;
        com.naver.vapp.model.v.common.VideoModel viewModelModel = null;
        android.graphics.drawable.Drawable viewModelBadgeIcon = null;
        long viewModelPlayCount4 = 0;
        int viewModelChannelPlusVisibility = 0;
        com.naver.vapp.model.v.common.VideoModel viewModelModel1 = null;
        int viewModelNotLiveVisibility = 0;
        int viewModelRentalVisibility = 0;
        java.lang.String viewModelSecondFanshipBadge = null;
        java.lang.String viewModelFirstFanshipBadge = null;
        long viewModelLikeCount4 = 0;
        int viewModelPaidOrSpecialVisibility = 0;
        java.lang.String viewModelChannelName = null;
        int viewModelLiveBadge = 0;
        int viewModelFanshipBadgeVisibility = 0;
        java.lang.String viewModelOnAirStartAt3 = null;
        int viewModelModelPlayTime = 0;
        java.lang.String timeUtilsFormatDurationSecondsViewModelModelPlayTime = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelLiveIndicatorVisibility = viewModel.getLiveIndicatorVisibility();
                viewModelTitleText = viewModel.getTitleText();
                viewModelModel = viewModel.model();
                viewModelBadgeIcon = viewModel.getBadgeIcon();
                viewModelPlayCount4 = viewModel.getPlayCount4();
                viewModelChannelPlusVisibility = viewModel.getChannelPlusVisibility();
                // model() is read twice. The first result supplies the play time, the second the
                // video image.
                viewModelModel1 = viewModel.model();
                viewModelNotLiveVisibility = viewModel.getNotLiveVisibility();
                viewModelRentalVisibility = viewModel.getRentalVisibility();
                viewModelSecondFanshipBadge = viewModel.getSecondFanshipBadge();
                viewModelFirstFanshipBadge = viewModel.getFirstFanshipBadge();
                viewModelLikeCount4 = viewModel.getLikeCount4();
                viewModelPaidOrSpecialVisibility = viewModel.getPaidOrSpecialVisibility();
                viewModelChannelName = viewModel.getChannelName();
                viewModelLiveBadge = viewModel.getLiveBadge();
                viewModelFanshipBadgeVisibility = viewModel.getFanshipBadgeVisibility();
                viewModelOnAirStartAt3 = viewModel.getOnAirStartAt3();
            }
            if (viewModelModel != null) {
                viewModelModelPlayTime = viewModelModel.getPlayTime();
            }
            // Runs even without a model, so a play time of 0 is still formatted.
            timeUtilsFormatDurationSecondsViewModelModelPlayTime = com.naver.vapp.utils.TimeUtils.formatDurationSeconds(viewModelModelPlayTime);
        }
        // Listeners are set only on a full refresh, not on each view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
            this.mboundView13.setOnClickListener(mCallback16);
            this.mboundView9.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView10.setVisibility(viewModelChannelPlusVisibility);
            this.mboundView15.getRoot().setVisibility(viewModelFanshipBadgeVisibility);
            this.mboundView15.setPrimaryText(viewModelFirstFanshipBadge);
            this.mboundView15.setSecondaryText(viewModelSecondFanshipBadge);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.mboundView11, viewModelPlayCount4);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.mboundView12, viewModelLikeCount4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelChannelName);
            tv.vlive.ui.binding.Converter.bindTextPostTime(this.mboundView14, viewModelOnAirStartAt3);
            this.mboundView3.setVisibility(viewModelLiveIndicatorVisibility);
            tv.vlive.ui.widget.BadgeView.bindBadgeType(this.mboundView3, viewModelLiveBadge);
            // The same duration text and visibility go to both view 4 and view 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, timeUtilsFormatDurationSecondsViewModelModelPlayTime);
            this.mboundView4.setVisibility(viewModelNotLiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, timeUtilsFormatDurationSecondsViewModelModelPlayTime);
            this.mboundView5.setVisibility(viewModelNotLiveVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelBadgeIcon);
            this.mboundView6.setVisibility(viewModelPaidOrSpecialVisibility);
            this.mboundView7.setVisibility(viewModelRentalVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitleText);
            tv.vlive.ui.widget.VideoImageView.bindVideo(this.videoImage, viewModelModel1);
        }
        // Runs the included badge's pending bindings in this same pass, after its badges were set
        // above.
        executeBindingsOn(mboundView15);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field into a local once, so the null check and the call see the
        // same object. Clicks made while no view model is set, and unknown ids, do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVideoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVideoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openChannelHome();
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
