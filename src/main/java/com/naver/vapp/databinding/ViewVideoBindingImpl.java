package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

/**
 * Binds DeprecatedVideoViewModel and hideChannel onto the views and routes five click listeners
 * back to the view model by source id. Dirty bits, listed in the flag mapping at the end, record
 * which inputs changed, so executeBindings only rewrites the views that depend on them.
 */
public class ViewVideoBindingImpl extends ViewVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the size of the bindings array: indices 0 to 19 are tagged views or the include,
        // and 20 and 21 are views found only by id. The include at index 19 sits inside the view
        // at index 1, profileLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_38_36"},
            new int[] {19},
            new int[] {com.naver.vapp.R.layout.b5});
        // Views listed here have no bound expressions, so the constructor does not clear their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.vI, 20);
        sViewsWithIds.put(com.naver.vapp.R.id.Sg, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final BadgeView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView onAirTimeView;
    @NonNull
    private final AutoPlayVideoView autoPlayVideoView;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final ImageView thumbnailView;
    /**
     * Included binding. Every invalidate, pending check, lifecycle owner and execute pass is
     * forwarded to it so it stays in step with this binding.
     */
    @Nullable
    private final com.naver.vapp.databinding.IncludeDefaultFace3836Binding mboundView19;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array by the indices declared
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for viewModel.showProgress and 1 for
        // viewModel.playing, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (com.naver.vapp.base.widget.RatioFrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[13]
            );
        // Clearing the tags used to locate bound views leaves View tags free for other code.
        this.commentCountView.setTag(null);
        this.heartCountView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (com.naver.vapp.databinding.IncludeDefaultFace3836Binding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView10 = (BadgeView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.subtitleView = (TextView) bindings[12];
        this.subtitleView.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.onAirTimeView = (TextView) bindings[3];
        this.onAirTimeView.setTag(null);
        this.autoPlayVideoView = (AutoPlayVideoView) bindings[7];
        this.autoPlayVideoView.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.thumbnailView = (ImageView) bindings[9];
        this.thumbnailView.setTag(null);
        this.playCountView.setTag(null);
        this.playerLayout.setTag(null);
        this.profileLayout.setTag(null);
        this.shareImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.tryPaidPreviewView.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings writes every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit. Every mask tested in executeBindings includes it, so
                // this bit alone forces a complete pass.
                mDirtyFlags = 0x10L;
        }
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the include's pending state counts too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.hideChannel and 142 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable does not belong here.
        boolean variableSet = true;
        if (com.naver.vapp.BR.hideChannel == variableId) {
            // Unboxing cast: a null variable for id BR.hideChannel throws NullPointerException.
            setHideChannel((boolean) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideChannel(boolean HideChannel) {
        // The field is written before the bit is set, so the pass triggered by requestRebind sees
        // the new value.
        this.mHideChannel = HideChannel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.hideChannel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the indices passed to updateRegistration; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        // ObservableBoolean reports its changes with field id 0, the whole-object id. Returning
        // true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaying(androidx.databinding.ObservableBoolean ViewModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs while views are being written sets
        // fresh bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideChannel = mHideChannel;
        com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
        // When viewModel or its model is null, these defaults are applied unchanged: visibilities
        // of 0 equal View.VISIBLE, counts and videoSeq are 0, and texts are null.
        int hideChannelViewGONEViewVISIBLE = 0;
        int viewModelBadgeVisibility = 0;
        java.lang.String viewModelSubtitleText = null;
        int viewModelPaidPreviewVisibility = 0;
        VideoModel viewModelModel = null;
        int viewModelIconVisibility = 0;
        int viewModelSubtitleVisibility = 0;
        Drawable viewModelThumbnailDrawable = null;
        int viewModelContentInfoVisibility = 0;
        com.naver.vapp.shared.playback.model.IVideoModel viewModelVideoModel = null;
        int viewModelThumbnailVisibility = 0;
        int viewModelBadgeType = 0;
        long viewModelModelLikeCount = 0L;
        java.lang.String viewModelModelChannelName = null;
        java.lang.String viewModelModelOnAirStartAt = null;
        java.lang.String viewModelModelTitle = null;
        java.lang.String viewModelModelChannelProfileImg = null;
        long viewModelModelCommentCount = 0L;
        long viewModelModelVideoSeq = 0L;
        long viewModelModelPlayCount = 0L;
        androidx.databinding.ObservableBoolean viewModelShowProgress = null;
        boolean showProgress = false;
        int showProgressViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelPlaying = null;
        boolean isPlaying = false;
        boolean notPlaying = false;

        // 0x14 = hideChannel 0x4 | full pass 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
                if ((dirtyFlags & 0x14L) != 0) {
                        if (hideChannel) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                // read hideChannel ? View.GONE : View.VISIBLE
                hideChannelViewGONEViewVISIBLE = ((hideChannel) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x1b = showProgress 0x1 | playing 0x2 | viewModel 0x8 | full pass 0x10, the union of the
        // three inner checks.
        if ((dirtyFlags & 0x1bL) != 0) {
                    // 0x18 means a new viewModel (0x8) or a full pass (0x10) re-reads every
                    // getter. A change inside showProgress or playing alone skips this block.
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            viewModelBadgeVisibility = viewModel.getLiveVisibility();
                            viewModelSubtitleText = viewModel.getPlayTimeText();
                            viewModelPaidPreviewVisibility = viewModel.getPaidPreviewVisibility();
                            viewModelModel = viewModel.model();
                            viewModelIconVisibility = viewModel.getRentalVisibility();
                            viewModelSubtitleVisibility = viewModel.getNonLiveVisibility();
                            viewModelThumbnailDrawable = viewModel.getStatusDrawable();
                            viewModelContentInfoVisibility = viewModel.getChannelPlusVisibility();
                            viewModelVideoModel = viewModel.getPlayableModel();
                            viewModelThumbnailVisibility = viewModel.getPlusBadgeVisibility();
                            viewModelBadgeType = viewModel.getBadgeType();
                        }


                        if (viewModelModel != null) {
                            viewModelModelLikeCount = viewModelModel.getLikeCount();
                            viewModelModelChannelName = viewModelModel.getChannelName();
                            viewModelModelOnAirStartAt = viewModelModel.getOnAirStartAt();
                            viewModelModelTitle = viewModelModel.getTitle();
                            viewModelModelChannelProfileImg = viewModelModel.getChannelProfileImg();
                            viewModelModelCommentCount = viewModelModel.getCommentCount();
                            viewModelModelVideoSeq = viewModelModel.getVideoSeq();
                            viewModelModelPlayCount = viewModelModel.getPlayCount();
                        }
                    }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showProgress
                            viewModelShowProgress = viewModel.isDimmed;
                        }
                        // Moves slot 0 to the current observable. With null it only drops the old
                        // one, so a replaced view model stops triggering rebinds.
                        updateRegistration(0, viewModelShowProgress);


                        if (viewModelShowProgress != null) {
                            // read viewModel.showProgress.get()
                            showProgress = viewModelShowProgress.get();
                        }
                        if ((dirtyFlags & 0x19L) != 0) {
                                if (showProgress) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                        }
                        // read showProgress ? View.VISIBLE : View.GONE
                        showProgressViewVISIBLEViewGONE = ((showProgress) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playing
                            viewModelPlaying = viewModel.isCurrentVideo;
                        }
                        // Same for slot 1: replacing the view model moves the listener to the new
                        // playing field.
                        updateRegistration(1, viewModelPlaying);


                        if (viewModelPlaying != null) {
                            // read viewModel.playing.get()
                            isPlaying = viewModelPlaying.get();
                        }
                        // read !(viewModel.playing.get())
                        notPlaying = !isPlaying;
                }
        }
        // Everything that depends on the view model's getters. Counts are passed to
        // bindShortenNumberLong as longs.
        if ((dirtyFlags & 0x18L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.commentCountView, viewModelModelCommentCount);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.heartCountView, viewModelModelLikeCount);
            this.mboundView19.setImageUrl(viewModelModelChannelProfileImg);
            this.mboundView10.setVisibility(viewModelBadgeVisibility);
            com.naver.vapp.base.widget.BadgeView.bindBadgeTypeRound(this.mboundView10, viewModelBadgeType, true);
            this.mboundView11.setVisibility(viewModelIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleText);
            this.subtitleView.setVisibility(viewModelSubtitleVisibility);
            this.mboundView15.setVisibility(viewModelContentInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelModelChannelName);
            com.naver.vapp.base.bindingadapter.Converter.bindTextPostTimeString(this.onAirTimeView, viewModelModelOnAirStartAt);
            // Both adapters receive the same autoPlayVideoView. bindAutoPlayVideoView runs first
            // and gets the whole viewModel, which may be null.
            com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel.bindOnPlaying(this.autoPlayVideoView, viewModel);
            com.naver.vapp.ui.playback.widget.AutoPlayVideoView.bindVideo(this.autoPlayVideoView, viewModelVideoModel, "large", null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, viewModelThumbnailDrawable);
            this.thumbnailView.setVisibility(viewModelThumbnailVisibility);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.playCountView, viewModelModelPlayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelModelTitle);
            this.tryPaidPreviewView.setVisibility(viewModelPaidPreviewVisibility);
            com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel.bindOnProgress(this.watchedProgress, viewModel);
            this.watchedProgress.setVideoSeq(viewModelModelVideoSeq);
        }
        // Listeners read mViewModel at click time, so they are attached only on a full pass; a
        // later setViewModel takes effect without reattaching them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.nameView.setOnClickListener(mCallback3);
            this.playerLayout.setOnClickListener(mCallback5);
            this.profileLayout.setOnClickListener(mCallback4);
            this.shareImageView.setOnClickListener(mCallback6);
            this.titleTextView.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs when playing changes or the view model is replaced.
            ViewBindingAdapters.setAnimatedVisibility(this.mboundView8, notPlaying);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.profileLayout.setVisibility(hideChannelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.watchedProgress.setVisibility(showProgressViewVISIBLEViewGONE);
        }
        // Runs last so the profile image url set above is applied in the same pass.
        executeBindingsOn(mboundView19);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Ids 5 and 4 (playerLayout, titleTextView) both open the detail, ids 2 and 1
            // (nameView, profileLayout) both open the channel, and id 3 is the share icon.
            case 5: {
                // localize variables for thread safety
                com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVideoClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVideoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFeedClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChannelClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChannelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgress
        flag 1 (0x2L): viewModel.playing
        flag 2 (0x4L): hideChannel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
