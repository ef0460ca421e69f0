package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent;

/**
 * Binds a BoardMediaComponent to the post media item layout. Dirty bits: 0x1 playTimeVisible, 0x2
 * playIconVisible, 0x4 progressVisible, 0x8 viewModel, 0x10 full invalidation; 0x20 to 0x400 only
 * mark which branch of isVideo was chosen inside one executeBindings pass.
 */
public class ItemBoardPostMediaBindingImpl extends ItemBoardPostMediaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.naver.vapp.ui.playback.widget.AutoPlayVideoView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.naver.vapp.base.widget.BadgeView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Maps the 9 tagged views of the inflated layout into an array before delegating to the
     * private constructor.
     */
    public ItemBoardPostMediaBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBoardPostMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration: ids 0 to 2 are the
        // ObservableBoolean fields and id 3 is the view model itself.
        super(bindingComponent, root, 4
                , (com.naver.vapp.base.widget.RatioFrameLayout) bindings[0]
                , (com.naver.vapp.base.widget.WatchedProgressView) bindings[7]
        );
        this.mboundView1 = (com.naver.vapp.ui.playback.widget.AutoPlayVideoView) bindings[1];
        // Clearing each binding tag stops the same view from being mapped again as a tagged
        // binding view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.naver.vapp.base.widget.BadgeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.playerLayout.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Forces a first bind so the click listener and outline clipping, which depend only on
        // 0x10, are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 on its own is enough because every group mask in executeBindings (0x18, 0x19,
            // 0x1a, 0x1c, 0x10) includes it, so every view gets rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 142 is the variable id this class also passes to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (142 == variableId) {
            setViewModel((BoardMediaComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoardMediaComponent viewModel) {
        // Registering in slot 3 swaps the old view model's listener for one on the new model, so a
        // model that is replaced stops triggering rebinds here.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Only the view model bit is set; the three ObservableBoolean groups still rebind
            // because their masks include 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the slot passed to updateRegistration in executeBindings; a
        // new observable needs a new case and a new dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlayTimeVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPlayIconVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelProgressVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((BoardMediaComponent) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BoardMediaComponent viewModel, int fieldId) {
        // Field id 0 means the whole object changed. A change to any single bindable property
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayIconVisible(ObservableBoolean viewModelPlayIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayTimeVisible(ObservableBoolean viewModelPlayTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisible(ObservableBoolean viewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the field into a local once so a view model cleared between the null check and the
     * call cannot throw.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BoardMediaComponent viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.emitMediaClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock; changes that arrive during binding set
            // fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // playTimeVisible
        androidx.databinding.ObservableBoolean playTimeVisible = null;
        // viewModel.isIconLayoutVisible()
        boolean viewModelIconLayoutVisible = false;
        // viewModel.getPlayingSeqConsumer()
        io.reactivex.functions.Consumer<java.lang.Long> viewModelProgressListener = null;
        // viewModel.getBadgeResId()
        java.lang.Integer viewModelBadgeResId = null;
        // playTimeVisible.get()
        boolean playTimeVisibleGet = false;
        // viewModel.isLiveType()
        boolean viewModelBadgeVisible = false;
        // playerBg
        android.graphics.drawable.Drawable playerBg = null;
        // safeUnbox(viewModel.getBadgeResId())
        int viewModelBadgeResIdJavaLangObjectNullSafeUnbox = 0;
        // viewModel.getMediaSizeType()
        com.naver.vapp.ui.channeltab.channelhome.board.content.MediaSizeType viewModelMediaSizeType = null;
        // viewModel.getBadgeSize()
        int viewModelBadgeSize = 0;
        // viewModel.getMediaSizeType().getSizeType()
        java.lang.String viewModelSizeType = null;
        // isVideo
        boolean isVideo = false;
        // viewModel.getModelChangeConsumer()
        io.reactivex.functions.Consumer viewModelPlayingListener = null;
        // isVideo ? 8 : 4
        float viewModelMediaMarginDp = 0f;
        // progressVisible
        androidx.databinding.ObservableBoolean progressVisible = null;
        // viewModel.getPlayerStateListener()
        com.naver.vapp.ui.playback.widget.AutoPlayVideoView.OnPlayerStateListener viewModelPlayerStateListener = null;
        // viewModel.isRental()
        boolean viewModelSubIconVisible = false;
        // placeHolderDrawable
        android.graphics.drawable.Drawable placeHolderDrawable = null;
        // viewModel.getVideoSeq()
        long viewModelVideoSeq = 0;
        // progressVisible.get()
        boolean progressVisibleGet = false;
        // playIconVisible
        androidx.databinding.ObservableBoolean playIconVisible = null;
        // viewModel.getDurationText()
        java.lang.String viewModelPlayTime = null;
        // viewModel.getMediaSizeType().getHeight()
        int viewModelHeight = 0;
        // viewModel.getVideo()
        com.naver.vapp.shared.playback.model.IVideoModel<com.naver.vapp.model.vfan.post.Post> viewModelVideoModel = null;
        // playIconVisible.get()
        boolean playIconVisibleGet = false;
        // viewModel.getMediaSizeType().getWidth()
        int viewModelWidth = 0;
        // viewModel
        BoardMediaComponent viewModel = this.viewModel;

        // 0x1f covers every externally set bit; the isVideo bits above it are only added further
        // down.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                // With a null view model, every value keeps its default: false, 0 or null, and a
                // badge resource of 0 after safeUnbox.
                if (viewModel != null) {
                    // read viewModel.isIconLayoutVisible()
                    viewModelIconLayoutVisible = viewModel.isIconLayoutVisible();
                    // read viewModel.getBadgeResId()
                    viewModelBadgeResId = viewModel.getBadgeResId();
                    // read viewModel.getMediaSizeType()
                    viewModelMediaSizeType = viewModel.getMediaSizeType();
                    // read viewModel.isLiveType()
                    viewModelBadgeVisible = viewModel.isLiveType();
                    // read viewModel.getPlayingSeqConsumer()
                    viewModelProgressListener = viewModel.getPlayingSeqConsumer();
                    // read viewModel.getDurationText()
                    viewModelPlayTime = viewModel.getDurationText();
                    // read viewModel.getVideoSeq()
                    viewModelVideoSeq = viewModel.getVideoSeq();
                    // read viewModel.isRental()
                    viewModelSubIconVisible = viewModel.isRental();
                    // read viewModel.getVideo()
                    viewModelVideoModel = viewModel.getVideo();
                    // read viewModel.getPlayerStateListener()
                    viewModelPlayerStateListener = viewModel.getPlayerStateListener();
                    // read viewModel.getBadgeSize()
                    viewModelBadgeSize = viewModel.getBadgeSize();
                    // read viewModel.getModelChangeConsumer()
                    viewModelPlayingListener = viewModel.getModelChangeConsumer();
                }


                // read safeUnbox(viewModel.getBadgeResId())
                viewModelBadgeResIdJavaLangObjectNullSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeResId);
                // read viewModel.getMediaSizeType() == VIDEO
                isVideo = (viewModelMediaSizeType) == (com.naver.vapp.ui.channeltab.channelhome.board.content.MediaSizeType.VIDEO);
                // Always true here, because the enclosing block has already checked the same mask.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (isVideo) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // A null MediaSizeType gives width and height 0 and a null size type, and it also
                // means isVideo is false.
                if (viewModelMediaSizeType != null) {
                    // read viewModel.getMediaSizeType().getHeight()
                    viewModelHeight = viewModelMediaSizeType.getHeight();
                    // read viewModel.getMediaSizeType().getSizeType()
                    viewModelSizeType = viewModelMediaSizeType.getSizeType();
                    // read viewModel.getMediaSizeType().getWidth()
                    viewModelWidth = viewModelMediaSizeType.getWidth();
                }

                // read playerBg
                playerBg = AppCompatResources.getDrawable(this.playerLayout.getContext(), isVideo ? R.drawable.common_icon_dropshadow_lv5 : R.drawable.common_icon_dropshadow_lv2);
                // read placeHolderDrawable
                placeHolderDrawable = AppCompatResources.getDrawable(this.mboundView1.getContext(), isVideo ? R.drawable.vfans_gradient_video_bg : R.drawable.vfans_gradient_image_bg);
                // read isVideo ? 8 : 4
                viewModelMediaMarginDp = isVideo ? 8.0f : 4.0f;
            }
            // Runs when slot 0 or the view model changed, so that the observable from a new model
            // is registered again even when its value stays the same.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAutoPlayable()
                    playTimeVisible = viewModel.getAutoPlayable();
                }
                // Passing null unregisters slot 0, so an old ObservableBoolean stops triggering
                // rebinds.
                updateRegistration(0, playTimeVisible);


                if (playTimeVisible != null) {
                    // read playTimeVisible.get()
                    playTimeVisibleGet = playTimeVisible.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPlayIconVisible()
                    playIconVisible = viewModel.getPlayIconVisible();
                }
                updateRegistration(1, playIconVisible);


                if (playIconVisible != null) {
                    // read playIconVisible.get()
                    playIconVisibleGet = playIconVisible.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelected()
                    progressVisible = viewModel.getSelected();
                }
                updateRegistration(2, progressVisible);


                if (progressVisible != null) {
                    // read progressVisible.get()
                    progressVisibleGet = progressVisible.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Every setter here receives nulls or defaults when the view model is null, so the
            // views get reset rather than keeping data from a recycled row.
            com.naver.vapp.ui.playback.widget.AutoPlayVideoView.bindOnPlayerState(this.mboundView1, viewModelPlayerStateListener);
            this.mboundView1.setOnPlayingListener(viewModelPlayingListener);
            com.naver.vapp.ui.playback.widget.AutoPlayVideoView.bindVideo(this.mboundView1, viewModelVideoModel, viewModelSizeType, placeHolderDrawable);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView2, viewModelIconLayoutVisible);
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.mboundView3, viewModelBadgeResIdJavaLangObjectNullSafeUnbox);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.mboundView3, viewModelMediaMarginDp, viewModelMediaMarginDp, null, null);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView4, viewModelSubIconVisible);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.mboundView4, viewModelMediaMarginDp, viewModelMediaMarginDp, null, null);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView5, viewModelBadgeVisible);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.mboundView5, null, null, viewModelMediaMarginDp, viewModelMediaMarginDp);
            com.naver.vapp.base.widget.BadgeView.bindBadgeTypeRound(this.mboundView5, viewModelBadgeSize, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPlayTime);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.mboundView6, null, null, viewModelMediaMarginDp, viewModelMediaMarginDp);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playerLayout, playerBg);
            com.naver.vapp.base.widget.RatioFrameLayout.setRatioSize(this.playerLayout, viewModelWidth, viewModelHeight);
            this.watchedProgress.setOnProgressListener(viewModelProgressListener);
            this.watchedProgress.setVideoSeq(viewModelVideoSeq);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView6, playTimeVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.mboundView8, playIconVisibleGet);
        }
        // Bound only on full invalidation, because neither the listener nor the clipping depends
        // on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.playerLayout.setOnClickListener(mCallback4);
            // setClipToOutline exists only on API 21 and later.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.playerLayout.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.watchedProgress, progressVisibleGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
