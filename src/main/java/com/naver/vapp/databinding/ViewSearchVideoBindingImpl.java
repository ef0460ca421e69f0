package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 is viewModel.isDimmed, 0x2 is the view model, and 0x4 is set by invalidateAll
 * and means the click listeners must be attached. 0x8 to 0x40 only pick a branch inside
 * executeBindings.
 */
public class ViewSearchVideoBindingImpl extends ViewSearchVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final com.naver.vapp.base.widget.BadgeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * -1 marks every bit dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public ViewSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: index 0 is the root, indexes 1 to 14 are the tagged child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable slot, 0, which holds viewModel.isDimmed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (com.naver.vapp.base.widget.VideoImageView) bindings[1]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[4]
            );
        this.btnMenu.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.naver.vapp.base.widget.BadgeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.thumbImageView.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but because 0x4 falls inside the 0x7 mask, the view model and
                // isDimmed branches in executeBindings run as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the generated id for the viewModel variable; any other id is reported as not set.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set. A cleared view model then binds default values, such
            // as null text and zero counts, in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers bound to this binding see the viewModel property change.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with viewModel.isDimmed in executeBindings, despite the
                // handler's name.
                return onShowProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowProgressChanged(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the general "all properties changed" id, which ObservableBoolean sends
            // on set.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and then cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
        java.lang.String ModelVideoModelTitle = null;
        com.naver.vapp.model.common.VideoModel ViewModelModel = null;
        java.lang.String ModelVideoModelDurationSeconds = null;
        boolean ViewModelIsRental = false;
        java.lang.String ModelVideoModelChannelName = null;
        com.naver.vapp.model.common.VideoModel ModelVideoModel = null;
        java.lang.String ViewModelOnAirTimeText = null;
        android.graphics.drawable.Drawable ViewModelStatusDrawable = null;
        int ViewModelPlusBadgeVisibility = 0;
        int ViewModelVisibility = 0;
        long ModelVideoModelLikeCount = 0;
        long ModelVideoModelCommentCount = 0;
        long ModelVideoModelVideoSeq = 0;
        long ModelVideoModelPlayCount = 0;
        long ModelVideoModelPlayTime = 0;
        int ViewModelMoreVisibility = 0;
        int ViewModelBadgeType = 0;
        int ViewModelIsRentalViewVISIBLEViewGONE = 0;
        boolean ViewModelIsBuyable = false;
        androidx.databinding.ObservableBoolean isDimmed = null;
        int IsDimmedViewVISIBLEViewGONE = 0;
        int ViewModelNonLiveVisibility = 0;
        boolean IsDimmedGet = false;

        // The 0x7 mask covers every source: an isDimmed change, a view model change or a full
        // invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // If the view model is null, everything stays at its default: 0 visibility ints,
                // which equal View.VISIBLE, plus false, null and 0.
                if (viewModel != null) {
                    // read viewModel.liveVisibility
                    ViewModelVisibility = viewModel.getLiveVisibility();
                    // read viewModel.isBuyable
                    ViewModelIsBuyable = viewModel.isBuyable();
                    // read viewModel.model
                    ModelVideoModel = viewModel.model();
                    // read viewModel.statusDrawable
                    ViewModelStatusDrawable = viewModel.getStatusDrawable();
                    // read viewModel.onAirTimeText
                    ViewModelOnAirTimeText = viewModel.getOnAirTimeText();
                    // read viewModel.model
                    ViewModelModel = viewModel.model();
                    // read viewModel.nonLiveVisibility
                    ViewModelNonLiveVisibility = viewModel.getNonLiveVisibility();
                    // read viewModel.plusBadgeVisibility
                    ViewModelPlusBadgeVisibility = viewModel.getPlusBadgeVisibility();
                    // read viewModel.badgeType
                    ViewModelBadgeType = viewModel.getBadgeType();
                    // read viewModel.isRental
                    ViewModelIsRental = viewModel.isRental();
                    // read viewModel.moreVisibility
                    ViewModelMoreVisibility = viewModel.getMoreVisibility();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(ViewModelIsRental) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The model is read twice into separate locals. This null check guards only the
                // counts, title and channel, and they keep their defaults when it is null.
                if (ViewModelModel != null) {
                    // read viewModel.model.likeCount
                    ModelVideoModelLikeCount = ViewModelModel.getLikeCount();
                    // read viewModel.model.channelName
                    ModelVideoModelChannelName = ViewModelModel.getChannelName();
                    // read viewModel.model.commentCount
                    ModelVideoModelCommentCount = ViewModelModel.getCommentCount();
                    // read viewModel.model.videoSeq
                    ModelVideoModelVideoSeq = ViewModelModel.getVideoSeq();
                    // read viewModel.model.playCount
                    ModelVideoModelPlayCount = ViewModelModel.getPlayCount();
                    // read viewModel.model.playTime
                    ModelVideoModelPlayTime = ViewModelModel.getPlayTime();
                    // read viewModel.model.title
                    ModelVideoModelTitle = ViewModelModel.getTitle();
                }
                // read viewModel.isRental ? View.VISIBLE : View.GONE
                ViewModelIsRentalViewVISIBLEViewGONE = ((ViewModelIsRental) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read com.naver.vapp.shared.util.TimeUtils.formatDurationSeconds(viewModel.model.playTime)
                ModelVideoModelDurationSeconds = com.naver.vapp.shared.util.TimeUtils.formatDurationSeconds(ModelVideoModelPlayTime);
            }
            if (viewModel != null) {
                // read viewModel.isDimmed
                isDimmed = viewModel.isDimmed;
            }

            // Re-registers slot 0 on every pass so that a new view model moves the listener to its
            // own isDimmed; passing null drops the old listener.
            updateRegistration(0, isDimmed);

            if (isDimmed != null) {
                // read viewModel.isDimmed.get()
                IsDimmedGet = isDimmed.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(IsDimmedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.isDimmed.get() ? View.VISIBLE : View.GONE
            IsDimmedViewVISIBLEViewGONE = ((IsDimmedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate, which happens once in the constructor.
        // They read mViewModel at click time, so a view model swap needs no rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnMenu.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnMenu.setVisibility(ViewModelMoreVisibility);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView10, ViewModelIsBuyable);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.mboundView11, ModelVideoModelPlayCount);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView11, ViewModelIsBuyable);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.mboundView12, ModelVideoModelCommentCount);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.mboundView13, ModelVideoModelLikeCount);
            this.mboundView2.setVisibility(ViewModelVisibility);
            // Runs after the live visibility is set, so the badge type can override that
            // visibility.
            com.naver.vapp.base.widget.BadgeView.bindBadgeTypeRound(this.mboundView2, ViewModelBadgeType, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelVideoModelDurationSeconds);
            this.mboundView3.setVisibility(ViewModelNonLiveVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, ViewModelStatusDrawable);
            this.mboundView5.setVisibility(ViewModelPlusBadgeVisibility);
            this.mboundView6.setVisibility(ViewModelIsRentalViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ModelVideoModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ModelVideoModelChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ViewModelOnAirTimeText);

            this.thumbImageView.setVideo(ModelVideoModel);
            // Receives the view model itself, which may be null.
            com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel.bindOnProgress(this.watchedProgress, viewModel);
            this.watchedProgress.setVideoSeq(ModelVideoModelVideoSeq);
        }
        // Progress visibility follows isDimmed alone, so a change to isDimmed updates this view
        // without rebinding the rest.
        if ((dirtyFlags & 0x7L) != 0) {

            this.watchedProgress.setVisibility(IsDimmedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so the null check and the call below use the same instance even if
        // setViewModel runs at the same time.
        com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
        // viewModel.onVideoSelected(viewModel)
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onVideoClick()
        boolean viewModelJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onVideoClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The view model passes itself as the selected item.
                    viewModel.onVideoSelected(viewModel);
                }
                break;
            }
        }
    }
}
