package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.model.Null;
import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.playback.component.LiveEndOverlayFragment;
import tv.vlive.ui.playback.component.VideoListFragment;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.VideoImageView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Binds a PlaylistViewModel to the live-end card and forwards card clicks to the model's onClick.
 * Dirty bits are listed in the flag mapping at the bottom of the class.
 */
public class ViewPlaybackLiveEndBindingImpl extends ViewPlaybackLiveEndBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1, the overlay layout, holds an included product badge layout whose binding is
        // placed at bindings index 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1,
                new String[]{"view_fanship_product_badge"},
                new int[]{13},
                new int[]{R.layout.view_fanship_product_badge});
        VIEW_IDS = new SparseIntArray();
        // sale_message has an id but no binding tag, so it is located by id into slot 14 and later
        // becomes containerView. That is also why its tag is never cleared.
        VIEW_IDS.put(R.id.sale_message, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ViewFanshipProductBadgeBinding mboundView1;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final ConstraintLayout mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewPlaybackLiveEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array. It must cover every slot index used below, 0
        // through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    private ViewPlaybackLiveEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, isCurrent, is registered as field 0. The array indices here
        // must match the slot numbers assigned in the layout.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (VideoImageView) bindings[2]
                , (BadgeView) bindings[5]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[14]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (WatchedProgressView) bindings[3]
        );
        this.nameView.setTag(null);
        this.thumbnailView.setTag(null);
        this.badgeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewFanshipProductBadgeBinding) bindings[13];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (View) bindings[6];
        this.mboundView11.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.statusView.setTag(null);
        this.dimView.setTag(null);
        this.shadowView.setTag(null);
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.overlayLayout.setTag(null);
        this.progressView.setTag(null);
        // Clearing each bound view's tag and then tagging the root lets bind() find this binding
        // again from the root view.
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings fills all views and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the "whole binding" bit. It satisfies every mask checked in executeBindings
            // (0x4, 0x6 and 0x7), so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        // The included badge binding keeps its own dirty state and must be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either this binding or the included badge still has
        // unbound changes.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.playlistViewModel is the variable id for playlistViewModel. Any other id is rejected with false, so a
        // caller can try another binding.
        if (com.naver.vapp.BR.playlistViewModel == variableId) {
            setPlaylistViewModel((VideoListFragment.PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistViewModel(@Nullable VideoListFragment.PlaylistViewModel playlistViewModel) {
        this.mPlaylistViewModel = playlistViewModel;
        synchronized(this) {
            // 0x2 means the model object was replaced. This rereads every model getter but does
            // not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playlistViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaylistViewModelIsCurrent((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole ObservableBoolean value, is handled. It sets bit 0x1,
     * which refreshes only the progress visibility.
     */
    private boolean onChangePlaylistViewModelIsCurrent(ObservableBoolean PlaylistViewModelIsCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included badge binding needs the same owner so that its LiveData bindings also
        // follow the lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playlistViewModelTitleCompact = false;
        boolean playlistViewModelStatusVisible = false;
        String playlistViewModelName = null;
        int playlistViewModelBadgeType = 0;
        String playlistViewModelStatusText = null;
        VideoModel playlistViewModelVideo = null;
        boolean playlistViewModelNameVisible = false;
        String playlistViewModelProductDescription = null;
        String playlistViewModelProductLabel = null;
        boolean playlistViewModelCoverVisible = false;
        int playlistViewModelProductBadgeVisibility = 0;
        String playlistViewModelVideoTitle = null;
        int playlistViewModelVideoSeq = 0;
        boolean playlistViewModelVideoNull = false;
        boolean playlistViewModelVideoNotNull = false;
        ObservableBoolean playlistViewModelIsCurrent = null;
        boolean playlistViewModelIsCurrentGet = false;
        int progressVisibility = 0;
        boolean titleShortened = false;
        int titleMaxLines = 0;
        VideoListFragment.PlaylistViewModel playlistViewModel = mPlaylistViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model every value keeps its default. The texts become null, the
                // flags false and the badge type and visibility 0.
                if (playlistViewModel != null) {
                    playlistViewModelTitleCompact = playlistViewModel.isNameVisible();
                    playlistViewModelStatusVisible = playlistViewModel.isStatusVisible();
                    playlistViewModelName = playlistViewModel.getName();
                    playlistViewModelBadgeType = playlistViewModel.getLiveFlag();
                    playlistViewModelStatusText = playlistViewModel.getPriceText();
                    playlistViewModelVideo = playlistViewModel.currentVideo.get();
                    playlistViewModelNameVisible = playlistViewModel.isNameVisible();
                    playlistViewModelProductDescription = playlistViewModel.getSecondBadge();
                    playlistViewModelProductLabel = playlistViewModel.getFirstBadge();
                    playlistViewModelCoverVisible = playlistViewModel.requiresPurchase();
                    playlistViewModelProductBadgeVisibility = playlistViewModel.getBadgeVisibility();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(playlistViewModelTitleCompact) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (playlistViewModelVideo != null) {
                    playlistViewModelVideoTitle = playlistViewModelVideo.getTitle();
                    playlistViewModelVideoSeq = playlistViewModelVideo.getVideoSeq();
                }
                // Null.VIDEO stands for "no video" in place of null
                playlistViewModelVideoNull = playlistViewModelVideo == Null.VIDEO;
                playlistViewModelVideoNotNull = playlistViewModelVideo != Null.VIDEO;
            }
                if (playlistViewModel != null) {
                    playlistViewModelIsCurrent = playlistViewModel.isCurrent;
                }
                // Reregistering on every pass moves the listener to the current model's isCurrent,
                // so changes on a replaced model no longer trigger rebinds here.
                updateRegistration(0, playlistViewModelIsCurrent);

                if (playlistViewModelIsCurrent != null) {
                    playlistViewModelIsCurrentGet = playlistViewModelIsCurrent.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(playlistViewModelIsCurrentGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The progress bar takes up no layout space unless this item is the current one.
                progressVisibility = playlistViewModelIsCurrentGet ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            titleShortened = playlistViewModelTitleCompact || playlistViewModelStatusVisible;
            if ((dirtyFlags & 0x6L) != 0) {
                if (titleShortened) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // A compact title or a visible status line leaves room for 2 title lines; otherwise
            // the title gets 3. For example, compact false with status true gives 2.
            titleMaxLines = titleShortened ? 2 : 3;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, playlistViewModelName);
            this.nameView.setVisibility((playlistViewModelNameVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            VideoImageView.bindVideo(this.thumbnailView, playlistViewModelVideo);
            BadgeView.bindBadgeType(this.badgeView, playlistViewModelBadgeType);
            // The visibility int from the model goes directly to the included badge root, so it
            // must be a View visibility constant such as View.VISIBLE or View.GONE.
            this.mboundView1.getRoot().setVisibility(playlistViewModelProductBadgeVisibility);
            this.mboundView1.setPrimaryText(playlistViewModelProductLabel);
            this.mboundView1.setSecondaryText(playlistViewModelProductDescription);
            this.mboundView11.setVisibility((playlistViewModelCoverVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            LiveEndOverlayFragment.bindFadeInVisibility(this.mboundView7, playlistViewModelVideoNotNull);
            TextViewBindingAdapter.setText(this.statusView, playlistViewModelStatusText);
            this.statusView.setVisibility((playlistViewModelStatusVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            LiveEndOverlayFragment.bindFadeOutVisibility(this.dimView, playlistViewModelVideoNull);
            LiveEndOverlayFragment.bindFadeOutVisibility(this.shadowView, playlistViewModelVideoNull);
            LiveEndOverlayFragment.bindFadeOutVisibility(this.dividerView, playlistViewModelVideoNull);
            Converter.bindMaxLines(this.titleView, titleMaxLines);
            TextViewBindingAdapter.setText(this.titleView, playlistViewModelVideoTitle);
            LiveEndOverlayFragment.bindFadeInVisibility(this.overlayLayout, playlistViewModelVideoNotNull);
            // Receives the whole model, which may be null, rather than a single value.
            VideoListFragment.PlaylistViewModel.bindProgressListener(this.progressView, playlistViewModel);
            this.progressView.setVideoSeq(playlistViewModelVideoSeq);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidate. It reads the model at click
            // time, so replacing the model does not require reattaching it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Also runs when only isCurrent changed (bit 0x1), which is the cheap path for
            // switching the current item.
            this.progressView.setVisibility(progressVisibility);
        }
        // Flushes the label and description just set on the included badge within this same pass.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        VideoListFragment.PlaylistViewModel playlistViewModel = mPlaylistViewModel;
        boolean playlistViewModelJavaLangObjectNull = false;

        // Clicks that arrive before a model is set are ignored.
        playlistViewModelJavaLangObjectNull = (playlistViewModel) != (null);
        if (playlistViewModelJavaLangObjectNull) {
            playlistViewModel.play();
        }
    }

    /**
     * Starts fully set, and the constructor's invalidateAll then narrows it to 0x4. Access is
     * always done under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlistViewModel.isCurrent
        flag 1 (0x2L): playlistViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 4 (0x10L): playlistViewModel.isCurrent.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L), flag 6 (0x40L): playlistViewModel.isNameVisible() (title compact)
        flag 7 (0x80L), flag 8 (0x100L): title max lines
    flag mapping end*/
}
